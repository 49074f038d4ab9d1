/*
 * Both fields are final and set only in the constructor, and the getters just read them back, so a
 * null name is returned exactly as it was given.
 */
package us.zoom.proguard;

/**
 * Immutable pair of a name and a long timestamp.
 */
public class BoBroadcastMessage {

    private final String name;
    private final long timestamp;

    public BoBroadcastMessage(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
