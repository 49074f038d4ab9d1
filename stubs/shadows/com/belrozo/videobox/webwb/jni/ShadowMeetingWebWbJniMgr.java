/*
 * Part of the meeting engine's stand-in: the meeting's web whiteboard. The engine keeps the pages
 * its whiteboard web views show, by board type (1 the dashboard, 2 a board's canvas), on the
 * whiteboard service whose address is a setting (this machine). Opening the dashboard gives it a
 * page and asks the meeting's container (MeetingWebWbContainerSink) to show it; a web view's handle
 * (ShadowMeetingWebWbEventSink) is its board type, and its page is read back by that handle.
 */
package com.belrozo.videobox.webwb.jni;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

@Implements(MeetingWebWbJniMgr.class)
public class ShadowMeetingWebWbJniMgr {
    public static final int DASHBOARD = 1;
    /** The whiteboard service's address: a setting that points at this machine. */
    public static String address = "http://127.0.0.1/whiteboard";
    /** The page each open whiteboard web view shows, by board type. */
    public static final Map<Integer, String> PAGES = new HashMap<>();

    @Resetter
    public static void reset() {
        PAGES.clear();
    }

    @Implementation
    protected void openDashBoardImpl() {
        PAGES.put(DASHBOARD, address + "/dashboard");
        ReflectionHelpers.callInstanceMethod(MeetingWebWbContainerSink.getInstance(), "onShowDashboard");
    }

    @Implementation
    protected String getUrlImpl(long nativeHandle) {
        return PAGES.get((int) nativeHandle);
    }
}
