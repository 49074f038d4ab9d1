package com.belrozo.videobox.ptapp.mm;

public class EmbeddedFileIntegrationMgr {
    private native String createDirectLinkImpl(long nativeHandle, String groupId, String chatLink);
    private native String createDownloadLinkImpl(long nativeHandle, String sessionId, String fileId);
    private native String getCorrectLinkImpl(long nativeHandle, String directLink);
    private native void getRootNodeInfoImpl(long nativeHandle, String text);
    private native Object getRootNodeInfoFromCacheImpl(long nativeHandle, String text);

    private long mNativeHandle;

    public EmbeddedFileIntegrationMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String createDirectLink(String groupId, String chatLink) {
        return createDirectLinkImpl(mNativeHandle, groupId, chatLink);
    }

    public String createDownloadLink(String sessionId, String fileId) {
        return createDownloadLinkImpl(mNativeHandle, sessionId, fileId);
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
