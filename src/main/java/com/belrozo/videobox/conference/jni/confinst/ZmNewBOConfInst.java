package com.belrozo.videobox.conference.jni.confinst;

public class ZmNewBOConfInst {
    private static final ZmNewBOConfInst instance = new ZmNewBOConfInst();

    public static ZmNewBOConfInst getInstance() {
        return instance;
    }
}
