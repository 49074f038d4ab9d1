/*
 * Offers a single static call that forwards straight to native clearInstanceImpl.
 */
package com.belrozo.videobox.confapp;

public class ConfIPCPort {
    private static native void clearInstanceImpl();

    public static void clearInstance() {
        clearInstanceImpl();
    }
}
