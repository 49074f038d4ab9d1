package com.belrozo.videobox.ptapp;

public class ThreadDataUI {
    private native void addListenerImpl(SimpleThreadDataUIListener threadDataListener);
    private native void removeListenerImpl(SimpleThreadDataUIListener simpleThreadDataUIListener);

    private static final ThreadDataUI instance = new ThreadDataUI();

    public static ThreadDataUI getInstance() {
        return instance;
    }

    public void addListener(SimpleThreadDataUIListener threadDataListener) {
        addListenerImpl(threadDataListener);
    }

    public void removeListener(SimpleThreadDataUIListener simpleThreadDataUIListener) {
        removeListenerImpl(simpleThreadDataUIListener);
    }

    public static class SimpleThreadDataUIListener {
    }
}
