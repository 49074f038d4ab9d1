/*
 * Static gateway to native camera queries: the camera count, the front camera id, facing,
 * orientation and back or front checks per id, a base point for a size, the full list of camera
 * characteristics, and a signal that permission was granted. Every method forwards its arguments
 * to a matching native method and returns its result unchanged, with no caching or checks in Java.
 */
package com.belrozo.nydus.camera;

import android.graphics.Point;

public class ZMCameraMgr {
    private static native Point getBasePointImpl(int width, int height);
    private static native int getCameraFacingImpl(String cameraId);
    private static native String getFrontCameraIdImpl();
    private static native String getFrontCameraIdV1Impl();
    private static native int getNumberOfCamerasImpl();
    private static native int getOrientationV1Impl(String cameraId);
    private static native boolean isBackCameraImpl(String cameraId);
    private static native boolean isBackCameraV1Impl(String cameraId);
    private static native boolean isFrontCameraImpl(String cameraId);
    private static native boolean isFrontCameraV1Impl(String cameraId);
    private static native ZMCameraCharacteristic[] nativeGetCameraCharacterStaticsImpl();
    private static native void onUserApproveCameraPermissionImpl();

    public static Point getBasePoint(int width, int height) {
        return getBasePointImpl(width, height);
    }

    public static int getCameraFacing(String cameraId) {
        return getCameraFacingImpl(cameraId);
    }

    public static String getFrontCameraId() {
        return getFrontCameraIdImpl();
    }

    /**
     * The V1 methods call their own native counterparts, separate from the methods without the
     * suffix; the two sets' results are not combined here.
     */
    public static String getFrontCameraIdV1() {
        return getFrontCameraIdV1Impl();
    }

    public static int getNumberOfCameras() {
        return getNumberOfCamerasImpl();
    }

    public static int getOrientationV1(String cameraId) {
        return getOrientationV1Impl(cameraId);
    }

    public static boolean isBackCamera(String cameraId) {
        return isBackCameraImpl(cameraId);
    }

    public static boolean isBackCameraV1(String cameraId) {
        return isBackCameraV1Impl(cameraId);
    }

    public static boolean isFrontCamera(String cameraId) {
        return isFrontCameraImpl(cameraId);
    }

    public static boolean isFrontCameraV1(String cameraId) {
        return isFrontCameraV1Impl(cameraId);
    }

    /**
     * Returns the native array as it is; each element carries its own native handle for later
     * property queries.
     */
    public static ZMCameraCharacteristic[] nativeGetCameraCharacterStatics() {
        return nativeGetCameraCharacterStaticsImpl();
    }

    public static void onUserApproveCameraPermission() {
        onUserApproveCameraPermissionImpl();
    }
}
