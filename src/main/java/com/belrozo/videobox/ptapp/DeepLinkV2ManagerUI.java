package com.belrozo.videobox.ptapp;

public class DeepLinkV2ManagerUI {
    private native Object addDecodeListenerImpl(Object object);
    private native void addListenerImpl(Object object);
    private native void removeDecodeListenerImpl(Object object);
    private native void removeListenerImpl(Object object);

    private static final DeepLinkV2ManagerUI instance = new DeepLinkV2ManagerUI();

    public static DeepLinkV2ManagerUI getInstance() {
        return instance;
    }

    public Object addDecodeListener(Object object) {
        return addDecodeListenerImpl(object);
    }

    public void addListener(Object object) {
        addListenerImpl(object);
    }

    public void removeDecodeListener(Object object) {
        removeDecodeListenerImpl(object);
    }

    public void removeListener(Object object) {
        removeListenerImpl(object);
    }

    public static class DeepLinkV2ManagerUIListener {
    }

    public interface IDeepLinkV2ManagerUIDecodeListener {
    }
}
