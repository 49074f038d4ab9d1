/*
 * Static Java entry points into native code for file paths, temporary share files and the device
 * class. Each public method only forwards its arguments to its native counterpart and returns that
 * method's result.
 */
package com.belrozo.cmmlib;

public class AppUtil {
    private static native String createTempFileImpl(String prefix, String dirPath, String extension);
    private static native void delShareTmpImpl(String text);
    private static native String getCachePathImpl();
    private static native String getDataPathImpl();
    /**
     * Overload that passes two flags straight to native code. The no-argument getDataPath calls a
     * separate native method, not this one with default flags.
     */
    private static native String getDataPathImpl(boolean enable, boolean enable2);
    private static native String getShareTmpPathImpl();
    private static native boolean isTabletOrTVImpl();

    // A new file path in dirPath: the prefix, a unique part and the extension.
    public static String createTempFile(String prefix, String dirPath, String extension) {
        return createTempFileImpl(prefix, dirPath, extension);
    }

    public static void delShareTmp(String text) {
        delShareTmpImpl(text);
    }

    public static String getCachePath() {
        return getCachePathImpl();
    }

    public static String getDataPath() {
        return getDataPathImpl();
    }

    public static String getDataPath(boolean enable, boolean enable2) {
        return getDataPathImpl(enable, enable2);
    }

    public static String getShareTmpPath() {
        return getShareTmpPathImpl();
    }

    public static boolean isTabletOrTV() {
        return isTabletOrTVImpl();
    }
}
