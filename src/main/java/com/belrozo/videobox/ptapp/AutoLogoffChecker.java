/*
 * Single shared instance that reports user activity on the UI to the engine through a native call.
 * AutoLogoffInfo is a plain holder of auto-logoff details.
 */
package com.belrozo.videobox.ptapp;

public class AutoLogoffChecker {
    private native void onUserActivityOnUIImpl();

    private static final AutoLogoffChecker instance = new AutoLogoffChecker();

    public static AutoLogoffChecker getInstance() {
        return instance;
    }

    public void onUserActivityOnUI() {
        onUserActivityOnUIImpl();
    }

    /**
     * Public fields with no logic; whoever builds it fills them.
     */
    public static class AutoLogoffInfo {
        public int errorCode;
        public int snsType;
        public String ssoVanityURL;
        public int type;
        public int userName;
    }
}
