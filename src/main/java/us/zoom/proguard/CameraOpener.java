package us.zoom.proguard;

import android.hardware.Camera;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.model.zxing.client.android.camera.open.CameraFacing;

/**
 * Open a camera
 * 
 */
public final class CameraOpener {
  private static final String TAG = "us.zoom.proguard.q40";
  public static final int ANY_CAMERA_ID = -1;
  
  private CameraOpener() {
  }

  /**
   * Opens the requested camera with
   * {@link android.hardware.Camera#open(int)}, if one exists.
   * 
   * @param cameraId camera ID of the camera to use. A negative value picks the first back-facing camera, or camera #0 if there is none
   * @return the opened camera with its facing and orientation, or null if no camera could be opened
   */  
  public static CameraInfo openCamera(int cameraId) {
    // With no cameras at all there is nothing to fall back to, so this returns null before any ID
    // is resolved.
    int numCameras = Camera.getNumberOfCameras();
    if (numCameras == 0) {
      ZMLog.d(TAG, "No cameras!");
      return null;
    }

    // Only IDs that are too high are rejected here. Negative IDs pass through and are resolved to
    // a real ID below.
    if (cameraId >= numCameras) {
      ZMLog.d(TAG, "Requested camera does not exist: " + cameraId);
      return null;
    }

    if (cameraId <= ANY_CAMERA_ID) {
      // Camera #0 is the fallback when no camera reports back-facing. For example, with only one
      // front camera, ID 0 is opened.
      cameraId = 0;
      boolean explicitRequest = false;
      for (int i = 0; i < numCameras; i++) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(i, cameraInfo);
        // This indexes the CameraFacing enum by the platform facing value, so the enum order must
        // match the Camera.CameraInfo facing constants.
        if (CameraFacing.values()[cameraInfo.facing] == CameraFacing.BACK) {
          cameraId = i;
          explicitRequest = true;
          break;
        }
      }
      if (!explicitRequest) {
        ZMLog.d(TAG, "No camera facing " + CameraFacing.BACK + "; returning camera #0");
      }
    }

    ZMLog.d(TAG, "Opening camera #" + cameraId);
    // The facing and orientation are read before opening, so the returned info describes the same
    // ID that was opened.
    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    Camera.getCameraInfo(cameraId, cameraInfo);
    // Camera.open can also throw if the camera is in use or unavailable. Only a null result is
    // turned into a null return here.
    Camera camera = Camera.open(cameraId);
    if(camera == null) {
        return null;
    }
    return new CameraInfo(cameraId, camera, CameraFacing.values()[cameraInfo.facing], cameraInfo.orientation);
  }

}
