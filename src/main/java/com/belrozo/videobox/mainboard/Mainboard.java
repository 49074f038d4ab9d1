/*
 * Wraps a native main board object by its handle and passes each call to a native method with that
 * handle. The getters return Java wrappers around child handles, such as the SDK main board and
 * the MDM policy provider. A handle of 0 means the native object is absent.
 */
package com.belrozo.videobox.mainboard;

import us.belrozo.mdm.ZoomMdmPolicyProvider;

public class Mainboard {
    private static native long getMainboardImpl();
    private native long getSdkMainBoardImpl(long nativeHandle);
    private native long getZoomMdmPolicyProviderImpl(long nativeHandle);
    private native boolean isInitializedImpl(long nativeHandle);
    private native void notifyUrlActionImpl(long nativeHandle, String unescapedUrl);

    /**
     * Passed unchanged to every native call; a 0 here would reach the native side as is.
     */
    private long mNativeHandle;

    public Mainboard(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public static Mainboard getMainboard() {
        long handle = getMainboardImpl();
        // Returns null instead of a wrapper when the native side has no main board.
        return handle == 0 ? null : new Mainboard(handle);
    }

    public SdkMainBoard getSdkMainBoard() {
        long handle = getSdkMainBoardImpl(mNativeHandle);
        return handle == 0 ? null : new SdkMainBoard(handle);
    }

    public ZoomMdmPolicyProvider getZoomMdmPolicyProvider() {
        long handle = getZoomMdmPolicyProviderImpl(mNativeHandle);
        return handle == 0 ? null : new ZoomMdmPolicyProvider(handle);
    }

    public boolean isInitialized() {
        return isInitializedImpl(mNativeHandle);
    }

    public void notifyUrlAction(String unescapedUrl) {
        notifyUrlActionImpl(mNativeHandle, unescapedUrl);
    }
}
