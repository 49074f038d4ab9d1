/*
 * A static facade in which every public method forwards its arguments, in the same order, to a
 * matching private static native method and returns nothing. No state or handle is kept, so calls
 * need no instance. The natives must still be bound before first use, or the JVM throws
 * UnsatisfiedLinkError.
 */
package com.belrozo.videobox.ptapp;

public class ZoomLogEventTracking {
    private static native void eventTrackBlockContactImpl();
    private static native void eventTrackBrowseContentImpl(String sessionId);
    private static native void eventTrackCopyLinkImpl(int value, boolean enable);
    private static native void eventTrackDeleteMessageImpl(boolean isGroup, String fileType, String fileExtension);
    private static native void eventTrackHandleAppDisclaimerImpl(int value);
    private static native void eventTrackIntegrationFileShareImpl(int type, boolean enable, boolean thirdFileStorage);
    private static native void eventTrackOpenFileImpl(boolean enable);
    private static native void eventTrackPresenceChangeImpl(int presence, int status);
    private static native void eventTrackPreviewChannelImpl(int eventTrackLoc);
    private static native void eventTrackPreviewJoinChannelImpl(int eventTrackLoc);
    private static native void eventTrackSMSInSessionSearchImpl();
    private static native void eventTrackSearchRecentHistoryImpl();
    private static native void eventTrackSetPresenceImpl(int presence);
    private static native void eventTrackSignUpImpl(String email);
    private static native void eventTrackSwitchMeetingImpl();
    /**
     * Takes six parameters in a fixed order; the public wrapper further down mirrors it exactly.
     */
    private static native void eventTrackRemindMeCustomImpl(int notificationCode, String sessionId, long serverTime, int oldTimeout, int newTimeout, int noteLength);
    private static native void eventTrackReminderDoneImpl(int timeout);
    private static native void eventTrackOpenContentImpl(boolean isGroup);
    private static native void eventTrackWhiteboardPreviewImpl(int location, int action);

    public static void eventTrackBlockContact() {
        eventTrackBlockContactImpl();
    }

    public static void eventTrackBrowseContent(String sessionId) {
        eventTrackBrowseContentImpl(sessionId);
    }

    public static void eventTrackCopyLink(int value, boolean enable) {
        eventTrackCopyLinkImpl(value, enable);
    }

    /**
     * isGroup comes first and the two Strings follow. Both are forwarded as given, null included.
     */
    public static void eventTrackDeleteMessage(boolean isGroup, String fileType, String fileExtension) {
        eventTrackDeleteMessageImpl(isGroup, fileType, fileExtension);
    }

    public static void eventTrackHandleAppDisclaimer(int value) {
        eventTrackHandleAppDisclaimerImpl(value);
    }

    /**
     * enable and thirdFileStorage are adjacent booleans, so swapping them at a call site compiles
     * without warning.
     */
    public static void eventTrackIntegrationFileShare(int type, boolean enable, boolean thirdFileStorage) {
        eventTrackIntegrationFileShareImpl(type, enable, thirdFileStorage);
    }

    public static void eventTrackOpenFile(boolean enable) {
        eventTrackOpenFileImpl(enable);
    }

    /**
     * presence and status are adjacent ints with no range check, so their order at the call site
     * decides which value native code receives as which.
     */
    public static void eventTrackPresenceChange(int presence, int status) {
        eventTrackPresenceChangeImpl(presence, status);
    }

    public static void eventTrackPreviewChannel(int eventTrackLoc) {
        eventTrackPreviewChannelImpl(eventTrackLoc);
    }

    public static void eventTrackPreviewJoinChannel(int eventTrackLoc) {
        eventTrackPreviewJoinChannelImpl(eventTrackLoc);
    }

    public static void eventTrackSMSInSessionSearch() {
        eventTrackSMSInSessionSearchImpl();
    }

    public static void eventTrackSearchRecentHistory() {
        eventTrackSearchRecentHistoryImpl();
    }

    /**
     * Takes a single presence value, unlike eventTrackPresenceChange, which also takes a status.
     */
    public static void eventTrackSetPresence(int presence) {
        eventTrackSetPresenceImpl(presence);
    }

    public static void eventTrackSignUp(String email) {
        eventTrackSignUpImpl(email);
    }

    public static void eventTrackSwitchMeeting() {
        eventTrackSwitchMeetingImpl();
    }

    /**
     * Declared mid-class; where a native declaration sits has no effect on behavior.
     */
    private static native void eventTrackSuspendActivityShownImpl();
    private static native void eventTrackSuspendConfirmShownImpl();

    public static void eventTrackSuspendActivityShown() {
        eventTrackSuspendActivityShownImpl();
    }

    public static void eventTrackSuspendConfirmShown() {
        eventTrackSuspendConfirmShownImpl();
    }

    private static native void eventTrackViewMeetingChatImpl(String meetingId, String messageId, String sessionId, String chatType);

    /**
     * Four adjacent Strings go through in order, so a misordered call compiles silently.
     */
    public static void eventTrackViewMeetingChat(String meetingId, String messageId, String sessionId, String chatType) {
        eventTrackViewMeetingChatImpl(meetingId, messageId, sessionId, chatType);
    }

    /**
     * The six values go through in order. serverTime is the only long, so an int passed there
     * widens silently, and oldTimeout and newTimeout are adjacent ints that swap without a compile
     * error.
     */
    public static void eventTrackRemindMeCustom(int notificationCode, String sessionId, long serverTime, int oldTimeout, int newTimeout, int noteLength) {
        eventTrackRemindMeCustomImpl(notificationCode, sessionId, serverTime, oldTimeout, newTimeout, noteLength);
    }

    public static void eventTrackReminderDone(int timeout) {
        eventTrackReminderDoneImpl(timeout);
    }

    public static void eventTrackOpenContent(boolean isGroup) {
        eventTrackOpenContentImpl(isGroup);
    }

    /**
     * location and action are forwarded as raw ints with no check.
     */
    public static void eventTrackWhiteboardPreview(int location, int action) {
        eventTrackWhiteboardPreviewImpl(location, action);
    }
}
