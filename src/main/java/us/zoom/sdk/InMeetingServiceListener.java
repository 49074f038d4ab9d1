package us.zoom.sdk;

import java.util.List;

import us.zoom.core.interfaces.IListener;

/**
 * Events of the meeting in progress.
 */
public interface InMeetingServiceListener extends IListener {
    void onActiveSpeakerVideoUserChanged(long userId);
    void onActiveVideoUserChanged(long userId);
    void onAllHandsLowered();
    void onChatMessageReceived(InMeetingChatMessage inMeetingChatMessage);
    void onChatMsgDeleteNotification(String msgID, ChatMessageDeleteType chatMessageDeleteType);
    void onClosedCaptionReceived(String message, long senderId);
    void onFollowHostVideoOrderChanged(boolean bFollow);
    void onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType freeMeetingNeedUpgradeType, String str);
    void onFreeMeetingReminder(boolean z, boolean z2, boolean z3);
    void onFreeMeetingUpgradeToGiftFreeTrialStart();
    void onFreeMeetingUpgradeToGiftFreeTrialStop();
    void onFreeMeetingUpgradeToProMeeting();
    void onHostAskStartVideo(long userId);
    void onHostAskUnMute(long userId);
    void onHostVideoOrderUpdated(List<Long> list);
    void onInvalidReclaimHostkey();
    void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler inMeetingEventHandler);
    void onLocalRecordingPrivilegeRequested(IRequestLocalRecordingPrivilegeHandler iRequestLocalRecordingPrivilegeHandler);
    void onLocalRecordingStatus(long userId, RecordingStatus recordingStatus);
    void onLocalVideoOrderUpdated(List<Long> list);
    void onLowOrRaiseHandStatusChanged(long userId, boolean isRaiseHand);
    void onMeetingActiveVideo(long userId);
    void onMeetingCoHostChange(long userId, boolean isCoHost);
    void onMeetingCoHostChanged(long userId);
    void onMeetingFail(int errorCode, int internalErrorCode);
    void onMeetingHostChanged(long userId);
    void onMeetingLeaveComplete(long ret);
    void onMeetingNeedCloseOtherMeeting(InMeetingEventHandler inMeetingEventHandler);
    void onMeetingNeedPasswordOrDisplayName(boolean needPassword, boolean needDisplayName, InMeetingEventHandler inMeetingEventHandler);
    void onMeetingUserJoin(List<Long> list);
    void onMeetingUserLeave(List<Long> list);
    void onMeetingUserUpdated(long userId);
    void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError mobileRTCMicrophoneError);
    void onMyAudioSourceTypeChanged(int type);
    void onPermissionRequested(String[] strArr);
    void onRecordingStatus(RecordingStatus recordingStatus);
    void onShareMeetingChatStatusChanged(boolean start);
    void onSilentModeChanged(boolean inSilentMode);
    void onSinkAllowAttendeeChatNotification(int privilege);
    void onSinkAttendeeChatPriviledgeChanged(int privilege);
    void onSinkMeetingVideoQualityChanged(VideoQuality videoQuality, long userId);
    void onSinkPanelistChatPrivilegeChanged(InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege mobileRTCWebinarPanelistChatPrivilege);
    void onSpotlightVideoChanged(List<Long> list);
    void onSpotlightVideoChanged(boolean on);
    void onUserAudioStatusChanged(long userId, AudioStatus audioStatus);
    void onUserAudioTypeChanged(long userId);
    void onUserNameChanged(long userId, String name);
    void onUserNamesChanged(List<Long> list);
    void onUserNetworkQualityChanged(long userId);
    void onUserVideoStatusChanged(long userId, VideoStatus videoStatus);
    void onWebinarNeedRegister(String registerUrl);

    enum AudioStatus {
        Audio_None,
        Audio_Muted,
        Audio_UnMuted,
        Audio_Muted_ByHost,
        Audio_UnMuted_ByHost,
        Audio_MutedAll_ByHost,
        Audio_UnMutedAll_ByHost
    }

    enum VideoStatus {
        Video_ON,
        Video_OFF,
        Video_Mute_ByHost
    }

    enum RecordingStatus {
        Recording_Start,
        Recording_Stop,
        Recording_Connecting,
        Recording_Pause
    }
}
