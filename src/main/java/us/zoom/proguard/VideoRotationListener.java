/*
 * Declares three required callbacks, with applyLayout and updateVisibility defaulting to empty
 * bodies.
 */
package us.zoom.proguard;

public interface VideoRotationListener {
    void onDataUpdated(String renderId);

    void onMyVideoRotationChanged(int rotation);

    void stopRunning(boolean isRelease);

    default void applyLayout() {
    }

    default void updateVisibility() {
    }
}
