/*
 * Passes the phone number, region code and third string unchanged to a native formatter, and
 * returns its string as is.
 */
package com.belrozo.cmmlib;

public class LibPNWrapper {
    private static native String formatE164Impl(String sanitizePhoneNumber, String regionCode, String str3);

    public static String formatE164(String sanitizePhoneNumber, String regionCode, String str3) {
        return formatE164Impl(sanitizePhoneNumber, regionCode, str3);
    }
}
