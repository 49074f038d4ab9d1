package com.belrozo.videobox.conference.jni.confinst;

public class ZmDefaultConfInst {
    private static native void clearInstanceImpl();
    private static native long getBaseDefaultConfInstImpl();
    private static native long getDefaultConfInstImpl();

    public static void clearInstance() {
        clearInstanceImpl();
    }

    public static IConfInst getBaseDefaultConfInst() {
        long handle = getBaseDefaultConfInstImpl();
        return handle == 0 ? null : new IConfInst(handle);
    }

    public static IDefaultConfInst getDefaultConfInst() {
        long handle = getDefaultConfInstImpl();
        return handle == 0 ? null : new IDefaultConfInst(handle);
    }
}
