/*
 * Routes UI commands and native messages to the one ConfUICmdHandler given at construction, and
 * every path ends in its isAvailableFor. dispatch and both onConfStatusChanged2 forms run on the
 * caller's thread and return whether the command was handled. post instead queues the command on
 * the main looper.
 */
package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Sends UI commands and native messages to the conference UI through its status holder: at once
 * (dispatch, onConfStatusChanged2) or later on the main thread (post).
 */
public class ConfUICmdDispatcher {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ConfUICmdHandler statusHolder;

    public ConfUICmdDispatcher(@NonNull ConfUICmdHandler statusHolder) {
        this.statusHolder = statusHolder;
    }

    public <T> boolean dispatch(@NonNull ConfUICmd<T> cmd) {
        return statusHolder.isAvailableFor(cmd);
    }

    public <T> void post(@NonNull final ConfUICmd<T> cmd) {
        // The posted run discards dispatch's result, so a caller of post never learns whether the
        // command was handled.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatch(cmd);
            }
        });
    }

    public <T> boolean onConfStatusChanged2(@NonNull ConfUICmd<T> cmd) {
        return dispatch(cmd);
    }

    public <T> boolean onConfStatusChanged2(@NonNull ZmConfNativeMsg<T> msg) {
        return statusHolder.isAvailableFor(msg);
    }
}
