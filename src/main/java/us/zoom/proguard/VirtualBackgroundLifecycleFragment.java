/*
 * Lets the user choose whether the virtual background applies to all meetings or only the current
 * one. The choice lives in selectType: onCreate loads it from saved state or VideoEffectSettings,
 * and taps on the two panels change it. updateUI shows it, onSaveInstanceState keeps it across
 * recreation, and dismiss writes it back to VideoEffectSettings. On tablets the title bar is
 * restyled and close replaces back. On tablets, dialog dismissal also persists the value and
 * toggles a flag on the activity-scoped ZmSettingsViewModel.
 */
package us.zoom.proguard;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.fragment.tablet.viewmodel.ZmSettingsViewModel;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class VirtualBackgroundLifecycleFragment extends ZMDialogFragment implements View.OnClickListener, SimpleActivity.BackKeyListener {
    /**
     * Bundle key under which selectType survives recreation.
     */
    private static final String KEY_SELECT_TYPE = "select_type";

    // 1: all meetings, 2: current meeting
    private int selectType;

    /**
     * Set only on tablets, in onViewCreated; onDismiss checks it for null before using it.
     */
    private ZmSettingsViewModel viewModel;
    private ImageView allMeetingsImage;
    private ImageView currentMeetingImage;
    private TextView descriptionText;


    /**
     * Starts this fragment in SimpleActivity with an empty argument bundle; the remaining numeric
     * and boolean arguments are passed through as given.
     */
    public static void show(ZMActivity parentActivity, int requestCode) {
        Bundle bundle = new Bundle();
        SimpleActivity.show(parentActivity, VirtualBackgroundLifecycleFragment.class.getName(), bundle, requestCode, 3, false, 1);
    }

    /**
     * Shows the mark image only for the selected option and swaps the description text; any value
     * other than 1 gets the current-meeting description. The null checks make calls made before
     * the views exist harmless.
     */
    private void updateUI() {
        if (this.allMeetingsImage != null) {
            this.allMeetingsImage.setVisibility(this.selectType == 1 ? View.VISIBLE : View.GONE);
        }
        if (this.currentMeetingImage != null) {
            this.currentMeetingImage.setVisibility(this.selectType == 2 ? View.VISIBLE : View.GONE);
        }
        if (this.descriptionText != null) {
            this.descriptionText.setText(this.selectType == 1 ? R.string.zm_meeting_setting_virtual_background_lifecycle_all_meeting_description_174032 : R.string.zm_meeting_setting_virtual_background_lifecycle_current_meeting_description_174032);
        }
    }

    /**
     * Consumes the back key by dismissing, which also stores the choice.
     */
    @Override
    public boolean onBackPressed() {
        dismiss();
        return true;
    }

    @Override
    public boolean shouldInterceptBackKey() {
        return false;
    }

    /**
     * The option is written once here, as the screen closes, rather than on each tap. The method
     * then hides the keyboard and calls finishFragment(0).
     */
    @Override
    public void dismiss() {
        VideoEffectSettings.setLifecycleOption(this.selectType);
        KeyboardUtils.hideKeyboard(getActivity(), getView());
        finishFragment(0);
    }

    @Override
    public void onKeyboardOpen() {
    }

    @Override
    public void onKeyboardClosed() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the stored setting, so recreation keeps a selection that
        // has not been written yet. If the key is absent from the bundle, the value defaults to 1.
        this.selectType = savedInstanceState != null ? savedInstanceState.getInt(KEY_SELECT_TYPE, 1) : VideoEffectSettings.getLifecycleOption();
        // Any value that VideoEffectSettings rejects, such as an out-of-range stored number, falls
        // back to the first option.
        if (!VideoEffectSettings.isValidLifecycleOption(this.selectType)) {
            this.selectType = 1;
        }
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.zm_fragment_virtual_background_lifecycle, viewGroup, false);
        view.findViewById(R.id.panel_all_meetings).setOnClickListener(this);
        view.findViewById(R.id.panel_current_meeting).setOnClickListener(this);
        view.findViewById(R.id.btnBack).setOnClickListener(this);
        view.findViewById(R.id.btnClose).setOnClickListener(this);
        this.allMeetingsImage = (ImageView) view.findViewById(R.id.img_all_meetings);
        this.currentMeetingImage = (ImageView) view.findViewById(R.id.img_current_meeting);
        this.descriptionText = (TextView) view.findViewById(R.id.txt_option_description);
        // On tablets the title bar is white with primary-colour title text, and a close button is
        // shown in place of back.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            view.findViewById(R.id.panelTitleBar).setBackgroundColor(getResources().getColor(R.color.zm_white));
            ((TextView) view.findViewById(R.id.txtTitle)).setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            view.findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btnBack).setVisibility(View.GONE);
        }
        return view;
    }


    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt(KEY_SELECT_TYPE, this.selectType);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back and close both dismiss. Any other click, including one whose ID matches neither
        // panel, refreshes the UI and announces the text without dismissing.
        if (id != R.id.btnBack && id != R.id.btnClose) {
            if (id == R.id.panel_all_meetings) {
                this.selectType = 1;
            } else if (id == R.id.panel_current_meeting) {
                this.selectType = 2;
            }
            updateUI();
            // Passes the text of the current selection, looked up through VideoEffectSettings, to
            // MeetingUtils.announceCountryCode for the clicked view.
            MeetingUtils.announceCountryCode(view, VideoEffectSettings.getLifecycleOptionText(getContext(), this.selectType), true);
            return;
        }
        dismiss();
    }

    @Override
    public void onResume() {
        // Refreshing on resume keeps the marks in line with selectType after onCreate or
        // recreation.
        super.onResume();
        updateUI();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onSearchRequested() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            // The view model is scoped to the activity, so any other caller that gets
            // ZmSettingsViewModel from the same activity receives this same instance.
            this.viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(ZmSettingsViewModel.class);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // On tablets, closing the dialog also stores the choice and toggles the flag on the shared
        // view model.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance()) && this.viewModel != null) {
            VideoEffectSettings.setLifecycleOption(this.selectType);
            this.viewModel.toggleThirdFlag();
        }
    }
}
