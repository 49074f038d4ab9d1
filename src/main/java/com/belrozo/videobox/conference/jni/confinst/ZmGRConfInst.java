/*
 * Single eagerly created instance whose private constructor hands the base class the fixed number
 * 4.
 */
package com.belrozo.videobox.conference.jni.confinst;

public class ZmGRConfInst extends ZmBaseConfInst {
    private ZmGRConfInst() {
        super(4);
    }

    private static final ZmGRConfInst instance = new ZmGRConfInst();

    public static ZmGRConfInst getInstance() {
        return instance;
    }
}
