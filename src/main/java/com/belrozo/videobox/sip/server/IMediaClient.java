/*
 * Reads the video device descriptions of the native media client its handle names, decoding the
 * engine's bytes into a protobuf list. Missing or empty bytes and a parse failure all give null.
 */
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PTAppProtos;

public class IMediaClient {
    private native byte[] getVideoDeviceDescriptionsImpl(long nativeHandle);

    private long mNativeHandle;

    public IMediaClient(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public PTAppProtos.VideoDeviceDescriptionListProto getVideoDeviceDescriptions() {
        byte[] data = getVideoDeviceDescriptionsImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PTAppProtos.VideoDeviceDescriptionListProto.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }
}
