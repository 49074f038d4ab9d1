/*
 * Single shared instance that starts logout through native calls, either alone or with an activity
 * and an extra argument. IListener is the callback for work after logout.
 */
package com.belrozo.videobox.ptapp;

import us.zoom.uicommon.activity.ZMActivity;

public class LogoutHandler {
    private native void startLogoutImpl();
    private native void startLogoutImpl(ZMActivity zmActivity, Object object);

    private static final LogoutHandler instance = new LogoutHandler();

    public static LogoutHandler getInstance() {
        return instance;
    }

    public void startLogout() {
        startLogoutImpl();
    }

    public void startLogout(ZMActivity zmActivity, Object object) {
        startLogoutImpl(zmActivity, object);
    }

    /**
     * Gets afterLogout once logout has finished.
     */
    public interface IListener extends us.zoom.core.interfaces.IListener {
        void afterLogout();
    }
}
