/*
 * Static helpers that answer meeting-state questions for UI code. They read the default conference
 * context, instance and status from ConfInstMgr, the meeting service looked up through
 * MainThreadFacade, the video session manager, GRMgr and stored preferences. The class holds no
 * mutable state, so the query methods re-read their sources on each call and follow whatever
 * meeting is current at that moment. Service-backed methods go through checkServiceAvailable,
 * which reports a missing service and lets the caller fall back to false, zero or null. The audio
 * checks build on each other, and the camera helpers resolve an id with getCameraId before
 * NydusUtil turns a display angle into a camera rotation.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belrozo.cmmlib.AppUtil;
import com.belrozo.nydus.NydusUtil;
import com.belrozo.nydus.camera.ZMCameraCharacteristic;
import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ProductionStudioMgr;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.share.ZmShareMultiInstHelper;
import com.belrozo.videobox.conference.jni.confinst.IConfContext;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.jni.confinst.ZmBoMasterConfInst;
import com.belrozo.videobox.conference.model.data.ZmConfViewMode;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.util.ZMPolicyDataHelper;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.module.api.meeting.IZmMeetingService;

public class MeetingCommonUtils {
    /**
     * Default log tag; several methods below log under other tag strings instead.
     */
    private static final String TAG = "ZmMeetingCommonUtils";

    /**
     * warning: this API will use conf context, use caution if you are not sure about the context
     */
    public static boolean isCallMeEnabled2() {
        // A missing context makes this return true, so callers see call-me as available before a
        // meeting context exists; hasPhoneAudioOption and hasAudioOptionMenu inherit this.
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            ZMLog.d(TAG, "isCallMeEnabled() confContext==null");
            return true;
        }
        MeetingInfoProtos.MeetingInfoProto meetingInfo = confContext.getMeetingItem();
        // Each of these three checks can veto call-me before the call-out type is looked at:
        // telephony off in the meeting item, the no_dial_out_to_phone app parameter, or a context
        // that does not support telephony.
        if (meetingInfo != null && meetingInfo.getTelephonyOff()) {
            ZMLog.d(TAG, "isCallMeEnabled() getTelephonyOff");
            return false;
        }

        if (confContext.getAppContextParams().getBoolean("no_dial_out_to_phone", false)) {
            ZMLog.d(TAG, "isCallMeEnabled() ConfParams.CONF_PARAM_NO_DIAL_OUT");
            return false;
        }

        boolean zDisabledTelephony = confContext.notSupportTelephony();
        if (zDisabledTelephony) {
            return false;
        }

        // A call-out type of 0 means call-out is off; any other value turns it on.
        boolean calloutInEnabled = (meetingInfo != null && meetingInfo.getSupportCallOutType() != 0);
        // getPhoneUserInfos returns null for an empty phone list as well as a missing one, so this
        // branch needs at least one stored phone info and the number-mismatch flag.
        boolean calloutWithIntlPhone = getPhoneUserInfos() != null && isPstnPhoneNumberNotMatchCallout();
        if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            // The negated pair reduces to calloutInEnabled or calloutWithIntlPhone, so a view-only
            // meeting needs one of them plus attendee toll-free call-out. Example: call-out type 0
            // with a mismatched stored number returns true outside view-only, and inside view-only
            // only if toll-free call-out is on.
            return !(!calloutInEnabled && !calloutWithIntlPhone) && confContext.isAttendeeTollFreeCallOutEnabled();
        }
        return calloutInEnabled || calloutWithIntlPhone;
    }

    /**
     * warning: this API will use conf status, use caution if you are not sure about the status
     */
    public static boolean isCloudWhiteboardEnabled2() {
        // Reads the default conference instance directly and has no null guard on it.
        return ConfInstMgr.getInstance().getDefaultConfInst().isCloudWhiteboardEnabled();
    }

    public static boolean canShareWhiteboard() {
        return ConfInstMgr.getInstance().getDefaultConfInst().canShareWhiteboard();
    }

    public static boolean isConfConnected() {
        // The meeting service is looked up on each call; when it is absent, checkServiceAvailable
        // reports the name given here and the method answers false.
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (checkServiceAvailable(iZmMeetingService, "isConfConnected")) {
            return iZmMeetingService.isConfConnected();
        }
        return false;
    }

    /**
     * warning: this API will use conf context, use caution if you are not sure about the context
     */
    public static boolean isDialInEnabled2() {
        // As in isCallMeEnabled2, a missing context counts as dial-in available, and a context
        // without telephony support overrides isSupportCallIn.
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            ZMLog.d(TAG, "isDialInEnabled() confContext==null");
            return true;
        }
        boolean zDisabledTelephony = confContext.notSupportTelephony();
        if (zDisabledTelephony) {
            return false;
        }
        return confContext.isSupportCallIn();
    }

    public static boolean isDeviceAudioDisabled() {
        // Unlike most service-backed helpers, this one skips checkServiceAvailable, so a missing
        // service gives false without a report.
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (iZmMeetingService != null) {
            return iZmMeetingService.isDisableDeviceAudio();
        }
        return false;
    }

    public static boolean isEnterWebinarByDebrief() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (checkServiceAvailable(iZmMeetingService, "isEnterWebinarByDebrief")) {
            return iZmMeetingService.isEnterWebinarByDebrief();
        }
        return false;
    }

    public static boolean isMultiUserSession() {
        // True with two or more users, or with any count when the launch was not a solo call.
        // Example: one user in a solo-launched call gives false, while one user in a non-solo
        // launch gives true.
        return ConfInstMgr.getInstance().getInstanceCtrl().getUserCount() >= 2 || !ConfInstMgr.getInstance().getInstanceCtrl().isSoloCallLaunch();
    }

    public static boolean shouldHideNoVideoUsers() {
        VideoSessionMgr videoMgr = ZmVideoMultiInstHelper.getVideoSessionMgr();
        // View-only meetings always hide users without video, even when there is no video session
        // manager.
        return (videoMgr != null && videoMgr.hideNoVideoUserInWallView()) || ViewOnlyMeetingUtils.isViewOnlyMeeting2();
    }

    public static boolean isHostOrCoHostOrModerator() {
        // ConfUserUtil.getUserAt(1) supplies the user checked here; a null result means none of
        // the three roles.
        CmmUser myUser = ConfUserUtil.getUserAt(1);
        return myUser != null && (myUser.isHost() || myUser.isCoHost() || myUser.isBOModerator());
    }

    /**
     * warning: this API will use conf status, use caution if you are not sure about the status
     */
    public static boolean isBaseSceneHidden() {
        // Returns the same immerse-mode flag as isImmerseModeActive.
        return ConfInstMgr.getInstance().getDefaultConfInst().isImmerseModeOn();
    }

    /**
     * @return return if the immerse mode is on, whether it is valid, or not.
     */
    public static boolean isImmerseModeActive() {
        return ConfInstMgr.getInstance().getDefaultConfInst().isImmerseModeOn();
    }

    public static boolean isInImmersiveShareFragment() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (checkServiceAvailable(iZmMeetingService, "isInImmersiveShareFragment")) {
            return iZmMeetingService.isInImmersiveShareFragment();
        }
        return false;
    }

    public static boolean isCoreConfFeatureOn() {
        return ConfInstMgr.getInstance().getInstanceCtrl().isCoreFeatureOn();
    }

    /**
     * warning: this API will use conf context, use caution if you are not sure about the context
     */
    public static boolean isInVideoCompanionMode() {
        // No context means not in companion mode; canShowZrcAndPaired depends on this.
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        return confContext != null && confContext.isInVideoCompanionMode();
    }


    public static boolean isMainBoardInitialized() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        // The string passed in is only the name used when reporting a missing service.
        if (checkServiceAvailable(iZmMeetingService, "isMainBoardInitialize")) {
            return iZmMeetingService.isMainBoardInitialize();
        }
        return false;
    }

    /**
     * Check if it needs to clear webview cache
     */
    public static boolean shouldClearWebViewCache() {
        // return true to clear webview cache
        if (PreferenceUtil.readBooleanValue("sdk_disable_webkit_cache", false)) {
            return false;
        } else if (!isPtLogin()) {
            return true;
        }
        return PreferenceUtil.readBooleanValue("conf_webview_need_clear_cache", false);
    }


    /**
     * warning: this API will use conf context, use caution if you are not sure about the context
     */
    public static boolean shouldShowPresenterNameInWaterMark() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        // Without a context the presenter name is never shown in the watermark.
        return confContext != null && confContext.needShowPresenterNameToWaterMark();
    }

    /**
     * Turns a right-angle degree value into a rotation index from 0 to 3, the inverse of
     * getDegreesFromRotationIndex.
     */
    public static int getRotationFromDegrees(int degrees) {
        int ret = 0;
        // Only the four exact right angles map; any other value, such as 45 or 360, falls through
        // and gives index 0.
        switch (degrees) {
            case 0:
                ret = 0;
                break;
            case 90:
                ret = 1;
                break;
            case 180:
                ret = 2;
                break;
            case 270:
                ret = 3;
                break;
        }
        return ret;
    }

    public static boolean isPstnJoinWithZoomClientOnly() {
        // Defaults to false when either the context or its meeting item is missing; the value is
        // logged before it is returned.
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext != null) {
            MeetingInfoProtos.MeetingInfoProto meetingInfo = confContext.getMeetingItem();
            if (meetingInfo != null) {
                ZMLog.d("ZmMeetingCommonUtilsAudio","isPSTNJoinWithZoomClientOnly()=="+meetingInfo.getPSTNJoinWithZoomClientOnly());
                return meetingInfo.getPSTNJoinWithZoomClientOnly();
            }
        }
        return false;
    }
    
    public static boolean isPstnPhoneNumberNotMatchCallout() {
        // Same lookup as isPstnJoinWithZoomClientOnly but for the number-mismatch flag;
        // isCallMeEnabled2 combines it with the stored phone list.
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext != null) {
            MeetingInfoProtos.MeetingInfoProto meetingInfo = confContext.getMeetingItem();
            if (meetingInfo != null) {
                ZMLog.d("ZmMeetingCommonUtilsAudio","isPSTNPhoneNumberNotMatchCallout()=="+meetingInfo.getPstnPhoneNumberNotMatchCallout());
                return meetingInfo.getPstnPhoneNumberNotMatchCallout();
            }
        }
        return false;
    }

    public static int getCameraRotation(Context context, String cameraId) {
        // A null context or an empty camera id gives rotation 0 without asking the display or
        // NydusUtil.
        if (context == null) {
            return 0;
        }
        if (StringUtils.isEmpty(cameraId)) {
            return 0;
        }
        int degrees = 0;
        int displayRotation = DeviceUtils.getDisplayRotation(context);
        // Display rotation indexes are turned into counter-rotated degrees: index 1 gives 270 and
        // index 3 gives 90, the opposite direction from getDegreesFromRotationIndex, which maps 1
        // to 90. Unknown indexes are treated as 0.
        switch (displayRotation) {
            case 1:
                degrees = 270;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = 90;
                break;
            case 0:
            default:
                degrees = 0;
                break;
        }

        // NydusUtil combines the camera id with the compensating angle to give the rotation
        // returned to the caller.
        return NydusUtil.getRotation(cameraId, degrees);
    }

    public static int getCameraRotationForFacing(Context context, boolean isPreferredCamera) {
        if (context == null) {
            return 0;
        }
        // The camera id is picked by getCameraId, so a non-preferred request may still use the
        // current camera while video is sending, previewing or shared.
        return getCameraRotation(context, getCameraId(isPreferredCamera));
    }

    public static int getRotationForCamera(boolean isPreferredCamera, int degrees) {
        // Unlike getCameraRotation, this takes the degrees as given and does not read the display
        // rotation.
        String cameraId = getCameraId(isPreferredCamera);
        return NydusUtil.getRotation(cameraId, degrees);
    }

    public static long getUserVideoStatus(long nodeId) {
        return ZmVideoMultiInstHelper.getUserVideoStatus(nodeId);
    }

    public static List<CmmUser> removeUserIfMatched(int confInstType, List<CmmUser> users) {
        // Only the first element is checked, and only when the list holds at least two users, so a
        // lone entry is kept even if it is the caller's own node. The list is changed in place and
        // the same instance is returned.
        if (users.size() > 1) {
            CmmUser user = users.get(0);
            if (user != null && ConfHelper.isMyselfByInst(confInstType, user.getNodeId())) {
                users.remove(0);
            }
        }
        return users;
    }

    public static boolean isSharingCamera2() {
        // Reads the current share settings from the share multi-instance helper; getCameraId uses
        // this as one of its reasons to keep the current camera.
        return ZmShareMultiInstHelper.getInstance().getCurrentSettings().isSharingCamera();
    }

    public static boolean isViewOnlyUserCannotTalk() {
        // True only in a view-only meeting where the user checked by isViewOnlyUserCanTalk lacks
        // talk permission; a missing user counts as unable to talk.
        return ViewOnlyMeetingUtils.isViewOnlyMeeting2() && !isViewOnlyUserCanTalk();
    }

    public static boolean isViewOnlyUserCanTalk() {
        CmmUser myUser = ConfUserUtil.getUserAt(1);
        if (myUser == null) {
            return false;
        }

        return myUser.isViewOnlyUserCanTalk();
    }

    public static boolean isViewOnlyMeeting3() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        // Asks the meeting service rather than ViewOnlyMeetingUtils, so it answers false whenever
        // the service is missing.
        if (checkServiceAvailable(iZmMeetingService, "isViewOnlyMeeting")) {
            return iZmMeetingService.isViewOnlyMeeting();
        }
        return false;
    }
    
    public static boolean isVoIPEnabled3() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        // Both a missing context and a missing meeting item give true; only a meeting item with
        // VoIP off, or device audio disabled by the service, turns VoIP off.
        if (confContext != null) {
            MeetingInfoProtos.MeetingInfoProto meetingInfo = confContext.getMeetingItem();
            if (meetingInfo != null) {
                ZMLog.d("ZmMeetingCommonUtilsAudio","isVoIPEnabled() meetingItem.getVoipOff()=="+meetingInfo.getVoipOff()+" ZMPolicyUIHelper.isDisableDeviceAudio()=="+isDeviceAudioDisabled());
                return !(meetingInfo.getVoipOff() || isDeviceAudioDisabled());
            }
        } else {
            ZMLog.d(TAG, "isVoIPEnabled() confContext==null");
        }
        return true;
    }

    /**
     * warning: this API will use conf context, use caution if you are not sure about the context
     */
    public static boolean isWebViewWhiteboardEnabled2() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            ZMLog.d(TAG, "isWebViewWhiteboardEnabled() return false, confContext == null");
            return false;
        }

        // No context means the web-view whiteboard is reported as off, and the result is logged at
        // info level.
        boolean ret = confContext.isWebViewWhiteboardEnabled();
        ZMLog.i(TAG, "isWebViewWhiteboardEnabled() called, return %s", ret);
        return ret;
    }

    public static void clearWebViewCacheAsync(Context context) {
        // The decision is made before the task is handed to TaskExecutor, using the preference
        // values at call time.
        if (!shouldClearWebViewCache()) {
            return;
        }
        // The cache is cleared inside the task, and conf_webview_need_clear_cache is reset
        // afterwards, so a logged-in session will not clear again until that flag is set once
        // more.
        TaskExecutor.execute(() -> {
            ZMLog.i(TAG, "clearWebViewCache");
            try {
                WebSettingsHelper.clearWebViewCache(context);
            } catch (Throwable e) {
                ZMLog.d("ZmMeetingCommonUtils clearWebViewCache", "clear webview cache failed: " + e.getMessage());
                ErrorReporter.rethrowAsRuntime(e);
            }
            PreferenceUtil.saveBooleanValue("conf_webview_need_clear_cache", false);
        });
    }

    public static boolean isPtLogin() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        // No context is treated as not logged in, which in turn makes shouldClearWebViewCache
        // return true unless the SDK flag disables it.
        if (confContext == null) {
            return false;
        }
        return confContext.isPTLogin();
    }

    public static int getDisableSendVideoReason() {
        IConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            // Zero is returned when there is no context, the same value isSendVideoDisabledFor
            // would then match only for flag 0.
            return 0;
        }
        return confContext.getDisableSendVideoReason();
    }

    public static void startActivityWithNotification(Context context, Intent intent, String title, Object object) {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        // The request is dropped, after a report, when the meeting service is missing.
        if (checkServiceAvailable(iZmMeetingService, "startActivityWithNotification")) {
            iZmMeetingService.startActivityWithNotification(context, intent, title, object);
        }
    }

    public static void setShareFileFromPt(Uri data) {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        // The report name and service method keep their own spelling; the Uri is passed through
        // unchanged.
        if (checkServiceAvailable(iZmMeetingService, "setShareFleFromPT")) {
            iZmMeetingService.setShareFleFromPT(data);
        }
    }

    public static boolean canShowZrcControl() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (checkServiceAvailable(iZmMeetingService, "canShowZRCControl")) {
            // Both conditions are needed: companion mode with a paired room on a non-tablet
            // device, and the service allowing control of the room meeting.
            return canShowZrcAndPaired() && iZmMeetingService.canControlZRMeeting();
        }
        return false;
    }

    public static boolean pinVideo(long nodeId, boolean isNormalAp) {
        // Pinning is refused in GR, when there is no video session manager, or for node id 0; each
        // case returns false without changing the pin state.
        if (GRMgr.getInstance().isInGR()) {
            return false;
        }
        VideoSessionMgr mgr = ZmVideoMultiInstHelper.getVideoSessionMgr();
        if (mgr == null) {
            ZMLog.e(TAG, "pinVideo: cannot get video manager.");
            return false;
        }

        ZMLog.i(TAG, "pinVideo, userId=%d", nodeId);
        if (nodeId == 0) return false;

        if (canPinVideo(isNormalAp)) {
            // Manual mode with the node id is what pins the video; unPinVideo clears it again with
            // the selected user.
            mgr.setManualMode(true, nodeId);
            return true;
        }

        return false;
    }

    /**
     * Pinning is blocked while any share is active for the given mode, shown by a positive share
     * user id, or while the video manager is in leadership mode.
     */
    private static boolean canPinVideo(boolean isNormalMode) {
        long activeShareUserId = ShareUiNotifier.getInstance().getState(isNormalMode).getUserId();
        if (activeShareUserId > 0) {
            return false;
        }

        VideoSessionMgr mgr = ZmVideoMultiInstHelper.getVideoSessionMgr();
        if (mgr == null) {
            return false;
        }

        return !mgr.isLeadShipMode();
    }

    /**
     * Returns false and reports the given name when the service is null; callers use the result to
     * pick their fallback value.
     */
    public static <T> boolean checkServiceAvailable(T m, String mName) {

        if (m == null) {
            ErrorReporter.reportNullPointer(mName+"");
            return false;
        }
        return true;
    }

    /**
     * A new host is assigned on leave only if the caller is host, the context enables it, and
     * hasMasterConfUser finds an assignable user.
     */
    public static boolean shouldAssignNewHostOnLeave() {
        if(!ConfHelper.isMyselfHost()){
            return false;
        }
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext != null && confContext.isLeaveAssignNewHostEnabled()) {
            return hasMasterConfUser();
        }
        return false;
    }

    public static int getWritingDirection(long nodeId) {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (checkServiceAvailable(iZmMeetingService, "getWritingDirection")) {
            // Zero is the fallback when the service is missing.
            return iZmMeetingService.getWritingDirection(nodeId);
        }
        return 0;
    }

    public static int getCameraFacing(boolean isPreferredCamera) {
        String cameraId = getCameraId(isPreferredCamera);
        // An empty resolved id is treated as a front-facing camera instead of querying the camera
        // manager.
        if (StringUtils.isEmpty(cameraId)) {
            return ZMCameraCharacteristic.FACING_FRONT;
        }
        return ZMCameraMgr.getCameraFacing(cameraId);
    }

    public static boolean isRecordingAvailable() {
        // Recording needs instance support, a mode that is not restricted, and a client that is
        // not a direct-share client; the first failing check returns false.
        if (!ConfInstMgr.getInstance().getInstanceCtrl().isRecordingSupported()) {
            return false;
        }
        if (ConfHelper.isRestrictedMode()) {
            return false;
        }
        return !ZmCommonShareUtils.isDirectShareClient();
    }

    public static boolean canSwitchToGalleryView(int layout) {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (checkServiceAvailable(iZmMeetingService, "canSwitchToGalleryView")) {
            return iZmMeetingService.canSwitchToGalleryView(layout);
        }
        return false;
    }

    public static boolean shouldShowUserJoinTip() {
        // Reads boolean policy 402; a failed query is logged and counts as disabled, so the tip is
        // not shown.
        ZMPolicyDataHelper.BooleanQueryResult result = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(402);
        boolean enable = false;
        if (!result.isSuccess()) {
            ZMLog.e(TAG, "queryBooleanPolicy failed");
        } else {
            enable = result.getResult();
        }

        if (!enable) {
            return false;
        }

        // Each of these conditions hides the tip: on-hold-on-entry, a view-only meeting, a
        // view-only user, or a direct-share client. Only then does the stored
        // no_user_join_or_leave_tip flag decide.
        if (ConfInstMgr.getInstance().getDefaultConfInst().isPutOnHoldOnEntryOn()) {
            return false;
        }

        if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            return false;
        }

        CmmUser myUser = ConfUserUtil.getUserAt(1);
        if (myUser != null && myUser.isViewOnlyUser()) {
            return false;
        }

        if (ZmCommonShareUtils.isDirectShareClient()) {
            return false;
        }
        return !PreferenceUtil.readBooleanValue("no_user_join_or_leave_tip", false);
    }

    /**
     * Inverse of getRotationFromDegrees: indexes 0 to 3 become 0, 90, 180 and 270; any other index
     * gives 0.
     */
    public static int getDegreesFromRotationIndex(int rotation) {
        int mDegreeForRotationIndex = 0;
        switch (rotation) {
            case 0:
                mDegreeForRotationIndex = 0;
                break;
            case 1:
                mDegreeForRotationIndex = 90;
                break;
            case 2:
                mDegreeForRotationIndex = 180;
                break;
            case 3:
                mDegreeForRotationIndex = 270;
                break;
        }

        return mDegreeForRotationIndex;
    }

    public static String getCameraId(boolean isPreferredCamera) {
        String cameraId = null;
        // The current camera id is used when it is preferred or when video is sending, previewing
        // or shared as a camera; otherwise the chain starts from the default id.
        if (isPreferredCamera || ZmVideoMultiInstHelper.isMyVideoSending() || ZmVideoMultiInstHelper.isPreviewing() || isSharingCamera2()) {
            cameraId = ZmVideoMultiInstHelper.getCurrentCameraId();
        }
        // Fallback order is current, then default, then front camera; the result can still be
        // empty or null if all three are empty, which callers handle by returning 0 or
        // front-facing.
        if (StringUtils.isEmpty(cameraId)) {
            cameraId = CameraIdHelper.getDefaultCameraId();
        }

        if (StringUtils.isEmpty(cameraId)) {
            cameraId = ZMCameraMgr.getFrontCameraId();
        }

        return cameraId;
    }

    public static boolean shouldShowDriverMode() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        // False is the fallback when the service is missing.
        if (checkServiceAvailable(iZmMeetingService, "shouldShowDriverMode")) {
            return iZmMeetingService.shouldShowDriverMode();
        }
        return false;
    }

    // Maps a type code to its corresponding code; unmapped values give 39.
    public static int mapMeetingEventType(int type) {
        // Only the listed codes map; gaps such as 2, 4, 7 or 10 and anything above 23 other than
        // 66 fall to the default. Example: 15 gives 7, while 17 gives 39.
        int result;
        switch (type) {
            case 1:
                result = 14;
                break;
            case 3:
                result = 15;
                break;
            case 5:
                result = 22;
                break;
            case 6:
                result = 17;
                break;
            case 8:
                result = 18;
                break;
            case 9:
                result = 13;
                break;
            case 11:
                result = 16;
                break;
            case 12:
                result = 23;
                break;
            case 13:
                result = 20;
                break;
            case 14:
                result = 21;
                break;
            case 15:
                result = 7;
                break;
            case 16:
                result = 31;
                break;
            case 19:
                result = 24;
                break;
            case 20:
                result = 25;
                break;
            case 21:
                result = 26;
                break;
            case 22:
                result = 27;
                break;
            case 23:
                result = 29;
                break;
            case 66:
                result = 32;
                break;
            default:
                result = 39;
                break;
        }
        return result;
    }

    public static void setShowShareTip(boolean hasShowShareTip) {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (checkServiceAvailable(iZmMeetingService, "setShowShareTip")) {
            // The flag is passed to the meeting service and dropped, with a report, if it is
            // missing.
            iZmMeetingService.setShowShareTip(hasShowShareTip);
        }
    }

    public static boolean isGRViewOnlyMode() {
        // All five must hold: in GR, caller is host, no webinar practice session, no clients
        // outside on-hold counted by the base instance, and at least one view-only user.
        return GRMgr.getInstance().isInGR() && ConfHelper.isMyselfHost() && !isWebinarPracticeSession() && ConfInstMgr.getInstance().getBaseDefaultConfInst().getClientWithoutOnHoldUserCount(true) <= 0 && ConfInstMgr.getInstance().getDefaultConfInst().getViewOnlyUserCount() > 0;
    }

    public static boolean unPinVideo() {
        // Like pinVideo, unpinning is refused in GR or without a video session manager.
        if (GRMgr.getInstance().isInGR()) {
            return false;
        }

        VideoSessionMgr mgr = ZmVideoMultiInstHelper.getVideoSessionMgr();
        if (mgr == null) {
            ZMLog.e(TAG, "unPinVideo: cannot get video manager.");
            return false;
        }

        // Manual mode is left only when a nonzero user is selected; otherwise nothing changes and
        // false is returned.
        if (mgr.isManualMode()) {
            long userId = mgr.getSelectedUser();
            if(userId != 0) {
                mgr.setManualMode(false, userId);
                return true;
            }
        }

        return false;
    }

    public static ZmConfViewMode getConfViewMode(int mode) {
        ZmConfViewMode[] values = ZmConfViewMode.values();
        // An out-of-range mode is reported and gives null.
        if (mode < 0 || mode > values.length - 1) {
            ErrorReporter.reportNullPointer("getConfViewMode");
            return null;
        }
        return values[mode];
    }


    public static boolean isWebinarPracticeSession() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        // A practice session needs a context, a webinar, a status object, the practice-session
        // feature and the status being in practice; any missing piece gives false.
        if (confContext == null) {
            return false;
        }

        if (!confContext.isWebinar()) {
            return false;
        }

        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null) {
            return false;
        }

        return confContext.isPracticeSessionFeatureOn() && confStatus.isInPracticeSession();
    }

    public static void stopPresentToRoom(boolean stopShare) {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        // A missing service is ignored silently, without the report checkServiceAvailable would
        // make.
        if (iZmMeetingService != null) {
            iZmMeetingService.stopPresentToRoom(stopShare);
        }
    }

    public static boolean useScrollableGallery() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (checkServiceAvailable(iZmMeetingService, "useScrollableGallery")) {
            // isIndicatorLimitEnabled is the negation of this, so a missing service turns the
            // indicator limit on.
            return iZmMeetingService.useScrollableGallery();
        }
        return false;
    }

    /** The phone numbers the meeting knows for me; empty without a meeting context. */
    public static List<MeetingInfoProtos.UserPhoneInfo> getUserPhoneInfoList() {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        // Unlike getPhoneUserInfos, this never returns null: a missing context or list gives a new
        // empty list, and a present list is returned as the proto gives it, without a copy.
        MeetingInfoProtos.UserPhoneInfoList infos = context == null ? null : context.getUserPhoneInfos();
        return infos == null ? new ArrayList<>() : infos.getUserPhoneInfosList();
    }

    public static ConfAppProtos.CmmAudioStatus getMyAudioStatus(int confInstType) {
        // The connection check runs after the instance lookup; when not connected, or when the
        // instance has no myself user, null is returned.
        IConfInst confInst = ConfInstMgr.getInstance().getConfInst(confInstType);
        if (!ConfConnectionHelper.isConnected()) {
            return null;
        }
        CmmUser myUser = confInst.getMyself();
        if (myUser == null) {
            return null;
        }
        return myUser.getAudioStatusObj();
    }

    public static boolean isNotInGrOrCcOpen() {
        // True outside GR, or inside GR when the CC temp option is open.
        return !GRMgr.getInstance().isInGR() || GRMgr.getInstance().isCCTempOptionOpened();
    }

    public static int getGalleryPageContentCount(int layout) {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (checkServiceAvailable(iZmMeetingService, "getPageCountInGalleryView")) {
            return iZmMeetingService.getPageCountInGalleryView(layout);
        }
        return 0;
    }

    public static boolean isGrEnabledAndAllowed() {
        // GR is allowed only when enabled, outside a practice session, without GR direct sharing,
        // with no clients outside on-hold, with either no visible share or a screen share, and
        // outside a new BO meeting.
        return GRMgr.getInstance().isGREnable() && !isWebinarPracticeSession() && !ZmCommonShareUtils.isGRDirectSharing() && (ConfInstMgr.getInstance().getBaseDefaultConfInst().getClientWithoutOnHoldUserCount(true) <= 0) && (!ZmCommonShareUtils.isCurrentShareVisible() || ZmCommonShareUtils.isScreenSharing()) && !BoServiceHelper.isInNewBoMeeting();
    }

    public static long getSelfNodeId2(int instType) {
        ZMLog.d(TAG, "getSelfNodeId() called with: type = [" + instType + "]");
        // Zero stands for no self node when the user list or myself is missing.
        CmmUserList userList = ConfInstMgr.getInstance().getConfInst(instType).getUserList();
        if (userList == null) {
            return 0;
        }
        CmmUser myself = userList.getMyself();
        if (myself == null) {
            return 0;
        }
        return myself.getNodeId();
    }

    public static boolean isInGrWithoutPresenter() {
        // In GR with neither a GR direct share nor a visible share, and not during a practice
        // session.
        return GRMgr.getInstance().isInGR() && !ZmCommonShareUtils.isGRDirectSharing() && !ZmCommonShareUtils.isCurrentShareVisible() && !isWebinarPracticeSession();
    }

    public static boolean isGrPracticeEnabled() {
        return GRMgr.getInstance().isGREnable() && isWebinarPracticeSession();
    }

    public static boolean isAudioTypeUsable(int instType) {
        // Any missing piece, from connection to user, audio status or context, makes the type
        // unusable.
        if (!ConfConnectionHelper.isConnected()) {
            return false;
        }
        CmmUser user = ConfUserUtil.getUserAt(instType);
        if (user == null) {
            return false;
        }
        ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
        if (audioStatus == null) {
            return false;
        }

        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return false;
        }
        // Audio type 2 is usable only if some way to join audio exists: VoIP, call-me, dial-in, or
        // client-only PSTN join. Every other audio type is accepted as is.
        if (2L == audioStatus.getAudiotype()) {
            return isVoIPEnabled3() || isCallMeEnabled2() || isDialInEnabled2() || isPstnJoinWithZoomClientOnly();
        }
        return true;
    }

    public static boolean isSceneEnabled() {
        // Scenes are off during a practice session or in GR.
        return !isWebinarPracticeSession() && !GRMgr.getInstance().isInGR();
    }

    public static boolean isSendVideoDisabledFor(int flagSendVideoFrom) {
        IConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return false;
        }
        int videoDisableSendVideoReason = confContext.getDisableSendVideoReason();
        // Matches either exactly or on any shared bit. Example: reason 6 with flag 2 gives 6 & 2 =
        // 2, so true; reason 0 with flag 0 matches only through equality.
        return (videoDisableSendVideoReason == flagSendVideoFrom) || (videoDisableSendVideoReason & flagSendVideoFrom) > 0;
    }

    public static void setLiveLayoutModeForHost(int layoutType) {
        // Only the user from getUserAt(1) who is host may change the layout.
        CmmUser myUser = ConfUserUtil.getUserAt(1);
        if (myUser == null) {
            return;
        }
        if (!myUser.isHost()) {
            return;
        }

        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null) {
            return;
        }

        // No call is made when the attendee layout mode already equals the requested type.
        if (confStatus.getAttendeeVideoLayoutMode() == layoutType) {
            return;
        }

        // The type is reduced to a boolean: 0 turns live layout mode on and any other value turns
        // it off.
        confStatus.setLiveLayoutMode(layoutType == 0);
    }

    public static boolean canShowProductionStudioViewer2() {
        // Each failed condition is logged and returns false; the viewer shows only in a view-only
        // meeting with production studio enabled and a publishing current producer.
        if (!ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            ZMLog.d("ZmMeetingCommonUtils", "canShowProductionStudioViewer() return false, !isViewOnlyMeeting()");
            return false;
        }

        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            ZMLog.d("ZmMeetingCommonUtils", "canShowProductionStudioViewer() return false, confContext == null");
            return false;
        }

        if (!confContext.isProductionStudioEnabled()) {
            ZMLog.d("ZmMeetingCommonUtils", "canShowProductionStudioViewer() return false, !confContext.isProductionStudioEnabled()");
            return false;
        }

        ProductionStudioMgr psMgr = ConfInstMgr.getInstance().getDefaultConfInst().getPSObj();
        if (psMgr == null) {
            ZMLog.d("ZmMeetingCommonUtils", "canShowProductionStudioViewer() return false, psMgr == null");
            return false;
        }

        if (!psMgr.isCurrentProducerPublishing()) {
            ZMLog.d("ZmMeetingCommonUtils", "canShowProductionStudioViewer() return false, !psMgr.isCurrentProducerPublishing()");
            return false;
        }

        ZMLog.d("ZmMeetingCommonUtils", "canShowProductionStudioViewer() called, return true");

        return true;
    }

    public static boolean canShowZrcAndPaired() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (checkServiceAvailable(iZmMeetingService, "canShowZRCControl")) {
            // Needs companion mode, a device that is not a tablet or TV, and a paired room from
            // the service.
            return isInVideoCompanionMode() && !AppUtil.isTabletOrTV() && iZmMeetingService.isPairedZR();
        }
        return false;
    }

    public static boolean canUseSignInterpretation() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        // False is the fallback when the service is missing.
        if (checkServiceAvailable(iZmMeetingService, "canUseSignInterpretation")) {
            return iZmMeetingService.canUseSignInterpretation();
        }
        return false;
    }

    public static void resetViewMode() {
        // -1 is the value written to reset the view mode on the instance controller.
        ConfInstMgr.getInstance().getInstanceCtrl().setViewMode(-1);
    }

    public static Class<?> getConfActivityClass() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        // Null is returned after a report when the service is missing, so callers must handle a
        // null class.
        if (checkServiceAvailable(iZmMeetingService, "getConfActivityImplClass")) {
            return iZmMeetingService.getConfActivityImplClass();
        }
        return null;
    }

    public static int getVideoInstanceIndex() {
        // Passes through the video multi-instance helper's index.
        return ZmVideoMultiInstHelper.getInstanceIndex();
    }

    public static boolean shouldDisableFeatureDefault() {
       // Always false; no feature is disabled by default here.
       return false;
    }

    public static Class<?> getIntegrationActivityClass() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        // As with getConfActivityClass, a missing service gives null after a report.
        if (checkServiceAvailable(iZmMeetingService, "getIntegrationActivityClass")) {
            return iZmMeetingService.getIntegrationActivityClass();
        }
        return null;
    }

    public static String getRecordPath() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        // A missing service gives null without a report.
        if (iZmMeetingService == null) {
            return null;
        }
        return iZmMeetingService.getRecordPath();
    }

    public static long getShareActiveUserId() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        // The report name here is canSwitchToGalleryView, not this method's name; 0 is the
        // fallback id.
        if (checkServiceAvailable(iZmMeetingService, "canSwitchToGalleryView")) {
            return iZmMeetingService.getShareActiveUserId();
        }
        return 0;
    }

    /***
     * Get number user count in one page.
     * @return the number user count.
     */
    public static int getUserCount() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (checkServiceAvailable(iZmMeetingService, "getUserCountInOnePage")) {
            // Zero is the fallback when the service is missing.
            return iZmMeetingService.getUserCountInOnePage();
        }
        return 0;
    }

    public static List<MeetingInfoProtos.UserPhoneInfo> getPhoneUserInfos() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext != null) {
            // Null means no usable phone info: a missing context, a missing list, or an empty
            // list. A non-empty list is copied into a new ArrayList, so changing the result does
            // not touch the proto's list.
            MeetingInfoProtos.UserPhoneInfoList userPhoneInfoList = confContext.getUserPhoneInfos();

            if (userPhoneInfoList == null) {
                ZMLog.d("ZmMeetingCommonUtilsAudio","isPSTNgetUserPhoneInfo()== null");
                return null;
            } else {
                List<MeetingInfoProtos.UserPhoneInfo> userPhoneInfosList = userPhoneInfoList.getUserPhoneInfosList();
                if(userPhoneInfosList != null && userPhoneInfosList.size() != 0){
                    return new ArrayList<>(userPhoneInfosList);
                }
            }
        }
        return null;
    }

    public static int getSelfCameraFacing() {
        // Uses the selected camera id, not getCameraId; an empty id counts as front-facing.
        String cameraId = CameraIdHelper.getSelectedCameraId();
        if (StringUtils.isEmpty(cameraId)) {
            return ZMCameraCharacteristic.FACING_FRONT;
        }
        return ZMCameraMgr.getCameraFacing(cameraId);
    }

    public static boolean hasMasterConfUser() {
        // Searches the master conference user list from ZmBoMasterConfInst.
        return containsPhoneUser(ZmBoMasterConfInst.getInstance().getMasterConfUserList());
    }

    private static boolean containsPhoneUser(AbstractMeetingUserList userList) {
        // Lists with fewer than two users give false before any user is checked. Example: a single
        // assignable user still gives false; with two or more, the first user passing
        // isAssignableOtherUser gives true.
        if (userList == null || userList.getUserCount() < 2) {
            return false;
        }
        for (int i = 0, size = userList.getUserCount(); i < size; i++) {
            if (BoServiceHelper.isAssignableOtherUser(userList.getUserAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isImmersiveLayoutReady() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (checkServiceAvailable(iZmMeetingService, "immersiveLayoutReady")) {
            // False is the fallback when the service is missing.
            return iZmMeetingService.immersiveLayoutReady();
        }
        return false;
    }

    public static boolean isIndicatorLimitEnabled() {
        return !useScrollableGallery();
    }

    public static boolean hasPhoneAudioOption() {
        // With no context both checks return true, so this reports a phone option even before a
        // meeting context exists.
        return isCallMeEnabled2() || isDialInEnabled2();
    }

    public static boolean hasCallOutOption() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        MeetingInfoProtos.MeetingInfoProto meetingInfo = confContext == null ? null : confContext.getMeetingItem();
        // Stricter than isCallMeEnabled2: needs a meeting item with telephony on and a nonzero
        // call-out type, and ignores the dial-out parameter and the phone-number mismatch path.
        return meetingInfo != null && !meetingInfo.getTelephonyOff() && meetingInfo.getSupportCallOutType() != 0;
    }

    public static boolean hasThirdPartyAudioOption() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        MeetingInfoProtos.MeetingInfoProto meetingInfo = confContext == null ? null : confContext.getMeetingItem();
        // A third-party audio option exists when the meeting item carries non-empty other
        // teleconference info.
        return meetingInfo != null && !StringUtils.isEmptyOrNull(meetingInfo.getOtherTeleConfInfo());
    }

    public static boolean hasAudioOptionMenu() {
        // Because isVoIPEnabled3 returns true without a context or meeting item, the menu is
        // reported as present in that state too.
        return isVoIPEnabled3() || hasPhoneAudioOption() || hasThirdPartyAudioOption();
    }
}
