/*
 * Implements the SDK's ZoomUIService by forwarding each call to a helper. Most flags go to the
 * FoldableConfHelper singleton, whiteboard options to SDKAnnoUIHelper, mini-window calls to
 * MiniMeetingWindowMgr, scene switches to VideoSceneSwitcher, and invitation-domain and
 * polling-URL customizations to the native UI controller. Some options are persisted through
 * PreferenceUtil so that their getters can read them back later. showMiniMeetingWindow only works
 * after enableMinimizeMeeting has turned minimizing on. Both it and enableHideSelfView refuse to
 * act while the SDK custom UI is active.
 */
package us.zoom.proguard;

import android.text.TextUtils;

import com.belrozo.annotate.sdk.SDKAnnoUIHelper;
import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.ui.ZmFoldableConfActivity;

import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMemoryStorageHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKUIControllerHelper;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.sdk.CustomizedMiniMeetingViewSize;
import us.zoom.sdk.ICustomShareOptionItem;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.NewMeetingActivity;
import us.zoom.sdk.ZoomUIDelegate;
import us.zoom.sdk.ZoomUIService;
import us.zoom.uicommon.activity.ZMActivity;

public class ZoomUiServiceImpl implements ZoomUIService {
    private static final String LOG_TAG = "ZoomUIServiceImpl";
    /**
     * Preference key shared by enableHideSelfView, which writes it, and isHideSelfViewEnabled,
     * which reads it back with a default of false.
     */
    public static final String HIDE_SELF_VIEW_KEY = "hide_my_videos_view";

    @Override
    public void disableFreeMeetingNeedAdminUpgradeTips(boolean disable) {
        FoldableConfHelper.getInstance().setFreeMeetingNeedAdminUpgradeTipsDisabled(disable);
    }

    @Override
    public MobileRTCSDKError enableHideSelfView(boolean enable) {
        // Under the custom UI the call is rejected before anything is saved, so neither the
        // preference nor the gallery flag changes.
        if (ConfUiPreloader.isSdkCustomUi()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        PreferenceUtil.saveBooleanValue(HIDE_SELF_VIEW_KEY, enable);
        // The gallery flag is stored inverted: enable=true saves true under the key and sets
        // show-my-video-in-gallery to false.
        ConfDataHelper.getInstance().setmIsShowMyVideoInGalleryView(!enable);
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    @Override
    public void enableJavaScriptForShareWebView(boolean enable) {
        FoldableConfHelper.getInstance().setJavaScriptForShareWebViewEnabled(enable);
    }

    @Override
    public void enableMinimizeMeeting(boolean enableMinimize) {
        FoldableConfHelper.getInstance().setMinimizeMeetingEnabled(enableMinimize);
        PreferenceUtil.saveBooleanValue("PIP_mode_enabled", !enableMinimize);
    }

    @Override
    public void enableNewMeetingUI(boolean enable, Class<? extends NewMeetingActivity> newMeetingActivityClass) {
        // When canShowFeature(false) returns true the call does nothing, and both preferences keep
        // their earlier values.
        if (MeetingUserInfoHelper.canShowFeature(false)) {
            return;
        }

        PreferenceUtil.saveBooleanValue("sdk_zoom_ui_enable_new_meeting_ui", enable);
        // A null class keeps any activity name saved by an earlier call, while the enable flag
        // above is still updated.
        if (newMeetingActivityClass != null) {
            PreferenceUtil.saveStringValue("sdk_zoom_ui_activity_new_meeting_ui", newMeetingActivityClass.getName());
        }
    }

    @Override
    public void hiddenChangeToAttendee(boolean hidden) {
        FoldableConfHelper.getInstance().setChangeToAttendeeHidden(hidden);
    }

    @Override
    public void hiddenPromoToPanelist(boolean hidden) {
        FoldableConfHelper.getInstance().setPromoteToPanelistHidden(hidden);
    }

    @Override
    public void hideCloudWhiteboardFeedbackButton(boolean hidden) {
        SDKAnnoUIHelper.getInstance().setHideFeedbackButtonOnNewWhiteBoard(hidden);
    }

    @Override
    public void hideCloudWhiteboardShareButton(boolean hidden) {
        SDKAnnoUIHelper.getInstance().setHideShareButtonOnNewWhiteBoard(hidden);
    }

    @Override
    public void hideDisconnectAudio(boolean hidden) {
        // The more-action sheets hide "Disconnect audio" while isRecordingEnabled() is true.
        FoldableConfHelper.getInstance().setRecordingEnabled(hidden);
    }

    @Override
    public void hideMeetingInviteUrl(boolean hidden) {
        // MeetingInfoBottomSheet hides the invite link while isPinEnabled() is true.
        FoldableConfHelper.getInstance().setRaiseHandEnabled(hidden);
    }

    @Override
    public void hideMiniMeetingWindow() {
        MiniMeetingWindowMgr.getInstance().hideMiniWindow(true);
    }

    @Override
    public void hideReactionsOnMeetingUI(boolean hidden) {
        FoldableConfHelper.getInstance().setReactionsHidden(hidden);
    }

    @Override
    public boolean isHideSelfViewEnabled() {
        return PreferenceUtil.readBooleanValue(HIDE_SELF_VIEW_KEY, false);
    }

    @Override
    public boolean isNewMeetingUIEnabled() {
        return PreferenceUtil.readBooleanValue("sdk_zoom_ui_enable_new_meeting_ui", false);
    }

    @Override
    public boolean isTabletDevice() {
        return DeviceUtils.isTablet();
    }

    @Override
    public void prePopulateWebinarRegistrationInfo(String email, String name) {
        // Each value is written only when it is non-null, so passing null for one keeps whatever
        // was stored for it before.
        if (name != null) {
            PreferenceUtil.saveStringValue("screen_name", name);
        }

        if (email != null) {
            PreferenceUtil.saveStringValue("email", email);
        }
    }

    @Override
    public MobileRTCSDKError setCloudWhiteboardFeedbackUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        boolean[] isOnwerOut = new boolean[1];
        isOnwerOut[0] = false;
        // The flag starts false, so a failed query cannot apply the URL. The URL is configured
        // only when the query succeeds and sets the flag true; otherwise SDKERR_OTHER_ERROR is
        // returned.
        boolean ret = ZoomMeetingSDKMemoryStorageHelper.getInstance().queryIntKeyBooleanValue(
                6012, isOnwerOut);
        if (ret && isOnwerOut[0]) {
            SDKAnnoUIHelper.getInstance().configFeedbackUrlOnNewWhiteBoard(url);
            return MobileRTCSDKError.SDKERR_SUCCESS;
        } else {
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
    }

    @Override
    public void setCustomShareOptions(List<ICustomShareOptionItem> list) {
        // Clearing first makes each call replace the previous set, so an empty list leaves no
        // custom actions.
        FoldableConfHelper.getInstance().clearCustomActions();
        for (ICustomShareOptionItem item : list) {
            FoldableConfHelper.getInstance().addCustomAction(item);
        }
    }

    @Override
    public MobileRTCSDKError setCustomizedInvitationDomain(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        int sdkError = ZoomMeetingSDKUIControllerHelper.getInstance().setCustomizedInvitationDomain(domain);
        // A failing native code is logged but still converted and returned, so the caller receives
        // the mapped error rather than an exception.
        if (!BridgeErrorCodeHelper.isSuccess(sdkError)) {
            ZMLog.e(LOG_TAG, StringUtils.concat("setCustomizedInvitationDomain result: ", sdkError));
        }

        return BridgeErrorCodeHelper.toSdkError(sdkError);
    }

    @Override
    public MobileRTCSDKError setCustomizedPollingUrl(String url, boolean isShareLinkUrl) {
        // Follows the same flow as setCustomizedInvitationDomain: empty input is rejected before
        // the native call, and isShareLinkUrl is passed through unchanged.
        if (TextUtils.isEmpty(url)) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        int sdkError = ZoomMeetingSDKUIControllerHelper.getInstance().setCustomizedPollingUrl(url, isShareLinkUrl);
        if (!BridgeErrorCodeHelper.isSuccess(sdkError)) {
            ZMLog.e(LOG_TAG, StringUtils.concat("setCustomizedPollingUrl result: ", sdkError));
        }

        return BridgeErrorCodeHelper.toSdkError(sdkError);
    }

    @Override
    public void setHideShareOptions(List<Integer> list) {
        // As with the custom share options, each call replaces the whole hidden set, and each
        // Integer is unboxed before it is added.
        FoldableConfHelper.getInstance().clearHiddenShareOptions();
        for (Integer hideOpt : list) {
            FoldableConfHelper.getInstance().addHiddenShareOption(hideOpt.intValue());
        }
    }

    @Override
    public void setMiniMeetingViewSize(CustomizedMiniMeetingViewSize sizeInfo) {
        MiniMeetingWindowMgr.getInstance().setCustomViewSize(sizeInfo);
    }

    @Override
    public void setZoomUIDelegate(ZoomUIDelegate zoomUIDelegate) {
        ConfToolbarMgr.getInstance().setListener(zoomUIDelegate);
    }

    @Override
    public boolean showMiniMeetingWindow() {
        // Each guard below returns false without showing anything; true means the window was
        // requested on the front activity.
        if (ConfUiPreloader.isSdkCustomUi()) {
            return false;
        }
        if (!FoldableConfHelper.getInstance().isMinimizeMeetingEnabled()) {
            return false;
        }
        ZMActivity frontActivity = ZMActivity.getFrontActivity();
        // instanceof is false for a null front activity, so with no activity in front the method
        // returns false.
        if (frontActivity instanceof ConfActivityNormal || (frontActivity instanceof ZmFoldableConfActivity)) {
            MiniMeetingWindowMgr.getInstance().showWithOverlayCheck(ZMActivity.getFrontActivity());
            return true;
        }
        return false;
    }

    @Override
    public void switchToActiveSpeaker() {
        // Scene switching is delegated entirely to the VideoSceneSwitcher singleton, as it is in
        // every switch method below.
        VideoSceneSwitcher.getInstance().switchToActiveSpeaker();
    }

    @Override
    public void switchToDriveScene() {
        VideoSceneSwitcher.getInstance().switchToDriveScene();
    }

    @Override
    public void switchToNextPage() {
        VideoSceneSwitcher.getInstance().switchToNextPage();
    }

    @Override
    public void switchToPreviousPage() {
        VideoSceneSwitcher.getInstance().switchToPreviousPage();
    }

    @Override
    public void switchToSignLanguageView() {
        VideoSceneSwitcher.getInstance().switchToSignLanguageView();
    }

    @Override
    public void switchToVideoWall() {
        VideoSceneSwitcher.getInstance().switchToVideoWall();
    }
}
