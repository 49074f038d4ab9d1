/*
 * Eagerly created singleton whose one query, isAANEnabled, is answered by a native method each
 * time it is called.
 */
package us.zoom.internal.jni.helper;

public class ZoomMeetingSDKAppSignalHelper {
    private native boolean isAANEnabledImpl();

    private static final ZoomMeetingSDKAppSignalHelper instance = new ZoomMeetingSDKAppSignalHelper();

    public static ZoomMeetingSDKAppSignalHelper getInstance() {
        return instance;
    }

    public boolean isAANEnabled() {
        return isAANEnabledImpl();
    }
}
