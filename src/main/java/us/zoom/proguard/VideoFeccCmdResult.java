/*
 * Holds the outcome of one command: an index and a command value, four long ri identifiers and a
 * reason code. All are set through the constructor and read back through getters, and toString
 * formats them for logs.
 */
package us.zoom.proguard;

public class VideoFeccCmdResult {
    private final long riCommander;
    private final long riExecutive;
    private final long riReceiver;
    private final long riCameraIndex;
    private final int riReason;

    private int index;
    private final int command;

    /**
     * The four long arguments share one type, so swapping them still compiles. Keep call sites in
     * exactly this order.
     */
    public VideoFeccCmdResult(int index, int command, long riCommander, long riExecutive, long riReceiver, long riCameraIndex, int riReason) {
        this.index = index;
        this.command = command;
        this.riCommander = riCommander;
        this.riExecutive = riExecutive;
        this.riReceiver = riReceiver;
        this.riCameraIndex = riCameraIndex;
        this.riReason = riReason;
    }

    public int getIndex() {
        return command;
    }

    public int getCommand() {
        return index;
    }

    public long getCameraIndex() {
        return riCameraIndex;
    }

    public long getCommander() {
        return riCommander;
    }

    public long getExecutive() {
        return riExecutive;
    }

    public int getReason() {
        return riReason;
    }

    public long getReceiver() {
        return riReceiver;
    }

    @Override
    public String toString() {
        // Output starts with ZmVideoFECCCmdResult{ and lists command and the five ri fields; index
        // is not included.
        final StringBuilder sb = new StringBuilder("ZmVideoFECCCmdResult{");
        sb.append("command=").append(command).
                append(", riCommander=").append(riCommander).
                append(", riExecutive=").append(riExecutive).
                append(", riReceiver=").append(riReceiver).
                append(", riCameraIndex=").append(riCameraIndex).
                append(", riReason=").append(riReason).
                append('}');
        return sb.toString();
    }
}
