/*
 * Static helpers that forward share-related queries and commands to ZmCommonShareUtils, the
 * meeting service and the default conference context. Methods that need the meeting service look
 * it up through MainThreadFacade on each call. When that service is unavailable, they do nothing
 * or return a default of 0, false, an empty string or null. sendShareEvent builds an event
 * carrying the screen orientation and meeting id, and getLegalNoticeStringIds picks a pair of
 * string resources from the conference's legal-notice flags.
 */
package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmShareUtils {
    private static final String TAG = "ZmShareUtils";

    public static int getShareType() {
        // Returns the active share conf instance type from ZmCommonShareUtils unchanged.
        return ZmCommonShareUtils.getActiveShareConfInstType();
    }

    public static ShareViewModel getShareFragment(ZMActivity zMActivity) {
        // Fetches the view model registered under ShareViewModel's class name for this activity;
        // the cast relies on the manager returning that type for the key.
        return (ShareViewModel) ConfViewModelMgr.getInstance().getViewModel(zMActivity, ShareViewModel.class.getName());
    }

    public static void sendShareEvent(int action) {
        // Builds an event from fixed numeric codes plus the caller's action, attaches the screen
        // orientation under parameter key 62 and sends it with the meeting id. Without a meeting
        // service or conf context, those two values are empty strings.
        ShareEventSender.send(ShareEventBuilder.create(0, 1, 10, action).addParam(62, getCurrentScreenOrientation()), 11, getMeetingId());
    }

    public static void updateShareUser(int confInstType, long userId) {
        ZmCommonShareUtils.notifyShareSourceChanged(confInstType, userId);
    }

    public static void hideToolbar(Context context, int delay) {
        // Each call looks the meeting service up anew; if it is missing, the request is silently
        // ignored.
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (iZmMeetingService == null) {
            return;
        }
        iZmMeetingService.hideToolbarDelayed(context, delay);
    }

    public static void setAnnotationEditing(ZMActivity zMActivity, boolean inEdit) {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (iZmMeetingService == null) {
            return;
        }
        // The edit flag is applied to the main conf view model resolved for this activity.
        iZmMeetingService.setInEdit(iZmMeetingService.getMainConfViewModel(zMActivity), inEdit);
    }

    public static boolean isShareAllowed(int confInstType, long userId, boolean isPureComputeAudioShare) {
        // The result is exactly ZmCommonShareUtils.isSharerMatch for these arguments.
        return ZmCommonShareUtils.isSharerMatch(confInstType, userId, isPureComputeAudioShare);
    }

    public static boolean canStartShare(Context context) {
        // Returns isShareBlockedOnAndroidQ's result for this context, passed through unchanged.
        return ZmCommonShareUtils.isShareBlockedOnAndroidQ(context);
    }

    public static int getToolbarHeight(ZMActivity zMActivity) {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (iZmMeetingService == null) {
            // Reports 0 when no meeting service exists, so callers see no toolbar height.
            return 0;
        }
        return iZmMeetingService.getToolbarVisibleHeight(iZmMeetingService.getMainConfViewModel(zMActivity));
    }

    public static void onShareSourceClosed(int confInstType, long userId) {
        // Arguments are boxed to match the %d placeholders in the log format.
        ZMLog.d(TAG, "onShareSourceClosed, confInstType=%d,userId=%d", Integer.valueOf(confInstType), Long.valueOf(userId));
        ZmCommonShareUtils.onShareSourceClosed(confInstType, userId);
    }

    public static void setShareSourceActive(int confInstType, long userId, boolean isPureComputeAudioShare) {
        // Forwards to ZmCommonShareUtils.updateShareSource with the same three arguments.
        ZmCommonShareUtils.updateShareSource(confInstType, userId, isPureComputeAudioShare);
    }

    public static void returnToMeeting(Context context, int action) {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (iZmMeetingService == null) {
            return;
        }
        iZmMeetingService.returnToConfByIntegrationActivity(context, action);
    }

    public static void setToolbarVisible(ZMActivity zMActivity, boolean show) {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (iZmMeetingService == null) {
            return;
        }
        iZmMeetingService.showToolbar(iZmMeetingService.getMainConfViewModel(zMActivity), show);
    }

    public static boolean isShareSessionActive(Context context) {
        // Returns ZmCommonShareUtils.isShareDesktopAllowed for this context, unchanged.
        return ZmCommonShareUtils.isShareDesktopAllowed(context);
    }

    public static int[] getLegalNoticeStringIds() {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        // Both ids start at 0, so with no conf context or no true flag the result is {0, 0}; a 0
        // entry means no notice was chosen.
        int questionRes = 0;
        int noticeRes = 0;
        if (defaultConfContext != null) {
            // Flags are checked in order, CMR recording, then local recording, then plain
            // annotation, and the first true one wins. For example, if both recording flags are
            // true, the local-recording notice is not used.
            if (defaultConfContext.isCMRRecordingOnAnnotationLegalNoticeAvailable()) {
                questionRes = R.string.zm_legal_notice_question_annotation_recording_260953;
                noticeRes = R.string.zm_legal_notice_annotation_recording_260953;
            } else if (defaultConfContext.isLocalRecordingOnAnnotationLegalNoticeAvailable()) {
                questionRes = R.string.zm_legal_notice_question_annotation_recording_260953;
                noticeRes = R.string.zm_legal_notice_annotation_local_recording_260939;
            } else if (defaultConfContext.isShareAnnotationLegalNoticeAvailable()) {
                questionRes = R.string.zm_legal_notice_question_annotation_260953;
                noticeRes = R.string.zm_legal_notice_annotation_260953;
            }
        }
        return new int[]{questionRes, noticeRes};
    }

    private static String getCurrentScreenOrientation() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (iZmMeetingService == null) {
            // An empty string here makes the orientation parameter in sendShareEvent empty.
            return "";
        }
        return iZmMeetingService.getCurrentScreenOrientation();
    }

    public static boolean isPip(ZMActivity zMActivity) {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (iZmMeetingService == null) {
            return false;
        }
        return iZmMeetingService.isPip(zMActivity);
    }

    private static String getMeetingId() {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        // Without a default conf context, the meeting id is an empty string.
        return defaultConfContext != null ? defaultConfContext.getMeetingId() : "";
    }

    public static void showNewShareSheet(ZMActivity zMActivity) {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (iZmMeetingService == null) {
            return;
        }
        iZmMeetingService.showNewShareSheet(zMActivity);
    }

    public static String getRecordPath() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (iZmMeetingService == null) {
            // Returns null, not an empty string, when the service is missing, so callers must
            // handle null.
            return null;
        }
        return iZmMeetingService.getRecordPath();
    }

    public static int getShareFlags() {
        // Returns ZmCommonShareUtils.getDefaultShareConfInstType unchanged.
        return ZmCommonShareUtils.getDefaultShareConfInstType();
    }

    public static boolean isShareFeatureEnabled() {
        // Returns ZmCommonShareUtils.hasMultipleShareSources unchanged.
        return ZmCommonShareUtils.hasMultipleShareSources();
    }

    public static boolean isInImmersiveShare() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (iZmMeetingService == null) {
            return false;
        }
        return iZmMeetingService.isInImmersiveShareFragment();
    }

    public static boolean isSdkCustomizeUiMode() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (iZmMeetingService == null) {
            return false;
        }
        return iZmMeetingService.isSDKCustomizeUIMode();
    }

    public static boolean isSdkJavaScriptEnabled() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (iZmMeetingService == null) {
            return false;
        }
        return iZmMeetingService.isSDKEnableJavaScript();
    }

    public static boolean isShareEnabledByPolicy() {
        // The result is MeetingUIProxyMgr.isSDKMode, with nothing share-specific checked here.
        return MeetingUIProxyMgr.isSDKMode();
    }

    public static boolean isShareLocked() {
        // Returns ZmCommonShareUtils.needTempDisablePip unchanged.
        return ZmCommonShareUtils.needTempDisablePip();
    }

    public static void onShareSettingTypeChanged() {
        // The empty array fills the logger's varargs, since the message has no format arguments.
        ZMLog.i(TAG, "onShareSettingTypeChanged", new Object[0]);
        ZmCommonShareUtils.onShareSettingTypeChanged();
    }

    public static boolean isShareStarted() {
        // Returns ZmCommonShareUtils.isWebinarShareLimitReached unchanged.
        return ZmCommonShareUtils.isWebinarShareLimitReached();
    }

    public static boolean isShareMirrored() {
        // Returns ZmCommonShareUtils.isSenderAnnotationSupported unchanged.
        return ZmCommonShareUtils.isSenderAnnotationSupported();
    }

    public static void resetShare() {
        // Delegates entirely to ZmCommonShareUtils.setAnnotateDisableWhenStopShare2 and returns
        // nothing.
        ZmCommonShareUtils.setAnnotateDisableWhenStopShare2();
    }

    public static boolean showBookmark() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (iZmMeetingService == null) {
            return false;
        }
        // Returns the service's showBookMark result, or false when no meeting service exists.
        return iZmMeetingService.showBookMark();
    }
}
