package com.belrozo.videobox.sip.server;

public class IPBXMessageSearchAPI {
    private native Object searchFileImpl(long nativeHandle, String text);

    private long mNativeHandle;

    public IPBXMessageSearchAPI(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public Object searchFile(String text) {
        return searchFileImpl(mNativeHandle, text);
    }
}
