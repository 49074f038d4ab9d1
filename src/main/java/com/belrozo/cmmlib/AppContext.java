package com.belrozo.cmmlib;

import android.content.Context;

public class AppContext {
    private static native void initializeImpl(Context appContext);
    private native void setKeyValueImpl(String text, String domain, int value);

    public static final int APP_NAME_CHAT = 0;

    public static void initialize(Context appContext) {
        initializeImpl(appContext);
    }

    public void setKeyValue(String text, String domain, int value) {
        setKeyValueImpl(text, domain, value);
    }
}
