/*
 * Holds one entry of the meeting list as plain serializable fields, filled by a static factory
 * from an engine meeting proto, from a calendar event, or by copying another item. toMeetingInfo
 * turns an item back into a meeting proto. For one occurrence of a recurring meeting, the caller
 * calls setmIsRecCopy and setmRecCopyStartTime on a copy, and getRealStartTime then returns that
 * occurrence's start instead of the series' start. Fields a factory does not set keep their Java
 * defaults, except the three boolean flags that start true.
 */
package com.belrozo.videobox.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTAppProtos;

import java.io.Serializable;

import us.zoom.libtools.utils.ZmMimeTypeUtils;

/**
 * A meeting in the user's meeting list: a scheduled meeting (from the engine's meeting item), a
 * calendar event with a meeting, or a calendar event without one; with the copy of a recurring
 * meeting's occurrence marked by its own start time.
 */
public class ScheduledMeetingItem implements Serializable {
    /** Extend meeting type of a recurring meeting without fixed time. */
    private static final int EXTEND_TYPE_RECURRING_NO_TIME = 1;

    /**
     * When built by fromMeetingInfo or a calendar factory, this is the decimal form of mMeetingNo;
     * for example, 123456789 gives "123456789".
     */
    private String mId;
    private long mMeetingNo;
    private String mTopic;
    private String mPassword;
    private String mHostName;
    private String mHostEmail;
    private long mStartTime;
    private int mDuration;
    private int mExtendMeetingType;
    private int mRepeatType;
    private long mRepeatEndTime;
    private String mJoinMeetingUrl;
    private String mPersonalLink;
    private String mJoinUrlDomain;
    private String mWidgetsJoinUrl;
    private String mEventDirectMeetingJoinUrl;
    private boolean mIsEventDirectMeeting;
    private boolean mHideDirectMeetingJoinBtn;
    private boolean mIsEventSummitConference;
    /**
     * These three start true. The no-meeting calendar factory sets the first two to false, and
     * fromGoogCalendarEvent sets only the first back to true.
     */
    private boolean mIsZoomMeeting = true;
    private boolean mIsCanStartMeetingForMySelf = true;
    private boolean mIsCanViewDetail = true;
    private boolean mIsDisablePMIMeeting;
    private String mInvitationEmailContentWithTime;
    private int mPrivateEventCalendarType;
    private int mOnZoomCalendarEventType;
    /**
     * Set only through the setters; no factory copies them. A fresh item, including a copy from
     * fromMeetingItem, therefore reports the series' start time.
     */
    private boolean mIsRecCopy;
    private long mRecCopyStartTime;

    @NonNull
    public static ScheduledMeetingItem fromMeetingInfo(@NonNull MeetingInfoProtos.MeetingInfoProto info) {
        ScheduledMeetingItem item = new ScheduledMeetingItem();
        // Host email, duration, repeat end time and every URL other than the join URL keep their
        // defaults in this path.
        item.mMeetingNo = info.getMeetingNumber();
        item.mId = String.valueOf(info.getMeetingNumber());
        item.mTopic = info.getTopic();
        item.mPassword = info.getPassword();
        item.mHostName = info.getMeetingHostName();
        item.mStartTime = info.getStartTime();
        item.mExtendMeetingType = info.getExtendMeetingType();
        item.mRepeatType = info.getRepeatType();
        item.mJoinMeetingUrl = info.getJoinMeetingUrl();
        item.mIsEventDirectMeeting = info.getIsEventDirectMeeting();
        return item;
    }

    /** A copy, e.g. for one occurrence of a recurring meeting. */
    @NonNull
    public static ScheduledMeetingItem fromMeetingItem(@NonNull ScheduledMeetingItem other) {
        ScheduledMeetingItem item = new ScheduledMeetingItem();
        // The copy takes every descriptive field but not the invitation text or the occurrence
        // marking, which the caller sets afterwards.
        item.mId = other.mId;
        item.mMeetingNo = other.mMeetingNo;
        item.mTopic = other.mTopic;
        item.mPassword = other.mPassword;
        item.mHostName = other.mHostName;
        item.mHostEmail = other.mHostEmail;
        item.mStartTime = other.mStartTime;
        item.mDuration = other.mDuration;
        item.mExtendMeetingType = other.mExtendMeetingType;
        item.mRepeatType = other.mRepeatType;
        item.mRepeatEndTime = other.mRepeatEndTime;
        item.mJoinMeetingUrl = other.mJoinMeetingUrl;
        item.mPersonalLink = other.mPersonalLink;
        item.mJoinUrlDomain = other.mJoinUrlDomain;
        item.mWidgetsJoinUrl = other.mWidgetsJoinUrl;
        item.mEventDirectMeetingJoinUrl = other.mEventDirectMeetingJoinUrl;
        item.mIsEventDirectMeeting = other.mIsEventDirectMeeting;
        item.mHideDirectMeetingJoinBtn = other.mHideDirectMeetingJoinBtn;
        item.mIsEventSummitConference = other.mIsEventSummitConference;
        item.mIsZoomMeeting = other.mIsZoomMeeting;
        item.mIsCanStartMeetingForMySelf = other.mIsCanStartMeetingForMySelf;
        item.mIsCanViewDetail = other.mIsCanViewDetail;
        item.mIsDisablePMIMeeting = other.mIsDisablePMIMeeting;
        item.mPrivateEventCalendarType = other.mPrivateEventCalendarType;
        item.mOnZoomCalendarEventType = other.mOnZoomCalendarEventType;
        return item;
    }

    /** A calendar event with a meeting; hideJoinButton when the event has no join link of its own. */
    @NonNull
    public static ScheduledMeetingItem fromGoogCalendarEvent(@NonNull PTAppProtos.GoogCalendarEvent event,
            boolean hideJoinButton) {
        // Built by the no-meeting factory and then switched to a meeting.
        // mIsCanStartMeetingForMySelf stays false as that factory left it.
        ScheduledMeetingItem item = fromGoogCalendarEventForNotZoomMeeting(event);
        item.mIsZoomMeeting = true;
        item.mHideDirectMeetingJoinBtn = hideJoinButton;
        return item;
    }

    /** A calendar event without a meeting: shown with its time, not startable. */
    @NonNull
    public static ScheduledMeetingItem fromGoogCalendarEventForNotZoomMeeting(
            @NonNull PTAppProtos.GoogCalendarEvent event) {
        ScheduledMeetingItem item = new ScheduledMeetingItem();
        item.mMeetingNo = event.getMeetNo();
        item.mId = String.valueOf(event.getMeetNo());
        item.mTopic = event.getTopic();
        item.mPersonalLink = event.getPersonalLink();
        item.mStartTime = event.getStartTime();
        // Times are taken as milliseconds, and the difference is divided by 60000 with truncation.
        // For example, 5,400,000 ms gives 90 minutes, and 5,459,999 ms still gives 90.
        item.mDuration = (int) ((event.getEndTime() - event.getStartTime()) / 60000L);
        item.mEventDirectMeetingJoinUrl = event.getStrEventDirectMeetingJoinUrl();
        // True exactly when the event carries a non-empty direct join URL.
        item.mIsEventDirectMeeting = !event.getStrEventDirectMeetingJoinUrl().isEmpty();
        item.mIsZoomMeeting = false;
        item.mIsCanStartMeetingForMySelf = false;
        return item;
    }

    /**
     * The engine's repeat type (0 none, 1 daily, 2 weekly, 3 biweekly, 4 monthly, 5 yearly) as the
     * calendar's.
     */
    @NonNull
    public static ZmMimeTypeUtils.EventRepeatType zoomRepeatTypeToNativeRepeatType(int repeatType) {
        ZmMimeTypeUtils.EventRepeatType[] types = ZmMimeTypeUtils.EventRepeatType.values();
        // The number indexes the enum's declaration order, so the enum must keep the listed types
        // at those positions. For example, 2 picks values()[2], while 0, negative numbers and
        // anything at or past the number of constants give NONE.
        return repeatType > 0 && repeatType < types.length ? types[repeatType]
                : ZmMimeTypeUtils.EventRepeatType.NONE;
    }

    @NonNull
    public MeetingInfoProtos.MeetingInfoProto toMeetingInfo() {
        // Only the fields fromMeetingInfo reads, plus the invitation text, go into the proto.
        // Duration, host email and the calendar fields are not carried over.
        MeetingInfoProtos.MeetingInfoProto.Builder builder = MeetingInfoProtos.MeetingInfoProto.newBuilder()
                .setMeetingNumber(mMeetingNo)
                .setStartTime(mStartTime)
                .setExtendMeetingType(mExtendMeetingType)
                .setRepeatType(mRepeatType)
                .setIsEventDirectMeeting(mIsEventDirectMeeting);
        // Generated protobuf setters throw NullPointerException on null, so null strings are
        // skipped and read back from the proto as the field's default.
        if (mTopic != null) {
            builder.setTopic(mTopic);
        }
        if (mPassword != null) {
            builder.setPassword(mPassword);
        }
        if (mHostName != null) {
            builder.setMeetingHostName(mHostName);
        }
        if (mJoinMeetingUrl != null) {
            builder.setJoinMeetingUrl(mJoinMeetingUrl);
        }
        if (mInvitationEmailContentWithTime != null) {
            builder.setInviteEmailContent(mInvitationEmailContentWithTime);
        }
        return builder.build();
    }

    /** The invitation's text (with the meeting's time) that goes with the meeting's calendar file. */
    public void setInvitationEmailContentWithTime(String content) { mInvitationEmailContentWithTime = content; }
    public String getId() { return mId; }
    public long getMeetingNo() { return mMeetingNo; }
    public String getTopic() { return mTopic; }
    public String getPassword() { return mPassword; }
    public String getHostName() { return mHostName; }
    public String getHostEmail() { return mHostEmail; }
    public long getStartTime() { return mStartTime; }
    public int getDuration() { return mDuration; }
    public int getExtendMeetingType() { return mExtendMeetingType; }
    public int getRepeatType() { return mRepeatType; }
    public long getRepeatEndTime() { return mRepeatEndTime; }
    public String getJoinMeetingUrl() { return mJoinMeetingUrl; }
    public String getPersonalLink() { return mPersonalLink; }
    public String getmJoinUrlDomain() { return mJoinUrlDomain; }
    public String getmWidgetsJoinUrl() { return mWidgetsJoinUrl; }
    public String getmEventDirectMeetingJoinUrl() { return mEventDirectMeetingJoinUrl; }
    public boolean ismIsEventDirectMeeting() { return mIsEventDirectMeeting; }
    public boolean ismHideDirectMeetingJoinBtn() { return mHideDirectMeetingJoinBtn; }
    public boolean ismIsEventSummitConference() { return mIsEventSummitConference; }
    public boolean ismIsZoomMeeting() { return mIsZoomMeeting; }
    public boolean ismIsCanStartMeetingForMySelf() { return mIsCanStartMeetingForMySelf; }
    public boolean ismIsCanViewDetail() { return mIsCanViewDetail; }
    public boolean isDisablePMIMeeting() { return mIsDisablePMIMeeting; }
    public int getmPrivateEventCalendarType() { return mPrivateEventCalendarType; }
    public int getmOnZoomCalendarEventType() { return mOnZoomCalendarEventType; }
    public void setmIsRecCopy(boolean isRecCopy) { mIsRecCopy = isRecCopy; }
    public void setmRecCopyStartTime(long startTime) { mRecCopyStartTime = startTime; }

    public boolean isRecurring() {
        // A meeting counts as recurring either through a nonzero repeat type or through the extend
        // type for a recurring meeting without fixed time. For example, repeat type 0 with extend
        // type 1 still counts.
        return mRepeatType != 0 || mExtendMeetingType == EXTEND_TYPE_RECURRING_NO_TIME;
    }

    /** The start of this occurrence: a recurring copy's own start time, else the meeting's. */
    public long getRealStartTime() {
        // A copy marked with setmIsRecCopy(true) whose start time was never set returns 0 here.
        return mIsRecCopy ? mRecCopyStartTime : mStartTime;
    }
}
