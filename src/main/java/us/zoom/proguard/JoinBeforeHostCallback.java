package us.zoom.proguard;

/**
 * Told to go on with joining once the join-before-host prompt is done with (or not needed).
 */
public interface JoinBeforeHostCallback {
    /**
     * The join goes on from here.
     */
    void onAction();
}
