/*
 * Sends raw audio into the conference through native calls: start and stop bracket a session, and
 * sendAudioRawData pushes each chunk. start passes the conference UI native handle and the audio
 * mix flag from the RTCConference singleton, as 1 or 0. The listener registered in the constructor
 * calls stop when the conference status becomes 1, but only while started is set. The
 * reference-count methods treat a handle of -1 as absent.
 */
package us.zoom.internal;

import java.nio.ByteBuffer;

import us.zoom.internal.event.RTCConferenceEventUI;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.sdk.MobileRTCRawDataError;

public class RTCAudioRawDataHelper {
    private static final String logTag = RTCAudioRawDataHelper.class.getSimpleName();

    /**
     * start sets this whatever its result, and stop clears it. Only the status listener reads it,
     * to decide whether status 1 needs a stop.
     */
    private boolean started = false;

    private SDKConfUIEventHandler.ISDKConfUIListener confListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {
        @Override
        public boolean onConfStatusChanged2(int mStatus, long lParam) {
            if (mStatus == 1 && started) {
                RTCAudioRawDataHelper.this.stop();
            }
            return true;
        }
    };

    public RTCAudioRawDataHelper() {
        SDKConfUIEventHandler.getInstance().addListener(confListener);
    }

    private native int startImpl(long nativeHandle, int audioMix);

    private native int stopImpl();
    
    private native int setVirtualAudioMicImpl(long nativeHandle);

    private native int sendAudioRawDataImpl(long nativeHandle, ByteBuffer buffer, int dataLen, int sampleHz);

    private native void addRefImpl(long nativeHandle);

    private native int releaseRefImpl(long nativeHandle);

    private native boolean canAddRefImpl(long nativeHandle);

    public int start() {
        int result = startImpl(RTCConferenceEventUI.getInstance().getNativeHandle(),
                RTCConference.getInstance().isAudioMixEnabled() ? 1 : 0);
        started = true;
        return result;
    }

    public int stop() {
        int result = stopImpl();
        started = false;
        return result;
    }
    
    public int setVirtualAudioMic(long globalHandle) {
        return setVirtualAudioMicImpl(globalHandle);
    }

    /**
     * A zero handle, a null buffer, or a non-positive size or rate returns the Invalid_Param
     * ordinal before any native call. A direct buffer is passed through as given. Any other buffer
     * is first copied into a new direct buffer of dataSize bytes, so the native call always
     * receives a direct buffer.
     */
    public int sendAudioRawData(ByteBuffer buffer, int dataSize, int sampleRate, long nativeHandle) {
        if (nativeHandle == 0 || buffer == null || dataSize <= 0 || sampleRate <= 0) {
            return MobileRTCRawDataError.MobileRTCRawData_Invalid_Param.ordinal();
        }
        ByteBuffer dataBuffer = buffer;
        if (!dataBuffer.isDirect()) {
            dataBuffer = ByteBuffer.allocateDirect(dataSize);
            // put copies the buffer's bytes from its current position, at most dataSize of them;
            // the copy is taken through a duplicate, so the caller's position stays where it was.
            ByteBuffer source = buffer.duplicate();
            source.limit(source.position() + Math.min(dataSize, source.remaining()));
            dataBuffer.put(source);
        }
        return sendAudioRawDataImpl(nativeHandle, dataBuffer, dataSize, sampleRate);
    }

    public void addRef(long nativeHandle) {
        if (nativeHandle != -1) {
            addRefImpl(nativeHandle);
        }
    }

    /**
     * A handle of -1 skips the native release and reports 0.
     */
    public int releaseRef(long nativeHandle) {
        if (nativeHandle != -1) {
            return releaseRefImpl(nativeHandle);
        }
        return 0;
    }

    public boolean canAddRef(long nativeHandle) {
        return !(nativeHandle == -1) && canAddRefImpl(nativeHandle);
    }

}
