/*
 * Declares the callbacks that report the outcome of phone message requests and each stage of a web
 * file's life (index, progress, upload, download, change, timeout). It also provides an empty base
 * class. Every web file event carries the file's PhoneProtos.WebFileIndex, so a listener can tell
 * which file the event concerns.
 */
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;
import us.zoom.core.interfaces.IListener;

public class IPBXMessageEventSinkUI {
    public interface MessageEventListener extends IListener {
        void onRequestDone(int type, String requestId, String sessionId, int result);
        void onWebFileChanged(PhoneProtos.WebFileIndex webFileIndex);
        void onWebFileDownloaded(PhoneProtos.WebFileIndex webFileIndex, int result);
        void onWebFileIndex(PhoneProtos.WebFileIndex fileIndex, int errorCode);
        void onWebFileProgress(PhoneProtos.WebFileIndex webFileIndex, int ratio, int completeSize, int bitPerSecond);
        void onWebFileTimeout(PhoneProtos.WebFileIndex webFileIndex);
        void onWebFileUploaded(PhoneProtos.WebFileIndex webFileIndex, int result);
    }

    /**
     * Every method here has an empty body, so a subclass overrides only the events it handles and
     * ignores the rest.
     */
    public static class SimpleMessageEventListener implements MessageEventListener {
        public void onRequestDone(int type, String requestId, String sessionId, int result) { }
        public void onWebFileChanged(PhoneProtos.WebFileIndex webFileIndex) { }
        public void onWebFileDownloaded(PhoneProtos.WebFileIndex webFileIndex, int result) { }
        public void onWebFileIndex(PhoneProtos.WebFileIndex fileIndex, int errorCode) { }
        public void onWebFileProgress(PhoneProtos.WebFileIndex webFileIndex, int ratio, int completeSize, int bitPerSecond) { }
        public void onWebFileTimeout(PhoneProtos.WebFileIndex webFileIndex) { }
        public void onWebFileUploaded(PhoneProtos.WebFileIndex webFileIndex, int result) { }
    }
}
