package com.belrozo.videobox.ptapp.dataitem;

public class TrackValueItem {
    private native String getmTrackValueImpl(long nativeHandle);
    private native boolean ismSelectImpl(long nativeHandle);
    private native void setmSelectImpl(long nativeHandle, boolean enable);
    private native void setmTrackValueImpl(long nativeHandle, String text);

    private long mNativeHandle;

    public TrackValueItem(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getmTrackValue() {
        return getmTrackValueImpl(mNativeHandle);
    }

    public boolean ismSelect() {
        return ismSelectImpl(mNativeHandle);
    }

    public void setmSelect(boolean enable) {
        setmSelectImpl(mNativeHandle, enable);
    }

    public void setmTrackValue(String text) {
        setmTrackValueImpl(mNativeHandle, text);
    }
}
