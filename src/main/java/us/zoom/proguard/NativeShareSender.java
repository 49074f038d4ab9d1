package us.zoom.proguard;

import us.zoom.sdk.ZoomSDKShareSender;

/**
 * The engine's sender of raw share data, handed to the app's share source when sending starts.
 */
public class NativeShareSender implements ZoomSDKShareSender {
    private final long senderHandle;

    public NativeShareSender(long senderHandle) {
        // Keeps the engine's native handle for this sender.
        this.senderHandle = senderHandle;
    }
}
