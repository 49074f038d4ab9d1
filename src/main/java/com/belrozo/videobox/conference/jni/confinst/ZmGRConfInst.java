package com.belrozo.videobox.conference.jni.confinst;

public class ZmGRConfInst {
    private static final ZmGRConfInst instance = new ZmGRConfInst();

    public static ZmGRConfInst getInstance() {
        return instance;
    }
}
