/*
 * Java front for a named native app context. The static initialize hands the application context
 * to native code, and setKeyValue passes this instance's name with each key, value and app id.
 */
package com.belrozo.cmmlib;

import android.content.Context;

public class AppContext {
    private static native void initializeImpl(Context appContext);
    private native void setKeyValueImpl(String name, String key, String value, int appName);

    public static final int APP_NAME_CHAT = 0;

    private final String mName;

    public AppContext(String name) {
        mName = name;
    }

    public static void initialize(Context appContext) {
        initializeImpl(appContext);
    }

    public void setKeyValue(String key, String value, int appName) {
        setKeyValueImpl(mName, key, value, appName);
    }
}
