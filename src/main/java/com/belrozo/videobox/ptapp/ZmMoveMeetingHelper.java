package com.belrozo.videobox.ptapp;

public class ZmMoveMeetingHelper {
    private native Object handoffMeetingToZrImpl(long id, String text);
    private native void setTypeImpl(int value);

    private static final ZmMoveMeetingHelper instance = new ZmMoveMeetingHelper();

    public static ZmMoveMeetingHelper getInstance() {
        return instance;
    }

    public Object handoffMeetingToZr(long id, String text) {
        return handoffMeetingToZrImpl(id, text);
    }

    public void setType(int value) {
        setTypeImpl(value);
    }
}
