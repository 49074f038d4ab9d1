package us.zoom.proguard;

/**
 * An event of the web whiteboard: its type (6 asks the page to handle the data), the node of the
 * user it concerns and its data.
 */
public class WebWbEvent {
    private final int type;
    private final long nodeId;
    private final String data;

    /**
     * All three values are kept as the engine sent them; what data means depends on type.
     */
    public WebWbEvent(int type, long nodeId, String data) {
        this.type = type;
        this.nodeId = nodeId;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public long getNodeId() {
        return nodeId;
    }

    public String getData() {
        return data;
    }
}
