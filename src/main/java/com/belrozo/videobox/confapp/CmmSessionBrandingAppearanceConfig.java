package com.belrozo.videobox.confapp;

public class CmmSessionBrandingAppearanceConfig {
    private native void setDescImpl(long nativeHandle, String desc);
    private native void setNameImpl(long nativeHandle, String trim);
    private native void setNametagIdImpl(long nativeHandle, String templateId);
    private native void setPronounsImpl(long nativeHandle, String pronouns);
    private native void setUserGuidImpl(long nativeHandle, String text);
    private native void setValidFieldsImpl(long nativeHandle, int value);

    private long mNativeHandle;

    public CmmSessionBrandingAppearanceConfig(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void setDesc(String desc) {
        setDescImpl(mNativeHandle, desc);
    }

    public void setName(String trim) {
        setNameImpl(mNativeHandle, trim);
    }

    public void setNametagId(String templateId) {
        setNametagIdImpl(mNativeHandle, templateId);
    }

    public void setPronouns(String pronouns) {
        setPronounsImpl(mNativeHandle, pronouns);
    }

    public void setUserGuid(String text) {
        setUserGuidImpl(mNativeHandle, text);
    }

    public void setValidFields(int value) {
        setValidFieldsImpl(mNativeHandle, value);
    }
}
