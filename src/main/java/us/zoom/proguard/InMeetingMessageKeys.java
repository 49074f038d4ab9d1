package us.zoom.proguard;

/**
 * This class is for defining constants that can be used for extract data from the messages.
 */
public class InMeetingMessageKeys {
    /**
     * Bundle key for the message type; TYPE_IN_MEETING is the value stored under it.
     */
    public static final String KEY_TYPE = "type";

    public static final String KEY_IN_MEETING_MESSAGE = "inMeetingMessage";

    public static final int TYPE_IN_MEETING = 1;
}
