/*
 * Declares webinar role and permission controls: promote attendees to panelists and back, allow or
 * disallow attendee talk per user, and toggle whether panelists may start video. Outcomes arrive
 * on InMeetingWebinarListener. The promote and demote calls pair with result callbacks that carry
 * a long code, and onAttendeePromoteConfirmResult reports whether the user agreed.
 */
package us.zoom.sdk;

import us.zoom.core.interfaces.IListener;
public interface InMeetingWebinarController {
    void addListener(InMeetingWebinarController.InMeetingWebinarListener listener);
    void removeListener(InMeetingWebinarController.InMeetingWebinarListener listener);
    boolean isAllowAttendeeChat();
    MobileRTCSDKError promptAttendee2Panelist(long userId);
    MobileRTCSDKError depromptPanelist2Attendee(long userId);
    boolean isSupportAttendeeTalk();
    MobileRTCSDKError allowAttendeeTalk(long userId);
    MobileRTCSDKError disAllowAttendeeTalk(long userId);
    MobileRTCSDKError allowPanelistStartVideo();
    MobileRTCSDKError disallowPanelistStartVideo();
    boolean isAllowPanellistStartVideo();

    interface InMeetingWebinarListener extends IListener {
        void onPromptAttendee2PanelistResult(long result);

        void onDepromptPanelist2AttendeeResult(long result);

        void onAllowPanelistStartVideoNotification();

        void onDisallowPanelistStartVideoNotification();

        void onSelfAllowTalkNotification();

        void onSelfDisallowTalkNotification();

        void onAllowAttendeeChatResult();

        void onDisallowAttendeeChatResult();

        void onAttendeePromoteConfirmResult(boolean agree, long userId);

        void onAttendeeAudioStatusNotification(long userId, boolean canTalk, boolean isMuted);
    }
}
