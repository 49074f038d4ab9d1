/*
 * Implements the meeting settings interface by sending each setter and getter to one of several
 * stores: named boolean, string and int preferences, numbered policy values, an in-memory store
 * keyed by integers, or dedicated helpers for video preview, microphone, skin tone, layout and
 * rendering. Several settings are written to two stores at once, a preference plus a policy, and
 * their getters combine or prefer one of them, so a setter and its getter must be changed
 * together. Some flags are stored inverted, and several settings are ignored or report fixed
 * values while the new meeting UI is enabled.
 */
package us.zoom.proguard;

import android.text.TextUtils;

import com.belrozo.videobox.common.user.PTSettingHelper;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.util.SkinToneHelper;
import com.belrozo.videobox.util.ZMPolicyDataHelper;

import java.io.File;

import us.belrozo.mdm.ZoomMdmPolicyProvider;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMemoryStorageHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKUIControllerHelper;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.sdk.CustomizedNotificationData;
import us.zoom.sdk.InMeetingNotificationHandle;
import us.zoom.sdk.MeetingSettingsHelper;
import us.zoom.sdk.ReactionSkinToneType;
import us.zoom.sdk.SDKNotificationMgr;
import us.zoom.sdk.VideoAspectRatioType;

public class MeetingSettingsImpl implements MeetingSettingsHelper {
    @Override
    public void disableAutoShowSelectJoinAudioDlgWhenJoinMeeting(boolean disabled) {
        // Writes key 6016 to the in-memory store, passing the trailing false through unchanged; no
        // method in this class reads the key back.
        ZoomMeetingSDKMemoryStorageHelper.getInstance().setIntKeyBooleanValue(6016, disabled, false);
    }

    @Override
    public void disableChatUI(boolean disabled) {
        PreferenceUtil.saveBooleanValue("sdk_no_chat", disabled);
    }

    @Override
    public void disableClearWebKitCache(boolean disabled) {
        PreferenceUtil.saveBooleanValue("sdk_disable_webkit_cache", disabled);
    }

    @Override
    public boolean disableConfidentialWatermark(boolean disabled) {
        // Nothing is stored here; the result is whatever the SDK app call reports.
        return ZmPTApp.getInstance().getSdkApp().disableConfidentialWatermark(disabled);
    }

    @Override
    public void disableCopyMeetingUrl(boolean disabled) {
        PreferenceUtil.saveBooleanValue("disable_copy_url", disabled);
    }

    @Override
    public void disableLeaveMeetingWhenTaskRemoved(boolean disabled) {
        PreferenceUtil.saveBooleanValue("disable_leave_task_removed", disabled);
    }

    @Override
    public void disableShowMeetingNotification(boolean disabled) {
        // Stored inverted: the preference holds the enabled state, so disabled=true saves false.
        PreferenceUtil.saveBooleanValue("sdk_enable_conf_notification", !disabled);
    }

    @Override
    public void disableShowVideoPreviewWhenJoinMeeting(boolean disabled) {
        // Saved through PTSettingHelper, the same helper isDisableShowVideoPreviewWhenJoinMeeting
        // reads from.
        PTSettingHelper.setVideoPreviewDisabled(disabled);
    }

    /**
     * Writes the same flag to both the preference and policy 64; is720PEnabled reads only the
     * preference, further gated by device support.
     */
    @Override
    public void enable720p(boolean enabled) {
        PreferenceUtil.saveBooleanValue("sdk_enable_720p", enabled);
        ZMPolicyDataHelper.getInstance().setBooleanPolicy(64, enabled);
    }

    @Override
    public void enableCloudWhiteboard(boolean enabled) {
        ZoomMeetingSDKUIControllerHelper.getInstance().enableCloudWhiteboard(enabled);
    }

    @Override
    public void enableForceAutoStartMyVideoWhenJoinMeeting(boolean enabled) {
        ZoomMeetingSDKMemoryStorageHelper.getInstance().setIntKeyBooleanValueWithFlag(6014, enabled, true, true);
        // Forced auto-start (key 6014) and forced auto-stop (key 6015) are kept exclusive:
        // enabling start clears 6015, while disabling start leaves 6015 as it was.
        if (enabled) {
            ZoomMeetingSDKMemoryStorageHelper.getInstance().setIntKeyBooleanValueWithFlag(6015, false, true, true);
        }
    }

    @Override
    public void enableForceAutoStopMyVideoWhenJoinMeeting(boolean enabled) {
        ZoomMeetingSDKMemoryStorageHelper.getInstance().setIntKeyBooleanValueWithFlag(6015, enabled, true, true);
        // Mirror of the auto-start method: enabling stop clears key 6014, so after an enabling
        // call only this key is set.
        if (enabled) {
            ZoomMeetingSDKMemoryStorageHelper.getInstance().setIntKeyBooleanValueWithFlag(6014, false, true, true);
        }
    }

    /**
     * Saves through PTSettingHelper and policy 242; isMicOriginalInputEnable needs both sources to
     * report true.
     */
    @Override
    public void enableMicOriginalInput(boolean enabled) {
        PTSettingHelper.setMicOriginalInputEnabled(enabled);
        ZMPolicyDataHelper.getInstance().setBooleanPolicy(242, enabled);
    }

    /**
     * The preference stores a disable flag, hence the negation; isMirrorEffectEnabled treats a
     * stored true as an override before asking PolicyUIHelper.
     */
    @Override
    public void enableMirrorEffect(boolean enabled) {
        PreferenceUtil.saveBooleanValue("SDK_MIRROREFFECT_DISABLE", !enabled);
        ZMPolicyDataHelper.getInstance().setBooleanPolicy(97, enabled);
    }

    @Override
    public void enableShowMyMeetingElapseTime(boolean enabled) {
        PreferenceUtil.saveBooleanValue("show_timer_enabled", enabled);
    }

    /**
     * Under the new meeting UI the capacity is not kept here and 0 is returned;
     * setGalleryViewCapacity ignores writes in that mode.
     */
    @Override
    public int getGalleryViewCapacity() {
        return InstanceHolder.getInstance().isNewMeetingUIEnabled()
                ? 0 : InstanceHolder.getInstance().getVideoSettings().getGalleryViewCapacity();
    }

    @Override
    public ReactionSkinToneType getReactionSkinTone() {
        int i = SkinToneHelper.getSkinTone();
        ReactionSkinToneType reactionSkinType = ReactionSkinToneType.None;
        // Stored codes 1 to 6 map onto the six named tones in order; any other stored code, such
        // as 0, leaves the result at None.
        switch (i) {
            case 1:
                reactionSkinType = ReactionSkinToneType.Default;
                break;
            case 2:
                reactionSkinType = ReactionSkinToneType.Light;
                break;
            case 3:
                reactionSkinType = ReactionSkinToneType.MediumLight;
                break;
            case 4:
                reactionSkinType = ReactionSkinToneType.Medium;
                break;
            case 5:
                reactionSkinType = ReactionSkinToneType.MediumDark;
                break;
            case 6:
                reactionSkinType = ReactionSkinToneType.Dark;
                break;
        }

        return reactionSkinType;
    }

    @Override
    public int getSwitchVideoLayoutUserCountThreshold() {
        // We need adjust when it's the new meeting UI
        int threshold = FoldableConfHelper.getInstance().getSwitchLayoutUserCountThreshold();
        // Example: a stored threshold of 3 is reported as 4 under the new UI; the setter subtracts
        // the same 1, so a write and a read made in the same mode give back the same number.
        return InstanceHolder.getInstance().isNewMeetingUIEnabled() ? threshold + 1 : threshold;
    }

    @Override
    public VideoAspectRatioType getVideoAspectRatio() {
        int ratio = VideoRenderUnitHelper.getUnitRenderPolicy();
        // Only stored code 3 means ScaleToFit; 2 and every other value read back as Original,
        // matching the two codes setVideoAspectRatio writes.
        return ratio != 3 ? VideoAspectRatioType.Original : VideoAspectRatioType.ScaleToFit;
    }

    @Override
    public void hiddenPoll(boolean isHide) {
        PreferenceUtil.saveBooleanValue("sdk_meeting_hidden_poll", isHide);
    }

    @Override
    public void hiddenQA(boolean isHide) {
        PreferenceUtil.saveBooleanValue("sdk_meeting_hidden_qa", isHide);
    }

    @Override
    public void hideAnnotationInScreenShareToolbar(boolean hide) {
        PreferenceUtil.saveBooleanValue("sdk_hide_screen_share_toolbar_annotation", hide);
    }

    @Override
    public void hideStopShareInScreenShareToolbar(boolean hide) {
        PreferenceUtil.saveBooleanValue("sdk_hide_screen_share_toolbar_stopshare", hide);
    }

    @Override
    public boolean is720PEnabled() {
        // The non-short-circuit & runs the device HD support query even when the preference is
        // false; policy 64, written by enable720p, is not consulted.
        return PreferenceUtil.readBooleanValue("sdk_enable_720p", false)
                & ZmPTApp.getInstance().getCommonApp().isDeviceSupportHDVideo();
    }

    @Override
    public boolean isAlwaysShowMeetingToolbarEnabled() {
        return PreferenceUtil.readBooleanValue("always_show_meeting_toolbar", false);
    }

    @Override
    public boolean isAutoConnectVoIPWhenJoinMeetingEnabled() {
        ZMPolicyDataHelper.IntQueryResult voipPolicyResult =
                ZMPolicyDataHelper.getInstance().queryIntPolicy(404);
        // A failed int query falls back to ZERO, which makes the method return false.
        int allVoipResult = voipPolicyResult.isSuccess() ? voipPolicyResult.getResult() : IntPolicyValues.ZERO;
        ZMPolicyDataHelper.BooleanQueryResult audioAutoConnectResult =
                ZMPolicyDataHelper.getInstance().queryBooleanPolicy(60);
        boolean isAudioAutoConnect = audioAutoConnectResult.isSuccess() ? audioAutoConnectResult.getResult() : false;

        // True only when policy 404 equals ONE and policy 60 is true, the pair
        // setAutoConnectVoIPWhenJoinMeeting writes together; a failed boolean query counts as
        // false.
        return allVoipResult == IntPolicyValues.ONE && isAudioAutoConnect;
    }

    @Override
    public boolean isCustomizedMeetingUIEnabled() {
        // Both the support check and the stored flag must hold, so a flag stored earlier is still
        // masked if support later reports false.
        return ConfUiPreloader.isCustomizedUISupported()
                && PreferenceUtil.readBooleanValue("sdk_use_customized_meeting_ui", false);
    }

    @Override
    public boolean isDisableShowVideoPreviewWhenJoinMeeting() {
        return PTSettingHelper.isVideoPreviewDisabled();
    }

    @Override
    public boolean isDisabledClearWebKitCache() {
        return PreferenceUtil.readBooleanValue("sdk_disable_webkit_cache", false);
    }

    @Override
    public boolean isGalleryVideoViewDisabled() {
        return PreferenceUtil.readBooleanValue("no_gallery_videos_view",  false);
    }

    @Override
    public boolean isHideAnnotationInScreenShareToolbar() {
        return PreferenceUtil.readBooleanValue("sdk_hide_screen_share_toolbar_annotation",  false);
    }

    @Override
    public boolean isHideClosedCaption() {
        // The preference stores whether captions are shown and defaults to true, so captions count
        // as not hidden until setClosedCaptionHidden(true) is called.
        return !PreferenceUtil.readBooleanValue("closed_caption_enabled",  true);
    }

    @Override
    public boolean isHideNoVideoUsersEnabled() {
        boolean hideNoVideo = false;
        ZoomMdmPolicyProvider zoomMdmPolicyProvider = ZmPTApp.getInstance().getCommonApp().getZoomMdmPolicyProvider();
        // Without a policy provider the result is false.
        if (zoomMdmPolicyProvider != null) {
            // A disabled policy 73 gives false without a query; otherwise the provider's boolean
            // value for 73 is returned.
            hideNoVideo = !(zoomMdmPolicyProvider.isPolicyDisabled(73));
            return hideNoVideo ? zoomMdmPolicyProvider.queryBooleanPolicy(73) : hideNoVideo;
        }
        return false;
    }

    @Override
    public boolean isHideStopShareInScreenShareToolbar() {
        return PreferenceUtil.readBooleanValue("sdk_hide_screen_share_toolbar_stopshare",  false);
    }

    @Override
    public boolean isKubiDeviceEnabled() {
        return PreferenceUtil.readBooleanValue("enable_kubi_device", false);
    }

    @Override
    public boolean isLargeShareVideoSceneEnabled() {
        // Under the new meeting UI this scene always reads as disabled, whatever preference was
        // stored earlier.
        if (InstanceHolder.getInstance().isNewMeetingUIEnabled()) {
            return false;
        }
        return PreferenceUtil.readBooleanValue("large_share_video_scene_mode",  false);
    }

    @Override
    public boolean isMicOriginalInputEnable() {
        ZMPolicyDataHelper.BooleanQueryResult enableResult1 = PTSettingHelper.queryMicOriginalInput();
        boolean enableResult2 = false;
        // Both the helper query and policy 242 must report true; a null or failed helper query, or
        // a null policy result, gives false.
        if (enableResult1 != null &&
                enableResult1.isSuccess()) {
            ZMPolicyDataHelper.BooleanQueryResult policyResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(242);
            if (policyResult == null) {
                return false;
            }
            if (enableResult1.getResult() && policyResult.getResult()) {
                enableResult2 = true;
            }
        }
        return enableResult2;
    }

    @Override
    public boolean isMirrorEffectEnabled() {
        // A true disable flag, saved by enableMirrorEffect(false), wins over whatever
        // PolicyUIHelper reports.
        if (PreferenceUtil.readBooleanValue("SDK_MIRROREFFECT_DISABLE", false)) {
            return false;
        } else {
            return PolicyUIHelper.isMirrorEffectEnabled();
        }
    }

    @Override
    public boolean isMuteMyMicrophoneWhenJoinMeetingEnabled() {
        // The static mute setting is read only when a setting helper instance is available;
        // otherwise false is reported.
        if (SettingHelperAccess.getSettingHelper2() == null) {
            return false;
        }
        return PTSettingHelper.isMuteMicWhenJoinMeeting();
    }

    @Override
    public boolean isNoLeaveMeetingButtonForHostEnabled() {
        return PreferenceUtil.readBooleanValue("no_leave_meeting_button_for_host",  false);
    }

    @Override
    public boolean isNoUserJoinOrLeaveTipEnabled() {
       // A true preference short-circuits to true. Otherwise policy 402 decides: a failed query
       // gives true and a successful one is negated, since 402 holds the inverse. Example:
       // setNoUserJoinOrLeaveTipEnabled(false) stores false and policy true, so this returns !true
       // = false.
       if( !PreferenceUtil.readBooleanValue("no_user_join_or_leave_tip",  false)) {
           ZMPolicyDataHelper.BooleanQueryResult result = ZMPolicyDataHelper.getInstance().
                   queryBooleanPolicy(402);
           if (!result.isSuccess()) {
               return true;
           } else {
               return !result.getResult();
           }
       }
        return true;
    }

    @Override
    public boolean isNoVideoTileOnShareScreenEnabled() {
        return PreferenceUtil.readBooleanValue("no_video_tile_on_share_screen",  false);
    }

    @Override
    public boolean isShowMyMeetingElapseTimeEnabled() {
        // Reads the same key enableShowMyMeetingElapseTime writes, defaulting to false.
        return PreferenceUtil.readBooleanValue("show_timer_enabled",
                false);
    }

    @Override
    public boolean isSwitchVideoLayoutAccordingToUserCountEnabled() {
        return FoldableConfHelper.getInstance().isSwitchLayoutByUserCountEnabled();
    }

    @Override
    public boolean isTurnOffMyVideoWhenJoinMeetingEnabled() {
        PTSettingHelper settingsHelper = SettingHelperAccess.getSettingHelper2();
        // Without a setting helper instance the result is false rather than a stored value.
        if(settingsHelper == null ) {
            return false;
        }
        return settingsHelper.isTurnOffVideoWhenJoinMeeting();
    }

    @Override
    public void setAlwaysShowMeetingToolbarEnabled(boolean isEnable) {
        PreferenceUtil.saveBooleanValue("always_show_meeting_toolbar", isEnable);
    }

    @Override
    public void setAnnotationSnapshotPathInAlbum(String path) {
        // Null or empty paths are ignored, leaving any earlier path in place.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Relative paths get a leading separator: "images/notes" becomes "/images/notes", while
        // "/images/notes" is stored as is.
        if (!path.startsWith(File.separator)) {
            path = StringUtils.concat(File.separator, path);
        }
        PreferenceUtil.saveStringValue("sdk_annotation_snapshot_path", path);
    }

    @Override
    public void setAutoConnectVoIPWhenJoinMeeting(boolean autoConnect) {
        // Both policies are written together so isAutoConnectVoIPWhenJoinMeetingEnabled sees a
        // matching pair: true stores 60=true and 404=ONE, false stores 60=false and 404=ZERO.
        ZMPolicyDataHelper.getInstance().setBooleanPolicy(60, autoConnect);
        ZMPolicyDataHelper.getInstance().setIntPolicy(404,
                autoConnect ? IntPolicyValues.ONE : IntPolicyValues.ZERO);
    }

    @Override
    public void setClaimHostWithHostKeyActionEnabled(boolean enabled) {
        PreferenceUtil.saveBooleanValue("sdk_enable_claim_host_with_hostkey", enabled);
    }

    @Override
    public void setClosedCaptionHidden(boolean isHide) {
        // Stored as the shown state, so hiding saves false.
        PreferenceUtil.saveBooleanValue("closed_caption_enabled", !isHide);
    }

    @Override
    public void setConfNotificationChannelId(String channelId) {
        PreferenceUtil.saveStringValue("sdk_conf_notification_channel_id", channelId);
    }

    @Override
    public void setConfNotificationPriority(int priority) {
        // The priority is stored as given, with no range check here.
        PreferenceUtil.saveIntValue("sdk_meeting_notification_priority", priority);
    }

    @Override
    public void setCustomizedMeetingUIEnabled(boolean isEnable) {
        // The request is dropped without any signal when customized UI is unsupported or when
        // canShowFeature(false) returns true, so callers cannot tell whether the flag was saved.
        if (!ConfUiPreloader.isCustomizedUISupported()) {
            return;
        }

        if (MeetingUserInfoHelper.canShowFeature(false)) {
            return;
        }

        PreferenceUtil.saveBooleanValue("sdk_use_customized_meeting_ui", isEnable);
    }

    @Override
    public void setCustomizedNotificationData(CustomizedNotificationData notificationData, InMeetingNotificationHandle notificationHandle) {
        // The notification data and the handle go to two separate holders, both set on every call.
        SDKNotificationMgr.setCustomizedNotificationData(notificationData);
        ConfUiPreloader.setNotificationHandle(notificationHandle);
    }

    @Override
    public void setGalleryVideoViewDisabled(boolean isDisable) {
        PreferenceUtil.saveBooleanValue("no_gallery_videos_view", isDisable);
    }

    @Override
    public void setGalleryViewCapacity(int capacity) {
        if (InstanceHolder.getInstance().isNewMeetingUIEnabled()) {
            // do nothing for new meeting ui
            return;
        }

        // Matches getGalleryViewCapacity, which reports 0 under the new UI, so capacity can only
        // be changed with the new UI off.
        InstanceHolder.getInstance().getVideoSettings().setGalleryViewCapacity(capacity);
    }

    /**
     * Writes through PTSettingHelper, whereas isHideNoVideoUsersEnabled reads policy 73 from the
     * policy provider.
     */
    @Override
    public void setHideNoVideoUsersEnabled(boolean isHideNoVideo) {
        PTSettingHelper.setHideNoVideoUsers(isHideNoVideo);
    }

    @Override
    public void setKubiDeviceEnabled(boolean enabled) {
        PreferenceUtil.saveBooleanValue("enable_kubi_device", enabled);
    }

    /**
     * Returns false when nothing was stored, under the new meeting UI or when
     * canShowFeature(false) returns true; true means the preference was saved.
     */
    @Override
    public boolean setLargeShareVideoSceneEnabled(boolean isEnable) {
        if (InstanceHolder.getInstance().isNewMeetingUIEnabled()) {
            // do nothing for new meeting ui
            return false;
        }

        if (MeetingUserInfoHelper.canShowFeature(false)) {
            return false;
        }

        PreferenceUtil.saveBooleanValue("large_share_video_scene_mode", isEnable);
        return true;
    }

    @Override
    public void setMuteMyMicrophoneWhenJoinMeeting(boolean mute) {
        // No-op when no setting helper instance exists, the same guard the getter uses.
        if (SettingHelperAccess.getSettingHelper2() == null) {
            return;
        }
        PTSettingHelper.setMuteMicWhenJoinMeeting(mute);
    }

    @Override
    public void setNoInviteH323RoomCallInEnabled(boolean enabled) {
        PreferenceUtil.saveBooleanValue("sdk_no_invite_room_call_in", enabled);
    }

    @Override
    public void setNoInviteH323RoomCallOutEnabled(boolean enabled) {
        PreferenceUtil.saveBooleanValue("sdk_no_invite_room_call_out", enabled);
    }

    @Override
    public void setNoLeaveMeetingButtonForHostEnabled(boolean isNoLeaveMeetingButton) {
        PreferenceUtil.saveBooleanValue("no_leave_meeting_button_for_host", isNoLeaveMeetingButton);
    }

    @Override
    public void setNoUserJoinOrLeaveTipEnabled(boolean isNoUserJoinOrLeaveTip) {
        PreferenceUtil.saveBooleanValue("no_user_join_or_leave_tip", isNoUserJoinOrLeaveTip);
        // Policy 402 holds the inverse of the preference; isNoUserJoinOrLeaveTipEnabled relies on
        // this when the preference is false.
        ZMPolicyDataHelper.getInstance().setBooleanPolicy(402, !isNoUserJoinOrLeaveTip);
    }

    @Override
    public void setNoVideoTileOnShareScreenEnabled(boolean isNoVideoTile) {
        PreferenceUtil.saveBooleanValue("no_video_tile_on_share_screen", isNoVideoTile);
    }

    @Override
    public void setReactionSkinTone(ReactionSkinToneType skinToneType) {
        // Starting at 1 means any constant not listed, including None, is stored as Default, and a
        // later getReactionSkinTone returns Default rather than None. A null argument throws
        // NullPointerException from the enum switch.
        int i = 1;
        switch (skinToneType) {
            case Default:
                i = 1;
                break;
            case Light:
                i = 2;
                break;
            case MediumLight:
                i = 3;
                break;
            case Medium:
                i = 4;
                break;
            case MediumDark:
                i = 5;
                break;
            case Dark:
                i = 6;
                break;
        }
        SkinToneHelper.setSkinTone(i);
    }

    @Override
    public void setSwitchVideoLayoutAccordingToUserCountEnabled(boolean enable) {
        FoldableConfHelper.getInstance().setSwitchLayoutByUserCountEnabled(enable);
    }

    @Override
    public void setSwitchVideoLayoutUserCountThreshold(int threshold) {
        // We need adjust when it's the new meeting UI
        int iThreshold = InstanceHolder.getInstance().isNewMeetingUIEnabled() ? threshold - 1 : threshold;
        // Example: under the new UI a requested threshold of 4 is stored as 3.
        FoldableConfHelper.getInstance().setSwitchLayoutUserCountThreshold(iThreshold);
    }

    @Override
    public void setTurnOffMyVideoWhenJoinMeeting(boolean off) {
        PTSettingHelper settingsHelper = SettingHelperAccess.getSettingHelper2();
        // Does nothing when no setting helper instance exists.
        if(settingsHelper == null ) {
            return ;
        }
        settingsHelper.setTurnOffVideoWhenJoinMeeting(off);
    }

    @Override
    public void setVideoAspectRatio(VideoAspectRatioType videoAspectRatioType) {
        // Defaults to 2 (Original); only ScaleToFit writes 3, the one code the getter maps back to
        // ScaleToFit.
        int ratio = 2;
        switch (videoAspectRatioType) {
            case Original:
                ratio = 2;
                break;
            case ScaleToFit:
                ratio = 3;
                break;
        }
        VideoRenderUnitHelper.saveRenderPolicy(ratio);
    }

    @Override
    public void setVideoOnWhenMyShare(boolean enable) {
        PreferenceUtil.saveBooleanValue("sdk_enable_video_on_when_my_share", enable);
    }
}
