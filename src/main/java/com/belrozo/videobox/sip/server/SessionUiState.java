package com.belrozo.videobox.sip.server;

import us.zoom.proguard.PbxFileItem;

public class SessionUiState {
    private native void startDownloadImpl(PbxFileItem fileItem, boolean enable, boolean enable2, Object object);

    private static final SessionUiState instance = new SessionUiState();

    public static SessionUiState getInstance() {
        return instance;
    }

    public void startDownload(PbxFileItem fileItem, boolean enable, boolean enable2, Object object) {
        startDownloadImpl(fileItem, enable, enable2, object);
    }

    public static class DownloadRequest {
    }
}
