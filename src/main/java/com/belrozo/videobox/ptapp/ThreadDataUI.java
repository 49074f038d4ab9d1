/*
 * Keeps one shared list of thread-data listeners. When handed raw bytes, it parses them into an
 * IMProtos.ThreadDataResult and passes that result to every registered listener. Subscribers
 * attach and detach themselves through addListener and removeListener on the single instance.
 */
package com.belrozo.videobox.ptapp;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class ThreadDataUI {
    private final ListenerList mSimpleThreadDataUIListenerList = new ListenerList();

    private static final ThreadDataUI instance = new ThreadDataUI();

    public static ThreadDataUI getInstance() {
        return instance;
    }

    public void addListener(SimpleThreadDataUIListener listener) {
        mSimpleThreadDataUIListenerList.add(listener);
    }

    public void removeListener(SimpleThreadDataUIListener listener) {
        mSimpleThreadDataUIListenerList.remove(listener);
    }

    /**
     * Returns quietly when parsing throws, so listeners only ever see parsed results. A null array
     * from getAll also ends the call with nobody notified.
     */
    private void OnGetThreadDataImpl(byte[] dataData) {
        IMProtos.ThreadDataResult data;
        try {
            data = IMProtos.ThreadDataResult.parseFrom(dataData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mSimpleThreadDataUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((SimpleThreadDataUIListener) listener).OnGetThreadData(data);
            }
        }
    }
    /**
     * A class rather than an interface: its empty OnGetThreadData lets a subscriber subclass it
     * and override only that method.
     */
    public static class SimpleThreadDataUIListener implements IListener {
        public void OnGetThreadData(IMProtos.ThreadDataResult data) { }
    }
}
