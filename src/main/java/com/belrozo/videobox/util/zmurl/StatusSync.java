package com.belrozo.videobox.util.zmurl;

/**
 * The engine's sync of the meeting's status with the app's other sessions; when it is on, the
 * synced side shows new chat messages instead of the meeting.
 */
public class StatusSync {
    private static final StatusSync instance = new StatusSync();

    public static StatusSync getInstance() {
        return instance;
    }

    /** Sends the meeting's current status once its session is ready. */
    public void sync() {
        syncImpl();
    }

    /**
     * Read from the engine on every call, so a change takes effect without recreating this object.
     */
    public boolean isEnabled() {
        return isEnabledImpl();
    }

    private native void syncImpl();

    private native boolean isEnabledImpl();
}
