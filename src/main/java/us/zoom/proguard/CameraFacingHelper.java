package us.zoom.proguard;

/**
 * Device quirks of the cameras, from the engine's device compatibility list: a camera whose
 * reported facing is the wrong way round, and a front camera whose preview is not mirrored.
 */
public class CameraFacingHelper {
    public static boolean isFacingInverted(int cameraIndex) {
        return isFacingInvertedImpl(cameraIndex);
    }

    /**
     * Gives the same answer as isFacingInverted; both read the same engine flag.
     */
    public static boolean isReverseFacing(int cameraIndex) {
        return isFacingInvertedImpl(cameraIndex);
    }

    /**
     * True marks a front camera whose preview is not mirrored.
     */
    public static boolean isMirrorDisabled(int cameraIndex) {
        return isMirrorDisabledImpl(cameraIndex);
    }

    private static native boolean isFacingInvertedImpl(int cameraIndex);

    private static native boolean isMirrorDisabledImpl(int cameraIndex);
}
