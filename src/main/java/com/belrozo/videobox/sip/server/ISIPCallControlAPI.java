package com.belrozo.videobox.sip.server;

import java.util.List;

public class ISIPCallControlAPI {
    private native List<CallControlItem> getCallControlItemsImpl(long nativeHandle);
    private native String getCallerNumberImpl(long nativeHandle);
    private native String getDisplayValueImpl(long nativeHandle);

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

    public static class CallControlItem {
    }
}
