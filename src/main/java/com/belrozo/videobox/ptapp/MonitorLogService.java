package com.belrozo.videobox.ptapp;

public class MonitorLogService {
    private static native boolean eventTrackImpl(int value);

    public static boolean eventTrack(int value) {
        return eventTrackImpl(value);
    }
}
