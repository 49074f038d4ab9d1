/*
 * Static holder for the current ZmAnnotationInstance. getInstance returns null until setInstance
 * is called. clearInstance calls native code first, then drops the reference.
 */
package com.belrozo.annotate;

public class ZmAnnotationMgr {
    private static native void clearInstanceImpl(int value);

    private static ZmAnnotationInstance sInstance;

    public static ZmAnnotationInstance getInstance() {
        return sInstance;
    }

    public static void clearInstance(int value) {
        clearInstanceImpl(value);
        sInstance = null;
    }

    public static void setInstance(ZmAnnotationInstance instance) {
        sInstance = instance;
    }
}
