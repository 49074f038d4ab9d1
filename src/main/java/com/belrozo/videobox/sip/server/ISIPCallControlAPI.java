package com.belrozo.videobox.sip.server;

import java.util.List;

public class ISIPCallControlAPI {
    private native List<CallControlItem> getCallControlItemsImpl(long nativeHandle);
    private native String getCallerNumberImpl(long nativeHandle);
    private native String getDisplayValueImpl(long nativeHandle);
    private native void saveCallControlSettingImpl(long nativeHandle, String text, String text2, int value, boolean enable, String text3);

    private long mNativeHandle;

    public ISIPCallControlAPI(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public List<CallControlItem> getCallControlItems() {
        return getCallControlItemsImpl(mNativeHandle);
    }

    public String getCallerNumber() {
        return getCallerNumberImpl(mNativeHandle);
    }

    public String getDisplayValue() {
        return getDisplayValueImpl(mNativeHandle);
    }

    public void saveCallControlSetting(String text, String text2, int value, boolean enable, String text3) {
        saveCallControlSettingImpl(mNativeHandle, text, text2, value, enable, text3);
    }

    public static class CallControlItem {
    }
}
