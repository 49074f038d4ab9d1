package us.zoom.proguard;

/**
 * A plain mutable holder whose fields are public and have no validation.
 */
public class NamedTimestamp {
    public long timeMillis;
    public boolean enabled;
    public String name;

    public NamedTimestamp(String str, long j, boolean z) {
        this.timeMillis = j;
        this.enabled = z;
        this.name = str;
    }
}
