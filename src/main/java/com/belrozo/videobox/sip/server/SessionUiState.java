package com.belrozo.videobox.sip.server;

import us.zoom.proguard.PbxFileItem;

public class SessionUiState {
    private native void startDownloadImpl(PbxFileItem pbxFileItem);

    private static final SessionUiState instance = new SessionUiState();

    public static SessionUiState getInstance() {
        return instance;
    }

    public void startDownload(PbxFileItem pbxFileItem) {
        startDownloadImpl(pbxFileItem);
    }

    public static class DownloadRequest {
    }
}
