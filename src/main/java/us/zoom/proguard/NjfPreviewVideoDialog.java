/*
 * Runs a pre-join preview dialog with audio and video toggle buttons, a camera preview and an
 * avatar image that shows while video is off. onCreateView binds the buttons and starts video
 * unchecked. It sets the audio button from the joiner status through initAudio, then calls
 * refreshUserPic. Later clicks go through onClick to toggleAudio, toggleVideo or joinMeeting, and
 * joinMeeting receives both checked states. Each toggle first checks its runtime permission: the
 * first attempt requests it and sets a flag, and later attempts on a ZMActivity host show a
 * permission-denied dialog instead. The onPreviewPrepare override marks video on and re-runs
 * refreshUserPic, which then hides the avatar.
 */
package us.zoom.proguard;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class NjfPreviewVideoDialog extends BaseConfPreviewVideoDialog {
    private static final String TAG = "ZmOldUINJFLogicPreviewVideoDialog";
    private CheckedTextView audioButton;
    private ImageView userPic;
    private CheckedTextView videoButton;
    /**
     * Set after the first audio permission request from initAudio or toggleAudio, so later calls
     * never re-request. Nothing in this class sets it back to false.
     */
    private boolean audioPermissionRequested = false;

    /**
     * Hides the button when the joiner status is null. Otherwise the button is visible, and it is
     * enabled only if getCanTurnOn is true. Its checked state follows getAudioOn only when
     * permission is held. Without permission, the first call requests it and leaves the checked
     * state as inflated, and later calls force it off.
     */
    private void initAudio() {
        ConfAppProtos.ConfJoinerVideoAudioStatus confJoinerAudioStatus;
        Resources resources;
        int descriptionRes;
        // Returns before any change when there is no current conference instance, leaving the
        // button as inflated.
        if (this.audioButton == null || ZmVideoMultiInstHelper.getCurrentConfInst() == null) {
            return;
        }
        confJoinerAudioStatus = ZmVideoMultiInstHelper.getConfJoinerVideoAudioStatus();
        if (confJoinerAudioStatus != null) {
            ZMLog.d(TAG, "initAudio confJoinerAudioStatus==" + confJoinerAudioStatus.toString(), new Object[0]);
            FragmentActivity activity = getActivity();
            if (ConfAppUiHelper.hasAudioPermission(activity)) {
                ZMLog.d(TAG, "initAudio hasAudioPermission==", new Object[0]);
                this.audioButton.setChecked(confJoinerAudioStatus.getAudioOn());
            } else if (!this.audioPermissionRequested) {
                ConfAppUiHelper.requestAudioPermission(activity);
                this.audioPermissionRequested = true;
                ZMLog.d(TAG, "initAudio requestAudioPermission==", new Object[0]);
            } else {
                this.audioButton.setChecked(false);
                ZMLog.d(TAG, "initAudio setdefault==", new Object[0]);
            }
            this.audioButton.setVisibility(View.VISIBLE);
            this.audioButton.setEnabled(confJoinerAudioStatus.getCanTurnOn());
            // The description is picked after the checked state is settled, so it describes what
            // the button actually shows.
            CheckedTextView checkedTextView = this.audioButton;
            if (checkedTextView.isChecked()) {
                resources = getResources();
                descriptionRes = R.string.zm_description_plist_status_audio_on;
            } else {
                resources = getResources();
                descriptionRes = R.string.zm_description_plist_status_audio_off;
            }
            checkedTextView.setContentDescription(resources.getString(descriptionRes));
            return;
        }
        this.audioButton.setVisibility(View.GONE);
    }

    /**
     * Flips the audio button and its accessibility description only when the permission is held.
     * Without it, the button state never changes on click.
     */
    private void toggleAudio() {
        Resources resources;
        int descriptionRes;
        if (this.audioButton == null) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (!ConfAppUiHelper.hasAudioPermission(activity)) {
            // First ask for the permission; after that, point the user to the settings dialog
            if (!this.audioPermissionRequested) {
                ConfAppUiHelper.requestAudioPermission(activity);
                this.audioPermissionRequested = true;
                return;
            } else if (activity instanceof ZMActivity) {
                PermissionDeniedDialog.showDialog(((ZMActivity) activity).getSupportFragmentManager(), Manifest.permission.RECORD_AUDIO);
                return;
            } else {
                return;
            }
        }
        // The event code is chosen before the flip: 561 when audio was on and is being turned off,
        // 311 when it is being turned on.
        AnnotationSettingsTracker.trackEvent(this.audioButton.isChecked() ? 561 : 311, 29);
        CheckedTextView checkedTextView = this.audioButton;
        checkedTextView.setChecked(!checkedTextView.isChecked());
        CheckedTextView checkedTextView2 = this.audioButton;
        if (checkedTextView2.isChecked()) {
            resources = getResources();
            descriptionRes = R.string.zm_description_plist_status_audio_on;
        } else {
            resources = getResources();
            descriptionRes = R.string.zm_description_plist_status_audio_off;
        }
        checkedTextView2.setContentDescription(resources.getString(descriptionRes));
    }

    /**
     * Uses the same permission steps as toggleAudio, but with the camera permission and
     * cameraPermissionRequested. Once permission is granted, the flip starts or stops the preview
     * and logs 512 or 522 to match.
     */
    private void toggleVideo() {
        Resources resources;
        int descriptionRes;
        if (this.videoButton == null) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (!ConfAppUiHelper.hasCameraPermission(activity)) {
            if (!this.cameraPermissionRequested) {
                ConfAppUiHelper.requestCameraPermission(activity);
                this.cameraPermissionRequested = true;
                return;
            } else if (activity instanceof ZMActivity) {
                PermissionDeniedDialog.showDialog(((ZMActivity) activity).getSupportFragmentManager(), Manifest.permission.CAMERA);
                return;
            } else {
                return;
            }
        }
        CheckedTextView checkedTextView = this.videoButton;
        checkedTextView.setChecked(!checkedTextView.isChecked());
        if (this.videoButton.isChecked()) {
            AnnotationSettingsTracker.trackEvent(512, 29);
            startPreview();
        } else {
            AnnotationSettingsTracker.trackEvent(522, 29);
            stopPreview();
        }
        // Must run after the checked state changes, because refreshUserPic reads videoButton to
        // decide whether the avatar is shown.
        refreshUserPic();
        CheckedTextView checkedTextView2 = this.videoButton;
        if (checkedTextView2.isChecked()) {
            resources = getResources();
            descriptionRes = R.string.zm_description_plist_status_video_on;
        } else {
            resources = getResources();
            descriptionRes = R.string.zm_description_plist_status_video_off;
        }
        checkedTextView2.setContentDescription(resources.getString(descriptionRes));
    }

    // Shows the user's avatar in place of the camera preview while video is off
    private void refreshUserPic() {
        if (this.userPic == null || this.videoButton == null) {
            return;
        }
        // Hidden first, so a checked video button or a null conf context leaves the avatar hidden.
        this.userPic.setVisibility(View.GONE);
        if (this.videoButton.isChecked()) {
            return;
        }
        CmmConfContext confContext = ConfInstMgr.getInstance().getBaseDefaultConfInst().getConfContext();
        if (confContext == null) {
            return;
        }
        // The account info string is passed to BitmapDecoder.decodeFile as the image to load. An
        // empty or null value skips decoding.
        String activeAccountInfo = confContext.getActiveAccountInfo();
        boolean hasBitmap = false;
        this.userPic.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmptyOrNull(activeAccountInfo)) {
            Bitmap bitmap = null;
            try {
                bitmap = BitmapDecoder.decodeFile(activeAccountInfo, 160000, false, false);
            } catch (Exception e) {
                ZMLog.d(TAG, ErrorMessageBuilder.appendException("refreshUserPic: ZmBitmapUtils.decodeFile failed! exception=", e), new Object[0]);
            }
            if (bitmap != null) {
                this.userPic.setImageBitmap(bitmap);
                hasBitmap = true;
            }
        }
        if (hasBitmap) {
            return;
        }
        // Reached when the account info is empty or null, when decoding threw, or when it returned
        // null.
        this.userPic.setImageResource(R.drawable.zm_conf_no_avatar);
    }

    /**
     * Dismisses any dialog already held under TAG before setting the orientation and showing a new
     * one, so a repeated call replaces the old dialog rather than stacking a second. The
     * sensor-portrait value is used only when SDK_INT equals Build.VERSION_CODES.O.
     */
    public static NjfPreviewVideoDialog showPreview(ZMActivity zMActivity) {
        FragmentManager supportFragmentManager = zMActivity.getSupportFragmentManager();
        dismissPreview(supportFragmentManager);
        // 7 = sensor portrait, 1 = portrait
        zMActivity.setRequestedOrientation(Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        NjfPreviewVideoDialog njfPreviewVideoDialog = new NjfPreviewVideoDialog();
        njfPreviewVideoDialog.show(supportFragmentManager, TAG);
        return njfPreviewVideoDialog;
    }

    public static void dismissPreview(FragmentManager fragmentManager) {
        // Looks up the fragment under the same TAG that showPreview uses, and does nothing when
        // none is found. The cast assumes that whatever holds this tag is this class.
        NjfPreviewVideoDialog njfPreviewVideoDialog = (NjfPreviewVideoDialog) fragmentManager.findFragmentByTag(TAG);
        if (njfPreviewVideoDialog != null) {
            njfPreviewVideoDialog.dismiss();
        }
    }

    /**
     * Turns video on and enables it, replacing the unchecked state set in onCreateView. Running
     * refreshUserPic then hides the avatar, since the button is now checked.
     */
    @Override
    protected void onPreviewPrepare() {
        CheckedTextView checkedTextView = this.videoButton;
        if (checkedTextView == null) {
            return;
        }
        checkedTextView.setChecked(true);
        this.videoButton.setEnabled(true);
        this.videoButton.setContentDescription(getResources().getString(R.string.zm_description_plist_status_video_on));
        refreshUserPic();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zm_new_preview_video;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public void startPreview() {
        super.startPreview();
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first. Joining passes both checked states plus false,
        // and it is skipped if either button was missing from the layout.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.btnNjfPreAudio) {
            toggleAudio();
        } else if (id == R.id.btnNjfPreVideo) {
            toggleVideo();
        } else if (id == R.id.btnJoin && this.videoButton != null && this.audioButton != null) {
            joinMeeting(this.videoButton.isChecked(), this.audioButton.isChecked(), false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Views are bound only when the base class returns a view. Otherwise the null is returned
        // unchanged and every field stays null, so each method here returns early.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (onCreateView != null) {
            this.audioButton = (CheckedTextView) onCreateView.findViewById(R.id.btnNjfPreAudio);
            CheckedTextView checkedTextView = (CheckedTextView) onCreateView.findViewById(R.id.btnNjfPreVideo);
            this.videoButton = checkedTextView;
            if (checkedTextView != null) {
                checkedTextView.setOnClickListener(this);
                // Video always starts unchecked with its off description, until onPreviewPrepare
                // turns it on.
                this.videoButton.setChecked(false);
                this.videoButton.setContentDescription(getResources().getString(R.string.zm_description_plist_status_video_off));
            }
            CheckedTextView checkedTextView2 = this.audioButton;
            if (checkedTextView2 != null) {
                checkedTextView2.setOnClickListener(this);
            }
            if (onCreateView.findViewById(R.id.btnJoin) != null) {
                onCreateView.findViewById(R.id.btnJoin).setOnClickListener(this);
            }
            // initAudio may send the audio permission request while the view is still being
            // created.
            initAudio();
            // userPic is bound only now. refreshUserPic returns early while it is null, so the
            // avatar logic first takes effect on the next line.
            this.userPic = (ImageView) onCreateView.findViewById(R.id.imgUserPic);
            refreshUserPic();
        }
        return onCreateView;
    }
}
