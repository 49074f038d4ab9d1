package com.belrozo.videobox.sip.server;

/**
 * The engine's record of commands that a third-party app sent for a call (warm or blind transfer,
 * conference, leave); it says whether a response to one of them is still owed.
 */
public class ThirdPartyCmdManager {
    private native boolean needReportImpl(String callId, boolean report, int action);

    private static final ThirdPartyCmdManager instance = new ThirdPartyCmdManager();

    public static ThirdPartyCmdManager getInstance() {
        return instance;
    }

    /**
     * A null item never needs a report, and the engine is then not asked; otherwise the engine
     * decides from the item's call id.
     */
    public boolean needReport(CmmSIPCallItem item, boolean report, int action) {
        return item != null && needReportImpl(item.getCallId(), report, action);
    }
}
