/*
 * Declares the meeting lifecycle entry point: start an instant or scheduled meeting, join one,
 * leave, pause or resume it, plus dial-out and room system invites. Start and join calls return an
 * int code and take MeetingOptions, whose flags hide parts of the meeting UI. Status changes reach
 * MeetingServiceListener and dial-out status reaches DialOutStatusListener. Each listener type has
 * its own add and remove pair.
 */
package us.zoom.sdk;

import android.content.Context;

public interface MeetingService {
    boolean isDialOutInProgress();
    boolean isDialoutSupported();
    boolean isInviteRoomSystemSupported();
    boolean dialOutUser(String type, String phoneNumber, boolean showTip);
    boolean cancelDialOut(boolean showTip);
    void addListener(MeetingServiceListener listener);
    void removeListener(MeetingServiceListener listener);
    void addDialOutListener(DialOutStatusListener listener);
    void removeDialOutListener(DialOutStatusListener listener);
    boolean isCurrentMeetingHost();
    boolean isCurrentMeetingLocked();
    /**
     * Room system call-out and pairing go through the returned InviteRoomSystemHelper.
     */
    InviteRoomSystemHelper getInviteRoomSystemHelper();
    MeetingStatus getMeetingStatus();
    void resumeCurrentMeeting();
    void pauseCurrentMeeting();
    boolean tryRetrieveMicrophone();
    void configDSCP(int AF, int EF, boolean isUdp);
    int startInstantMeeting(Context ctx, MeetingOptions opts);
    int startMeetingWithParams(Context context, StartMeetingParams params, MeetingOptions options);
    int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options);
    boolean handZoomWebUrl(String url);
    void leaveCurrentMeeting(boolean endMeeting);
    void returnToMeeting(Context context);
    void removeMeetingNotification(Context context);
    void notifyVideoConfInstanceDestroyed();
    String getCurrentMeetingUrl();
    String getCurrentRtcMeetingID();
    long getCurrentRtcMeetingNumber();
    String getWebinarRegistrationLegalNoticesPrompt();
    WebinarRegistLegalNoticeContent getWebinarRegistrationLegalNoticesExplained();
    void onConfFail(int status, int reason);
}

