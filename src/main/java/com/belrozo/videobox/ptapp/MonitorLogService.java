/*
 * Static entry points that send event-tracking data to the engine through native calls, either as
 * one info object or as four ints with an int-keyed parameter map.
 */
package com.belrozo.videobox.ptapp;

import java.util.Map;
import us.zoom.proguard.EventTrackInfo;

public class MonitorLogService {
    private static native boolean eventTrackImpl(EventTrackInfo eventTrackInfo);
    private static native void eventTrackImpl(int value, int value2, int value3, int value4, Map<Integer,Object> params);

    public static boolean eventTrack(EventTrackInfo eventTrackInfo) {
        return eventTrackImpl(eventTrackInfo);
    }

    /**
     * The four ints and the map are passed on unchanged.
     */
    public static void eventTrack(int value, int value2, int value3, int value4, Map<Integer,Object> params) {
        eventTrackImpl(value, value2, value3, value4, params);
    }
}
