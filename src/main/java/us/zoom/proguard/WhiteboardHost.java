package us.zoom.proguard;

/**
 * What the whiteboard page calls on the app: the bridge version, a JSON message, the page's
 * listener name.
 */
public interface WhiteboardHost {
    /**
     * The page calls these through the object that WhiteboardScriptUtil.wrapBridge builds.
     */
    String getVersion();

    void send(String msg);

    void setListener(String listener);
}
