package us.zoom.proguard;

/**
 * The engine's answer to a check of the meeting info before joining: the command it answers and
 * its result code.
 */
public class VerifyMeetingInfoResult {
    /**
     * Both codes are kept as the engine gave them; nothing here maps or checks them.
     */
    private final int result;
    private final int info;

    public VerifyMeetingInfoResult(int result, int info) {
        this.result = result;
        this.info = info;
    }

    public int getResult() {
        return result;
    }

    public int getInfo() {
        return info;
    }
}
