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

    private void onCreateDirectLinkImpl(byte[] resultData) {
        PTAppProtos.FileStorageCreateDirectLinkResult result;
        try {
            result = PTAppProtos.FileStorageCreateDirectLinkResult.parseFrom(resultData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mEmbeddedFileIntegrationUICallbackListenerList.getAll();
        if (listeners != null) {
            for (IListener l : listeners) {
                ((IEmbeddedFileIntegrationUICallbackListener) l).onCreateDirectLink(result);
            }
        }
    }

    private void onCreateDownloadLinkImpl(byte[] resultData) {
        PTAppProtos.FileStorageCreateDownloadLinkResult result;
        try {
            result = PTAppProtos.FileStorageCreateDownloadLinkResult.parseFrom(resultData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mEmbeddedFileIntegrationUICallbackListenerList.getAll();
        if (listeners != null) {
            for (IListener l : listeners) {
                ((IEmbeddedFileIntegrationUICallbackListener) l).onCreateDownloadLink(result);
            }
        }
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
