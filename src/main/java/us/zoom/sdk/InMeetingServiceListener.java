/*
 * Receives events of the meeting in progress: participants joining, leaving and being updated,
 * host and co-host changes, audio, video and network status, chat and chat privileges, recording,
 * spotlight and video order, free meeting reminders and upgrades, and prompts for a password, a
 * display name, closing another meeting or registering for a webinar. The prompts come with an
 * InMeetingEventHandler used to answer them. As an interface, every callback here must be
 * implemented by any listener.
 */
package us.zoom.sdk;

import java.util.List;

import us.zoom.core.interfaces.IListener;

/**
 * Events of the meeting in progress.
 */
public interface InMeetingServiceListener extends IListener {
    void onActiveSpeakerVideoUserChanged(long j);
    void onActiveVideoUserChanged(long j);
    void onAllHandsLowered();
    void onChatMessageReceived(InMeetingChatMessage inMeetingChatMessage);
    void onChatMsgDeleteNotification(String str, ChatMessageDeleteType chatMessageDeleteType);
    void onClosedCaptionReceived(String str, long j);
    void onFollowHostVideoOrderChanged(boolean z);
    void onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType freeMeetingNeedUpgradeType, String str);
    void onFreeMeetingReminder(boolean z, boolean z2, boolean z3);
    void onFreeMeetingUpgradeToGiftFreeTrialStart();
    void onFreeMeetingUpgradeToGiftFreeTrialStop();
    void onFreeMeetingUpgradeToProMeeting();
    void onHostAskStartVideo(long j);
    void onHostAskUnMute(long j);
    void onHostVideoOrderUpdated(List<Long> list);
    void onInvalidReclaimHostkey();
    /**
     * The handler's setRegisterWebinarInfo takes a first name, a last name and an isCanceled flag.
     */
    void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler inMeetingEventHandler);
    void onLocalRecordingPrivilegeRequested(IRequestLocalRecordingPrivilegeHandler iRequestLocalRecordingPrivilegeHandler);
    void onLocalRecordingStatus(long j, RecordingStatus recordingStatus);
    void onLocalVideoOrderUpdated(List<Long> list);
    void onLowOrRaiseHandStatusChanged(long j, boolean z);
    void onMeetingActiveVideo(long j);
    void onMeetingCoHostChange(long j, boolean z);
    void onMeetingCoHostChanged(long j);
    void onMeetingFail(int i, int i2);
    void onMeetingHostChanged(long j);
    void onMeetingLeaveComplete(long j);
    void onMeetingNeedCloseOtherMeeting(InMeetingEventHandler inMeetingEventHandler);
    /**
     * The handler's setMeetingNamePassword takes a password, a screen name and an isCanceled flag.
     */
    void onMeetingNeedPasswordOrDisplayName(boolean z, boolean z2, InMeetingEventHandler inMeetingEventHandler);
    void onMeetingUserJoin(List<Long> list);
    void onMeetingUserLeave(List<Long> list);
    void onMeetingUserUpdated(long j);
    /**
     * The value is one of the InMeetingAudioController.MobileRTCMicrophoneError constants.
     */
    void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError mobileRTCMicrophoneError);
    void onMyAudioSourceTypeChanged(int i);
    void onPermissionRequested(String[] strArr);
    void onRecordingStatus(RecordingStatus recordingStatus);
    void onShareMeetingChatStatusChanged(boolean z);
    void onSilentModeChanged(boolean z);
    void onSinkAllowAttendeeChatNotification(int i);
    void onSinkAttendeeChatPriviledgeChanged(int i);
    void onSinkMeetingVideoQualityChanged(VideoQuality videoQuality, long j);
    void onSinkPanelistChatPrivilegeChanged(InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege mobileRTCWebinarPanelistChatPrivilege);
    /**
     * Overloaded with the boolean variant on the next line; an implementation must supply both,
     * and a lambda cannot stand in for this interface.
     */
    void onSpotlightVideoChanged(List<Long> list);
    void onSpotlightVideoChanged(boolean z);
    void onUserAudioStatusChanged(long j, AudioStatus audioStatus);
    void onUserAudioTypeChanged(long j);
    void onUserNameChanged(long j, String str);
    void onUserNamesChanged(List<Long> list);
    void onUserNetworkQualityChanged(long j);
    void onUserVideoStatusChanged(long j, VideoStatus videoStatus);
    void onWebinarNeedRegister(String str);

    /**
     * Not the same type as InMeetingUserInfo.AudioStatus; where both are in scope, the name must
     * be qualified.
     */
    enum AudioStatus {
        Audio_None,
        Audio_Muted,
        Audio_UnMuted,
        Audio_Muted_ByHost,
        Audio_UnMuted_ByHost,
        Audio_MutedAll_ByHost,
        Audio_UnMutedAll_ByHost
    }

    /**
     * Used by onUserVideoStatusChanged; InMeetingUserInfo has its own interface of the same name.
     */
    enum VideoStatus {
        Video_ON,
        Video_OFF,
        Video_Mute_ByHost
    }

    /**
     * Shared by onRecordingStatus and onLocalRecordingStatus.
     */
    enum RecordingStatus {
        Recording_Start,
        Recording_Stop,
        Recording_Connecting,
        Recording_Pause
    }
}
