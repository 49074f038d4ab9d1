package com.belrozo.videobox.ptapp;

public class TemplateItem {
    private native String getTemplateIdImpl(long nativeHandle);
    private native String getTemplateNameImpl(long nativeHandle);
    private native int getTemplateTypeImpl(long nativeHandle);
    private native boolean isSelectImpl(long nativeHandle);
    private native void setSelectImpl(long nativeHandle, boolean enable);

    private long mNativeHandle;

    public TemplateItem(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getTemplateId() {
        return getTemplateIdImpl(mNativeHandle);
    }

    public String getTemplateName() {
        return getTemplateNameImpl(mNativeHandle);
    }

    public int getTemplateType() {
        return getTemplateTypeImpl(mNativeHandle);
    }

    public boolean isSelect() {
        return isSelectImpl(mNativeHandle);
    }

    public void setSelect(boolean enable) {
        setSelectImpl(mNativeHandle, enable);
    }
}
