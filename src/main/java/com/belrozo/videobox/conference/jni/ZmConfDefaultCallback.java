/*
 * Keeps one eagerly built callback object, returned by getInstance, whose initialize and
 * unInitialize go straight to native code. clearInstance calls only a static native method and
 * leaves the final Java field untouched, so getInstance keeps returning the same object
 * afterwards.
 */
package com.belrozo.videobox.conference.jni;

import us.zoom.proguard.BaseUserList;

public class ZmConfDefaultCallback extends BaseUserList {
    private static native void clearInstanceImpl();

    private native void unInitializeImpl();
    private native void initializeImpl();
    private ZmConfDefaultCallback() {
        super(1);
    }

    public void initialize() {
        initializeImpl();
    }

    public void unInitialize() {
        unInitializeImpl();
    }

    private static final ZmConfDefaultCallback instance = new ZmConfDefaultCallback();

    public static ZmConfDefaultCallback getInstance() {
        return instance;
    }

    public static void clearInstance() {
        clearInstanceImpl();
    }
}
