/*
 * Keeps one shared registry of attendee-search listeners and delivers attendee-search events to
 * them. Raw event bytes are parsed into an IMProtos.ChannelMeetingAttendeeEvent, which goes to
 * every registered listener along with the request id. Subscribers reach the single instance
 * through getInstance and attach or detach themselves with addListener and removeListener.
 * SimpleScheduleChannelMeetingUIListener gives a do-nothing starting point to extend.
 */
package com.belrozo.videobox.ptapp;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class ScheduleChannelMeetingUICallback {
    private final ListenerList mZoomScheduleChannelMeetingUIListenerList = new ListenerList();

    private static final ScheduleChannelMeetingUICallback instance = new ScheduleChannelMeetingUICallback();

    public static ScheduleChannelMeetingUICallback getInstance() {
        return instance;
    }

    public void addListener(IZoomScheduleChannelMeetingUIListener listener) {
        mZoomScheduleChannelMeetingUIListenerList.add(listener);
    }

    public void removeListener(IZoomScheduleChannelMeetingUIListener listener) {
        mZoomScheduleChannelMeetingUIListenerList.remove(listener);
    }

    /**
     * The bytes are parsed before any listener is touched. If parseFrom throws, the method returns
     * at once and no listener hears of the event, so listeners only ever receive a fully parsed
     * event.
     */
    private void OnSearchMeetingAttendeesV2Impl(String requestId, byte[] eventData) {
        IMProtos.ChannelMeetingAttendeeEvent event;
        try {
            event = IMProtos.ChannelMeetingAttendeeEvent.parseFrom(eventData);
        } catch (Exception e) {
            return;
        }
        // Each element is cast to IZoomScheduleChannelMeetingUIListener. This holds because
        // addListener accepts nothing else. A listener that throws stops the listeners after it
        // from being called.
        for (IListener listener : mZoomScheduleChannelMeetingUIListenerList.getAll()) {
            ((IZoomScheduleChannelMeetingUIListener) listener).OnSearchMeetingAttendeesV2(requestId, event);
        }
    }

    public interface IZoomScheduleChannelMeetingUIListener extends IListener {
        void OnSearchMeetingAttendeesV2(String requestId, IMProtos.ChannelMeetingAttendeeEvent event);
    }

    public static class SimpleScheduleChannelMeetingUIListener implements IZoomScheduleChannelMeetingUIListener {
        @Override
        public void OnSearchMeetingAttendeesV2(String requestId, IMProtos.ChannelMeetingAttendeeEvent event) { }
    }
}
