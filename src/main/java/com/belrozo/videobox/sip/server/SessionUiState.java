/*
 * A singleton that starts file downloads in the engine, either from a file item or from the ids
 * packed into a DownloadRequest. Both paths forward their flags to the native side untouched.
 */
package com.belrozo.videobox.sip.server;

import us.zoom.proguard.PbxFileItem;

public class SessionUiState {
    private native void startDownloadImpl(PbxFileItem fileItem, boolean enable, boolean enable2, Object object);
    private native void requestDownloadImpl(String sessionId, String fileId, String webFileId, boolean enable, boolean enable2);

    private static final SessionUiState instance = new SessionUiState();

    public static SessionUiState getInstance() {
        return instance;
    }

    public void startDownload(PbxFileItem fileItem, boolean enable, boolean enable2, Object object) {
        startDownloadImpl(fileItem, enable, enable2, object);
    }

    /** A download asked for by ids, for a file whose session is not open. */
    public void requestDownload(DownloadRequest request) {
        requestDownloadImpl(request.sessionId, request.fileId, request.webFileId, request.enable, request.enable2);
    }

    /**
     * An immutable bundle of the ids and two flags that requestDownload needs. The outer class
     * reads the fields directly and passes them in the same order as the native parameters.
     */
    public static class DownloadRequest {
        private final String sessionId;
        private final String fileId;
        private final String webFileId;
        private final boolean enable;
        private final boolean enable2;

        public DownloadRequest(String sessionId, String fileId, String webFileId, boolean enable, boolean enable2) {
            this.sessionId = sessionId;
            this.fileId = fileId;
            this.webFileId = webFileId;
            this.enable = enable;
            this.enable2 = enable2;
        }
    }
}
