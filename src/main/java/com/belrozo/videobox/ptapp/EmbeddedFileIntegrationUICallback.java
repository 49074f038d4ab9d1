package com.belrozo.videobox.ptapp;

public class EmbeddedFileIntegrationUICallback {
    private native void addListenerImpl(IEmbeddedFileIntegrationUICallbackListener listener);

    private static final EmbeddedFileIntegrationUICallback instance = new EmbeddedFileIntegrationUICallback();

    public static EmbeddedFileIntegrationUICallback getInstance() {
        return instance;
    }

    public void addListener(IEmbeddedFileIntegrationUICallbackListener listener) {
        addListenerImpl(listener);
    }

    public interface IEmbeddedFileIntegrationUICallbackListener {
    }

    public static class SimpleEmbeddedFileIntegrationUICallbackListener {
    }
}
