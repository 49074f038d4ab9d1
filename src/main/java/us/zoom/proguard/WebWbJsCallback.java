package us.zoom.proguard;

/**
 * Receives the messages the web whiteboard page posts to the app.
 */
public interface WebWbJsCallback {
    /**
     * message is the raw text the page posted; nothing here parses it.
     */
    void onJsMessage(String message);
}
