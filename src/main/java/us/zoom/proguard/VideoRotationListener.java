package us.zoom.proguard;

/**
 * Callback for video rotation and data updates.
 */
public interface VideoRotationListener {
    void onDataUpdated(String str);

    void onMyVideoRotationChanged(int i);

    void stopRunning(boolean z);

    /** Starts the local preview on this camera; callbacks that show no preview ignore it. */
    default void startPreview(String cameraId) {
    }
}
