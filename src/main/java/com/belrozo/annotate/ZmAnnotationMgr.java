package com.belrozo.annotate;

public class ZmAnnotationMgr {
    private static native void clearInstanceImpl(int value);
    private static native void setInstanceImpl(ZmAnnotationInstance instance);

    private static final ZmAnnotationMgr instance = new ZmAnnotationMgr();

    public static ZmAnnotationMgr getInstance() {
        return instance;
    }

    public static void clearInstance(int value) {
        clearInstanceImpl(value);
    }

    public static void setInstance(ZmAnnotationInstance instance) {
        setInstanceImpl(instance);
    }
}
