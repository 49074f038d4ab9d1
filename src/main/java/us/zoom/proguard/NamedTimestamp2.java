package us.zoom.proguard;

/**
 * Immutable pair of a name and a long timestamp.
 */
public class NamedTimestamp2 {

    private final String name;
    private final long timestamp;

    public NamedTimestamp2(String name, long timestamp) {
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
