package us.zoom.proguard;

/**
 * Receives three kinds of events, each carrying a message string.
 */
public interface ConfEventListener {
    void onFirstEvent(String message);
    void onSecondEvent(String message);
    void onThirdEvent(String message);
}
