package us.zoom.sdk;

/**
 * State of a user in breakout rooms; the native code is the ordinal.
 */
public enum BOCtrlUserStatus {
    /**
     * Sole constant, ordinal 0. New constants go after it so its code stays 0.
     */
    BO_CTRL_USER_STATUS_UNKNOWN
}
