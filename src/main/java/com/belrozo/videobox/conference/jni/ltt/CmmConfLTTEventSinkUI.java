package com.belrozo.videobox.conference.jni.ltt;

public class CmmConfLTTEventSinkUI {
    private static final CmmConfLTTEventSinkUI instance = new CmmConfLTTEventSinkUI();

    public static CmmConfLTTEventSinkUI getInstance() {
        return instance;
    }
}
