package us.zoom.proguard;

/** Whether my video was paused because the device took the camera away. */
public class CameraPauseState {
    /**
     * A single shared instance holds the flag, which starts false.
     */
    private static final CameraPauseState INSTANCE = new CameraPauseState();
    private boolean pausedByDevice = false;

    public static CameraPauseState getInstance() {
        return INSTANCE;
    }

    public boolean isPausedByDevice() {
        return pausedByDevice;
    }

    public void setPausedByDevice(boolean pausedByDevice) {
        this.pausedByDevice = pausedByDevice;
    }
}
