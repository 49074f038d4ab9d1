/*
 * Java side of an engine media client, known by its handle, and the factory for it. getMediaClient
 * picks the subclass by client type, and the instance methods forward to native calls with the
 * handle. The virtual-background calls act on the client as a whole. The render calls work with a
 * second handle: createRender returns it, the drawing and setting calls take it, and releaseRender
 * ends it.
 */
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.sip.server.IPBXMediaClient;

public class IPTMediaClient {
    private native boolean disableVBImpl(long nativeHandle);
    private native boolean enableBlurVBImpl(long nativeHandle);
    private native boolean enableImageVBImpl(long nativeHandle, String localPath);
    private static native long getMediaClientImpl(MediaClientType mediaClientType);
    private native String getPreSelectedImageLocalPathImpl(long nativeHandle);
    private native int getPrevSelectedVBTypeImpl(long nativeHandle);

    /**
     * Protected so the subclasses made by getMediaClient can use the same handle.
     */
    protected long mNativeHandle;

    public IPTMediaClient(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean disableVB() {
        return disableVBImpl(mNativeHandle);
    }

    public boolean enableBlurVB() {
        return enableBlurVBImpl(mNativeHandle);
    }

    public boolean enableImageVB(String localPath) {
        return enableImageVBImpl(mNativeHandle, localPath);
    }

    /**
     * Asks the engine for a client of this type and wraps its handle.
     */
    public static IPTMediaClient getMediaClient(MediaClientType mediaClientType) {
        long handle = getMediaClientImpl(mediaClientType);
        // A zero handle means the engine gave no client, so the result is null and callers must
        // check it.
        if (handle == 0) {
            return null;
        }
        // PBX gets IPBXMediaClient; PT, the only other type, gets ZMMediaClient.
        return mediaClientType == MediaClientType.PBX ? new IPBXMediaClient(handle) : new ZMMediaClient(handle);
    }

    /** The media client of the type with this ordinal. */
    public static IPTMediaClient getMediaClient(int mediaClientType) {
        // Maps an ordinal to the enum, so 0 is PT and 1 is PBX; any other number throws
        // ArrayIndexOutOfBoundsException.
        return getMediaClient(MediaClientType.values()[mediaClientType]);
    }

    public String getPreSelectedImageLocalPath() {
        return getPreSelectedImageLocalPathImpl(mNativeHandle);
    }

    public int getPrevSelectedVBType() {
        return getPrevSelectedVBTypeImpl(mNativeHandle);
    }

    /** Which engine media client: the team chat's (PT) or the phone's (PBX). */
    public enum MediaClientType {
        /**
         * The ordinal overload of getMediaClient depends on this order, so reordering changes
         * which client a number picks.
         */
        PT, PBX
    }

    private native long createRenderImpl(long nativeHandle, int renderTarget, MediaClientType clientType, int width, int height, int renderIndex, int renderFlags);
    private native void drawFrameImpl(long nativeHandle, long renderHandle);
    private native void glViewSizeChangedImpl(long nativeHandle, long renderHandle, int width, int height);
    private native boolean setAspectModeImpl(long nativeHandle, long renderHandle, int aspectMode);
    private native boolean setMirrorEffectImpl(long nativeHandle, long renderHandle, int mirrorEffect);
    private native boolean setRenderModeImpl(long nativeHandle, long renderHandle, int mode);
    private native void releaseRenderImpl(long nativeHandle, long renderHandle);
    private native void resetBKColorImpl(long nativeHandle, long renderHandle);
    private native boolean startVideoImpl(long nativeHandle, long renderHandle);
    private native boolean setBKColorImpl(long nativeHandle, long renderHandle, int bkColor);
    private native void updateRenderImpl(long nativeHandle, long renderHandle, int width, int height, int offsetX, int offsetY, int podX, int podY, boolean captureData, int mode);

    /**
     * Returns the render handle that the other render methods take.
     */
    public long createRender(int renderTarget, MediaClientType clientType, int width, int height, int renderIndex, int renderFlags) {
        return createRenderImpl(mNativeHandle, renderTarget, clientType, width, height, renderIndex, renderFlags);
    }

    public void drawFrame(long renderHandle) {
        drawFrameImpl(mNativeHandle, renderHandle);
    }

    public void glViewSizeChanged(long renderHandle, int width, int height) {
        glViewSizeChangedImpl(mNativeHandle, renderHandle, width, height);
    }

    public boolean setAspectMode(long renderHandle, int aspectMode) {
        return setAspectModeImpl(mNativeHandle, renderHandle, aspectMode);
    }

    public boolean setMirrorEffect(long renderHandle, int mirrorEffect) {
        return setMirrorEffectImpl(mNativeHandle, renderHandle, mirrorEffect);
    }

    public boolean setRenderMode(long renderHandle, int mode) {
        return setRenderModeImpl(mNativeHandle, renderHandle, mode);
    }

    /**
     * Ends the render handle; it is not cleared here, so callers must stop using it.
     */
    public void releaseRender(long renderHandle) {
        releaseRenderImpl(mNativeHandle, renderHandle);
    }

    public void resetBKColor(long renderHandle) {
        resetBKColorImpl(mNativeHandle, renderHandle);
    }

    public boolean startVideo(long renderHandle) {
        return startVideoImpl(mNativeHandle, renderHandle);
    }

    public boolean setBKColor(long renderHandle, int bkColor) {
        return setBKColorImpl(mNativeHandle, renderHandle, bkColor);
    }

    /**
     * Passes the size, offsets and flags to the engine in this order for the given render.
     */
    public void updateRender(long renderHandle, int width, int height, int offsetX, int offsetY, int podX, int podY, boolean captureData, int mode) {
        updateRenderImpl(mNativeHandle, renderHandle, width, height, offsetX, offsetY, podX, podY, captureData, mode);
    }
}
