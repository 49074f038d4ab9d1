package us.zoom.proguard;

/**
 * Callback for video rotation and data updates.
 */
public interface VideoRotationListener {
    void onDataUpdated(String str);

    void onMyVideoRotationChanged(int i);

    void stopRunning(boolean z);

    default void applyLayout() {
    }

    default void updateVisibility() {
    }
}
