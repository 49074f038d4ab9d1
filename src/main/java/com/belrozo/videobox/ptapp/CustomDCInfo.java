/*
 * Java view of one engine data-center entry, known by its handle. Getters and setters read and
 * write the engine's name and selection directly, so nothing is cached here.
 */
package com.belrozo.videobox.ptapp;

public class CustomDCInfo {
    private native String getDcImpl(long nativeHandle);
    private native String getNameImpl(long nativeHandle);
    private native boolean isSelectImpl(long nativeHandle);
    private native void setNameImpl(long nativeHandle, String name);
    private native void setSelectImpl(long nativeHandle, boolean enable);

    /**
     * Set only in the constructor; every call passes it to the engine.
     */
    private long mNativeHandle;

    public CustomDCInfo(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getDc() {
        return getDcImpl(mNativeHandle);
    }

    public String getName() {
        return getNameImpl(mNativeHandle);
    }

    public boolean isSelect() {
        return isSelectImpl(mNativeHandle);
    }

    public void setName(String name) {
        setNameImpl(mNativeHandle, name);
    }

    public void setSelect(boolean enable) {
        setSelectImpl(mNativeHandle, enable);
    }
}
