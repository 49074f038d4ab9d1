/*
 * Manages share raw data through native calls: subscribing to share sources, and setting and
 * feeding an external share source. subscribe starts the helper lazily. start passes the
 * conference UI native handle and the share mix flag from RTCConference, as 1 or 0, and sets
 * started only when the native result is 0. stop clears the flag before the native stop. The
 * status listener calls stop on status 1, so the next subscribe starts again.
 */
package us.zoom.internal;

import java.nio.ByteBuffer;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.event.RTCConferenceEventUI;
import us.zoom.internal.event.SDKConfUIEventHandler;

public class RTCShareRawDataHelper {
    private static final String logTag = RTCShareRawDataHelper.class.getSimpleName();

    /**
     * True only after a start that returned 0; a failed start leaves it false, so the next
     * subscribe retries.
     */
    private boolean started = false;

    private SDKConfUIEventHandler.ISDKConfUIListener confListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {
        @Override
        public boolean onConfStatusChanged2(int mStatus, long lParam) {
            // Stops on status 1 whether or not a start happened.
            if (mStatus == 1) {
                RTCShareRawDataHelper.this.stop();
            }
            return true;
        }
    };

    public RTCShareRawDataHelper() {
        SDKConfUIEventHandler.getInstance().addListener(confListener);
    }

    private native int stopImpl();

    private native int startImpl(long nativeHandle, int shareMix);

    private native int subscribeImpl(int shareSourceId, int viewMode, long nativeHandle);

    private native int unSubscribeImpl(int shareSourceId, long nativeHandle);

    private native int setExternalShareSourceImpl(long nativeHandle);

    private native int sendRawDataImpl(long nativeHandle, ByteBuffer buffer, int dataSize, int width, int height);

    public int start() {
        int result = startImpl(RTCConferenceEventUI.getInstance().getNativeHandle(),
                RTCConference.getInstance().isShareMixEnabled() ? 1 : 0);
        if (result == 0) {
            started = true;
        }
        return result;
    }

    /**
     * If the start fails, its code is logged and returned without subscribing. Once started, later
     * subscriptions go straight to the native call.
     */
    public int subscribe(int shareSourceId, int viewMode, long nativeHandle) {
        if (!started) {
            int result = start();
            if (result != 0) {
                ZMLog.i(logTag, "start:fail" + result);
                return result;
            }
        }
        return subscribeImpl(shareSourceId, viewMode, nativeHandle);
    }

    public int unSubscribe(int shareSourceId, long nativeHandle) {
        return unSubscribeImpl(shareSourceId, nativeHandle);
    }

    public int setExternalShareSource(long nativeHandle) {
        return setExternalShareSourceImpl(nativeHandle);
    }

    public int sendRawData(long nativeHandle, ByteBuffer buffer, int dataSize, int width, int height) {
        return sendRawDataImpl(nativeHandle, buffer, dataSize, width, height);
    }

    public int stop() {
        started = false;
        return stopImpl();
    }
}
