package com.belrozo.videobox.ptapp;

public class IPTMediaClient {
    private native boolean disableVBImpl(long nativeHandle);
    private native boolean enableBlurVBImpl(long nativeHandle);
    private native boolean enableImageVBImpl(long nativeHandle, String localPath);
    private static native long getMediaClientImpl(MediaClientType mediaClientType);
    private native String getPreSelectedImageLocalPathImpl(long nativeHandle);
    private native int getPrevSelectedVBTypeImpl(long nativeHandle);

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

    public static IPTMediaClient getMediaClient(MediaClientType mediaClientType) {
        long handle = getMediaClientImpl(mediaClientType);
        return handle == 0 ? null : new IPTMediaClient(handle);
    }

    public String getPreSelectedImageLocalPath() {
        return getPreSelectedImageLocalPathImpl(mNativeHandle);
    }

    public int getPrevSelectedVBType() {
        return getPrevSelectedVBTypeImpl(mNativeHandle);
    }

    public static class MediaClientType {
    }
}
