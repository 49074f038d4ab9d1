package com.belrozo.videobox.ptapp;

public class ZoomPersonalFolderUI {
    private native void addListenerImpl(IZoomPersonalFolderUIListener folderListener);
    private native void removeListenerImpl(IZoomPersonalFolderUIListener folderListener);

    private static final ZoomPersonalFolderUI instance = new ZoomPersonalFolderUI();

    public static ZoomPersonalFolderUI getInstance() {
        return instance;
    }

    public void addListener(IZoomPersonalFolderUIListener folderListener) {
        addListenerImpl(folderListener);
    }

    public void removeListener(IZoomPersonalFolderUIListener folderListener) {
        removeListenerImpl(folderListener);
    }

    public interface IZoomPersonalFolderUIListener {
    }

    public static class SimpleZoomPersonalFolderUIListener {
    }
}
