/*
 * Callback interface that reports a visibility change as one boolean.
 */
package us.zoom.proguard;

public interface VisibilityListener {
    void onVisibilityChanged(boolean bIsVisible);
}
