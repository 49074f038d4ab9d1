package us.zoom.proguard;

/** Event-bus notice that a chat's polling page (pageId) is to be handled. */
public class PollingEvent {
    /**
     * The polling page that receivers handle; set once.
     */
    private final String pageId;

    public PollingEvent(String pageId) {
        this.pageId = pageId;
    }

    public String getPageId() {
        return pageId;
    }
}
