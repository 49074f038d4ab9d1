package com.belrozo.cmmlib;

public class LibPNWrapper {
    private static native String formatE164Impl(String sanitizePhoneNumber, String str2, String str3);

    /**
     * All three strings go straight to native code, with no null checks here.
     */
    public static String formatE164(String sanitizePhoneNumber, String str2, String str3) {
        return formatE164Impl(sanitizePhoneNumber, str2, str3);
    }
}
