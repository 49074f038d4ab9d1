/*
 * Acts as a process-wide bridge to the native cloud-document event sink. One shared instance,
 * created when the class loads, forwards initialize and active-source-change notifications to
 * native methods that take no handle.
 */
package com.belrozo.videobox.confapp;

public class CmmCloudDocumentEventSinkUI {
    private native void initializeImpl();
    private native void notifyActiveSourceChangedImpl(String docIDonCommon, long id);

    private static final CmmCloudDocumentEventSinkUI instance = new CmmCloudDocumentEventSinkUI();

    public static CmmCloudDocumentEventSinkUI getInstance() {
        return instance;
    }

    public void initialize() {
        initializeImpl();
    }

    public void notifyActiveSourceChanged(String docIDonCommon, long id) {
        notifyActiveSourceChangedImpl(docIDonCommon, id);
    }
}
