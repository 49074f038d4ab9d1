/*
 * Carries five boolean flags that are set once in the constructor and then only read through
 * getters. Each change of state therefore needs a new instance, and toString prints all five.
 */
package us.zoom.proguard;

public class RefreshRecordEvent {
    private boolean cmrConnecting;
    private boolean cmrPaused;
    private boolean curUserRecording;
    private boolean inDrivingMode;
    private boolean othersRecording;

    /**
     * Callers pass curUserRecording, othersRecording, inDrivingMode, cmrConnecting, cmrPaused in
     * that order. Since all five are boolean, swapping two arguments still compiles.
     */
    public RefreshRecordEvent(boolean curUserRecording, boolean othersRecording, boolean inDrivingMode, boolean cmrConnecting, boolean cmrPaused) {
        this.curUserRecording = curUserRecording;
        this.othersRecording = othersRecording;
        this.inDrivingMode = inDrivingMode;
        this.cmrConnecting = cmrConnecting;
        this.cmrPaused = cmrPaused;
    }

    public boolean isCmrConnecting() {
        return this.cmrConnecting;
    }

    public boolean isCmrPaused() {
        return this.cmrPaused;
    }

    public boolean isCurUserRecording() {
        return this.curUserRecording;
    }

    public boolean isInDrivingMode() {
        return this.inDrivingMode;
    }

    public boolean isOthersRecording() {
        return this.othersRecording;
    }

    @Override
    public String toString() {
        // Output labels differ from field names, e.g. cmrConnecting appears as isCMRInConnecting
        // and cmrPaused as isCMRPaused.
        StringBuilder builder = new StringBuilder("ZmRefreshRecordEvent{isCurUserRecording=");
        builder.append(this.curUserRecording);
        builder.append(", isOthersRecording=");
        builder.append(this.othersRecording);
        builder.append(", isInDrivingMode=");
        builder.append(this.inDrivingMode);
        builder.append(", isCMRInConnecting=");
        builder.append(this.cmrConnecting);
        builder.append(", isCMRPaused=");
        return StringBuilderUtils.appendAndFinish(builder, this.cmrPaused, '}');
    }
}
