/*
 * Declares switches for the built-in meeting screen: hide or show UI parts, pick video scenes,
 * manage the mini meeting window, and swap in an app activity through enableNewMeetingUI. Toolbar
 * clicks can be handed to a ZoomUIDelegate set with setZoomUIDelegate. Its onClick methods return
 * true when the app handled the click.
 */
package us.zoom.sdk;

import java.util.List;

public interface ZoomUIService {
    void disableFreeMeetingNeedAdminUpgradeTips(boolean disable);
    MobileRTCSDKError enableHideSelfView(boolean enable);
    void enableJavaScriptForShareWebView(boolean enable);
    void enableMinimizeMeeting(boolean enableMinimize);
    /**
     * The class must extend NewMeetingActivity, which the bounded wildcard enforces at compile
     * time.
     */
    void enableNewMeetingUI(boolean enable, Class<? extends NewMeetingActivity> newMeetingActivityClass);
    void hiddenChangeToAttendee(boolean hidden);
    void hiddenPromoToPanelist(boolean hidden);
    void hideCloudWhiteboardFeedbackButton(boolean hidden);
    void hideCloudWhiteboardShareButton(boolean hidden);
    void hideDisconnectAudio(boolean hidden);
    void hideMeetingInviteUrl(boolean hidden);
    void hideMiniMeetingWindow();
    void hideReactionsOnMeetingUI(boolean hidden);
    boolean isHideSelfViewEnabled();
    boolean isNewMeetingUIEnabled();
    boolean isTabletDevice();
    void prePopulateWebinarRegistrationInfo(String email, String name);
    MobileRTCSDKError setCloudWhiteboardFeedbackUrl(String url);
    void setCustomShareOptions(List<ICustomShareOptionItem> list);
    MobileRTCSDKError setCustomizedInvitationDomain(String domain);
    MobileRTCSDKError setCustomizedPollingUrl(String url, boolean isShareLinkUrl);
    void setHideShareOptions(List<Integer> list);
    void setMiniMeetingViewSize(CustomizedMiniMeetingViewSize sizeInfo);
    void setZoomUIDelegate(ZoomUIDelegate zoomUIDelegate);
    boolean showMiniMeetingWindow();
    void switchToActiveSpeaker();
    void switchToDriveScene();
    void switchToNextPage();
    void switchToPreviousPage();
    void switchToSignLanguageView();
    void switchToVideoWall();
}

