/*
 * Java side of the engine's meeting store, known by a handle passed to each native call. Meetings
 * and lists travel as protobuf bytes: inputs are serialized with toByteArray, and outputs go
 * through parseFrom. Null, empty or unparsable outputs become null instead of throwing. The
 * remaining calls read and set the PMI and video preferences.
 */
package com.belrozo.videobox.ptapp;

public class MeetingHelper {
    private native boolean alwaysMobileVideoOnImpl(long nativeHandle);
    private native boolean createIcsFileFromMeetingImpl(long nativeHandle, byte[] meetingInfo, String[] array, String text);
    private native byte[] getCalendarEventsImpl(long nativeHandle);
    private native int getFilteredMeetingCountImpl(long nativeHandle);
    private native byte[] getFilteredMeetingItemByIndexImpl(long nativeHandle, int i);
    private native byte[] getMeetingItemByNumberImpl(long nativeHandle, long meetingNumber);
    private native byte[] getPmiMeetingItemImpl(long nativeHandle);
    private native byte[] parseMeetingURLImpl(long nativeHandle, String url);
    private native byte[] scheduleMeetingImpl(long nativeHandle, byte[] meetingInfo);
    private native void setAlwaysMobileVideoOnImpl(long nativeHandle, boolean bVideoOn);
    private native void setAlwaysUsePMIImpl(long nativeHandle, boolean bUsePmi);
    private native boolean usePMIByDefaultImpl(long nativeHandle);

    private long mNativeHandle;

    public MeetingHelper(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean alwaysMobileVideoOn() {
        return alwaysMobileVideoOnImpl(mNativeHandle);
    }

    /**
     * The meeting is sent as its serialized bytes, so a null meetingInfo throws before the engine
     * is called.
     */
    public boolean createIcsFileFromMeeting(MeetingInfoProtos.MeetingInfoProto meetingInfo, String[] array, String text) {
        return createIcsFileFromMeetingImpl(mNativeHandle, meetingInfo.toByteArray(), array, text);
    }

    public PTAppProtos.GoogCalendarEventList getCalendarEvents() {
        byte[] data = getCalendarEventsImpl(mNativeHandle);
        // An absent or empty answer means there are no events and gives null.
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PTAppProtos.GoogCalendarEventList.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public int getFilteredMeetingCount() {
        return getFilteredMeetingCountImpl(mNativeHandle);
    }

    /**
     * Index into the filtered list whose size getFilteredMeetingCount gives; valid indexes are 0
     * to count minus 1.
     */
    public MeetingInfoProtos.MeetingInfoProto getFilteredMeetingItemByIndex(int i) {
        return parseMeetingInfo(getFilteredMeetingItemByIndexImpl(mNativeHandle, i));
    }

    public MeetingInfoProtos.MeetingInfoProto getMeetingItemByNumber(long meetingNumber) {
        return parseMeetingInfo(getMeetingItemByNumberImpl(mNativeHandle, meetingNumber));
    }

    /** The user's personal meeting (PMI), or null when the user has none. */
    public MeetingInfoProtos.MeetingInfoProto getPmiMeetingItem() {
        return parseMeetingInfo(getPmiMeetingItemImpl(mNativeHandle));
    }

    public MeetingInfoProtos.MeetingURLInfo parseMeetingURL(String url) {
        // Null or empty bytes mean the URL was not recognized, and the result is null.
        byte[] data = parseMeetingURLImpl(mNativeHandle, url);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return MeetingInfoProtos.MeetingURLInfo.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Schedules the meeting (or, with a meeting number the user has, saves its changes); the engine
     * answers the meeting as it now stands, or null when it refuses.
     */
    public MeetingInfoProtos.MeetingInfoProto scheduleMeeting(MeetingInfoProtos.MeetingInfoProto meetingInfo) {
        return parseMeetingInfo(scheduleMeetingImpl(mNativeHandle, meetingInfo.toByteArray()));
    }

    public void setAlwaysMobileVideoOn(boolean bVideoOn) {
        setAlwaysMobileVideoOnImpl(mNativeHandle, bVideoOn);
    }

    public void setAlwaysUsePMI(boolean bUsePmi) {
        setAlwaysUsePMIImpl(mNativeHandle, bUsePmi);
    }

    public boolean usePMIByDefault() {
        return usePMIByDefaultImpl(mNativeHandle);
    }

    /** A meeting as the engine hands it over, or null when it gives none or the bytes don't parse. */
    public static MeetingInfoProtos.MeetingInfoProto parseMeetingInfo(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return MeetingInfoProtos.MeetingInfoProto.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }
}
