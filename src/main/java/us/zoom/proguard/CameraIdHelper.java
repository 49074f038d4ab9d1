/*
 * Keeps a process-wide camera id chosen by the user, falls back to the front camera when none is
 * chosen, and builds display names from the camera manager's front and back checks.
 */
package us.zoom.proguard;

import com.belrozo.nydus.camera.ZMCameraMgr;

/**
 * Keeps the camera the user picked for this process and answers which camera id to use.
 */
public class CameraIdHelper {
    /**
     * An empty string means no choice has been made, and getDefaultCameraId then uses the
     * fallback.
     */
    private static String cameraId = "";

    public static void setCameraId(String id) {
        // A null id is stored as empty, so the getters never return null from this field.
        cameraId = id == null ? "" : id;
    }

    public static String getSelectedCameraId() {
        return cameraId;
    }

    /** The picked camera, else the front one. */
    public static String getDefaultCameraId() {
        return StringUtils.isEmpty(cameraId) ? getFallbackCameraId() : cameraId;
    }

    public static String getFallbackCameraId() {
        return ZMCameraMgr.getFrontCameraIdV1();
    }

    public static String getDeviceName(String id) {
        if (ZMCameraMgr.isFrontCameraV1(id)) {
            return "Front Camera";
        }
        // For example, an id of 2 that is neither front nor back is named Camera 2.
        return ZMCameraMgr.isBackCameraV1(id) ? "Back Camera" : "Camera " + id;
    }

    /** The user id a preview renders under: the preview belongs to no conference user. */
    public static long getPreviewUserId() {
        return 0L;
    }

    /** A conference state change that drops the picked camera. */
    public static void update(int confNo, long userId, long flags) {
        // The arguments are ignored. Any call clears the choice.
        cameraId = "";
    }
}
