package us.zoom.proguard;

import us.zoom.sdk.IBOCreator;

/**
 * Wraps a native breakout-room creator handle; release() sets it to 0 when the rights are lost.
 */
public class BOCreatorHelperImpl implements IBOCreator {
    private long handle;

    protected BOCreatorHelperImpl(long handle) {
        this.handle = handle;
    }

    protected void release() {
        // After this, the wrapper holds 0 instead of the native creator's handle.
        this.handle = 0;
    }
}
