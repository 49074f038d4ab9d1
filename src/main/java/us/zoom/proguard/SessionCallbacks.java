package us.zoom.proguard;

/**
 * Callbacks for a session being reset or ended.
 */
public interface SessionCallbacks {
    void onSessionReset();
    void onSessionEnded();
}
