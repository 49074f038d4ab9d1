/*
 * Reads and writes the hide-caller-id settings of the native call configuration behind the given
 * handle. It covers whether the prompt is enabled or was dismissed, and turning hiding or the
 * prompt on or off. Each method forwards one call to the engine and keeps no state here.
 */
package com.belrozo.videobox.sip.server;

public class ISIPCallConfigration {
    private native boolean isHideCallerIdPromptDismissedImpl(long nativeHandle);
    private native boolean isHideCallerIdPromptEnabledImpl(long nativeHandle);
    private native void setHideCallerIdEnabledImpl(long nativeHandle, boolean enable);
    private native void setHideCallerIdPromptEnabledImpl(long nativeHandle, boolean enable);

    private long mNativeHandle;

    public ISIPCallConfigration(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean isHideCallerIdPromptDismissed() {
        return isHideCallerIdPromptDismissedImpl(mNativeHandle);
    }

    public boolean isHideCallerIdPromptEnabled() {
        return isHideCallerIdPromptEnabledImpl(mNativeHandle);
    }

    public void setHideCallerIdEnabled(boolean enable) {
        setHideCallerIdEnabledImpl(mNativeHandle, enable);
    }

    public void setHideCallerIdPromptEnabled(boolean enable) {
        setHideCallerIdPromptEnabledImpl(mNativeHandle, enable);
    }
}
