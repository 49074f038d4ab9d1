package com.belrozo.videobox.confapp;

public class ZmCloudDocMgr {
    private native long getCloudDocumentMgrImpl();
    private native Object getCloudWhiteboardPageMgrImpl();
    private native com.belrozo.annotate.popup.CloudDocPopManager getPopManagerImpl();

    private static final ZmCloudDocMgr instance = new ZmCloudDocMgr();

    public static ZmCloudDocMgr getInstance() {
        return instance;
    }

    public CmmCloudDocumentMgr getCloudDocumentMgr() {
        long handle = getCloudDocumentMgrImpl();
        return handle == 0 ? null : new CmmCloudDocumentMgr(handle);
    }

    public Object getCloudWhiteboardPageMgr() {
        return getCloudWhiteboardPageMgrImpl();
    }

    public com.belrozo.annotate.popup.CloudDocPopManager getPopManager() {
        return getPopManagerImpl();
    }

    public static class CloudDocPopManager {
    }
}
