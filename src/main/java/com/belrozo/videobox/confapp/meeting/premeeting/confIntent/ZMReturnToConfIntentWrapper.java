package com.belrozo.videobox.confapp.meeting.premeeting.confIntent;

/** Back to the meeting screen. */
public class ZMReturnToConfIntentWrapper extends ZMConfIntentWrapper {

    /**
     * This carries no data; the class alone says what the meeting screen should do.
     */
    public ZMReturnToConfIntentWrapper() {
    }
}
