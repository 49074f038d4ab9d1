/*
 * Shows a multiple-choice list of dial-in countries and returns the checked ones. showDialog adds
 * the dialog only when shouldShow allows it for this tag. onCreateView reads the countries and the
 * preselected ids from the arguments and keeps mIds in the same order as the list rows. It also
 * hides the phone number list and adds its own list to the container. onClick builds the result
 * from the checked rows and posts it through the parent fragment manager under the key taken from
 * "route_target_classname".
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.fragment.schedule.ZmBaseSelectDialInCountryFragment;

import java.util.ArrayList;

/**
 * Checks dial-in countries ("ARG_DIALIN_COUNTRIES", preselected "ARG_DIALIN_SELECT_COUNTRIES");
 * OK posts the checked ids under "ARG_DIALIN_SELECT_COUNTRIES" to the route target's result key.
 */
public class SelectDialInCountryDialog extends ZmBaseSelectDialInCountryFragment implements View.OnClickListener {
    private SelectDialinCountryBinding mBinding;
    private ListView mList;
    /**
     * Row i of mList is country mIds.get(i); this is how checked positions turn back into ids.
     */
    private final ArrayList<String> mIds = new ArrayList<>();

    public static void showDialog(FragmentManager fm, Bundle args) {
        String tag = SelectDialInCountryDialog.class.getName();
        if (ZMDialogFragment.shouldShow(fm, tag, null)) {
            SelectDialInCountryDialog dialog = new SelectDialInCountryDialog();
            dialog.setArguments(args);
            // showNow adds the dialog right away rather than on a later pass.
            dialog.showNow(fm, tag);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = SelectDialinCountryBinding.inflate(inflater, container, false);
        Bundle args = getArguments();
        ArrayList<DialInCountryItem> items = args == null ? null : args.getParcelableArrayList("ARG_DIALIN_COUNTRIES");
        ArrayList<String> selected = args == null ? null : args.getStringArrayList("ARG_DIALIN_SELECT_COUNTRIES");
        ArrayList<String> names = new ArrayList<>();
        // Cleared before filling so that recreating the view does not double the ids.
        mIds.clear();
        if (items != null) {
            for (DialInCountryItem item : items) {
                mIds.add(item.countryId);
                // Each row shows the name looked up for its country id.
                names.add(DebugLog.getCountryName(item.countryId));
            }
        }
        mList = new ListView(inflater.getContext());
        mList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mList.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < mIds.size(); i++) {
            // A row starts checked only if its id is in the preselected list; e.g. ids [US, DE,
            // JP] with selected [DE] check only row 1.
            mList.setItemChecked(i, selected != null && selected.contains(mIds.get(i)));
        }
        mBinding.phoneNumberListView.setVisibility(View.GONE);
        mBinding.listContainer.addView(mList);
        mBinding.btnOK.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        Bundle args = getArguments();
        // Cancel, or OK without arguments, posts nothing; in every case the dialog closes
        // afterwards.
        if (v == mBinding.btnOK && args != null) {
            ArrayList<String> checked = new ArrayList<>();
            for (int i = 0; i < mIds.size(); i++) {
                if (mList.isItemChecked(i)) {
                    checked.add(mIds.get(i));
                }
            }
            // The result starts as a copy of the arguments, so the caller gets its own keys back,
            // with the selection replaced by the checked ids.
            Bundle result = new Bundle(args);
            result.putStringArrayList("ARG_DIALIN_SELECT_COUNTRIES", checked);
            getParentFragmentManager().setFragmentResult(String.valueOf(args.getString("route_target_classname")), result);
        }
        // The allowing-state-loss form closes the dialog without throwing if the state has already
        // been saved.
        dismissAllowingStateLoss();
    }
}
