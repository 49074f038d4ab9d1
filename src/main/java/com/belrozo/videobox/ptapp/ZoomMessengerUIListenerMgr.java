package com.belrozo.videobox.ptapp;

public class ZoomMessengerUIListenerMgr {
    private native void addListenerImpl(IZoomMessengerUIListener messengerListener);
    private native int getConnectionStatusImpl();
    private native void removeListenerImpl(IZoomMessengerUIListener messengerListener);

    private static final ZoomMessengerUIListenerMgr instance = new ZoomMessengerUIListenerMgr();

    public static ZoomMessengerUIListenerMgr getInstance() {
        return instance;
    }

    public void addListener(IZoomMessengerUIListener messengerListener) {
        addListenerImpl(messengerListener);
    }

    public int getConnectionStatus() {
        return getConnectionStatusImpl();
    }

    public void removeListener(IZoomMessengerUIListener messengerListener) {
        removeListenerImpl(messengerListener);
    }
}
