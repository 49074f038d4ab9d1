package us.zoom.sdk;

import java.util.List;

public interface InMeetingChatController {
    boolean allowAttendeeChat(InMeetingChatController.MobileRTCWebinarChatPriviledge priviledge);
    boolean changeAttendeeChatPriviledge(InMeetingChatController.MobileRTCMeetingChatPriviledge priviledge);
    MobileRTCSDKError deleteChatMessage(String messageId);
    List<String> getAllChatMessageID();
    String getChatLegalNoticesExplained();
    String getChatLegalNoticesPrompt();
    InMeetingChatController.MobileRTCMeetingChatPriviledge getMeetingAttendeeChatPrivilege();
    InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege getPanelistChatPrivilege();
    String getShareMeetingChatStartedLegalNoticeContent();
    String getShareMeetingChatStoppedLegalNoticeContent();
    InMeetingChatController.MobileRTCWebinarChatPriviledge getWebinarAttendeeChatPrivilege();
    boolean isChatDisabled();
    boolean isChatMessageCanBeDeleted(String messageId);
    boolean isMeetingChatLegalNoticeAvailable();
    boolean isPrivateChatDisabled();
    boolean isShareMeetingChatLegalNoticeAvailable();
    MobileRTCSDKError sendChatToGroup(InMeetingChatController.MobileRTCChatGroup group, String message);
    MobileRTCSDKError sendChatToUser(long userId, String message);
    MobileRTCSDKError setPanelistChatPrivilege(InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege privilege);
}

