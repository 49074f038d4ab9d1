/*
 * Both callbacks deliver a String; which one fires, and when, is up to the caller.
 */
package us.zoom.proguard;

/**
 * Callback for string values; onValueChanged also flags whether the value came from a cache.
 */
public interface JoinPublicChannelListener {
    void onValueChanged(String data, boolean isCaches);
    void onValue(String data);
}
