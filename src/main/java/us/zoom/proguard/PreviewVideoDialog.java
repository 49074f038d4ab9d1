/*
 * Builds the pre-join preview dialog with audio and video toggle buttons and a user picture, and
 * joins with the toggles' checked states. After the base class inflates the layout, onCreateView
 * binds the views, starts video unchecked, loads audio from the joiner status and shows the
 * picture; onPreviewPrepare switches video on. Both toggles follow one permission pattern: without
 * permission the first press requests it and later presses open a denied dialog, tracked by a
 * requested flag per kind. The picture is visible only while video is off and falls back to a
 * default avatar when no image decodes.
 */
package us.zoom.proguard;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class PreviewVideoDialog extends BaseJoinPreviewDialog {
    private static final String TAG = "ZmLogicNewPreviewVideoDialog";

    /**
     * Each view field stays null if the layout lacks its ID, and every method that uses one
     * returns early in that case.
     */
    @Nullable
    private CheckedTextView audioButton;

    @Nullable
    private CheckedTextView videoButton;

    @Nullable
    private ImageView userPicView;

    /**
     * Set by the first audio permission request from initAudio or onClickAudio and never cleared
     * here; once true, a still-missing permission makes initAudio force the button unchecked and
     * onClickAudio open the denied dialog instead of asking again.
     */
    private boolean audioPermissionRequested = false;

    private void initAudio() {
        // Leaves the button untouched when the button or the video session manager is absent.
        if (audioButton == null || ZmVideoMultiInstHelper.getVideoSessionMgr() == null) {
            return;
        }
        ConfAppProtos.ConfJoinerVideoAudioStatus status = ZmVideoMultiInstHelper.getConfJoinerVideoAudioStatus();
        if (status != null) {
            ZMLog.e(TAG, "initAudio confJoinerAudioStatus==" + status.toString());

            FragmentActivity activity = getActivity();
            boolean hasAudioPermission = ConfAppUiHelper.hasAudioPermission(activity);
            // With permission the checked state mirrors status.getAudioOn(); on the first call
            // without it the state is left as it was while permission is requested.
            if (hasAudioPermission) {
                ZMLog.d(TAG, "initAudio hasAudioPermission==");
                audioButton.setChecked(status.getAudioOn());
            } else {
                if (!audioPermissionRequested) {
                    ConfAppUiHelper.requestAudioPermission(activity);
                    audioPermissionRequested = true;
                    ZMLog.d(TAG, "initAudio requestAudioPermission==");
                } else {
                    audioButton.setChecked(false);
                    ZMLog.d(TAG, "initAudio setdefault==");
                }
            }
            // Enabled only when the status says audio can be turned on.
            audioButton.setVisibility(View.VISIBLE);
            audioButton.setEnabled(status.getCanTurnOn());
            // Set after the branches above so the description matches the final checked state.
            audioButton.setContentDescription(audioButton.isChecked()
                    ? getResources().getString(R.string.zm_description_plist_status_audio_on)
                    : getResources().getString(R.string.zm_description_plist_status_audio_off));
        } else {
            ZMLog.e(TAG, "initMeetingInfo confJoinerAudioStatus==null");
            // Without a joiner status the audio toggle is hidden entirely.
            audioButton.setVisibility(View.GONE);
        }
    }

    private void onClickAudio() {
        if (audioButton == null) {
            return;
        }
        FragmentActivity activity = getActivity();
        boolean hasAudioPermission = ConfAppUiHelper.hasAudioPermission(activity);
        // Without permission the press only requests it or shows the denied dialog; the checked
        // state does not change.
        if (!hasAudioPermission) {
            if (!audioPermissionRequested) {
                ConfAppUiHelper.requestAudioPermission(activity);
                audioPermissionRequested = true;
            } else if (activity instanceof ZMActivity) {
                PermissionDeniedDialog.showDialog(((ZMActivity) activity).getSupportFragmentManager(), Manifest.permission.RECORD_AUDIO);
            }
            return;
        }
        // The event id is picked from the state before toggling: a checked button, about to turn
        // off, logs 561, an unchecked one logs 311.
        AnnotationSettingsTracker.trackEvent(audioButton.isChecked() ? 561 : 311, 29);
        audioButton.setChecked(!audioButton.isChecked());
        audioButton.setContentDescription(audioButton.isChecked()
                ? getResources().getString(R.string.zm_description_plist_status_audio_on)
                : getResources().getString(R.string.zm_description_plist_status_audio_off));
    }

    /**
     * Any dialog already registered under TAG is dismissed first. Phones are locked to portrait,
     * using the sensor-portrait variant on API 26 (O) only; tablets keep their orientation.
     */
    @Nullable
    public static PreviewVideoDialog show(ZMActivity activity) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        dismissExisting(supportFragmentManager);
        if (!DeviceUtils.isTablet(activity)) {
            int sdkInt = Build.VERSION.SDK_INT;
            activity.setRequestedOrientation(sdkInt == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        PreviewVideoDialog previewVideoDialog = new PreviewVideoDialog();
        previewVideoDialog.show(supportFragmentManager, TAG);
        return previewVideoDialog;
    }

    public static void dismissExisting(FragmentManager fragmentManager) {
        // Looked up by TAG, the same tag show uses; nothing happens when no fragment holds it.
        PreviewVideoDialog previewVideoDialog = (PreviewVideoDialog) fragmentManager.findFragmentByTag(TAG);
        if (previewVideoDialog != null) {
            previewVideoDialog.dismiss();
        }
    }

    private void onClickVideo() {
        if (videoButton == null) {
            return;
        }
        FragmentActivity activity = getActivity();
        boolean hasCameraPermission = ConfAppUiHelper.hasCameraPermission(activity);
        if (!hasCameraPermission) {
            if (!cameraPermissionRequested) {
                ConfAppUiHelper.requestCameraPermission(activity);
                cameraPermissionRequested = true;
            } else if (activity instanceof ZMActivity) {
                PermissionDeniedDialog.showDialog(((ZMActivity) activity).getSupportFragmentManager(), Manifest.permission.CAMERA);
            }
            return;
        }
        // The preview is started or stopped to match the new checked state, then refreshUserPic
        // hides or shows the picture accordingly.
        videoButton.setChecked(!videoButton.isChecked());
        if (videoButton.isChecked()) {
            AnnotationSettingsTracker.trackEvent(512, 29);
            startPreview();
        } else {
            AnnotationSettingsTracker.trackEvent(522, 29);
            stopPreview();
        }
        refreshUserPic();
        videoButton.setContentDescription(videoButton.isChecked()
                ? getResources().getString(R.string.zm_description_plist_status_video_on)
                : getResources().getString(R.string.zm_description_plist_status_video_off));
    }

    private void refreshUserPic() {
        if (userPicView == null || videoButton == null) {
            return;
        }
        // Hidden first so every early return below leaves it hidden: while video is checked or
        // when there is no conference context.
        userPicView.setVisibility(View.GONE);
        if (videoButton.isChecked()) {
            return;
        }

        CmmConfContext confContext = ConfInstMgr.getInstance().getBaseDefaultConfInst().getConfContext();
        if (confContext == null) {
            return;
        }

        String activeAccountInfo = confContext.getActiveAccountInfo();
        Bitmap bitmap = null;
        boolean hasUserPic = false;
        userPicView.setVisibility(View.VISIBLE);
        // An empty or null value skips decoding and falls through to the default avatar.
        boolean isEmpty = StringUtils.isEmptyOrNull(activeAccountInfo);
        if (!isEmpty) {
            try {
                // The account info string is passed as the file path, with 400 * 400 = 160000 as
                // the second argument; a thrown exception is logged and handled like a null
                // bitmap.
                bitmap = BitmapDecoder.decodeFile(activeAccountInfo, 400 * 400, false, false);
            } catch (Exception e) {
                ZMLog.d(TAG, ErrorMessageBuilder.appendException("refreshUserPic: ZmBitmapUtils.decodeFile failed! exception=", e));
            }
            if (bitmap != null) {
                userPicView.setImageBitmap(bitmap);
                hasUserPic = true;
            }
        }
        // Reached when the string was empty, decoding threw, or it returned null.
        if (!hasUserPic) {
            userPicView.setImageResource(R.drawable.zm_conf_no_avatar);
        }
    }

    @Override
    protected void onPreviewPrepare() {
        // Once the preview is ready, video becomes checked and enabled; the following
        // refreshUserPic then hides the picture because video is on.
        if (videoButton == null) {
            return;
        }
        videoButton.setChecked(true);
        videoButton.setEnabled(true);
        videoButton.setContentDescription(getResources().getString(R.string.zm_description_plist_status_video_on));
        refreshUserPic();
    }

    @Override
    protected int getLayoutResId() {
        // Tablets and phones get different layouts, and the view lookups in onCreateView use the
        // same IDs in both.
        return DeviceUtils.isTablet(getContext())
                ? R.layout.zm_new_preview_video_tablet : R.layout.zm_new_preview_video;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void startPreview() {
        super.startPreview();
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first for every click, then the ID decides the local action.
        super.onClick(view);

        int id2 = view.getId();
        if (id2 == R.id.btnNjfPreAudio) {
            onClickAudio();
        } else if (id2 == R.id.btnNjfPreVideo) {
            onClickVideo();
        } else if (id2 == R.id.btnJoin) {
            // Join is skipped when either toggle is missing; otherwise it passes video checked,
            // audio checked and false.
            if (videoButton != null && audioButton != null) {
                AnnotationSettingsTracker.trackEvent(4, 29);
                joinMeeting(videoButton.isChecked(), audioButton.isChecked(), false);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The base class inflates the layout from getLayoutResId; binding runs only when it
        // returns a view.
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (view != null) {
            audioButton = view.findViewById(R.id.btnNjfPreAudio);
            videoButton = view.findViewById(R.id.btnNjfPreVideo);
            if (videoButton != null) {
                videoButton.setOnClickListener(this);
                // Video starts unchecked with a matching description until onPreviewPrepare turns
                // it on.
                videoButton.setChecked(false);
                videoButton.setContentDescription(getResources().getString(R.string.zm_description_plist_status_video_off));
            }
            if (audioButton != null) {
                audioButton.setOnClickListener(this);
            }
            int btnJoin = R.id.btnJoin;
            if (view.findViewById(btnJoin) != null) {
                view.findViewById(btnJoin).setOnClickListener(this);
            }
            // initAudio runs before userPicView is found, and refreshUserPic runs after so the
            // picture reflects the unchecked video state.
            initAudio();
            userPicView = view.findViewById(R.id.imgUserPic);
            refreshUserPic();
        }
        return view;
    }
}
