/*
 * Wraps a native handle and asks the engine for the sign language ID through it on each call,
 * storing nothing else.
 */
package us.zoom.internal.jni.bean;

import us.zoom.sdk.ISignInterpretationLanguageInfo;

public class ISignInterpretationLanguageInfoImpl implements ISignInterpretationLanguageInfo {
    private native String getSignLanguageIDImpl(long nativeHandle);

    private long mNativeHandle;

    public ISignInterpretationLanguageInfoImpl(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getSignLanguageID() {
        return getSignLanguageIDImpl(mNativeHandle);
    }
}
