/*
 * Wraps one native handle for SDK-facing operations: authentication, domain and network
 * configuration, SSO links and log flushing. Every method forwards its arguments with the handle
 * and returns the native result unchanged. There is no parsing or null mapping in Java.
 */
package com.belrozo.videobox.ptapp;

public class ZmSdkApp {
    private native void configSdkDSCPImpl(long nativeHandle, int value, int value2, boolean isUdp);
    private native void configZoomDomainImpl(long nativeHandle, String domain);
    private native boolean disableConfidentialWatermarkImpl(long nativeHandle, boolean disabled);
    private native void flushLogImpl(long nativeHandle);
    private native String generateSSOLoginURLImpl(long nativeHandle, String vanityURL);
    private native int getPresentToRoomStatusImpl(long nativeHandle);
    private native int getSdkAuthResultImpl(long nativeHandle);
    private native boolean handleSSOLoginURIProtocolImpl(long nativeHandle, String ssoDeepLinkUri);
    private native boolean handleZoomWebUrlImpl(long nativeHandle, String url);
    private native boolean isSignedInUserMeetingOnImpl(long nativeHandle);
    private native boolean isSpecifiedDomainsMeetingOnImpl(long nativeHandle);
    private native boolean sdk_AuthImpl(long nativeHandle, String appKey, String appSecret, String jwtToken);
    private native void setPTAppAPI4SDKSnkImpl(long nativeHandle, long id);
    private native boolean switchDomainImpl(long nativeHandle, String domain, boolean force);

    /**
     * Only the constructor assigns it; every native call receives it.
     */
    private long mNativeHandle;

    public ZmSdkApp(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * value and value2 are adjacent ints passed unchecked, so their order at the call site
     * matters.
     */
    public void configSdkDSCP(int value, int value2, boolean isUdp) {
        configSdkDSCPImpl(mNativeHandle, value, value2, isUdp);
    }

    public void configZoomDomain(String domain) {
        configZoomDomainImpl(mNativeHandle, domain);
    }

    /**
     * Returns the native boolean unchanged.
     */
    public boolean disableConfidentialWatermark(boolean disabled) {
        return disableConfidentialWatermarkImpl(mNativeHandle, disabled);
    }

    public void flushLog() {
        flushLogImpl(mNativeHandle);
    }

    /**
     * The URL string comes straight from native code and is not checked here.
     */
    public String generateSSOLoginURL(String vanityURL) {
        return generateSSOLoginURLImpl(mNativeHandle, vanityURL);
    }

    public int getPresentToRoomStatus() {
        return getPresentToRoomStatusImpl(mNativeHandle);
    }

    /**
     * Raw int code from native code; no mapping happens here.
     */
    public int getSdkAuthResult() {
        return getSdkAuthResultImpl(mNativeHandle);
    }

    public boolean handleSSOLoginURIProtocol(String ssoDeepLinkUri) {
        return handleSSOLoginURIProtocolImpl(mNativeHandle, ssoDeepLinkUri);
    }

    public boolean handleZoomWebUrl(String url) {
        return handleZoomWebUrlImpl(mNativeHandle, url);
    }

    public boolean isSignedInUserMeetingOn() {
        return isSignedInUserMeetingOnImpl(mNativeHandle);
    }

    public boolean isSpecifiedDomainsMeetingOn() {
        return isSpecifiedDomainsMeetingOnImpl(mNativeHandle);
    }

    /**
     * The key, secret and token go to native code as plain Strings in this order. The boolean
     * returned is the native call's own result.
     */
    public boolean sdk_Auth(String appKey, String appSecret, String jwtToken) {
        return sdk_AuthImpl(mNativeHandle, appKey, appSecret, jwtToken);
    }

    /**
     * The long id is handed over untouched with no zero check, unlike the handle getters
     * elsewhere, which map zero to null.
     */
    public void setPTAppAPI4SDKSnk(long id) {
        setPTAppAPI4SDKSnkImpl(mNativeHandle, id);
    }

    /**
     * Both the domain and the force flag pass through unchanged.
     */
    public boolean switchDomain(String domain, boolean force) {
        return switchDomainImpl(mNativeHandle, domain, force);
    }
}
