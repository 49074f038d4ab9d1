/*
 * An eager singleton that forwards a handoff request and a type setting to native methods, which
 * take no stored handle.
 */
package com.belrozo.videobox.ptapp;

public class ZmMoveMeetingHelper {
    private native void handoffMeetingToZrImpl(long id, String text);
    private native void setTypeImpl(int value);

    /**
     * Created when the class initializes, so getInstance never returns null.
     */
    private static final ZmMoveMeetingHelper instance = new ZmMoveMeetingHelper();

    public static ZmMoveMeetingHelper getInstance() {
        return instance;
    }

    public void handoffMeetingToZr(long id, String text) {
        handoffMeetingToZrImpl(id, text);
    }

    public void setType(int value) {
        setTypeImpl(value);
    }
}
