/*
 * Holds what is needed to leave the current meeting for another: the screen name, the URL action,
 * whether to start rather than join, and the confidence flag.
 */
package com.belrozo.videobox.confapp.meeting.premeeting.confIntent;

/** Switch to another meeting (join or start it) from the meeting screen. */
public class ZMSwitchCallConfIntentWrapper extends ZMConfIntentWrapper {
    private final String mScreenName;
    private final String mUrlAction;
    private final boolean mIsStart;
    private final boolean mConfidence;

    /**
     * Every field is final, so the values set here are the ones the getters return.
     */
    public ZMSwitchCallConfIntentWrapper(String screenName, String urlAction, boolean isStart, boolean confidence) {
        mScreenName = screenName;
        mUrlAction = urlAction;
        mIsStart = isStart;
        mConfidence = confidence;
    }

    public String getmScreenName() {
        return mScreenName;
    }

    public String getmUrlAction() {
        return mUrlAction;
    }

    public boolean isStart() {
        return mIsStart;
    }

    public boolean isConfidence() {
        return mConfidence;
    }
}
