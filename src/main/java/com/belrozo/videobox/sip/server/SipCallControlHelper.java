/*
 * Splits a packed duration long into its value and its unit by asking the engine, so the encoding
 * is defined only on the native side.
 */
package com.belrozo.videobox.sip.server;

public class SipCallControlHelper {
    public static class DurationCodec {
        private static native int getValueImpl(long duration);
        private static native int getUnitImpl(long duration);

        public static int getValue(long duration) {
            return getValueImpl(duration);
        }

        public static int getUnit(long duration) {
            return getUnitImpl(duration);
        }
    }
}
