package us.zoom.module.api.zmail;

/**
 * Whether something is shown for the first time.
 */
public enum FirstStatus {
    /**
     * There are only two values, with none of its own for "not first".
     */
    UNKNOWN,
    YES
}
