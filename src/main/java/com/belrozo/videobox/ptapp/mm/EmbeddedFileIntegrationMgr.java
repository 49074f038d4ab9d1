package com.belrozo.videobox.ptapp.mm;

public class EmbeddedFileIntegrationMgr {
    private native String createDirectLinkImpl(long nativeHandle, String text);
    private native String createDownloadLinkImpl(long nativeHandle, String text);
    private native String getCorrectLinkImpl(long nativeHandle, String directLink);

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
}
