package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.IPTMediaClient;

/** The phone's media client: the camera's virtual background as the engine keeps it. */
public class IPBXMediaClient extends IPTMediaClient {
    /**
     * The handle these natives take is mNativeHandle, which this class inherits from
     * IPTMediaClient rather than holding itself.
     */
    private native String getPrevSelectedVBResourceIdImpl(long nativeHandle);
    private native boolean saveVirtualBackgroundImpl(long nativeHandle, Long resourceId, String path, int type);

    public IPBXMediaClient(long nativeHandle) {
        super(nativeHandle);
    }

    /** The phone's media client, or null while the engine has none. */
    public static IPBXMediaClient getInstance() {
        // A null client casts to null and passes through. Any other IPTMediaClient subtype under
        // the PBX type would throw ClassCastException here.
        return (IPBXMediaClient) IPTMediaClient.getMediaClient(MediaClientType.PBX);
    }

    public String getPrevSelectedVBResourceId() {
        return getPrevSelectedVBResourceIdImpl(mNativeHandle);
    }

    /** Keeps the chosen background: type 0 none, 1 blur, 2 an image (its resource id and path; null for the others). */
    public boolean saveVirtualBackground(Long resourceId, String path, int type) {
        return saveVirtualBackgroundImpl(mNativeHandle, resourceId, path, type);
    }
}
