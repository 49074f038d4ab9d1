/*
 * Callback pair notified when something is shown and when it is hidden.
 */
package us.zoom.proguard;

public interface VisibilityListener2 {
    void onShown();
    void onHidden();
}
