package com.belrozo.videobox.ptapp;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class DeepLinkV2ManagerUI {
    private native Object addDecodeListenerImpl(Object object);
    private native void removeDecodeListenerImpl(Object object);

    private final ListenerList mListenerList = new ListenerList();

    private static final DeepLinkV2ManagerUI instance = new DeepLinkV2ManagerUI();

    public static DeepLinkV2ManagerUI getInstance() {
        return instance;
    }

    public Object addDecodeListener(Object object) {
        return addDecodeListenerImpl(object);
    }

    public void addListener(LogoutHandler.IListener listener) {
        mListenerList.add(listener);
    }

    public void removeDecodeListener(Object object) {
        removeDecodeListenerImpl(object);
    }

    public void removeListener(LogoutHandler.IListener listener) {
        mListenerList.remove(listener);
    }

    public interface DeepLinkV2ManagerUIListener extends IListener {
        void onJoinRequestCallback(String _requestId, int result);
    }

    public interface IDeepLinkV2ManagerUIDecodeListener extends IListener {
        void onDecodeCallback(String uuid, String errorCode, String sessionId, String messageId, long time, int type);
    }
}
