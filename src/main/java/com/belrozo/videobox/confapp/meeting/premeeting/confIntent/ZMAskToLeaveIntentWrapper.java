package com.belrozo.videobox.confapp.meeting.premeeting.confIntent;

/** The meeting is to be left (the engine asked, for a reason). */
public class ZMAskToLeaveIntentWrapper extends ZMConfIntentWrapper {
    /**
     * The engine's reason code, passed through unchanged.
     */
    private final int mReason;

    public ZMAskToLeaveIntentWrapper(int reason) {
        mReason = reason;
    }

    public int getmReason() {
        return mReason;
    }
}
