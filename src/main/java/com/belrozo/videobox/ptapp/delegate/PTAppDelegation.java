/*
 * An eager singleton that forwards each call straight to a native method taking no handle. It
 * covers returning to a phone call, paired ZR state, domain and URL lookup, sign-in status and
 * moving meetings. No Java state exists beyond the instance, so every answer comes fresh from
 * native code.
 */
package com.belrozo.videobox.ptapp.delegate;

public class PTAppDelegation {
    private native void backToPhoneCallImpl();
    private native boolean canShowConnectToDeviceImpl();
    private native void clearPairedZRInfoImpl();
    private native String getURLByTypeImpl(int value);
    private native String getZRNameImpl();
    private native String getZoomDomainImpl();
    private native boolean hasActivePhoneCallImpl();
    private native boolean isAuthenticatingImpl();
    private native boolean isPairedZRImpl();
    private native boolean isPairedZRWithOldFlowImpl();
    private native boolean isSupportHandoffMeetingToZRImpl();
    private native boolean isWebSignedOnImpl();
    private native void moveMeetingImpl(boolean enable, long id, String text);
    private native void setNeedCheckSwitchCallImpl(boolean enable);
    private native void stopPresentToRoomImpl(boolean enable);

    /**
     * Created at class initialization, so getInstance never returns null.
     */
    private static final PTAppDelegation instance = new PTAppDelegation();

    public static PTAppDelegation getInstance() {
        return instance;
    }

    public void backToPhoneCall() {
        backToPhoneCallImpl();
    }

    public boolean canShowConnectToDevice() {
        return canShowConnectToDeviceImpl();
    }

    public void clearPairedZRInfo() {
        clearPairedZRInfoImpl();
    }

    /**
     * The int type is passed unchecked, and the returned String is not checked either.
     */
    public String getURLByType(int value) {
        return getURLByTypeImpl(value);
    }

    public String getZRName() {
        return getZRNameImpl();
    }

    public String getZoomDomain() {
        return getZoomDomainImpl();
    }

    public boolean hasActivePhoneCall() {
        return hasActivePhoneCallImpl();
    }

    /**
     * A separate native from ZmLoginApp.isAuthenticating, which goes through a handle; this one
     * takes none.
     */
    public boolean isAuthenticating() {
        return isAuthenticatingImpl();
    }

    public boolean isPairedZR() {
        return isPairedZRImpl();
    }

    /**
     * A distinct native from isPairedZR, and the two results are not combined here.
     */
    public boolean isPairedZRWithOldFlow() {
        return isPairedZRWithOldFlowImpl();
    }

    public boolean isSupportHandoffMeetingToZR() {
        return isSupportHandoffMeetingToZRImpl();
    }

    public boolean isWebSignedOn() {
        return isWebSignedOnImpl();
    }

    /**
     * Arguments go through in order, and id is a raw long with no zero check.
     */
    public void moveMeeting(boolean enable, long id, String text) {
        moveMeetingImpl(enable, id, text);
    }

    public void setNeedCheckSwitchCall(boolean enable) {
        setNeedCheckSwitchCallImpl(enable);
    }

    /**
     * The boolean is forwarded unchanged and nothing is returned.
     */
    public void stopPresentToRoom(boolean enable) {
        stopPresentToRoomImpl(enable);
    }
}
