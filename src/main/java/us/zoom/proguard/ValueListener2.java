package us.zoom.proguard;

/**
 * Callback for string values; onValueChanged also flags whether the value came from a cache.
 */
public interface ValueListener2 {
    void onValueChanged(String data, boolean isCaches);
    void onValue(String data);
}
