/*
 * Immutable holder for one opened camera together with its numeric id, facing and orientation; the
 * id has no getter and appears only in toString.
 */
package us.zoom.proguard;

import android.hardware.Camera;

import us.zoom.libtools.model.zxing.client.android.camera.open.CameraFacing;

public final class CameraInfo {
  private final int id;
  private final Camera camera;
  private final CameraFacing facing;
  private final int orientation;

  public CameraInfo(int id, Camera camera, CameraFacing facing, int orientation) {
    this.id = id;
    this.camera = camera;
    this.facing = facing;
    this.orientation = orientation;
  }

  public Camera getCamera() {
    return camera;
  }

  public CameraFacing getFacing() {
    return facing;
  }

  public int getOrientation() {
    return orientation;
  }

  @Override
  public String toString() {
    // Produces "Camera #" + id + " : " + facing + "," + orientation, e.g. id 1 with orientation 90
    // gives "Camera #1 : <facing>,90".
    return new StringBuilder().append("Camera #").append(id).append(" : ").append(facing).append(',').append(orientation).toString();
  }
}
