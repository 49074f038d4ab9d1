package com.belrozo.videobox.ptapp;

public class CrawlerLinkPreviewUI {
    private native void addListenerImpl(ICrawlerLinkPreviewUIListener linkPreviewListener);
    private native void removeListenerImpl(ICrawlerLinkPreviewUIListener linkPreviewListener);

    private static final CrawlerLinkPreviewUI instance = new CrawlerLinkPreviewUI();

    public static CrawlerLinkPreviewUI getInstance() {
        return instance;
    }

    public void addListener(ICrawlerLinkPreviewUIListener linkPreviewListener) {
        addListenerImpl(linkPreviewListener);
    }

    public void removeListener(ICrawlerLinkPreviewUIListener linkPreviewListener) {
        removeListenerImpl(linkPreviewListener);
    }

    public interface ICrawlerLinkPreviewUIListener {
    }

    public static class SimpleCrawlerLinkPreviewUIListener {
    }
}
