/*
 * Shows an audio option as an editable list and returns it with its chosen dial-in countries.
 * onCreateView reads the option from the arguments, builds the adapter over it and registers for
 * the country picker's result. That result is turned into added and removed countries for the
 * adapter. The adapter's country edit callback is passed on to setDialInCountries. The Back tap
 * copies the adapter's selection into the option before onAudioOptionItemSelected receives it.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrozo.videobox.confapp.meeting.AudioOptionParcelItem;
import com.belrozo.videobox.fragment.schedule.ZmBaseSelectDialInCountryFragment;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Audio option screen ("ARG_SELECT_AUDIO_OPTION_ITEM"): the adapter edits the option, "edit
 * countries" goes to setDialInCountries, and Back hands the option with the shown countries to
 * onAudioOptionItemSelected.
 */
public abstract class BaseDialInCountryDialog extends ZMDialogFragment implements View.OnClickListener, AudioOptionAdapter.CountrySelectListener {
    /**
     * The option edited on this screen; onCreateView never leaves it null, and onClick writes the
     * selected countries into it.
     */
    private AudioOptionParcelItem mAudioOption;
    private AudioOptionAdapter mAdapter;

    protected abstract void onAudioOptionItemSelected(AudioOptionParcelItem item);

    public abstract void setDialInCountries(ArrayList<ZmBaseSelectDialInCountryFragment.DialInCountryItem> dialinCountries, List<String> selectedCountries);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        mAudioOption = args == null ? null : args.getParcelable("ARG_SELECT_AUDIO_OPTION_ITEM");
        if (mAudioOption == null) {
            // Without arguments, or without the option in them, a new empty option is edited, so
            // onClick never meets null.
            mAudioOption = new AudioOptionParcelItem();
        }
        ZmAudioOptionBinding binding = ZmAudioOptionBinding.inflate(inflater, container, false);
        boolean accessible = AccessibilityUtils.isAccessibilityActive(getContext());
        mAdapter = new AudioOptionAdapter((ZMActivity) requireActivity(), mAudioOption, accessible, null);
        mAdapter.setCountryEditListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With accessibility active, item animations are turned off for the list.
        if (accessible) {
            binding.recyclerView.setItemAnimator(null);
        }
        binding.recyclerView.setAdapter(mAdapter);
        binding.btnBack.setOnClickListener(this);
        // The country picker posts its checked list under this class's name (its route target).
        getParentFragmentManager().setFragmentResultListener(getClass().getName(), getViewLifecycleOwner(), new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                // The listener is bound to the view lifecycle owner, so it stops when the view is
                // destroyed; a result without the list changes nothing.
                ArrayList<String> checked = result.getStringArrayList("ARG_DIALIN_SELECT_COUNTRIES");
                if (checked == null) {
                    return;
                }
                // Only the difference is sent: with old [A, B] and checked [B, C], delete becomes
                // [A] and add becomes [C].
                List<String> old = mAdapter.getSelectedCountries();
                ArrayList<String> delete = new ArrayList<>(old);
                delete.removeAll(checked);
                ArrayList<String> add = new ArrayList<>(checked);
                add.removeAll(old);
                mAdapter.updateSelectedCountries(add, delete);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onCountriesSelected(ArrayList<ZmBaseSelectDialInCountryFragment.DialInCountryItem> items, List<String> selectItems) {
        setDialInCountries(items, selectItems);
    }

    @Override
    public void onClick(View v) {
        // Only the back button has this listener, so every click here saves the current selection
        // and hands the option over.
        mAudioOption.setmSelectedDialInCountries(mAdapter.getSelectedCountries());
        onAudioOptionItemSelected(mAudioOption);
    }
}
