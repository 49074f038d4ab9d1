/*
 * Wraps a native handle and hands out media-client and call-API wrappers. Each is null when native
 * code returns a zero handle.
 */
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.sip.server.IMediaClient;
import com.belrozo.videobox.sip.server.ISIPCallAPI;

public class ZmSipApp {
    private native long getMediaClientImpl(long nativeHandle);
    private native long getSipCallAPIImpl(long nativeHandle);
    private native int isFileTypeAllowDownloadInPBXImpl(long nativeHandle, String text, String remoteJid);

    private long mNativeHandle;

    public ZmSipApp(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public IMediaClient getMediaClient() {
        // A new IMediaClient is built on each call, so results are never the same object twice.
        long handle = getMediaClientImpl(mNativeHandle);
        return handle == 0 ? null : new IMediaClient(handle);
    }

    public ISIPCallAPI getSipCallAPI() {
        long handle = getSipCallAPIImpl(mNativeHandle);
        return handle == 0 ? null : new ISIPCallAPI(handle);
    }

    /**
     * Returns the native int unchanged rather than a boolean, so callers must interpret the code.
     */
    public int isFileTypeAllowDownloadInPBX(String text, String remoteJid) {
        return isFileTypeAllowDownloadInPBXImpl(mNativeHandle, text, remoteJid);
    }
}
