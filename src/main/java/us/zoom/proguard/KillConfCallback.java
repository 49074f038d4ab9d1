package us.zoom.proguard;

/**
 * Told once a conference process has been stopped by {@link KillConfRunnable}.
 */
public interface KillConfCallback {
    /**
     * Called after the conference process is gone.
     */
    void onKilled();
}
