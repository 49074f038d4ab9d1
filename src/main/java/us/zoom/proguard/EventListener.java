/*
 * Single-method callback type whose implementations receive a ShareEditListener through
 * handleEvent.
 */
package us.zoom.proguard;

public interface EventListener {
    void handleEvent(ShareEditListener shareEditListener);
}
