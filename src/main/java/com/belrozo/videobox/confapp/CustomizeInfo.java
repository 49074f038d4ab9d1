package com.belrozo.videobox.confapp;

public class CustomizeInfo {
    private native String getDescriptionImpl(long nativeHandle);
    private native String getLinkTextImpl(long nativeHandle);
    private native String getLinkUrlImpl(long nativeHandle);
    private native CharSequence getTitleImpl(long nativeHandle);
    private native boolean isEmptyImpl(long nativeHandle);
    private native void setTypeImpl(long nativeHandle, int value);

    private long mNativeHandle;

    public CustomizeInfo(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String description;
    public CharSequence linkUrl;
    public int title;
    public int type;

    public String getDescription() {
        return getDescriptionImpl(mNativeHandle);
    }

    public String getLinkText() {
        return getLinkTextImpl(mNativeHandle);
    }

    public String getLinkUrl() {
        return getLinkUrlImpl(mNativeHandle);
    }

    public CharSequence getTitle() {
        return getTitleImpl(mNativeHandle);
    }

    public boolean isEmpty() {
        return isEmptyImpl(mNativeHandle);
    }

    public void setType(int value) {
        setTypeImpl(mNativeHandle, value);
    }
}
