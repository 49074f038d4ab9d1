package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.ptapp.IMProtos;
import java.util.List;

public class CrawlerLinkPreview {
    private native void CrawlLinkMetaInfoImpl(long nativeHandle, String threadId, String msgId, List<String> list);
    private native byte[] FuzzyGetLinkMetaInfoImpl(long nativeHandle, String link);
    private native boolean NeedDownloadFaviconImpl(long nativeHandle, String text);
    private native boolean NeedDownloadImageImpl(long nativeHandle, String text);
    private native boolean isLinkPreviewEnableImpl(long nativeHandle);
    private native void sendLinkMetaInfoImpl(long nativeHandle, String threadId, String msgId, List<String> list);

    private long mNativeHandle;

    public CrawlerLinkPreview(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void CrawlLinkMetaInfo(String threadId, String msgId, List<String> list) {
        CrawlLinkMetaInfoImpl(mNativeHandle, threadId, msgId, list);
    }

    public IMProtos.CrawlLinkMetaInfo FuzzyGetLinkMetaInfo(String link) {
        byte[] data = FuzzyGetLinkMetaInfoImpl(mNativeHandle, link);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return IMProtos.CrawlLinkMetaInfo.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean NeedDownloadFavicon(String text) {
        return NeedDownloadFaviconImpl(mNativeHandle, text);
    }

    public boolean NeedDownloadImage(String text) {
        return NeedDownloadImageImpl(mNativeHandle, text);
    }

    public boolean isLinkPreviewEnable() {
        return isLinkPreviewEnableImpl(mNativeHandle);
    }

    public void sendLinkMetaInfo(String threadId, String msgId, List<String> list) {
        sendLinkMetaInfoImpl(mNativeHandle, threadId, msgId, list);
    }
}
