package com.belrozo.nydus;

public class NydusUtil {
    private static native int getRotationImpl(String text);

    public static int getRotation(String text) {
        return getRotationImpl(text);
    }
}
