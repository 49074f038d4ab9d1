package us.zoom.internal.jni.bean;

public class ISignInterpreterImpl {
    private native String getEmailImpl(long nativeHandle);
    private native String getSignLanguageIDImpl(long nativeHandle);
    private native String getUserGuidImpl(long nativeHandle);
    private native long getUserIDImpl(long nativeHandle);
    private native boolean isAvailableImpl(long nativeHandle);
    private native boolean isPreAssignedImpl(long nativeHandle);
    private native void setAvailableImpl(long nativeHandle, boolean enable);
    private native void setPreAssignedImpl(long nativeHandle, boolean enable);
    private native void setUserIDImpl(long nativeHandle, long userId);

    private long mNativeHandle;

    public ISignInterpreterImpl(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getEmail() {
        return getEmailImpl(mNativeHandle);
    }

    public String getSignLanguageID() {
        return getSignLanguageIDImpl(mNativeHandle);
    }

    public String getUserGuid() {
        return getUserGuidImpl(mNativeHandle);
    }

    public long getUserID() {
        return getUserIDImpl(mNativeHandle);
    }

    public boolean isAvailable() {
        return isAvailableImpl(mNativeHandle);
    }

    public boolean isPreAssigned() {
        return isPreAssignedImpl(mNativeHandle);
    }

    public void setAvailable(boolean enable) {
        setAvailableImpl(mNativeHandle, enable);
    }

    public void setPreAssigned(boolean enable) {
        setPreAssignedImpl(mNativeHandle, enable);
    }

    public void setUserID(long userId) {
        setUserIDImpl(mNativeHandle, userId);
    }
}
