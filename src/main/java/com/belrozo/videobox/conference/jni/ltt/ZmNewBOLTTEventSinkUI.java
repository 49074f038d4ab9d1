package com.belrozo.videobox.conference.jni.ltt;

public class ZmNewBOLTTEventSinkUI {
    private static final ZmNewBOLTTEventSinkUI instance = new ZmNewBOLTTEventSinkUI();

    public static ZmNewBOLTTEventSinkUI getInstance() {
        return instance;
    }
}
