package us.zoom.internal.jni.bean;

public class InterpreterInfoNative {
    private native int getFirstLanguageImpl(long nativeHandle);
    private native String getFirstLanguageIDImpl(long nativeHandle);
    private native String getSecondLanguageImpl(long nativeHandle);
    private native String getSecondLanguageIDImpl(long nativeHandle);
    private native String getUserEmailImpl(long nativeHandle);
    private native String getUserGuidImpl(long nativeHandle);

    private long mNativeHandle;

    public InterpreterInfoNative(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public int getFirstLanguage() {
        return getFirstLanguageImpl(mNativeHandle);
    }

    public String getFirstLanguageID() {
        return getFirstLanguageIDImpl(mNativeHandle);
    }

    public String getSecondLanguage() {
        return getSecondLanguageImpl(mNativeHandle);
    }

    public String getSecondLanguageID() {
        return getSecondLanguageIDImpl(mNativeHandle);
    }

    public String getUserEmail() {
        return getUserEmailImpl(mNativeHandle);
    }

    public String getUserGuid() {
        return getUserGuidImpl(mNativeHandle);
    }
}
