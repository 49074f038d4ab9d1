package com.belrozo.videobox.ptapp;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class EmbeddedFileIntegrationUICallback {
    private final ListenerList mEmbeddedFileIntegrationUICallbackListenerList = new ListenerList();

    private static final EmbeddedFileIntegrationUICallback instance = new EmbeddedFileIntegrationUICallback();

    public static EmbeddedFileIntegrationUICallback getInstance() {
        return instance;
    }

    public void addListener(IEmbeddedFileIntegrationUICallbackListener listener) {
        mEmbeddedFileIntegrationUICallbackListenerList.add(listener);
    }

    public interface IEmbeddedFileIntegrationUICallbackListener extends IListener {
        void onCreateDirectLink(PTAppProtos.FileStorageCreateDirectLinkResult result);
        void onCreateDownloadLink(PTAppProtos.FileStorageCreateDownloadLinkResult result);
    }

    public static class SimpleEmbeddedFileIntegrationUICallbackListener implements IEmbeddedFileIntegrationUICallbackListener {
        public void onCreateDirectLink(PTAppProtos.FileStorageCreateDirectLinkResult result) { }
        public void onCreateDownloadLink(PTAppProtos.FileStorageCreateDownloadLinkResult result) { }
    }
}
