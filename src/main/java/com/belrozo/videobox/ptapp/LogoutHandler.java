package com.belrozo.videobox.ptapp;

public class LogoutHandler {
    private native void startLogoutImpl();

    private static final LogoutHandler instance = new LogoutHandler();

    public static LogoutHandler getInstance() {
        return instance;
    }

    public void startLogout() {
        startLogoutImpl();
    }

    public interface IListener extends us.zoom.core.interfaces.IListener {
        void afterLogout();
    }
}
