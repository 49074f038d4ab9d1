/*
 * Bridges link previews to a native engine through one handle set at construction. Callers crawl
 * or send link metadata for a message, look up metadata for a link, ask whether a favicon or image
 * needs downloading, and start those downloads. Every method forwards the handle and its
 * arguments. Only FuzzyGetLinkMetaInfo adds Java logic, decoding the native bytes into a protobuf
 * message.
 */
package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.ptapp.IMProtos;
import java.util.List;

public class CrawlerLinkPreview {
    private native void CrawlLinkMetaInfoImpl(long nativeHandle, String threadId, String msgId, List<String> list);
    private native byte[] FuzzyGetLinkMetaInfoImpl(long nativeHandle, String link);
    private native String DownloadFaviconImpl(long nativeHandle, String url, String downloadPath);
    private native String DownloadImageImpl(long nativeHandle, String url, String downloadPath);
    private native boolean NeedDownloadFaviconImpl(long nativeHandle, String text);
    private native boolean NeedDownloadImageImpl(long nativeHandle, String text);
    private native boolean isLinkPreviewEnableImpl(long nativeHandle);
    private native void sendLinkMetaInfoImpl(long nativeHandle, String threadId, String msgId, List<String> list);

    private long mNativeHandle;

    public CrawlerLinkPreview(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * The thread id, message id and link list go to the native side as given; nothing here checks
     * for null or an empty list.
     */
    public void CrawlLinkMetaInfo(String threadId, String msgId, List<String> list) {
        CrawlLinkMetaInfoImpl(mNativeHandle, threadId, msgId, list);
    }

    /**
     * Returns null in three cases that callers can't tell apart: the native side gives null, gives
     * an empty array, or gives bytes that parseFrom rejects, since every Exception is caught. Any
     * other array becomes a CrawlLinkMetaInfo.
     */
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

    /** Starts the favicon download of the link into downloadPath; returns the file's path, or empty. */
    public String DownloadFavicon(String url, String downloadPath) {
        return DownloadFaviconImpl(mNativeHandle, url, downloadPath);
    }

    /** Starts the image download of the link into downloadPath; returns the file's path, or empty. */
    public String DownloadImage(String url, String downloadPath) {
        return DownloadImageImpl(mNativeHandle, url, downloadPath);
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
