package com.belrozo.videobox.confapp.meeting.premeeting.confIntent;

/** Back to the meeting screen to share a web page or file at a path. */
public class ZMReturnToConfShareIntentWrapper extends ZMConfIntentWrapper {
    /**
     * A web address or a file path, kept as given and not checked here.
     */
    private final String mUrl;

    public ZMReturnToConfShareIntentWrapper(String url) {
        mUrl = url;
    }

    public String getmUrl() {
        return mUrl;
    }
}
