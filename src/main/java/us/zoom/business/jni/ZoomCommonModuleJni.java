package us.zoom.business.jni;

public class ZoomCommonModuleJni {
    private native String getDigitalSignageZakImpl(long nativeHandle);
    private native void initializeImpl(long nativeHandle);
    private native boolean isValidJoinMeetingLinkImpl(long nativeHandle, String url);
    private native boolean isWebSignedOnImpl(long nativeHandle);
    private native void unInitializeImpl(long nativeHandle);

    private long mNativeHandle;

    public ZoomCommonModuleJni(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getDigitalSignageZak() {
        return getDigitalSignageZakImpl(mNativeHandle);
    }

    public void initialize() {
        initializeImpl(mNativeHandle);
    }

    public boolean isValidJoinMeetingLink(String url) {
        return isValidJoinMeetingLinkImpl(mNativeHandle, url);
    }

    public boolean isWebSignedOn() {
        return isWebSignedOnImpl(mNativeHandle);
    }

    public void unInitialize() {
        unInitializeImpl(mNativeHandle);
    }
}
