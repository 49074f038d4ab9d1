/*
 * Wraps a native sign-interpretation manager behind a handle given at construction. Each public
 * method passes that handle first to a matching native method and returns its result unchanged.
 * The exception is getSignLanguageDetail, which parses the returned bytes into a protocol-buffer
 * message. Nothing is cached on the Java side, so every call reaches native code again.
 */
package com.belrozo.videobox.confapp;

import java.util.List;

public class SignInterpretationMgr {
    private native List<String> getAvailableSignLanguagesImpl(long nativeHandle);
    private native int getSignInterpretationStatusImpl(long nativeHandle);
    private native byte[] getSignLanguageDetailImpl(long nativeHandle, String langName);
    private native boolean isInterpretationEnabledImpl(long nativeHandle);
    private native boolean isInterpretationEnabledLoadedImpl(long nativeHandle);
    private native boolean isNeedShowInterpreterTipImpl(long nativeHandle);
    private native void setNeedShowInterpreterTipImpl(long nativeHandle, boolean isNeedShow);

    /**
     * Only the constructor assigns this, and every native call receives it as its first argument.
     */
    private long mNativeHandle;

    public SignInterpretationMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public List<String> getAvailableSignLanguages() {
        return getAvailableSignLanguagesImpl(mNativeHandle);
    }

    public int getSignInterpretationStatus() {
        return getSignInterpretationStatusImpl(mNativeHandle);
    }

    /**
     * Returns null in three cases: native code gives null, it gives a zero-length array, or
     * parseFrom rejects the bytes. Callers cannot tell these cases apart. Any Exception is caught
     * here, not only a parse error, and each one becomes null.
     */
    public ConfAppProtos.SignInterpretationLanguageDetail getSignLanguageDetail(String langName) {
        byte[] data = getSignLanguageDetailImpl(mNativeHandle, langName);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ConfAppProtos.SignInterpretationLanguageDetail.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isInterpretationEnabled() {
        return isInterpretationEnabledImpl(mNativeHandle);
    }

    public boolean isInterpretationEnabledLoaded() {
        return isInterpretationEnabledLoadedImpl(mNativeHandle);
    }

    public boolean isNeedShowInterpreterTip() {
        return isNeedShowInterpreterTipImpl(mNativeHandle);
    }

    public void setNeedShowInterpreterTip(boolean isNeedShow) {
        setNeedShowInterpreterTipImpl(mNativeHandle, isNeedShow);
    }
}
