/*
 * Fans link preview events out to every listener registered with one shared singleton. Favicon and
 * image downloads pass their result code and URL straight through. A crawl result arrives as bytes
 * and is parsed into a CrawlLinkResponse once, and that same parsed object goes to every listener.
 */
package com.belrozo.videobox.ptapp;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class CrawlerLinkPreviewUI {
    /**
     * The one list that all three events are delivered to; a listener hears every event type.
     */
    private final ListenerList mCrawlerLinkPreviewUIListenerList = new ListenerList();

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares one listener list.
     */
    private static final CrawlerLinkPreviewUI instance = new CrawlerLinkPreviewUI();

    public static CrawlerLinkPreviewUI getInstance() {
        return instance;
    }

    public void addListener(ICrawlerLinkPreviewUIListener listener) {
        mCrawlerLinkPreviewUIListenerList.add(listener);
    }

    public void removeListener(ICrawlerLinkPreviewUIListener listener) {
        mCrawlerLinkPreviewUIListenerList.remove(listener);
    }

    private void OnDownloadFaviconImpl(int result, String url) {
        // Listeners are called in the order of the array getAll returns; a null array means nobody
        // is notified.
        IListener[] listeners = mCrawlerLinkPreviewUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ICrawlerLinkPreviewUIListener) listener).OnDownloadFavicon(result, url);
            }
        }
    }

    private void OnDownloadImageImpl(int result, String url) {
        IListener[] listeners = mCrawlerLinkPreviewUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ICrawlerLinkPreviewUIListener) listener).OnDownloadImage(result, url);
            }
        }
    }

    private void OnLinkCrawlResultImpl(byte[] responseData) {
        IMProtos.CrawlLinkResponse response;
        try {
            // Any exception while parsing drops the event, and no listener hears of it.
            response = IMProtos.CrawlLinkResponse.parseFrom(responseData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mCrawlerLinkPreviewUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ICrawlerLinkPreviewUIListener) listener).OnLinkCrawlResult(response);
            }
        }
    }
    public interface ICrawlerLinkPreviewUIListener extends IListener {
        void OnDownloadFavicon(int result, String url);
        void OnDownloadImage(int result, String url);
        void OnLinkCrawlResult(IMProtos.CrawlLinkResponse response);
    }

    /**
     * Empty bodies let a listener extend this class and override only the callbacks it needs.
     */
    public static class SimpleCrawlerLinkPreviewUIListener implements ICrawlerLinkPreviewUIListener {
        public void OnDownloadFavicon(int result, String url) { }
        public void OnDownloadImage(int result, String url) { }
        public void OnLinkCrawlResult(IMProtos.CrawlLinkResponse response) { }
    }
}
