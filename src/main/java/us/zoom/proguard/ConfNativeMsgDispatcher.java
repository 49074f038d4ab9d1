package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Feeds a conference message raised on the client side (a deferred engine message, a local share
 * setting change) through the same handling as the engine's own messages.
 */
public class ConfNativeMsgDispatcher {
    private static final ConfNativeMsgDispatcher INSTANCE = new ConfNativeMsgDispatcher();

    public static ConfNativeMsgDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * Returns whatever ConfStateManager's onResultReceived reports for the message; nothing is
     * queued and no thread switch happens here.
     */
    public <T> boolean dispatch(@NonNull ZmConfNativeMsg<T> msg) {
        return ConfStateManager.getInstance().onResultReceived(msg);
    }
}
