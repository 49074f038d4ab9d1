/*
 * Static forwarder: native code works out a rotation from a camera id and a degree value.
 */
package com.belrozo.nydus;

public class NydusUtil {
    private static native int getRotationImpl(String cameraId, int degrees);

    public static int getRotation(String cameraId, int degrees) {
        return getRotationImpl(cameraId, degrees);
    }
}
