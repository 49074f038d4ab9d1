package us.zoom.sdk;

/**
 * Who may share.
 */
public enum ShareSettingType {
    /**
     * UNKNOWN comes first, so its ordinal is 0.
     */
    UNKNOWN,
    LOCK_SHARE,
    HOST_GRAB,
    ANYONE_GRAB,
    MULTI_SHARE
}
