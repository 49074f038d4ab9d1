package com.belrozo.videobox.confapp.meeting.premeeting.confIntent;

/** Back to the meeting screen, to its participant list. */
public class ZMReturnToPlistConfIntentWrapper extends ZMConfIntentWrapper {

    /**
     * This carries no data; its class alone sends the meeting screen to the list.
     */
    public ZMReturnToPlistConfIntentWrapper() {
    }
}
