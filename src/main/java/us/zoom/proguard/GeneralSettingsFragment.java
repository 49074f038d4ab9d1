/*
 * Shows a general settings screen with a ringtone entry and a blur snapshot toggle. It can appear
 * as a full screen or a dialog, or on tablets inside a settings route. onCreateView inflates
 * zm_setting_general, caches the views and sends their clicks to onClick. It also applies dialog
 * and tablet styling and stops any ringtone already playing. onResume then decides which sections
 * are visible. Clicks close the screen in a way that depends on device type and presentation, open
 * ringtone configuration, or flip and store the blur snapshot setting.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.common.ZMRingtoneMgr;
import com.belrozo.videobox.common.user.PTSettingHelper;
import com.belrozo.videobox.fragment.settings.ringtone.SettingRingtoneConfigFragment;
import com.belrozo.videobox.mainboard.Mainboard;

import us.zoom.videomeetings.R;

public class GeneralSettingsFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Argument key read in onCreateView. When it is true, the back button is hidden and the close
     * button is shown.
     */
    public static final String ARG_SHOW_AS_DIALOG = "show_as_dialog";

    /**
     * These view fields are filled only in onCreateView. Every helper that touches them runs from
     * onResume or a click handler, both of which come after the view exists.
     */
    private View btnBack;
    private Button btnClose;
    private View optionRingtone;
    private View catRingtone;
    private View viewBlurSnapshot;
    private CheckedTextView chkBlurSnapshot;
    private View optionBlurSnapshot;

    /**
     * Returns early when there is no mainboard. A ringtone is only stopped once the mainboard is
     * initialized, the ZMRingtoneMgr.isRingtoneEnabled() check passes, and a manager is available.
     */
    private void stopRingtonePlayback() {
        if (Mainboard.getMainboard() == null) {
            return;
        }

        if (Mainboard.getMainboard().isInitialized()) {
            if (ZMRingtoneMgr.isRingtoneEnabled()) {
                ZMRingtoneMgr ringtoneMgr = RingtoneHelper.getRingtoneMgr();
                if (ringtoneMgr != null) {
                    ringtoneMgr.stopPlaying(true);
                }
            }
        }
    }

    /**
     * Called on every resume rather than once, so the row follows DeviceModelUtils' current answer
     * each time the screen comes back.
     */
    private void updateBlurSnapshotVisibility() {
        if (!DeviceModelUtils.isListedManufacturerSupported()) {
            viewBlurSnapshot.setVisibility(View.GONE);
        } else {
            viewBlurSnapshot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the ringtone category only when the web sign-in check passes and a ringtone manager is
     * available. If either fails, the category is hidden.
     */
    private void updateRingtoneVisibility() {
        if (!WebSignInChecker.isWebSignedOn2() || RingtoneHelper.getRingtoneMgr() == null) {
            catRingtone.setVisibility(View.GONE);
        } else {
            catRingtone.setVisibility(View.VISIBLE);
        }
    }

    private void closeSettings() {
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            // On tablets, the screen closes by posting a route-close fragment result to the
            // manager returned for type 1. If that manager is null, nothing happens.
            FragmentManager fm = getFragmentManagerByType(1);
            if (fm != null) {
                FragmentResultUtil.sendFragmentResult("route_action",
                    "fragment_route_close", fm, "tablet_settings_fragment_route");
            }
        } else if (getShowsDialog()) {
            // In dialog mode the fragment dismisses itself. Otherwise it finishes its hosting
            // activity, if it is still attached to one.
            dismiss();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Reached from btnClose, which onCreateView makes visible only in dialog mode. Unlike
     * closeSettings, it does not branch on device type.
     */
    private void closeFragment() {
        finishFragment(true);
    }

    /**
     * Flips the box first and then stores the new value, so the checkbox and PTSettingHelper
     * agree. Does nothing if the checkbox was not found in the layout.
     */
    private void toggleBlurSnapshot() {
        if (chkBlurSnapshot != null) {
            boolean isChecked = !chkBlurSnapshot.isChecked();
            chkBlurSnapshot.setChecked(isChecked);
            PTSettingHelper.setBlurSnapshotEnabled(isChecked);
        }
    }

    /**
     * Tablets show a dialog on the type-1 fragment manager. Other devices open the ringtone screen
     * as its own activity, started from this fragment.
     */
    private void openRingtoneSettings() {
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            RingtoneConfigDialogFragment.show(getFragmentManagerByType(1));
        } else {
            SettingRingtoneConfigFragment.showAsActivity(this);
        }
    }

    /**
     * Ignores a null parent. Otherwise it launches this class by name with an empty bundle, so
     * ARG_SHOW_AS_DIALOG is absent and the back-button layout is used.
     */
    public static void show(Fragment parentFragment) {
        if (parentFragment == null) {
            return;
        }
        Bundle args = new Bundle();
        SimpleActivity.show(parentFragment, GeneralSettingsFragment.class.getName(), args, 0, 3, false, 0);
    }

    @Override
    public void onClick(View v) {
        // Ids not matched below fall through with no effect.
        int id = v.getId();
        if (id == R.id.btnBack) {
            closeSettings();
        } else if (id == R.id.optionRingtone) {
            openRingtoneSettings();
        } else if (id == R.id.optionBlurSnapshot) {
            toggleBlurSnapshot();
        } else if (id == R.id.btnClose) {
            closeFragment();
        }

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_setting_general, null);

        btnBack = view.findViewById(R.id.btnBack);
        btnClose = view.findViewById(R.id.btnClose);
        optionRingtone = view.findViewById(R.id.optionRingtone);
        catRingtone = view.findViewById(R.id.catRingtone);
        viewBlurSnapshot = view.findViewById(R.id.view_blurSnapshot);
        chkBlurSnapshot = view.findViewById(R.id.chkBlurSnapshot);
        optionBlurSnapshot = view.findViewById(R.id.optionBlurSnapshot);

        // btnBack, optionRingtone and btnClose are used without null checks, so the layout must
        // contain them. Only optionBlurSnapshot is guarded.
        btnBack.setOnClickListener(this);
        optionRingtone.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        if (optionBlurSnapshot != null) {
            optionBlurSnapshot.setOnClickListener(this);
        }
        PolicyUIHelper.applyPtSettingCheckbox(chkBlurSnapshot, optionBlurSnapshot);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // getBoolean returns false when the key is missing, so a null or empty bundle both
            // leave the default back-button layout.
            boolean showsDialog = bundle.getBoolean(ARG_SHOW_AS_DIALOG);
            if (showsDialog) {
                btnBack.setVisibility(View.GONE);
                btnClose.setVisibility(View.VISIBLE);
            }
        }

        // On tablets, the title bar, title text and back icon are restyled after the dialog-mode
        // check, so both adjustments can apply together.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            view.findViewById(R.id.panelTitleBar).setBackgroundColor(
                    getResources().getColor(R.color.zm_white));
            ((TextView) view.findViewById(R.id.txtTitle)).setTextColor(
                    getResources().getColor(R.color.zm_v2_txt_primary));
            ((ImageButton) btnBack).setImageDrawable(
                    getResources().getDrawable(R.drawable.zm_ic_back_tablet));
        }
        // Runs on every view creation, so opening this screen stops a ringtone that is playing,
        // subject to the checks in stopRingtonePlayback.
        stopRingtonePlayback();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is refreshed here instead of in onCreateView, so it reflects the sign-in and
        // manager state each time the screen resumes.
        updateRingtoneVisibility();
        updateBlurSnapshotVisibility();
    }

}
