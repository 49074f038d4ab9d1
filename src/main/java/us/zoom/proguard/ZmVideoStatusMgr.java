/*
 * Singleton that tracks and drives the local video state for the default conference instance. It
 * registers with ConfInstMgr at creation so releaseConfResource can release the share control.
 * Most state reads and writes go to the share control. The app-status listener switches the video
 * session between active and inactive when the app gains or loses focus, but only between
 * registerAppStatusListener and unregisterAppStatusListener. The event handlers return whether
 * they consumed an event.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;

import com.belrozo.nydus.VideoCapturer;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmGalleryDataCache;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmVideoStatusMgr implements ConfResourceReleaser {
    private final String TAG = "ZmVideoStatusMgr";

    /**
     * Created eagerly when the class loads, so the constructor's listener registration happens
     * exactly once.
     */
    private static ZmVideoStatusMgr sInstance = new ZmVideoStatusMgr();

    /**
     * Only setVideoStarted writes this local flag, and only isVideoStarted reads it; it does not
     * sync with the share control's flag.
     */
    private boolean mVideoStarted = false;

    /**
     * Kept so that a failed restart does not stack a second alert while the first is showing.
     */
    private CustomAlertDialog mCameraFailedDialog;

    /**
     * Forwards app foreground and background changes to the default video session. Each callback
     * does nothing beyond logging if no session exists.
     */
    private AppStatusListener mAppStatusListener = new AppStatusListener() {
        @Override
        public void onAppActivated() {
            VideoSessionMgr videoMgr = ZmVideoMultiInstHelper.getDefaultVideoSessionMgr();
            if (videoMgr == null) {
                ZMLog.e(TAG, "onAppActivated: videoMgr is null");
                return;
            }

            videoMgr.setMobileAppActiveStatus(true);
        }

        @Override
        public void onAppInactivated() {
            VideoSessionMgr videoMgr = ZmVideoMultiInstHelper.getDefaultVideoSessionMgr();
            if (videoMgr == null) {
                ZMLog.e(TAG, "onAppInactivated: videoMgr is null");
                return;
            }

            videoMgr.setMobileAppActiveStatus(false);
        }
    };

    private ZmVideoStatusMgr() {
        // Registers this manager so that releaseConfResource runs when conference resources are
        // released.
        ConfInstMgr.getInstance().addChildListener(this);
    }

    public static ZmVideoStatusMgr getInstance() {
        return sInstance;
    }

    /**
     * Restarts the local camera after a return to the activity, but only when the recorded state
     * says video was on, the video session reports it off, and the default context is not in
     * silent mode. The new result is written back as the recorded state, and a failed start may
     * show an alert.
     */
    public void checkAndResumeMyVideo(Activity activity) {
        ZMLog.d(TAG, ActivityStringUtil.concatWithActivity("checkAndResumeMyVideo activity is =", activity));
        // The alert later needs a ZMActivity, so any other activity type, including null, stops
        // here.
        if (!(activity instanceof ZMActivity)) {
            ZMLog.e(TAG, ActivityStringUtil.concatWithActivity("checkAndResumeMyVideo activity is =", activity));
            return;
        }

        VideoSessionMgr videoMgr = ZmVideoMultiInstHelper.getDefaultVideoSessionMgr();
        if (videoMgr == null) {
            ZMLog.e(TAG, "checkAndResumeMyVideo : videoMgr is null");
            return;
        }

        // After leaving the meeting has completed, the video is not restarted.
        if (ConfStatusMgr.getInstance().isConfLeaveComplete()) {
            ZMLog.e(TAG, "checkAndResumeMyVideo : isLeaveComplete");
            return;
        }

        ZMLog.i(TAG, "checkAndResumeMyVideo: mIsVideoStarted=%b",
                ConfDataHelper.getInstance().isMyVideoStarted());

        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext == null) {
            return ;
        }

        if (ConfDataHelper.getInstance().isMyVideoStarted() &&
                !ZmVideoMultiInstHelper.isMyVideoStarted() &&
                !defaultConfContext.inSilentMode()) {
            // On success the moved-to-background flag is cleared, since the video is running
            // again.
            boolean bRet = videoMgr.startMyVideo(0);
            if (bRet && ConfDataHelper.getInstance().isVideoStoppedByMoveToBackground()) {
                ConfDataHelper.getInstance().setVideoStoppedByMoveToBackground(false);
            }

            if (!bRet) {

                // When sending video is disabled under check 4, no alert is shown, but the failure
                // is still recorded below.
                if (MeetingUtils.isSendVideoDisabled(4)) {
                    return;
                }

                // A new alert is created only if none exists or the previous one is no longer
                // showing. The old reference is dropped first.
                if (mCameraFailedDialog == null || !mCameraFailedDialog.isShowing()) {
                    mCameraFailedDialog = null;
                    mCameraFailedDialog = DialogFactory
                            .showAlertDialog((ZMActivity) activity, activity.getString(R.string.zm_alert_start_camera_failed_title),
                                    activity.getString(R.string.zm_alert_start_camera_failed_msg), activity.getString(R.string.zm_btn_ok));
                }
            }

            // Records the outcome, so a failed start turns the recorded state off and the next
            // call does not retry.
            ConfDataHelper.getInstance().setMyVideoStarted(bRet);
        }
    }

    /**
     * For every command except 2, the event value is passed to both the background and the
     * camera-rotation helpers.
     */
    public void handleMeetingEvent(ConfStatusEvent event) {
        if (event.getCmd() != 2) {
            long hasVideoCb = event.getValue();
            VideoUtils.applyVideoBackground(hasVideoCb);
            VideoUtils.rotateCamera(hasVideoCb);
        }
    }

    public void setMyVideoPaused(boolean paused) {
        ConfInstMgr.getInstance().getShareCtrl().setMyVideoPaused(paused);
    }

    /**
     * Stops the local video if the session reports it started or the capturer is still capturing.
     * Returns false when there is no session or nothing is running; otherwise returns the stop
     * call's result.
     */
    public boolean stopMyVideoIfCapturing() {
        ZMLog.d(TAG, "checkAndStopMyVideo start");
        VideoSessionMgr videoMgr = ZmVideoMultiInstHelper.getDefaultVideoSessionMgr();
        if (videoMgr == null) {
            return false;
        }

        boolean result = false;
        if (ZmVideoMultiInstHelper.isMyVideoStarted() || VideoCapturer.getInstance().isCapturing()) {
            ZMLog.d(TAG, "checkAndStopMyVideo stopMyVideo");
            result = videoMgr.stopMyVideo(0);
        }
        return result;
    }

    /**
     * Returns true when the event code is one of those handled here, false for all others. Case 5
     * syncs the local video state first, but only when bReadyToApplyPrevVideoIntent is set, and
     * then refreshes gallery data.
     */
    protected boolean handleVideoEvent(int confInstType, int event, long para, boolean bReadyToApplyPrevVideoIntent) {
        switch (event) {
            case 5:
                if (bReadyToApplyPrevVideoIntent) {
                    handleUserVideoChanged(confInstType);
                }
                ZmGalleryDataCache.getInstance().onGalleryDataChanged(confInstType);
                return true;
            case 11:
                ConfInstMgr.getInstance().getShareCtrl().getVideoHelper().setActiveUser(confInstType, para);
                return true;
            case 7:
                // When no one is sending video, the user in para also becomes the active video
                // user. It always becomes the active speaker.
                if (ConfInstMgr.getInstance().getConfInst(confInstType).noOneIsSendingVideo()) {
                    ConfInstMgr.getInstance().getShareCtrl().getVideoHelper().setActiveUser(confInstType, para);
                }
                ConfInstMgr.getInstance().getShareCtrl().getVideoHelper().setActiveSpeakerUser(confInstType, para);
                return true;
            case 41:
            case 42:
            case 43:
            case 59:
            case 60:
            case 94:
                // These codes all refresh the gallery data for the instance.
                ZmGalleryDataCache.getInstance().onGalleryDataChanged(confInstType);
                return true;
        }
        return false;
    }

    protected boolean handleConfStatusChanged(ConfStatusEvent event) {
        // Only command 17 is consumed. It returns true even when the default context is missing,
        // so callers stop processing it either way.
        if (event.getCmd() == 17) {
            IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
            if (defaultConfContext == null) {
                return true;
            }
            IConfInst confInst = ConfInstMgr.getInstance().getConfInst(event.getConfInstType());
            // If remote video is not active while someone is sending, the local video is paused.
            // In an audio-only meeting, the preferred loudspeaker status is also reset to -1 and
            // the audio route recomputed.
            if (!isRemoteVideoActive() && !confInst.noOneIsSendingVideo()) {
                setMyVideoPaused(true);
                if (defaultConfContext.isAudioOnlyMeeting()) {
                    AudioSessionMgr audio = ZmAudioMultiInstHelper.getInstance().getAudioObj(event.getConfInstType());
                    if (audio != null) {
                        audio.setPreferedLoudSpeakerStatus(-1);
                        AudioStatusMgr.getInstance().updateAudioRoute(event.getConfInstType());
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void releaseConfResource() {
        ConfInstMgr.getInstance().getShareCtrl().release();
    }

    public VideoStatusHelper getVideoHelper() {
        return ConfInstMgr.getInstance().getShareCtrl().getVideoHelper();
    }

    public void setVideoStarted(boolean isVideoStarted) {
        this.mVideoStarted = isVideoStarted;
    }

    public boolean isRemoteVideoActive() {
        return ConfInstMgr.getInstance().getShareCtrl().isRemoteVideoActive();
    }

    public boolean isMyVideoStarted2() {
        return ConfInstMgr.getInstance().getShareCtrl().isMyVideoStarted();
    }

    public boolean isVideoStarted() {
        return mVideoStarted;
    }

    public void registerAppStatusListener() {
        ActivityLifecycleMgr.getInstance()
                .addAppStatusListener(this.mAppStatusListener);
    }

    public void unregisterAppStatusListener() {
        ActivityLifecycleMgr.getInstance()
                .removeAppStatusListener(this.mAppStatusListener);
    }

    /**
     * Syncs the share control's started flag with what the user record reports, then dispatches
     * MY_VIDEO_STATUS_CHANGED for the UI. When video is now on, it tells the instance's video
     * session and, if isKubiEnabled holds, turns that device and its assistant on.
     */
    private void handleUserVideoChanged(int confInstType) {
        CmmUser user = ConfUserUtil.getUserAt(confInstType);
        if (user == null) {
            return;
        }

        // The flag is set before dispatching so listeners of the UI command read the new state.
        ConfInstMgr.getInstance().getShareCtrl().setMyVideoStarted(user.isSendingVideo());

        ConfUICmd cmd = new ConfUICmd(
                new ConfUICmdData(confInstType, ZmConfUICmdType.MY_VIDEO_STATUS_CHANGED), null
        );

        ConfStateManager.getInstance().getStatusHolder().dispatchUICmd(cmd);

        if (ConfInstMgr.getInstance().getShareCtrl().isMyVideoStarted()) {
            VideoSessionMgr videoMgr = ZmVideoMultiInstHelper.getVideoSessionMgr(confInstType);
            if (videoMgr == null) {
                return;
            }

            videoMgr.onMyVideoStarted();

            IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
            if (defaultConfContext != null && defaultConfContext.isKubiEnabled()) {
                videoMgr.turnKubiDeviceOnOFF(true);

                Context context = VideoBoxApplication.getInstance();
                com.belrozo.videobox.kubi.KubiAssistant assistant = com.belrozo.videobox.kubi.KubiAssistant.getInstance(context);
                if (assistant != null) {
                    assistant.setDeviceOn(true);
                }
            }
        }
    }
}
