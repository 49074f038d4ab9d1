package com.belrozo.videobox.util;

/** Thrown by the IPC helpers when the application or the other side's service is missing. */
public class ZMIllegalStateException extends Exception {
    /**
     * Checked, so callers of the IPC helpers must catch or declare it.
     */
    public ZMIllegalStateException(String message) {
        super(message);
    }
}
