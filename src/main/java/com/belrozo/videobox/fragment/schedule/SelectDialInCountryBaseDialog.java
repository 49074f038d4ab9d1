/*
 * Holds an approve-or-block regions option read from the arguments, or a new empty one when it is
 * absent, and the names of the countries last checked in the country selector. Select calls the
 * subclass's showCountrySelector with the country list and the checked names. The selector's
 * answer comes back as a fragment result and replaces the checked names. OK passes the option to
 * the subclass, and any other wired click closes the dialog.
 */
package com.belrozo.videobox.fragment.schedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentResultListener;

import com.belrozo.videobox.confapp.meeting.ApproveOrBlockRegionsOptionParcelItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.ZMDialogFragment;
import us.zoom.proguard.ZmNewSelectDialinCountryBinding;

/**
 * Approve-or-block regions option ("ARG_SELECT_REGIONS_ITEM"): Select opens the country selector,
 * OK hands the option to onRegionSelected, Cancel closes.
 */
public abstract class SelectDialInCountryBaseDialog extends ZMDialogFragment implements View.OnClickListener {
    private ZmNewSelectDialinCountryBinding mBinding;
    private ApproveOrBlockRegionsOptionParcelItem mItem;
    private final ArrayList<ZmBaseSelectDialInCountryFragment.CountryItem> mCountries = new ArrayList<>();
    private final List<String> mSelectedCountries = new ArrayList<>();

    protected abstract void onRegionSelected(ApproveOrBlockRegionsOptionParcelItem item);

    protected abstract void showCountrySelector(@Nullable ArrayList<ZmBaseSelectDialInCountryFragment.CountryItem> allCountries, @Nullable List<String> selectedCountries);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        mItem = args == null ? null : args.getParcelable("ARG_SELECT_REGIONS_ITEM");
        if (mItem == null) {
            mItem = new ApproveOrBlockRegionsOptionParcelItem();
        }
        mBinding = ZmNewSelectDialinCountryBinding.inflate(inflater, container, false);
        mBinding.btnCancel.setOnClickListener(this);
        mBinding.btnOK.setOnClickListener(this);
        mBinding.txtBtnSelect.setOnClickListener(this);
        // The country selector posts its checked list under this class's name (its route target).
        getParentFragmentManager().setFragmentResultListener(getClass().getName(), getViewLifecycleOwner(), new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                ArrayList<String> checked = result.getStringArrayList("ARG_DIALIN_SELECT_COUNTRIES");
                // A result without the list keeps the previous selection instead of clearing it.
                if (checked != null) {
                    mSelectedCountries.clear();
                    mSelectedCountries.addAll(checked);
                }
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnOK) {
            // This class does not finish after OK; closing is left to the subclass.
            onRegionSelected(mItem);
        } else if (v == mBinding.txtBtnSelect) {
            showCountrySelector(mCountries, mSelectedCountries);
        } else {
            // Cancel, and any other view that uses this listener, finishes the dialog.
            finishFragment(true);
        }
    }
}
