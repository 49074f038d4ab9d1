package us.zoom.proguard;

import us.zoom.core.helper.ZMLog;

/**
 * Tracks a change of the video device until the engine reports that the video device runs again.
 */
public class VideoDeviceMgr {
    private static final String TAG = "ZmVideoDeviceMgr";
    /**
     * Created eagerly as the one instance, so every caller in the process shares the same flag.
     */
    private static final VideoDeviceMgr INSTANCE = new VideoDeviceMgr();
    private boolean deviceChanged = false;

    public static VideoDeviceMgr getInstance() {
        return INSTANCE;
    }

    public void setDeviceChanged(boolean deviceChanged) {
        this.deviceChanged = deviceChanged;
    }

    /**
     * A device that runs again ends the pending change.
     */
    public void onVideoDeviceRunStarted(ConfStatusEvent event) {
        // Logs the flag before clearing it; the event itself is not read.
        ZMLog.i(TAG, "onVideoDeviceRunStarted, deviceChanged=%b", deviceChanged);
        deviceChanged = false;
    }
}
