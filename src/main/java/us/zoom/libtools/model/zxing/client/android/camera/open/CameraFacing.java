/*
 * Names the two camera directions, back and front, as constants.
 */
package us.zoom.libtools.model.zxing.client.android.camera.open;

public enum CameraFacing {
    BACK,
    FRONT
}
