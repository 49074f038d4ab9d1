package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * A conference command status change from the engine: the command and its result value.
 */
public class ConfStatusEvent {
    private final int cmd;

    private final long ret;

    public ConfStatusEvent(int cmd, long ret) {
        this.cmd = cmd;
        this.ret = ret;
    }

    public int getCmd() {
        return cmd;
    }

    public long getRet() {
        return ret;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmConfCmdStatusEvent{cmd=" + cmd + ", ret=" + ret + '}';
    }
}
