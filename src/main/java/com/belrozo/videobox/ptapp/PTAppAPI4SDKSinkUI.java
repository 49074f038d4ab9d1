/*
 * Forwards two SDK-facing app notifications, an expired auth token and a destroyed video
 * conference instance, to listeners on one shared instance. It also exposes a native handle.
 */
package com.belrozo.videobox.ptapp;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class PTAppAPI4SDKSinkUI {
    /**
     * Implemented in native code. getNativeHandle returns its value as is, with no caching on the
     * Java side.
     */
    private native long getNativeHandleImpl();

    private final ListenerList mPTAppAPI4SDKSinkUIListenerList = new ListenerList();

    private static final PTAppAPI4SDKSinkUI instance = new PTAppAPI4SDKSinkUI();

    public static PTAppAPI4SDKSinkUI getInstance() {
        return instance;
    }

    public void addListener(IPTAppAPI4SDKSinkUIListener listener) {
        mPTAppAPI4SDKSinkUIListenerList.add(listener);
    }

    public long getNativeHandle() {
        return getNativeHandleImpl();
    }

    /**
     * Neither event carries data. Each registered listener gets one call per event, and a null
     * from getAll skips the loop.
     */
    private void Notify_AuthTokenExpiredNotificationImpl() {
        IListener[] listeners = mPTAppAPI4SDKSinkUIListenerList.getAll();
        if (listeners != null) {
            for (IListener l : listeners) {
                ((IPTAppAPI4SDKSinkUIListener) l).Notify_AuthTokenExpiredNotification();
            }
        }
    }

    private void Notify_VideoConfInstanceDestroyedImpl() {
        IListener[] listeners = mPTAppAPI4SDKSinkUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IPTAppAPI4SDKSinkUIListener) listener).Notify_VideoConfInstanceDestroyed();
            }
        }
    }
    public interface IPTAppAPI4SDKSinkUIListener extends IListener {
        void Notify_AuthTokenExpiredNotification();
        void Notify_VideoConfInstanceDestroyed();
    }

    /**
     * No-op defaults, so a listener can override just one of the two notifications.
     */
    public static class SimplePTAppAPI4SDKSinkUIListener implements IPTAppAPI4SDKSinkUIListener {
        public void Notify_AuthTokenExpiredNotification() { }
        public void Notify_VideoConfInstanceDestroyed() { }
    }
}
