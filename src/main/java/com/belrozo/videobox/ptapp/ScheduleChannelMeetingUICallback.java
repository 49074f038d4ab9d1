package com.belrozo.videobox.ptapp;

public class ScheduleChannelMeetingUICallback {
    private native void addListenerImpl(IZoomScheduleChannelMeetingUIListener uiListener);
    private native void removeListenerImpl(IZoomScheduleChannelMeetingUIListener uiListener);

    private static final ScheduleChannelMeetingUICallback instance = new ScheduleChannelMeetingUICallback();

    public static ScheduleChannelMeetingUICallback getInstance() {
        return instance;
    }

    public void addListener(IZoomScheduleChannelMeetingUIListener uiListener) {
        addListenerImpl(uiListener);
    }

    public void removeListener(IZoomScheduleChannelMeetingUIListener uiListener) {
        removeListenerImpl(uiListener);
    }

    public interface IZoomScheduleChannelMeetingUIListener {
    }

    public static class SimpleScheduleChannelMeetingUIListener {
    }
}
