package us.zoom.business.jni;

public class ZoomCommonPTApp {
    private native void dispatchIdleMessageImpl(long nativeHandle);
    private native int getCallStatusImpl(long nativeHandle);
    private native String getURLByTypeImpl(long nativeHandle, int value);
    private native String getZoomDomainImpl(long nativeHandle);
    private native boolean isSMSSearchEnabledImpl(long nativeHandle);

    private long mNativeHandle;

    public ZoomCommonPTApp(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void dispatchIdleMessage() {
        dispatchIdleMessageImpl(mNativeHandle);
    }

    public int getCallStatus() {
        return getCallStatusImpl(mNativeHandle);
    }

    public String getURLByType(int value) {
        return getURLByTypeImpl(mNativeHandle, value);
    }

    public String getZoomDomain() {
        return getZoomDomainImpl(mNativeHandle);
    }

    public boolean isSMSSearchEnabled() {
        return isSMSSearchEnabledImpl(mNativeHandle);
    }
}
