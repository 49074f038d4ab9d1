package com.belrozo.videobox.ptapp;

public class IMCallbackUI {
    private native void addListenerImpl(IIMCallbackUIListener imCallbackListener);
    private native void removeListenerImpl(IIMCallbackUIListener imCallbackListener);

    private static final IMCallbackUI instance = new IMCallbackUI();

    public static IMCallbackUI getInstance() {
        return instance;
    }

    public void addListener(IIMCallbackUIListener imCallbackListener) {
        addListenerImpl(imCallbackListener);
    }

    public void removeListener(IIMCallbackUIListener imCallbackListener) {
        removeListenerImpl(imCallbackListener);
    }

    public interface IIMCallbackUIListener {
    }

    public static class SimpleIMCallbackUIListener {
    }
}
