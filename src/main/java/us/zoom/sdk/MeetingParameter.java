package us.zoom.sdk;

/**
 * Facts about the meeting being joined, sent before it starts.
 */
public class MeetingParameter {
}
