/*
 * Funnels every coded usage event through one EventTrackInfo builder chain, always under category
 * 1, with location 0 when none is given and an optional string or int value. The int overload and
 * trackAction both store their value under key 1. The named tracking methods build no event: each
 * writes its name and value, or null, to the info log under one tag. saveLoudSpeakerStatus also
 * saves the speaker state to preferences before logging it. The class holds no state and cannot be
 * instantiated.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;

/**
 * Usage events of the meeting screens. Coded events (action, location) go to the monitor log
 * service; named events are written to the log.
 */
public class AnnotationSettingsTracker {
    private static final String TAG = "AnnotationSettingsTracker";
    private static final int CATEGORY_MEETING = 1;
    /**
     * Key under which the int overload and trackAction store their value; the four-argument string
     * overload lets the caller choose another key.
     */
    private static final int KEY_VALUE = 1;
    /**
     * Preference key the loud-speaker state is saved under; code that reads that state back must
     * use the same key.
     */
    private static final String KEY_LOUD_SPEAKER = "meeting_loud_speaker_on";

    private AnnotationSettingsTracker() {
    }

    public static void trackEvent(int action) {
        // Location 0 is used when the caller names none.
        trackEvent(action, 0);
    }

    public static void trackEvent(int action, int location) {
        new EventTrackInfo.Builder().setHeader(CATEGORY_MEETING, action, location).build().submit();
    }

    /**
     * Same header as the other overloads, plus the string stored under whatever key the caller
     * passes.
     */
    public static void trackEvent(int action, int location, String value, int key) {
        new EventTrackInfo.Builder().setHeader(CATEGORY_MEETING, action, location).putString(key, value).build().submit();
    }

    public static void trackEvent(int action, int location, int value) {
        new EventTrackInfo.Builder().setHeader(CATEGORY_MEETING, action, location).putInt(KEY_VALUE, value).build().submit();
    }

    /**
     * Shorthand for the string overload with key 1, so trackAction(5, 2, "x") submits action 5 at
     * location 2 with "x" under key 1.
     */
    public static void trackAction(int action, int location, String value) {
        trackEvent(action, location, value, KEY_VALUE);
    }

    public static void trackRecording(boolean start, boolean recording) {
        log("recording", start + "," + recording);
    }

    public static void saveLoudSpeakerStatus(boolean isOn) {
        // The preference is written first; the log line then records the same value.
        PreferenceUtil.saveBooleanValue(KEY_LOUD_SPEAKER, isOn);
        log("loudSpeaker", isOn);
    }

    public static void trackMuteState(boolean muted) {
        log("muteState", muted);
    }

    public static void trackToggleVideo(boolean on) {
        log("toggleVideo", on);
    }

    public static void trackAttendeeAnnotation(boolean enabled) {
        log("attendeeAnnotation", enabled);
    }

    public static void trackShowAnnotatorName(boolean enabled) {
        log("showAnnotatorName", enabled);
    }

    public static void trackStartInstantMeeting(boolean videoOn, boolean usePmi) {
        log("startInstantMeeting", videoOn + "," + usePmi);
    }

    public static void trackStartScheduledMeeting(ScheduledMeetingItem item) {
        // The item must not be null, since its meeting number is read without a check.
        log("startScheduledMeeting", item.getMeetingNo());
    }

    public static void trackStartScheduledMeetingDirect(ScheduledMeetingItem item) {
        log("startScheduledMeetingDirect", item.getMeetingNo());
    }

    public static void trackScene(ZmSceneUIInfo sceneUIInfo) {
        // The scene info must not be null, since its name is read without a check.
        log("scene", sceneUIInfo.getName());
    }

    public static void track() {
        log("meetingInfo", null);
    }

    public static void onReturnToConf() {
        log("returnToConf", null);
    }

    public static void trackOpenChat() {
        log("openChat", null);
    }

    public static void trackChatClicked() {
        log("chatClicked", null);
    }

    public static void trackDisconnect() {
        log("disconnect", null);
    }

    public static void trackDisconnectAudio() {
        log("disconnectAudio", null);
    }

    public static void trackClose() {
        log("close", null);
    }

    public static void trackNewAudioTip() {
        log("newAudioTip", null);
    }

    public static void trackReportSent() {
        log("reportSent", null);
    }

    public static void trackReportDismissed() {
        log("reportDismissed", null);
    }

    public static void trackSendInvitation() {
        log("sendInvitation", null);
    }

    public static void trackStartMeeting() {
        log("startMeeting", null);
    }

    private static void log(String event, Object value) {
        // Every named event ends here as one info line, the event name followed by its value.
        ZMLog.i(TAG, "%s %s", event, value);
    }
}
