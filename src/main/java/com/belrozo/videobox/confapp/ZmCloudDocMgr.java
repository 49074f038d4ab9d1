/*
 * Provides a single shared instance that wraps a native cloud document manager handle, holds one
 * page manager made with the instance, and returns a popup manager singleton.
 */
package com.belrozo.videobox.confapp;

public class ZmCloudDocMgr {
    private native long getCloudDocumentMgrImpl();

    private static final ZmCloudDocMgr instance = new ZmCloudDocMgr();
    private final CloudWhiteboardPageMgr cloudWhiteboardPageMgr = new CloudWhiteboardPageMgr();

    public static ZmCloudDocMgr getInstance() {
        return instance;
    }

    public CmmCloudDocumentMgr getCloudDocumentMgr() {
        long handle = getCloudDocumentMgrImpl();
        // A zero handle gives null. Any other handle gives a new wrapper on each call, so two
        // calls return distinct objects.
        return handle == 0 ? null : new CmmCloudDocumentMgr(handle);
    }

    public CloudWhiteboardPageMgr getCloudWhiteboardPageMgr() {
        return cloudWhiteboardPageMgr;
    }

    public com.belrozo.annotate.popup.CloudDocPopManager getPopManager() {
        return com.belrozo.annotate.popup.CloudDocPopManager.getInstance();
    }
}
