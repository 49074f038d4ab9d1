/*
 * Single eagerly created instance whose private constructor hands the base class the fixed number
 * 5, and getInstance returns that one object.
 */
package com.belrozo.videobox.conference.jni.confinst;

public class ZmNewBOConfInst extends ZmBaseConfInst {
    private ZmNewBOConfInst() {
        super(5);
    }

    private static final ZmNewBOConfInst instance = new ZmNewBOConfInst();

    public static ZmNewBOConfInst getInstance() {
        return instance;
    }
}
