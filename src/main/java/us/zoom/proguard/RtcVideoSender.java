package us.zoom.proguard;

/**
 * The engine's sender of a custom video source, reached through its native handle.
 */
public class RtcVideoSender {
    private long nativeHandle;

    public RtcVideoSender(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    public void release() {
        releaseImpl(nativeHandle);
        // Zeroed after release, so a second release passes 0 to the engine.
        nativeHandle = 0;
    }

    private native void releaseImpl(long nativeHandle);
}
