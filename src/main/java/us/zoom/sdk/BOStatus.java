package us.zoom.sdk;

/**
 * State of the breakout rooms.
 */
public enum BOStatus {
    INVALID,
    EDIT,
    STARTED,
    STOPPING,
    ENDED
}
