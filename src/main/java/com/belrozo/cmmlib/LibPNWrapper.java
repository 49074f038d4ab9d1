package com.belrozo.cmmlib;

public class LibPNWrapper {
    private static native String formatE164Impl(String text);

    public static String formatE164(String text) {
        return formatE164Impl(text);
    }
}
