/*
 * Eagerly created singleton that forwards key and value property queries and writes to native
 * code. Both methods pass their two strings through unchanged and do no checks in Java.
 */
package com.belrozo.cmmlib;

public class ZoomAppPropData {
    private native String queryWithKeyImpl(String text, String text2);
    private native void setKeyValueImpl(String text, String keyString);

    private static final ZoomAppPropData instance = new ZoomAppPropData();

    public static ZoomAppPropData getInstance() {
        return instance;
    }

    public String queryWithKey(String text, String text2) {
        return queryWithKeyImpl(text, text2);
    }

    public void setKeyValue(String text, String keyString) {
        setKeyValueImpl(text, keyString);
    }
}
