package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;
import us.zoom.core.interfaces.IListener;

public class IPBXMessageEventSinkUI {
    public interface MessageEventListener {
    }

    public static class SimpleIPBXMessageEventSink implements IListener {
        public void onRequestDone(int type, String requestId, String sessionId, int result) { }
    }

    public static class SimpleMessageEventListener {
        public void onWebFileIndex(PhoneProtos.WebFileIndex fileIndex, int errorCode) { }
    }

    public static class WebFileListenerAdapter {
        public void onWebFileChanged(PhoneProtos.WebFileIndex webFileIndex) { }
        public void onWebFileDownloaded(PhoneProtos.WebFileIndex webFileIndex, int result) { }
        public void onWebFileProgress(PhoneProtos.WebFileIndex webFileIndex, int ratio, int completeSize, int bitPerSecond) { }
        public void onWebFileTimeout(PhoneProtos.WebFileIndex webFileIndex) { }
        public void onWebFileUploaded(PhoneProtos.WebFileIndex webFileIndex, int result) { }
    }
}
