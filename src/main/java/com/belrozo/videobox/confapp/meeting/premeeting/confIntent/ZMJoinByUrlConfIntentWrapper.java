package com.belrozo.videobox.confapp.meeting.premeeting.confIntent;

/** Join another meeting by its link from the meeting screen. */
public class ZMJoinByUrlConfIntentWrapper extends ZMConfIntentWrapper {
    /**
     * The link is kept as given; it is not parsed or checked here.
     */
    private final String mUrlAction;

    public ZMJoinByUrlConfIntentWrapper(String urlAction) {
        mUrlAction = urlAction;
    }

    public String getmUrlAction() {
        return mUrlAction;
    }
}
