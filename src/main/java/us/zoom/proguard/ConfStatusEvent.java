/*
 * An immutable value with paired accessors. getInstType and getConfInstType both return the
 * instance type, and getCmd and getStatus both return the command, so callers may use either name.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * A conference command status change from the engine: the conference instance, the command
 * (its status) and its value.
 */
public class ConfStatusEvent {
    private final int instType;
    private final int cmd;
    private final long value;

    /**
     * Uses instance type 0. For example, new ConfStatusEvent(5, 10) holds the same values as new
     * ConfStatusEvent(0, 5, 10).
     */
    public ConfStatusEvent(int cmd, long value) {
        this(0, cmd, value);
    }

    public ConfStatusEvent(int instType, int cmd, long value) {
        this.instType = instType;
        this.cmd = cmd;
        this.value = value;
    }

    public int getInstType() {
        return instType;
    }

    public int getConfInstType() {
        return instType;
    }

    public int getCmd() {
        return cmd;
    }

    public int getStatus() {
        return cmd;
    }

    public long getValue() {
        return value;
    }

    @NonNull
    @Override
    public String toString() {
        return "ConfStatusEvent{instType=" + instType + ", cmd=" + cmd + ", value=" + value + '}';
    }
}
