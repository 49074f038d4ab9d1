package com.belrozo.videobox.sip.server;

public class SIPCallEventListenerUI {
    private native void addListenerImpl(SimpleSIPCallEventListener sipListener);
    private native void removeListenerImpl(SimpleSIPCallEventListener sipListener);

    private static final SIPCallEventListenerUI instance = new SIPCallEventListenerUI();

    public static SIPCallEventListenerUI getInstance() {
        return instance;
    }

    public void addListener(SimpleSIPCallEventListener sipListener) {
        addListenerImpl(sipListener);
    }

    public void removeListener(SimpleSIPCallEventListener sipListener) {
        removeListenerImpl(sipListener);
    }

    public static class CallEventListener {
    }

    public static class DefaultListener {
    }

    public interface ISIPCallEventListener {
    }

    public static class Listener {
    }

    public static class SimpleCallEventListener {
    }

    public static class SimpleListener {
    }

    public static class SimpleSIPCallEventListener {
    }
}
