/*
 * An eager singleton entry point that asks native code for each sub-application and wraps the
 * returned handle, returning null when the handle is zero. The common app is the exception: native
 * code returns that object directly, with no zero check.
 */
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.common.jni.ZmCommonApp;
import com.belrozo.videobox.conference.jni.ZmConfApp;

public class ZmPTApp {
    /**
     * Returns an object rather than a handle, so no wrapper or null mapping happens for it.
     */
    private native ZmCommonApp getCommonAppImpl();
    private native long getConfAppImpl();
    private native long getContactAppImpl();
    private native long getLoginAppImpl();
    private native long getSdkAppImpl();
    private native long getSipAppImpl();

    private static final ZmPTApp instance = new ZmPTApp();

    public static ZmPTApp getInstance() {
        return instance;
    }

    public ZmCommonApp getCommonApp() {
        return getCommonAppImpl();
    }

    public ZmConfApp getConfApp() {
        // A new wrapper is made on each call, so two calls give distinct objects even when the
        // handle is the same.
        long handle = getConfAppImpl();
        return handle == 0 ? null : new ZmConfApp(handle);
    }

    public ZmContactApp getContactApp() {
        long handle = getContactAppImpl();
        return handle == 0 ? null : new ZmContactApp(handle);
    }

    public ZmLoginApp getLoginApp() {
        long handle = getLoginAppImpl();
        return handle == 0 ? null : new ZmLoginApp(handle);
    }

    public ZmSdkApp getSdkApp() {
        long handle = getSdkAppImpl();
        return handle == 0 ? null : new ZmSdkApp(handle);
    }

    public ZmSipApp getSipApp() {
        long handle = getSipAppImpl();
        return handle == 0 ? null : new ZmSipApp(handle);
    }
}
