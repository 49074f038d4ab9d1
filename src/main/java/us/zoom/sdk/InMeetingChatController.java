/*
 * Sends and deletes in-meeting chat messages and reads and sets who may chat. Meeting attendees,
 * webinar attendees and webinar panelists each have their own privilege enum, read back through a
 * matching getter. Legal notice texts come paired with availability checks, so a caller can check
 * for a notice before showing it.
 */
package us.zoom.sdk;

import java.util.List;

public interface InMeetingChatController {
    /**
     * Sets the webinar attendee privilege, while changeAttendeeChatPriviledge takes the meeting
     * enum; both report success as a boolean, unlike setPanelistChatPrivilege, which returns
     * MobileRTCSDKError.
     */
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
    /**
     * Takes the same message id as deleteChatMessage, such as an id from getAllChatMessageID.
     */
    boolean isChatMessageCanBeDeleted(String messageId);
    boolean isMeetingChatLegalNoticeAvailable();
    boolean isPrivateChatDisabled();
    boolean isShareMeetingChatLegalNoticeAvailable();
    /**
     * A group message targets an enum group, while sendChatToUser takes a single user id instead.
     */
    MobileRTCSDKError sendChatToGroup(InMeetingChatController.MobileRTCChatGroup group, String message);
    MobileRTCSDKError sendChatToUser(long userId, String message);
    MobileRTCSDKError setPanelistChatPrivilege(InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege privilege);

    enum MobileRTCChatGroup {
        MobileRTCChatGroup_All,
        MobileRTCChatGroup_Panelists,
        MobileRTCChatGroup_SilentModeUsers
    }

    /**
     * Invalid heads this enum and the webinar attendee enum, while the panelist enum uses
     * ChatPrivilege_Invalid.
     */
    enum MobileRTCMeetingChatPriviledge {
        Invalid,
        Everyone_Publicly_And_Privately,
        Everyone_Publicly,
        Host_Only,
        No_One
    }

    enum MobileRTCWebinarChatPriviledge {
        Invalid,
        All_Panelists,
        All_Panelists_And_Attendees,
        No_One
    }

    enum MobileRTCWebinarPanelistChatPrivilege {
        ChatPrivilege_Invalid,
        ChatPrivilege_AllPanelist,
        ChatPrivilege_All
    }
}
