package com.belrozo.videobox.ptapp;

import us.zoom.core.data.ListenerList;

public class ZoomMessengerUIListenerMgr {
    private native int getConnectionStatusImpl();

    private final ListenerList mZoomMessengerUIListenerList = new ListenerList();

    private static final ZoomMessengerUIListenerMgr instance = new ZoomMessengerUIListenerMgr();

    public static ZoomMessengerUIListenerMgr getInstance() {
        return instance;
    }

    public void addListener(IZoomMessengerUIListener listener) {
        mZoomMessengerUIListenerList.add(listener);
    }

    public int getConnectionStatus() {
        return getConnectionStatusImpl();
    }

    public void removeListener(IZoomMessengerUIListener listener) {
        mZoomMessengerUIListenerList.remove(listener);
    }
}
