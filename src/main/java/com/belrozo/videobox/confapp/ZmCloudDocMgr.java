package com.belrozo.videobox.confapp;

import com.belrozo.annotate.popup.CloudDocPopManager;

public class ZmCloudDocMgr {
    private native long getCloudDocumentMgrImpl();
    private native Object getCloudWhiteboardPageMgrImpl();
    private native CloudDocPopManager getPopManagerImpl();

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

    public CloudDocPopManager getPopManager() {
        return getPopManagerImpl();
    }
}
