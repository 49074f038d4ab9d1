package com.belrozo.cmmlib;

public class ZoomAppPropData {
    private native String queryWithKeyImpl(String text);
    private native void setKeyValueImpl(String text);

    private static final ZoomAppPropData instance = new ZoomAppPropData();

    public static ZoomAppPropData getInstance() {
        return instance;
    }

    public String queryWithKey(String text) {
        return queryWithKeyImpl(text);
    }

    public void setKeyValue(String text) {
        setKeyValueImpl(text);
    }
}
