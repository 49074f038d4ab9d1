package com.belrozo.videobox.sip.server;

public class IPBXMessageEventSinkUI {
    public static class MessageEventListener {
    }

    public static class SimpleIPBXMessageEventSink {
    }

    public static class SimpleMessageEventListener {
    }

    public static class WebFileListenerAdapter {
    }
}
