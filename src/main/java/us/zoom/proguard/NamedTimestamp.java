/*
 * Public mutable record of a name, a time in milliseconds and an enabled flag, with no validation.
 */
package us.zoom.proguard;

public class NamedTimestamp {
    public long timeMillis;
    public boolean enabled;
    public String name;

    public NamedTimestamp(String name, long timeMillis, boolean enabled) {
        this.timeMillis = timeMillis;
        this.enabled = enabled;
        this.name = name;
    }
}
