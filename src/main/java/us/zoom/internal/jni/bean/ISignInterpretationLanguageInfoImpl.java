package us.zoom.internal.jni.bean;

public class ISignInterpretationLanguageInfoImpl {
    private native String getSignLanguageIDImpl(long nativeHandle);

    private long mNativeHandle;

    public ISignInterpretationLanguageInfoImpl(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getSignLanguageID() {
        return getSignLanguageIDImpl(mNativeHandle);
    }
}
