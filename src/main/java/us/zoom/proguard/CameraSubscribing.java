package us.zoom.proguard;

/**
 * Shows a camera's video and follows the rotation of the user's own video.
 */
public interface CameraSubscribing {
    /**
     * Called with the new rotation each time my own video turns.
     */
    void onMyVideoRotationChanged(int rotation);
}
