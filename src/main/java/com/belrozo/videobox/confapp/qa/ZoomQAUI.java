package com.belrozo.videobox.confapp.qa;

public class ZoomQAUI {
    private native void addListenerImpl(SimpleZoomQAUIListener qaListener);
    private native void removeListenerImpl(SimpleZoomQAUIListener qaListener);

    private static final ZoomQAUI instance = new ZoomQAUI();

    public static ZoomQAUI getInstance() {
        return instance;
    }

    public void addListener(SimpleZoomQAUIListener qaListener) {
        addListenerImpl(qaListener);
    }

    public void removeListener(SimpleZoomQAUIListener qaListener) {
        removeListenerImpl(qaListener);
    }

    public interface IZoomQAUIListener {
    }

    public static class SimpleZoomQAUIListener {
    }
}
