package us.zoom.internal.jni.bean;

public class InterpreterInfoNative {
    private native Object getFirstLanguageImpl(long nativeHandle);
    private native String getFirstLanguageIDImpl(long nativeHandle);
    private native Object getSecondLanguageImpl(long nativeHandle);
    private native String getSecondLanguageIDImpl(long nativeHandle);
    private native String getUserEmailImpl(long nativeHandle);
    private native Object getUserGuidImpl(long nativeHandle);

    private long mNativeHandle;

    public InterpreterInfoNative(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public Object getFirstLanguage() {
        return getFirstLanguageImpl(mNativeHandle);
    }

    public String getFirstLanguageID() {
        return getFirstLanguageIDImpl(mNativeHandle);
    }

    public Object getSecondLanguage() {
        return getSecondLanguageImpl(mNativeHandle);
    }

    public String getSecondLanguageID() {
        return getSecondLanguageIDImpl(mNativeHandle);
    }

    public String getUserEmail() {
        return getUserEmailImpl(mNativeHandle);
    }

    public Object getUserGuid() {
        return getUserGuidImpl(mNativeHandle);
    }
}
