package us.zoom.proguard;

/**
 * The meeting's recording as the record button shows it: whether the user records, whether the
 * meeting is being recorded, whether cloud recording is connecting or paused, and whether only
 * the host may record to the cloud.
 */
public class RecordStatus {
    /**
     * inProgress: this user records; recordingStarted: the meeting is being recorded.
     */
    private final boolean inProgress;
    private final boolean recordingStarted;
    private final boolean preparing;
    private final boolean paused;
    private final boolean hostOnlyCmr;

    public RecordStatus(boolean inProgress, boolean recordingStarted, boolean preparing, boolean paused,
            boolean hostOnlyCmr) {
        this.inProgress = inProgress;
        this.recordingStarted = recordingStarted;
        this.preparing = preparing;
        this.paused = paused;
        this.hostOnlyCmr = hostOnlyCmr;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public boolean isRecordingStarted() {
        return recordingStarted;
    }

    public boolean isPreparing() {
        return preparing;
    }

    public boolean isPaused() {
        return paused;
    }

    /** The record button shows while any recording of the meeting goes on. */
    public boolean isVisible() {
        // Preparing or paused alone do not show it; e.g. preparing true with both these false
        // hides the button.
        return inProgress || recordingStarted;
    }
}
