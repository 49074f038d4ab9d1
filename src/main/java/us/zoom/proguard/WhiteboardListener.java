package us.zoom.proguard;

/**
 * The whiteboard page's events, as WhiteboardHostImpl relays them on the main thread.
 */
public interface WhiteboardListener {
    void onWebCanvasLoaded();

    void onOpenOnZR(String docId, String zrId);

    void onSendDocInfo(String docId, String docName, long role);

    void onDashboardLoaded();

    /**
     * target and url are passed on as the page gave them.
     */
    void onOpenBrowser(String target, String url);

    void onRequestToken();
}
