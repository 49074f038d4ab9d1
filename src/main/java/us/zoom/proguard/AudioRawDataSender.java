/*
 * Forwards raw audio buffers to the conference's audio helper, tagged with the native handle given
 * at construction, and maps the helper's result code to a raw-data error.
 */
package us.zoom.proguard;

import java.nio.ByteBuffer;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.RTCConference;
import us.zoom.sdk.IZoomSDKAudioRawDataSender;
import us.zoom.sdk.MobileRTCRawDataError;

public class AudioRawDataSender implements IZoomSDKAudioRawDataSender {
    private static final String TAG = "IZoomSDKAudioRawDataSender";
    private long handle = 0;
    private boolean threadPriorityset = false;

    public AudioRawDataSender(long handle) {
        this.handle = handle;
    }

    @Override
    public MobileRTCRawDataError send(ByteBuffer byteBuffer, int dataSize, int sampleRate) {
        RTCConference instance = RTCConference.getInstance();
        if (instance == null) {
            ZMLog.e("ZoomVideoSDKAudioRawDataSender", "send fail for null conference");
            // Nothing is sent while no conference instance exists.
            return MobileRTCRawDataError.MobileRTCRawData_Uninitialized;
        }
        // Raises the calling thread's priority on the first send only; the flag is set before the
        // attempt, so a failure is logged once and never retried.
        if (!this.threadPriorityset) {
            this.threadPriorityset = true;
            try {
                android.os.Process.setThreadPriority(-16);
            } catch (Throwable th) {
                ZMLog.d(TAG, "Set play thread priority failed: " + th.getMessage());
            }
        }
        return ErrorCodeMapping.mapToRawDataError(instance.getAudioHelper().sendAudioRawData(byteBuffer, dataSize, sampleRate, this.handle));
    }
}
