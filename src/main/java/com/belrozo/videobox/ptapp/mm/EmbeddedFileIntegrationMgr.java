package com.belrozo.videobox.ptapp.mm;

public class EmbeddedFileIntegrationMgr {
    private native String createDirectLinkImpl(long nativeHandle, String text);
    private native String createDownloadLinkImpl(long nativeHandle, String text);
    private native String getCorrectLinkImpl(long nativeHandle, String directLink);
    private native void getRootNodeInfoImpl(long nativeHandle, String text);
    private native Object getRootNodeInfoFromCacheImpl(long nativeHandle, String text);

    private long mNativeHandle;

    public EmbeddedFileIntegrationMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String createDirectLink(String text) {
        return createDirectLinkImpl(mNativeHandle, text);
    }

    public String createDownloadLink(String text) {
        return createDownloadLinkImpl(mNativeHandle, text);
    }

    public String getCorrectLink(String directLink) {
        return getCorrectLinkImpl(mNativeHandle, directLink);
    }

    public void getRootNodeInfo(String text) {
        getRootNodeInfoImpl(mNativeHandle, text);
    }

    public Object getRootNodeInfoFromCache(String text) {
        return getRootNodeInfoFromCacheImpl(mNativeHandle, text);
    }
}
