/*
 * Implements the in-meeting share controller: native share and conference events become calls on
 * registered share listeners, and start and stop requests pass feature, webinar and can-share
 * checks before reaching the native share helper. The conference listener is registered in the
 * constructor, but the share event listener only in addListener, so sharing-status events reach
 * nobody before the first addListener. shareView is the shared mutable state:
 * startShareViewContent sets it, and stopShareView or conference status 1 stops and clears it.
 * Sharing-status callbacks are posted to the main thread; setting-type and user-status callbacks
 * run on the calling thread.
 */
package us.zoom.proguard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ShareSessionMgr;
import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;
import com.belrozo.videobox.sdk.SdkSessionInitializer;

import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.event.SDKShareUIEventHandler;
import us.zoom.internal.jni.helper.ZoomMeetingSDKAnnotationHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper;
import us.zoom.sdk.InMeetingShareController;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.MobileRTCShareView;
import us.zoom.sdk.ShareSettingType;
import us.zoom.sdk.SharingStatus;

public class InMeetingShareControllerImpl implements InMeetingShareController {
    private static final String TAG = "InMeetingShareControllerImpl";
    /**
     * Holds InMeetingShareListener instances; every notify path casts each entry to that type.
     */
    private ListenerList listeners = new ListenerList();
    private MobileRTCShareView shareView;
    /**
     * Bound to the main looper, so posted sharing-status callbacks run on the UI thread whichever
     * thread raised the event.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public InMeetingShareControllerImpl() {
        SDKConfUIEventHandler.getInstance().addListener(this.confUiListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor registers it.
     */
    private SDKConfUIEventHandler.ISDKConfUIListener confUiListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {
        @Override
        public boolean onUserStatusChanged(int status, long nodeId, int param3) {
            return InMeetingShareControllerImpl.this.handleUserStatus(status, nodeId);
        }

        @Override
        public void onAnnotateShutDown() {
            // Acts only in custom UI mode: during a screen share with annotation active the
            // annotation session is stopped, otherwise a shared view is told, if one is set.
            if (ConfUiPreloader.isSdkCustomUi()) {
                if (InMeetingShareControllerImpl.this.isSharingScreen()) {
                    AnnotationManager.getInstance().stopAnnotationSession();
                } else if (InMeetingShareControllerImpl.this.shareView != null) {
                    InMeetingShareControllerImpl.this.shareView.onAnnotateShutDown();
                }
            }
        }

        @Override
        public void onAnnotateStartedUp(boolean start, long sharerId) {
            if (ConfUiPreloader.isSdkCustomUi()) {
                // The annotation manager gets the event only when starting during a screen share;
                // a stop event, or any event while not screen sharing, goes to the shared view if
                // one is set.
                if (InMeetingShareControllerImpl.this.isSharingScreen() && start) {
                    AnnotationManager.getInstance().onAnnotateStartedUp(new AnnotateStartedUpEvent(start, sharerId));
                } else if (InMeetingShareControllerImpl.this.shareView != null) {
                    InMeetingShareControllerImpl.this.shareView.onAnnotateStartedUp(start, sharerId);
                }
            }
        }

        @Override
        public boolean onConfStatusChanged2(int status, long params) {
            // Status 1 stops any shared view and clears the field, letting startShareViewContent
            // accept a new view; every status returns true.
            if (status == 1 && InMeetingShareControllerImpl.this.shareView != null) {
                InMeetingShareControllerImpl.this.shareView.stop();
                InMeetingShareControllerImpl.this.shareView = null;
            }
            return true;
        }
    };

    private SDKShareUIEventHandler.ISDKShareUIEventListener shareUiListener = new SDKShareUIEventHandler.SimpleSDKShareUIEventListener() {
        @Override
        public void OnNewShareSourceViewable(long nodeId) {
            // Native events carry a user ID; getNodeIdOf converts it to a node ID, giving -1 when
            // no user matches, and listeners receive that value.
            InMeetingShareControllerImpl.this.notifySharingStatus(SharingStatus.Sharing_Other_Share_Begin, InMeetingShareControllerImpl.this.getNodeIdOf(nodeId));
        }

        @Override
        public void OnShareSettingTypeChanged(int settingType) {
            InMeetingShareControllerImpl.this.notifyShareSettingType(settingType);
        }

        @Override
        public void OnShareSourceClosed(long nodeId) {
            InMeetingShareControllerImpl.this.notifySharingStatus(SharingStatus.Sharing_Other_Share_End, InMeetingShareControllerImpl.this.getNodeIdOf(nodeId));
        }

        @Override
        public void OnShareSourceSendStatusChanged(long nodeId, boolean pause) {
            InMeetingShareControllerImpl.this.notifySharingStatus(pause ? SharingStatus.Sharing_Pause : SharingStatus.Sharing_Resume, InMeetingShareControllerImpl.this.getNodeIdOf(nodeId));
        }

        @Override
        public void OnStartReceivingShareContent(long nodeId) {
            InMeetingShareControllerImpl.this.notifySharingStatus(SharingStatus.Sharing_View_Other_Sharing, InMeetingShareControllerImpl.this.getNodeIdOf(nodeId));
        }

        @Override
        public void OnStartSendShare() {
            // Self events carry no ID, so the current user's node ID is used; nothing is sent when
            // there is no current user.
            CmmUser user = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
            if (user != null) {
                InMeetingShareControllerImpl.this.notifySharingStatus(SharingStatus.Sharing_Self_Send_Begin, user.getNodeId());
            }
        }

        @Override
        public void OnStartViewPureComputerAudio(long nodeId) {
            InMeetingShareControllerImpl.this.notifySharingStatus(SharingStatus.Sharing_OtherPureAudioShareStart, InMeetingShareControllerImpl.this.getNodeIdOf(nodeId));
        }

        @Override
        public void OnStopSendShare() {
            CmmUser user = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
            if (user != null) {
                InMeetingShareControllerImpl.this.notifySharingStatus(SharingStatus.Sharing_Self_Send_End, user.getNodeId());
            }
        }

        @Override
        public void OnStopViewPureComputerAudio(long nodeId) {
            InMeetingShareControllerImpl.this.notifySharingStatus(SharingStatus.Sharing_OtherPureAudioShareStop, InMeetingShareControllerImpl.this.getNodeIdOf(nodeId));
        }
    };


    /**
     * Looks up a participant by user ID and returns its node ID, or -1 as the not-found marker
     * that handleUserStatus tests for.
     */
    private long getNodeIdOf(long userId) {
        CmmUser user = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(userId);
        return user != null ? user.getNodeId() : -1L;
    }

    private void notifyShareSettingType(int settingType) {
        IListener[] listeners = this.listeners.getAll();
        if (listeners != null) {
            // Codes 0 to 3 map to the four named setting types; any other code reaches listeners
            // as UNKNOWN. Unlike sharing status, delivery is synchronous on the caller's thread.
            ShareSettingType type = ShareSettingType.UNKNOWN;
            switch (settingType) {
                case 0:
                    type = ShareSettingType.HOST_GRAB;
                    break;
                case 1:
                    type = ShareSettingType.LOCK_SHARE;
                    break;
                case 2:
                    type = ShareSettingType.ANYONE_GRAB;
                    break;
                case 3:
                    type = ShareSettingType.MULTI_SHARE;
                    break;
            }

            for (IListener aListener : listeners) {
                InMeetingShareListener listener = (InMeetingShareListener) aListener;
                listener.onShareSettingTypeChanged(type);
            }

        }
    }

    private void notifySharingStatus(SharingStatus status, long nodeId) {
        // The array is read now but delivered later on the main thread, so listeners get events in
        // posting order, after this method has returned.
        final IListener[] listeners = this.listeners.getAll();
        if (listeners != null) {

            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    IListener[] snapshot = listeners;
                    int count = listeners.length;

                    for (int i = 0; i < count; ++i) {
                        IListener aListener = snapshot[i];
                        InMeetingShareListener listener = (InMeetingShareListener) aListener;
                        listener.onSharingStatus(status, nodeId);
                    }
                }
            });
        }
    }

    private boolean startShareInternal() {
        boolean success;
        // Only asks whether sharing may start and starts nothing; every start method calls it
        // before doing any work. A failure code is logged and yields false.
        int ret = ZoomMeetingSDKShareHelper.getInstance().canStartShare();
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, "can start share error: " + ret);
        }

        success = BridgeErrorCodeHelper.isSuccess(ret);
        return success;
    }

    private boolean handleUserStatus(int status, long nodeId) {
        // In silent mode every user-status event is accepted and dropped without reaching
        // listeners.
        if (MeetingUserInfoHelper.isConfSilentMode()) {
            return true;
        } else {
            // A share status of 0 triggers session initialization before any listener is told.
            boolean notStopInProgress = ZoomMeetingSDKShareHelper.getInstance().getShareStatus() == 0;
            if (notStopInProgress) {
                SdkSessionInitializer.initialize();
            }

            long realNodeId = getNodeIdOf(nodeId);
            // With no matching user (node -1), every status except 65 returns false before any
            // listener is called.
            boolean unsupportedUserToBeActive = realNodeId == -1L && status != 65;
            if (unsupportedUserToBeActive) {
                return false;
            } else {
                IListener[] listeners = this.listeners.getAll();
                if (listeners != null) {
                    IListener[] snapshot = listeners;
                    int count = listeners.length;

                    for (int i = 0; i < count; ++i) {
                        IListener listenerObj = snapshot[i];
                        InMeetingShareListener listener = (InMeetingShareListener) listenerObj;
                        // Only statuses 65 and 66 call a listener; any other status reaches none
                        // yet still returns true.
                        switch (status) {
                            case 65:
                                // Example: nodeId 0 reports active node 0; nodeId 42 reports the
                                // looked-up node, which is -1 if user 42 is unknown.
                                notStopInProgress = nodeId != 0L;
                                long activeNodeId = notStopInProgress ? realNodeId : 0L;
                                listener.onShareActiveUser(activeNodeId);
                                break;
                            case 66:
                                listener.onShareUserReceivingStatus(realNodeId);
                        }
                    }
                }

                return true;
            }
        }
    }

    private boolean beginShare() {
        // Sets the capture object with both flags false; its boolean result is what the start
        // methods treat as success.
        return ZoomMeetingSDKShareHelper.getInstance().setCaptureObject(false, false);
    }

    private boolean stopShareInternal() {
        boolean success;
        int ret = ZoomMeetingSDKShareHelper.getInstance().stopShare();
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, "stopShareSession error: " + ret);
        }

        // Success here is a return code of exactly 0.
        success = ret == 0;
        return success;
    }

    @Override
    public void addListener(InMeetingShareListener listener) {
        this.listeners.add(listener);
        // The share event listener is registered here rather than in the constructor;
        // removeListener does not unregister it.
        SDKShareUIEventHandler.getInstance().addListener(this.shareUiListener);
    }

    @Override
    public Bitmap getShareBitmap() {
        // Null in custom UI mode; otherwise the annotation bitmap while annotation is active, else
        // the share bitmap from the component manager.
        if (com.belrozo.videobox.ZoomUiModeHelper.isSDKCustomizeUIMode()) {
            return null;
        } else {
            Bitmap bmp = null;
            if (AnnotationManager.getInstance().isAnnotationActive()) {
                bmp = AnnotationManager.getInstance().getBitmap();
            } else {
                bmp = ZMConfComponentMgr.getInstance().getShareBitmap();
            }

            return bmp;
        }
    }

    @Override
    public String getWhiteboardLegalNoticesExplained() {
        boolean shouldShow = MeetingUserInfoHelper.canShowFeature(false);
        if (!shouldShow) {
            return "";
        } else {
            // The prompt method reads index 0 and this one index 1; a zero ID yields an empty
            // string, as does a hidden feature.
            int[] strIds = LegalNoticeTexts.getAnnotationRecordingNotice();
            int legalNoticeId = strIds[1];
            return legalNoticeId != 0 ? VideoBoxApplication.getNonNullInstance().getString(legalNoticeId) : "";
        }
    }

    @Override
    public String getWhiteboardLegalNoticesPrompt() {
        boolean shouldShow = MeetingUserInfoHelper.canShowFeature(false);
        if (!shouldShow) {
            return "";
        } else {
            int[] strIds = LegalNoticeTexts.getAnnotationRecordingNotice();
            int legalNoticeId = strIds[0];
            return legalNoticeId != 0 ? VideoBoxApplication.getNonNullInstance().getString(legalNoticeId) : "";
        }
    }

    @Override
    public boolean isOtherSharing() {
        boolean shouldShow = MeetingUserInfoHelper.canShowFeature(false);
        if (!shouldShow) {
            return false;
        } else {
            // True only for share status 3; isSharingOut tests 2 and handleUserStatus tests 0 on
            // the same status value.
            boolean otherSharing = ZoomMeetingSDKShareHelper.getInstance().getShareStatus() == 3;
            return otherSharing;
        }
    }

    @Override
    public boolean isSenderSupportAnnotation(long userId) {
        // One-element arrays act as out-parameters for the native call; on a failure code the
        // error is logged and the array's default false comes back unless the call wrote to it.
        boolean[] sender = new boolean[1];
        int ret = ZoomMeetingSDKAnnotationHelper.getInstance().canDoAnnotation(sender, userId);
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, "isSenderSupportAnnotation: " + userId + " error: " + ret);
        }

        return sender[0];
    }

    @Override
    public boolean isShareLocked() {
        boolean[] isLock = new boolean[1];
        int ret = ZoomMeetingSDKShareHelper.getInstance().isShareLocked(isLock);
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, "isShareLocked error: " + ret);
        }

        return isLock[0];
    }

    @Override
    public boolean isSharingOut() {
        boolean shouldShow = MeetingUserInfoHelper.canShowFeatureDefault();
        if (!shouldShow) {
            return false;
        } else {
            boolean self = ZoomMeetingSDKShareHelper.getInstance().getShareStatus() == 2;
            return self;
        }
    }

    @Override
    public boolean isSharingScreen() {
        boolean shouldShow = MeetingUserInfoHelper.canShowFeatureDefault();
        if (!shouldShow) {
            return false;
        } else {
            boolean shareOut = this.isSharingOut();
            // True only while sharing out with annotation active, which the annotation callbacks
            // above use to pick their target.
            return shareOut && AnnotationManager.getInstance().isAnnotationActive();
        }
    }

    @Override
    public boolean isWhiteboardLegalNoticeAvailable() {
        return ZoomMeetingSDKAnnotationHelper.getInstance().isShareAnnotationLegalNoticeAvailable();
    }

    @Override
    public MobileRTCSDKError lockShare(boolean lock) {
        ZoomMeetingSDKShareHelper helper = ZoomMeetingSDKShareHelper.getInstance();
        // Either direction returns the helper's code through toSdkError; failures are also logged.
        int ret = !lock ? helper.unLockShare() : helper.lockShare();
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, "lockShare " + lock + " error: " + ret);
        }

        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public void removeListener(InMeetingShareListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public MobileRTCSDKError startShareScreenContent() {
        MobileRTCSDKError error;
        // Start methods check in this order: hidden feature gives wrong-usage, webinar option
        // gives no-permission, a failed can-share check gives no-permission.
        if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
            error = MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else if (MeetingUserInfoHelper.isWebinarWithOption()) {
            error = MobileRTCSDKError.SDKERR_NO_PERMISSION;
        } else {
            boolean canShare = this.startShareInternal();
            if (!canShare) {
                error = MobileRTCSDKError.SDKERR_NO_PERMISSION;
            } else {
                boolean success = this.beginShare();
                // Annotation starts after capture is set, whether or not setCaptureObject
                // succeeded.
                if (AnnotationManager.getInstance().isAnnotationActive()) {
                    AnnotationManager.getInstance().startAnnotation();
                }

                error = success ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_OTHER_ERROR;
            }
        }

        return error;
    }


    @Override
    public MobileRTCSDKError startShareScreenSession(Intent data) {
        MobileRTCSDKError error;
        if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
            error = MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else if (MeetingUserInfoHelper.isWebinarWithOption()) {
            error = MobileRTCSDKError.SDKERR_NO_PERMISSION;
        } else {
            // startShareViewSession repeats these checks, so the can-share query runs twice on
            // this path.
            boolean ret = this.startShareInternal();
            if (!ret) {
                error = MobileRTCSDKError.SDKERR_NO_PERMISSION;
            } else if (data == null) {
                error = MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
            } else {
                MobileRTCSDKError result = this.startShareViewSession();
                if (result == MobileRTCSDKError.SDKERR_SUCCESS) {
                    // Screen capture starts with the intent only after the native session starts;
                    // any failure there becomes a generic other-error.
                    AnnotationManager.getInstance().startScreenShare(data);
                    error = MobileRTCSDKError.SDKERR_SUCCESS;
                } else {
                    error = MobileRTCSDKError.SDKERR_OTHER_ERROR;
                }
            }
        }

        return error;
    }

    @Override
    public MobileRTCSDKError startShareViewContent(MobileRTCShareView view) {
        MobileRTCSDKError error;
        if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
            error = MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else if (MeetingUserInfoHelper.isWebinarWithOption()) {
            error = MobileRTCSDKError.SDKERR_NO_PERMISSION;
        } else {
            boolean canShare = this.startShareInternal();
            if (!canShare) {
                error = MobileRTCSDKError.SDKERR_NO_PERMISSION;
            } else if (this.shareView != null) {
                error = MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
            } else {
                // The view is stored and started even when setCaptureObject fails, so after an
                // other-error result stopShareView is still needed to stop and clear it.
                this.shareView = view;
                boolean success = this.beginShare();
                view.start(true);
                error = success ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_OTHER_ERROR;
            }
        }

        return error;
    }

    @Override
    public MobileRTCSDKError startShareViewSession() {
        MobileRTCSDKError error;
        if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
            error = MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else if (MeetingUserInfoHelper.isWebinarWithOption()) {
            error = MobileRTCSDKError.SDKERR_NO_PERMISSION;
        } else {
            boolean canShareValue = this.startShareInternal();
            if (!canShareValue) {
                error = MobileRTCSDKError.SDKERR_NO_PERMISSION;
            } else {
                // A missing share object fails before the native start; after a successful start,
                // viewer annotation is disabled or enabled to match the attendee annotate setting.
                ShareSessionMgr shareMgr = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
                if (shareMgr == null) {
                    error = MobileRTCSDKError.SDKERR_OTHER_ERROR;
                } else {
                    int ret = ZoomMeetingSDKShareHelper.getInstance().startShareForMobile();
                    if (!BridgeErrorCodeHelper.isSuccess(ret)) {
                        ZMLog.e(TAG, "start share for mobile error: " + ret);
                    }

                    if (BridgeErrorCodeHelper.isSuccess(ret)) {
                        boolean attendeeDisable = shareMgr.getAnnotationSession().getAttendeeAnnotateDisable();
                        ZoomMeetingSDKAnnotationHelper.getInstance().disableViewerAnnotation(attendeeDisable);
                        error = MobileRTCSDKError.SDKERR_SUCCESS;
                    } else {
                        error = MobileRTCSDKError.SDKERR_OTHER_ERROR;
                    }
                }
            }
        }

        return error;
    }

    @Override
    public MobileRTCSDKError stopShareScreen() {
        // Annotation stops before the checks, so it ends even when the call then reports
        // wrong-usage or no-permission.
        if (AnnotationManager.getInstance().isAnnotationActive()) {
            AnnotationManager.getInstance().stopAnnotation();
        }

        MobileRTCSDKError error;
        if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
            error = MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else if (MeetingUserInfoHelper.isWebinarWithOption()) {
            error = MobileRTCSDKError.SDKERR_NO_PERMISSION;
        } else {
            boolean success = this.stopShareInternal();
            error = success ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }

        return error;
    }

    @Override
    public MobileRTCSDKError stopShareView() {
        // The shared view is likewise stopped and cleared before the checks, whatever error is
        // returned.
        if (this.shareView != null) {
            this.shareView.stop();
            this.shareView = null;
        }

        MobileRTCSDKError error;
        if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
            error = MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else if (MeetingUserInfoHelper.isWebinarWithOption()) {
            error = MobileRTCSDKError.SDKERR_NO_PERMISSION;
        } else {
            boolean success = this.stopShareInternal();
            error = success ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }

        return error;
    }
}
