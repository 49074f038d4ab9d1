package com.belrozo.videobox.ptapp;

public class PTAppAPI4SDKSinkUI {
    private native void addListenerImpl(IPTAppAPI4SDKSinkUIListener sinkListener);
    private native long getNativeHandleImpl();

    private static final PTAppAPI4SDKSinkUI instance = new PTAppAPI4SDKSinkUI();

    public static PTAppAPI4SDKSinkUI getInstance() {
        return instance;
    }

    public void addListener(IPTAppAPI4SDKSinkUIListener sinkListener) {
        addListenerImpl(sinkListener);
    }

    public long getNativeHandle() {
        return getNativeHandleImpl();
    }

    public interface IPTAppAPI4SDKSinkUIListener {
    }

    public static class SimplePTAppAPI4SDKSinkUIListener {
    }
}
