/*
 * Wraps a native handle given at construction; getStatus and setStatus pass it to native methods,
 * so the status lives only on the native side.
 */
package us.zoom.internal.jni.bean;

public class WaitingRoomCustomizeDataImpl {
    private native int getStatusImpl(long nativeHandle);
    private native void setStatusImpl(long nativeHandle, int status);

    private long mNativeHandle;

    public WaitingRoomCustomizeDataImpl(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public int getStatus() {
        return getStatusImpl(mNativeHandle);
    }

    public void setStatus(int status) {
        setStatusImpl(mNativeHandle, status);
    }
}
