/*
 * Static forwarder that gets the current time as a long from native code.
 */
package com.belrozo.cmmlib;

public class CmmTime {
    private static native long getMMNowImpl();

    public static long getMMNow() {
        return getMMNowImpl();
    }
}
