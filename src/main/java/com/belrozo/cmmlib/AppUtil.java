package com.belrozo.cmmlib;

public class AppUtil {
    private static native void delShareTmpImpl(String text);
    private static native String getCachePathImpl();
    private static native String getDataPathImpl();
    private static native String getDataPathImpl(boolean enable, boolean enable2);
    private static native String getShareTmpPathImpl();
    private static native boolean isTabletOrTVImpl();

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
