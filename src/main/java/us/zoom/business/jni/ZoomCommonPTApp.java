/*
 * Wraps native app calls: each public method passes its arguments unchanged to a private native
 * method and returns its result. No state is held on the Java side, and nothing here checks
 * arguments or threads, so callers get the native behavior directly.
 */
package us.zoom.business.jni;

public class ZoomCommonPTApp {
    private native void dispatchIdleMessageImpl();
    private native int getCallStatusImpl();
    private native String getURLByTypeImpl(int value);
    private native String getZoomDomainImpl();
    private native boolean isSMSSearchEnabledImpl();

    /**
     * needConfirm is passed through as is; what it changes is decided by the native method.
     */
    private native void joinMeetingByURLImpl(String url, boolean needConfirm);

    public void joinMeetingByURL(String url, boolean needConfirm) {
        joinMeetingByURLImpl(url, needConfirm);
    }

    public void dispatchIdleMessage() {
        dispatchIdleMessageImpl();
    }

    public int getCallStatus() {
        return getCallStatusImpl();
    }

    /**
     * The int selects which URL is returned; the mapping of values to URLs is resolved by the
     * native method.
     */
    public String getURLByType(int value) {
        return getURLByTypeImpl(value);
    }

    public String getZoomDomain() {
        return getZoomDomainImpl();
    }

    public boolean isSMSSearchEnabled() {
        return isSMSSearchEnabledImpl();
    }

    private native String getCommunityStandardsUrlImpl();
    private native String getGrievanceOfficerUrlImpl();
    private native String getVirtualBackgroundLearnMoreUrlImpl();

    public String getCommunityStandardsUrl() {
        return getCommunityStandardsUrlImpl();
    }

    public String getGrievanceOfficerUrl() {
        return getGrievanceOfficerUrlImpl();
    }

    private native String getAccountOwnerNameImpl();

    public String getAccountOwnerName() {
        return getAccountOwnerNameImpl();
    }

    public String getVirtualBackgroundLearnMoreUrl() {
        return getVirtualBackgroundLearnMoreUrlImpl();
    }
}
