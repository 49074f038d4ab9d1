/*
 * Exposes native common-module calls through public methods that each forward straight to a
 * private native counterpart, adding no checks, caching or state. Results, including any null
 * strings, come back exactly as the native side returns them.
 */
package us.zoom.business.jni;

public class ZoomCommonModuleJni {
    private native String getDigitalSignageZakImpl();
    private native void initializeImpl();
    private native boolean isValidJoinMeetingLinkImpl(String url);
    private native boolean isWebSignedOnImpl();
    private native void unInitializeImpl();

    public String getDigitalSignageZak() {
        return getDigitalSignageZakImpl();
    }

    public void initialize() {
        initializeImpl();
    }

    public boolean isValidJoinMeetingLink(String url) {
        return isValidJoinMeetingLinkImpl(url);
    }

    public boolean isWebSignedOn() {
        return isWebSignedOnImpl();
    }

    public void unInitialize() {
        unInitializeImpl();
    }
}
