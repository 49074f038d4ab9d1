package us.zoom.internal.jni.helper;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.StringUtils;

/**
 *  perform custom UI to zoom meeting SDK.
 *
 */
public class ZoomMeetingSDKUIControllerHelper {
    private static final String logTag = "ZoomMeetingSDKUIControllerHelper";

    private native int setCustomizedPollingUrlImpl(String url, boolean isShow);

    private native int setCustomizedInvitationDomainImpl(String url);

    private native int enableCloudWhiteboardImpl(boolean enable);

    private native int setMeetingTopicImpl(String topic);

    private native int showSharingFrameWindowsImpl(boolean isShowSharingFrameWindows);

    private static volatile ZoomMeetingSDKUIControllerHelper instance = null;

    /**
     * Private constructor, so getInstance is the only way to get an object.
     */
    private ZoomMeetingSDKUIControllerHelper() {
    }

    /**
     * Double-checked lazy init; volatile instance prevents a partly built object from being seen.
     */
    public static ZoomMeetingSDKUIControllerHelper getInstance() {
        if (instance == null) {
            synchronized (ZoomMeetingSDKUIControllerHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKUIControllerHelper();
                }
            }
        }
        return instance;
    }

    /**
     * call this API to set customized polling url.
     *
     * @return If the function succeeds, the return value is 0.
     *   3 is returned when url is empty.
     */
    public int setCustomizedPollingUrl(String url, boolean isShow) {
        // Null and empty urls are rejected with 3 before the native call. The log text names
        // setCustomizedInvitationDomain, so search logs by that string.
        if (StringUtils.isEmptyOrNull(url)) {
            ZMLog.e(logTag,"setCustomizedInvitationDomain error for null");
            return 3;
        }
        return setCustomizedPollingUrlImpl(url, isShow);
    }

    /*
    * call this API to overwrite customized invitation domain.
    *
    * @return If the function succeeds, the return value is 0.
    *
    * */
    public int setCustomizedInvitationDomain(String customizedDomain) {
        // Same validation as setCustomizedPollingUrl: null or empty gives 3 without calling native
        // code.
        if (StringUtils.isEmptyOrNull(customizedDomain)) {
            ZMLog.e(logTag,"setCustomizedInvitationDomain error for null");
            return 3;
        }
        return setCustomizedInvitationDomainImpl(customizedDomain);
    }

    /*
    * call this API to enable or disable the cloud whiteboard.
    *
    *
    * */
    public void enableCloudWhiteboard(boolean enable) {
        // The result code is only logged, never returned, so callers cannot see a failure.
        int ret = enableCloudWhiteboardImpl(enable);
        ZMLog.d(logTag, "enableCloudWhiteboard " + enable + ":" + ret);

    }

    /*
    * This method is use set the meeting topic.
    *
    * @return If the function succeeds, the return value is 0.
    *
    * */
    public int setMeetingTopic(String topic) {
        // An empty topic is rejected with 3; whitespace-only text is not, as far as the shown
        // check goes.
        if (StringUtils.isEmptyOrNull(topic)) {
            ZMLog.e(logTag,"setMeetingTopic error for null");
            return 3;
        }
        return setMeetingTopicImpl(topic);
    }

    /*
    * This method is use show sharing frame windows.
    *
    * @return If the function succeeds, the return value is 0.
    *
    * */
    public int showSharingFrameWindows(boolean isShowSharingFrameWindows) {
        return showSharingFrameWindowsImpl(isShowSharingFrameWindows);
    }

}
