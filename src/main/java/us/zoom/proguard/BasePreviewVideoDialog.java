/*
 * Drives the camera through the fragment lifecycle: onCreateView looks up the views and fills them
 * once, onResume starts the preview and subscribes to scene events, onPause unsubscribes and stops
 * the camera, and dismiss and onDestroy stop and release it. The background download panel reads
 * the default conference context and the background image manager, and updateDownloadStatus both
 * redraws it and sets the manager's intercept flag. The join path stores the privacy checkbox in
 * the video session manager, resets the orientation and dismisses.
 */
package us.zoom.proguard;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUserNameTag;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.ui.ZmBaseConfPermissionActivity;

import us.zoom.common.meeting.render.views.ZmSingleCameraSubscribingView;
import us.zoom.common.meeting.render.views.ZmSingleRenderView;
import us.zoom.core.helper.ZMLog;
import us.zoom.feature.video.views.ZmPreviewVideoView;
import us.zoom.feature.videoeffects.VideoEffectsMgr;
import us.zoom.feature.videoeffects.virtualbackground.VideoBackgroundImageMgr;
import us.zoom.feature.videoeffects.virtualbackground.ZmVirtualBackgroundMgr;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

/**
 * Base dialog for the pre-join camera preview. Subclasses supply the layout, the log tag and the
 * hooks that run around starting the camera. Also shows the virtual background download status and
 * the webinar name tag.
 */
public abstract class BasePreviewVideoDialog extends ZMDialogFragment implements android.view.View.OnClickListener {
    /**
     * Given in dp; startPreview converts it to pixels against the application context before
     * setting the preview's round radius.
     */
    public static final float PREVIEW_CORNER_RADIUS = 10.0f;
    /**
     * The view fields stay null until onCreateView runs, and stay null if the subclass layout
     * lacks the id, which is why the panel and tip updaters check them first.
     */
    private TextView txtDownloadStatus;
    private ZMCheckedTextView chkTurnOnVideoWithoutPreview;
    protected ZmPreviewVideoView previewVideoView;
    private View panelVideoContainer;
    private View btnVB;
    private View containerVB;
    private View tipVB;
    private View hostSelectVBDownloadPanel;
    private View downloadProgressBar;
    private View optionTurnOnVideoWithoutPreview;
    private View panelWebinarNameTag;
    private ImageView imgDownloadStatus;
    /**
     * Protected, so a subclass can read or reset it; nothing in this class sets it back to false.
     */
    protected boolean cameraPermissionRequested = false;
    /**
     * btnVB is only set once onCreateView has run, so scene events that arrive before the views
     * exist are ignored.
     */
    private CustomEventNotifier.NoOpCustomEventListener vbChangeListener = new CustomEventNotifier.NoOpCustomEventListener() {
        @Override
        public void onSceneShown() {
            if (btnVB != null) {
                updateVbTip();
            }
        }
    };

    /**
     * onSettingStatusChanged hands this value to applyVideoBackground, so the background goes to
     * the preview view's current render target.
     */
    private long getRenderInfo() {
        ZmSingleRenderView zmSingleRenderView = previewVideoView;
        // 0 means there is no render target and is handed to applyVideoBackground as-is.
        if (zmSingleRenderView == null) return 0;
        return zmSingleRenderView.getRenderInfo();
    }

    /**
     * Returns early, leaving the panel as it was, when any status view, the image manager or the
     * conference context is missing; only with all of them present does it choose between showing
     * and hiding.
     */
    private void updateVirtualBackgroundPanel() {
        if (hostSelectVBDownloadPanel == null || downloadProgressBar == null || imgDownloadStatus == null) return;
        if (txtDownloadStatus == null) return;
        VideoBackgroundImageMgr vBImageMgr = ZmVirtualBackgroundMgr.getInstance().getVBImageMgr();
        if (vBImageMgr == null) return;
        IDefaultConfContext iDefaultConfContext = ZmVideoMultiInstHelper.getDefaultConfContext();
        if (iDefaultConfContext == null) return;
        // needPong holds the summit flag; because || short-circuits, the branding flag is read
        // only when needPong is false.
        boolean needPong = iDefaultConfContext.needPromptOnZoomSummitPreview();
        boolean needPrompt = (needPong || iDefaultConfContext.needPromptBrandingPreview());
        // The panel only shows when a summit or branding prompt is needed and at least one
        // background still has to download. Only the status of item 0 drives the display.
        if (needPrompt && vBImageMgr.getNeedDownloadVBItemCount() > 0) {
            hostSelectVBDownloadPanel.setVisibility(View.VISIBLE);
            // The panel is made visible first, and updateDownloadStatus then hides it again if
            // item 0's state is not 1, 2 or 3.
            updateDownloadStatus(vBImageMgr.getNeedDownloadVBItemStatus(0));
            return;
        }
        hostSelectVBDownloadPanel.setVisibility(View.GONE);
    }

    /**
     * Called once from onCreateView after every lookup; the checkbox is used without a null check,
     * so the subclass layout has to contain chkTurnOnVideoWithoutPreview.
     */
    private void refreshPreviewViews() {
        // The checkbox is the inverse of the stored setting. Checked means "confirm video
        // privacy", and joinMeeting writes the negation back.
        chkTurnOnVideoWithoutPreview.setChecked(!ZmVideoMultiInstHelper.isNeverConfirmVideoPrivacyWhenJoinMeeting());
        if (panelVideoContainer != null) {
            panelVideoContainer.setVisibility(View.VISIBLE);
        }
        this.updateVirtualBackgroundPanel();
        this.bindNameTag();
    }

    /**
     * The panel ends GONE unless ConfHelper allows a name tag, a default conference context exists
     * and the user's tag is valid. Name, pronouns and job title are each hidden on their own when
     * empty or null, and all three share the tag's text color.
     */
    private void bindNameTag() {
        if (panelWebinarNameTag == null) return;
        if (!ConfHelper.shouldShowNameTag()) {
            panelWebinarNameTag.setVisibility(View.GONE);
            return;
        }
        // Shown before the context and tag checks, which hide it again if either fails.
        panelWebinarNameTag.setVisibility(View.VISIBLE);
        IDefaultConfContext iDefaultConfContext = ZmVideoMultiInstHelper.getDefaultConfContext();
        if (iDefaultConfContext == null) {
            panelWebinarNameTag.setVisibility(View.GONE);
            return;
        }
        CmmUserNameTag cmmUserNameTag = iDefaultConfContext.getMyNameTag();
        if (!cmmUserNameTag.isValid()) {
            panelWebinarNameTag.setVisibility(View.GONE);
            return;
        }
        // Looked up inside the tag panel, so the indicator and the three text views must be in its
        // layout.
        View view = panelWebinarNameTag.findViewById(R.id.indicator);
        TextView textView = panelWebinarNameTag.findViewById(R.id.txtName);
        TextView pronounsView = panelWebinarNameTag.findViewById(R.id.txtPronouns);
        TextView jobTitleView = panelWebinarNameTag.findViewById(R.id.txtJobTitle);
        Drawable drawable = panelWebinarNameTag.getBackground();
        if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            // mutate() gives this view its own drawable state, so recoloring does not change other
            // views inflated from the same background resource.
            gradientDrawable.mutate();
            // The panel's fill takes the tag's background color, and the indicator below takes its
            // accent color.
            gradientDrawable.setColor(cmmUserNameTag.getBGColor());
            panelWebinarNameTag.setBackground(gradientDrawable);
        }
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) background;
            gradientDrawable.mutate();
            gradientDrawable.setColor(cmmUserNameTag.getAccentColor());
            view.setBackground(gradientDrawable);
        }
        int textColor = cmmUserNameTag.getTextColor();
        if (!StringUtils.isEmptyOrNull(cmmUserNameTag.getName())) {
            textView.setText(cmmUserNameTag.getName());
            textView.setTextColor(textColor);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        String pronouns = cmmUserNameTag.getPronouns();
        if (!StringUtils.isEmptyOrNull(pronouns)) {
            // Pronouns are wrapped in parentheses, so "they/them" shows as "(they/them)".
            pronounsView.setText("(" + pronouns + ")");
            pronounsView.setTextColor(textColor);
            pronounsView.setVisibility(View.VISIBLE);
        } else {
            pronounsView.setVisibility(View.GONE);
        }

        String desc = cmmUserNameTag.getDesc();
        if (!StringUtils.isEmptyOrNull(desc)) {
            jobTitleView.setText(desc);
            jobTitleView.setTextColor(textColor);
            jobTitleView.setVisibility(View.VISIBLE);
            return;
        }
        jobTitleView.setVisibility(View.GONE);
    }

    /**
     * Runs from onResume and from the scene listener. The button's click listener is attached only
     * here, when effects are available, so without effects btnVB never reaches onClick.
     */
    private void updateVbTip() {
        if (containerVB == null || btnVB == null || tipVB == null) {
            return;
        }

        if (VideoEffectsMgr.getInstance().isEffectsAvailable()) {
            containerVB.setVisibility(View.VISIBLE);
            btnVB.setVisibility(View.VISIBLE);
            btnVB.setOnClickListener(this);
            // The tip shows until the user taps the button. onClick stores false under this key,
            // which hides it for later previews.
            if (PreferenceUtil.readBooleanValue("ZM_VIDEO_PREVIEW_SHOW_VB_TIP", true)) {
                tipVB.setVisibility(View.VISIBLE);
                return;
            }
            tipVB.setVisibility(View.GONE);
        } else {
            containerVB.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the background intercept first, even without a preview view, so a download in
     * progress cannot leave changes blocked after the dialog is gone. dismiss, onDestroy and
     * btnLeave all call it.
     */
    private void stopPreviewAndRelease() {
        // interceptVB(false) is the same call updateDownloadStatus makes for every state except 1.
        ZmVirtualBackgroundMgr.getInstance().interceptVB(false);
        ZmPreviewVideoView zmPreviewVideoView = previewVideoView;
        if (zmPreviewVideoView == null) return;

        // The two-argument stop is used only on L releases below M. Every other release uses the
        // plain stop.
        if (!ZmOsUtils.isAtLeastL() || (ZmOsUtils.isAtLeastM())) {
            previewVideoView.stopRunning();
        } else {
            previewVideoView.stopRunning(true, true);
        }
        // release follows stop in both branches, whereas stopPreview only stops, so a paused view
        // can be started again on resume.
        previewVideoView.release();
    }

    /**
     * States are 1 = downloading, 2 = failed, 3 = succeeded. The summit prompt wins over branding
     * when both apply. Any other state, or neither prompt, falls back to the unknown-error string.
     */
    private int getVbStatusStringRes(int effectState) {
        IDefaultConfContext iDefaultConfContext = ZmVideoMultiInstHelper.getDefaultConfContext();
        // Without a default context both flags are false, so even state 1 resolves to
        // zm_alert_unknown_error.
        boolean needOnZoom = iDefaultConfContext != null && iDefaultConfContext.needPromptOnZoomSummitPreview();
        boolean needBranding = iDefaultConfContext != null && iDefaultConfContext.needPromptBrandingPreview();
        if (effectState == 1) {
            if (needOnZoom) {
                return R.string.zm_lbl_start_preview_host_select_vb_downloading_onzoom_270155;
            }
            if (needBranding) {
                return R.string.zm_lbl_start_preview_host_select_vb_downloading_branding_270155;
            }
        } else if (effectState == 3) {
            if (needOnZoom) {
                return R.string.zm_lbl_start_preview_host_select_vb_download_success_onzoom_270155;
            }
            if (needBranding) {
                return R.string.zm_lbl_start_preview_host_select_vb_download_success_branding_270155;
            }
        } else if (effectState == 2) {
            if (needOnZoom) {
                return R.string.zm_lbl_start_preview_host_select_vb_download_fail_onzoom_270155;
            }
            if (needBranding) {
                return R.string.zm_lbl_start_preview_host_select_vb_download_fail_branding_270155;
            }
        }
        return R.string.zm_alert_unknown_error;
    }

    /**
     * Fed item 0's state by updateVirtualBackgroundPanel and a pushed state by
     * onDownLoadTempVBStatus. It never makes the panel visible itself, so a pushed state only
     * redraws a panel that is already shown.
     */
    private void updateDownloadStatus(int effectState) {
        if (hostSelectVBDownloadPanel == null || downloadProgressBar == null || imgDownloadStatus == null
        || txtDownloadStatus == null) {
            return;
        }

        // Virtual background changes are blocked only while the download is in progress.
        boolean intercept = false;
        // Any state other than 1, 2 or 3 hides the whole panel. In every state except 1, the
        // intercept flag below is cleared.
        if (effectState == 1) {
            downloadProgressBar.setVisibility(View.VISIBLE);
            imgDownloadStatus.setVisibility(View.GONE);
            txtDownloadStatus.setVisibility(View.VISIBLE);
            txtDownloadStatus.setText(getVbStatusStringRes(effectState));
            intercept = true;
        } else if (effectState == 3) {
            downloadProgressBar.setVisibility(View.GONE);
            imgDownloadStatus.setVisibility(View.VISIBLE);
            // Success swaps the spinner for the reaction_yes icon; failure below uses reaction_no
            // and gives the text the destructive color.
            imgDownloadStatus.setImageResource(R.drawable.reaction_yes);
            txtDownloadStatus.setVisibility(View.VISIBLE);
            txtDownloadStatus.setText(getVbStatusStringRes(effectState));
        } else if (effectState == 2) {
            downloadProgressBar.setVisibility(View.GONE);
            imgDownloadStatus.setVisibility(View.VISIBLE);
            imgDownloadStatus.setImageResource(R.drawable.reaction_no);
            txtDownloadStatus.setVisibility(View.VISIBLE);
            txtDownloadStatus.setText(getVbStatusStringRes(effectState));
            txtDownloadStatus.setTextColor(getResources().getColor(R.color.zm_v2_txt_desctructive));
        } else {
            hostSelectVBDownloadPanel.setVisibility(View.GONE);
        }
        // Runs after the visibility update in every branch, so the intercept never stays set once
        // the state leaves 1.
        ZmVirtualBackgroundMgr.getInstance().interceptVB(intercept);
    }

    protected abstract void onPreviewPrepare();

    protected abstract int getLayoutResId();

    protected abstract String getLogTag();

    protected abstract void onPreviewStart();

    /**
     * Returns at once when the host activity is not a ZmBaseConfPermissionActivity, since the
     * permission request goes through that class.
     */
    protected void startPreview() {
        String cameraId;
        ZMLog.i(this.getLogTag(), "startPreview");
        FragmentActivity activity = this.getActivity();
        if (!(activity instanceof ZmBaseConfPermissionActivity)) {
            return;
        }
        ZmBaseConfPermissionActivity permissionActivity = (ZmBaseConfPermissionActivity) activity;

        // The permission is requested at most once per dialog instance. The flag is set before the
        // request, so a later onResume while permission is still denied does not ask again.
        if (!PermissionHelper.hasPermission(permissionActivity, Manifest.permission.CAMERA)) {
            if (this.cameraPermissionRequested) return;
            this.cameraPermissionRequested = true;
            // Returns right after asking; when the permission dialog closes the activity resumes,
            // onResume calls startPreview again and, if granted, the camera starts.
            permissionActivity.requestPermission(Manifest.permission.CAMERA, 2001, 0L);
            return;
        }

        // While this preference is true, the camera is never started.
        if (PreferenceUtil.readBooleanValue("camera_is_freezed", false)) return;

        if (previewVideoView == null) return;
        // The same id is made the default device and passed to startRunning, so both refer to one
        // camera.
        cameraId = CameraIdHelper.getDefaultCameraId();
        VideoUtils.setDefaultDevice(cameraId);
        // Order matters: onPreviewStart runs before the camera starts, and onPreviewPrepare runs
        // after startRunning has been issued.
        this.onPreviewStart();
        previewVideoView.setRoundRadius(ZmUiUtils.dpToPx(VideoBoxApplication.getNonNullInstance(), PREVIEW_CORNER_RADIUS));
        previewVideoView.startRunning(cameraId);
        this.onPreviewPrepare();
    }

    /**
     * Stops the camera but keeps the view and the background intercept, unlike
     * stopPreviewAndRelease; the stop call follows the same release check.
     */
    protected void stopPreview() {
        ZMLog.i(getLogTag(), "stopPreview");
        if (previewVideoView == null) return;

        if (!ZmOsUtils.isAtLeastL() || ZmOsUtils.isAtLeastM()) {
            previewVideoView.stopRunning();
        } else {
            previewVideoView.stopRunning(true, true);
        }
    }

    /**
     * Without a video session manager nothing is stored or confirmed, yet the orientation is still
     * reset and the dialog still dismissed.
     */
    protected void joinMeeting(boolean withVideo, boolean withAudio, boolean recordPrompt) {
        VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getVideoSessionMgr();
        if (videoSessionMgr != null) {
            // Stored as the negation of the checkbox, matching how refreshPreviewViews reads it.
            videoSessionMgr.setNeverConfirmVideoPrivacyWhenJoinMeeting(!this.chkTurnOnVideoWithoutPreview.isChecked());
            ZMLog.i(this.getLogTag(), "joinMeeting videoOn==" + withVideo + " audioOn==" + withAudio + " isOld==" + recordPrompt);
            // Passes withVideo, withAudio and recordPrompt straight to the conference context
            // after the checkbox has been stored.
            ZmVideoMultiInstHelper.getConfContext().userConfirmVideoPrivacy(withVideo, withAudio, recordPrompt);
        }

        Activity activity = getActivity();
        if (activity != null) {
            // Releases any orientation lock held during the preview before the dialog closes.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        // The camera and the background intercept are released before the fragment is torn down.
        // onDestroy repeats this, so it must tolerate being called twice.
        stopPreviewAndRelease();
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the option row and btnLeave are wired in onCreateView and btnVB in updateVbTip; the
        // two join ids are not attached to this listener in this class.
        int viewId = v.getId();
        if (viewId == R.id.optionTurnOnVideoWithoutPreview) {
            // A tap anywhere on the row flips the checkbox, whose state joinMeeting later stores.
            chkTurnOnVideoWithoutPreview.setChecked(!chkTurnOnVideoWithoutPreview.isChecked());
        } else if (viewId == R.id.btnLeave) {
            AnnotationSettingsTracker.trackEvent(122, 29);
            // The preview is released before leaving, so the camera is already off when
            // leaveMeetingWithStatus runs.
            stopPreviewAndRelease();
            ClosableMeetingActivity activity = (ClosableMeetingActivity)getActivity();
            if (activity == null) {
                return;
            }

            ZmMeetingHelper.leaveMeetingWithStatus(activity);
        } else if (viewId == R.id.btnJoinWithoutVideo) {
            // The first argument turns video on or off. Both join buttons keep audio off and pass
            // true for the third flag.
            joinMeeting(false, false, true);
        } else if (viewId == R.id.btnJoinWithVideo) {
            joinMeeting(true, false, true);
        } else if (viewId == R.id.btnVB) {
            AnnotationSettingsTracker.trackEvent(13, 29);
            PreferenceUtil.saveBooleanValue("ZM_VIDEO_PREVIEW_SHOW_VB_TIP", false);
            VideoEffectsMgr.getInstance().openVideoEffects(getActivity());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ZMLog.i(getLogTag(), "onCreate");
        // Style 0 is DialogFragment.STYLE_NORMAL, used with the no-title theme.
        setStyle(0, R.style.ZMDialog_NoTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        ZMLog.i(getLogTag(), "onCreateView");
        // The user can only leave through the dialog's own buttons, not back or an outside tap.
        setCancelable(false);
        // Inflated without a parent. The dialog window supplies the container.
        View view = LayoutInflater.from(getActivity()).inflate(this.getLayoutResId(), null, false);
        // Each lookup returns null when the subclass layout lacks the id; the option row and
        // btnLeave are then used without checks, so those two ids are required.
        previewVideoView = view.findViewById(R.id.previewVideoView);
        btnVB = view.findViewById(R.id.btnVB);
        containerVB = view.findViewById(R.id.containerVB);
        tipVB = view.findViewById(R.id.tipVB);
        panelVideoContainer = view.findViewById(R.id.panelVideoContainer);
        hostSelectVBDownloadPanel = view.findViewById(R.id.hostSelectVBDownloadPanel);
        imgDownloadStatus = view.findViewById(R.id.imgDownloadStatus);
        downloadProgressBar = view.findViewById(R.id.downloadProgressBar);
        txtDownloadStatus = view.findViewById(R.id.txtDownloadStatus);
        chkTurnOnVideoWithoutPreview = view.findViewById(R.id.chkTurnOnVideoWithoutPreview);
        panelWebinarNameTag = view.findViewById(R.id.panelWebinarNameTag);
        optionTurnOnVideoWithoutPreview = view.findViewById(R.id.optionTurnOnVideoWithoutPreview);

        optionTurnOnVideoWithoutPreview.setOnClickListener(this);
        view.findViewById(R.id.btnLeave).setOnClickListener(this);
        // Runs after all lookups because it reads the checkbox, the video container, the download
        // views and the name tag panel.
        refreshPreviewViews();
        return view;
    }

    @Override
    public void onDestroy() {
        ZMLog.i(this.getLogTag(), "onDestroy");
        // Covers closing paths that never call dismiss, such as the activity finishing.
        this.stopPreviewAndRelease();
        super.onDestroy();
    }

    /**
     * A download state pushed from outside; it reaches the views only through updateDownloadStatus
     * and sets the intercept flag the same way.
     */
    protected void onDownLoadTempVBStatus(int status) {
        ZMLog.d(this.getLogTag(), "onDownLoadTempVBStatus() called with: status = [" + status + "]");
        updateDownloadStatus(status);
    }

    @Override
    public void onPause() {
        // The listener is registered only between onResume and onPause, so scene events never
        // reach a paused dialog.
        CustomEventNotifier.getInstance().unsubscribe(this.vbChangeListener);
        // stopPreview rather than stopPreviewAndRelease, so onResume can restart the same view and
        // the intercept flag keeps its value.
        stopPreview();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // startPreview runs after super.onResume, so any permission request is made from a resumed
        // activity.
        startPreview();
        // The tip is refreshed after registering, so a change missed while paused is still shown.
        CustomEventNotifier.getInstance().subscribe(this.vbChangeListener);
        updateVbTip();
    }

    protected void onSettingStatusChanged() {
        ZMLog.d(this.getLogTag(), "onSettingStatusChanged() called");
        VideoUtils.applyVideoBackground(getRenderInfo());
    }

    /**
     * Forwards the new rotation to the preview view; ignored when there is none.
     */
    protected void onVideoRotationChanged(int rotation) {
        ZmSingleCameraSubscribingView zmSingleCameraSubscribingView = previewVideoView;
        if (zmSingleCameraSubscribingView == null) return;
        zmSingleCameraSubscribingView.onMyVideoRotationChanged(rotation);
    }
}
