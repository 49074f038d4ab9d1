package com.belrozo.videobox.sip.server;

public class ISIPCallRepositoryEventSinkListenerUI {
    public static class CallRepositoryListener {
    }

    public static class SimpleCallRepositoryListener {
    }
}
