/*
 * Sends monitoring events through MonitorLogService.eventTrack, attaching the same four common
 * meeting fields to each call. Some helpers pass fixed codes. The int-taking trackEvent134, 136,
 * 137, 138 and 141 translate their argument through getEventCode, and trackEvent91Code passes its
 * argument unmapped as the fourth value. trackEvent91Mode, trackEvent91Type96 and
 * trackEvent91Type83 put theirs in the second position instead. The common fields are read from
 * the default conference context on every call, so they reflect whatever meeting is current at
 * that moment.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.ptapp.MonitorLogService;

import java.util.HashMap;
import java.util.Map;

public class MonitorLogHelper {
    public static void trackEvent135Join() {
        MonitorLogService.eventTrack(0, 1, 135, 130, buildCommonParams());
    }

    public static void trackEvent135Leave() {
        MonitorLogService.eventTrack(0, 1, 135, 149, buildCommonParams());
    }

    /**
     * Example: trackEvent141(5) maps 5 to 146 and sends eventTrack(0, 1, 141, 146, params).
     */
    public static void trackEvent141(int i) {
        Map<Integer, Object> buildCommonParams = buildCommonParams();
        MonitorLogService.eventTrack(0, 1, 141, getEventCode(i), buildCommonParams);
    }

    public static void trackEvent139Start() {
        MonitorLogService.eventTrack(0, 1, 139, 133, buildCommonParams());
    }

    public static void trackEvent134(int i) {
        Map<Integer, Object> buildCommonParams = buildCommonParams();
        MonitorLogService.eventTrack(0, 1, 134, getEventCode(i), buildCommonParams);
    }

    public static void trackEvent139Stop() {
        MonitorLogService.eventTrack(0, 1, 139, 132, buildCommonParams());
    }

    public static void trackEvent136(int i) {
        Map<Integer, Object> buildCommonParams = buildCommonParams();
        MonitorLogService.eventTrack(0, 1, 136, getEventCode(i), buildCommonParams);
    }

    public static void trackEvent7() {
        MonitorLogService.eventTrack(0, 1, 7, 216, buildCommonParams());
    }

    public static void trackEvent137(int i) {
        Map<Integer, Object> buildCommonParams = buildCommonParams();
        MonitorLogService.eventTrack(0, 1, 137, getEventCode(i), buildCommonParams);
    }

    /**
     * Unlike the other helpers, this one passes 13 as the second value and 91 as the third.
     */
    public static void trackEvent13Start() {
        MonitorLogService.eventTrack(0, 13, 91, 111, buildCommonParams());
    }

    public static void trackEvent138(int i) {
        Map<Integer, Object> buildCommonParams = buildCommonParams();
        MonitorLogService.eventTrack(0, 1, 138, getEventCode(i), buildCommonParams);
    }

    public static void trackEvent139Mute() {
        MonitorLogService.eventTrack(0, 1, 139, 131, buildCommonParams());
    }

    /**
     * The caller's value becomes the fourth value directly, without going through getEventCode.
     */
    public static void trackEvent91Code(int i) {
        MonitorLogService.eventTrack(0, 1, 91, i, buildCommonParams());
    }

    public static void trackEvent139Unmute() {
        MonitorLogService.eventTrack(0, 1, 139, 134, buildCommonParams());
    }

    /**
     * Here the caller's value fills the second position while the fourth stays fixed at 110, and
     * the same pattern holds for the Type96 and Type83 helpers below.
     */
    public static void trackEvent91Mode(int i) {
        MonitorLogService.eventTrack(0, i, 91, 110, buildCommonParams());
    }

    /**
     * Builds a new map on each call. With no conference context the meeting ID is an empty string
     * and the other fields keep their defaults. If the context exists but has no meeting item,
     * only the ID is filled in. Flags are stored as the strings "1" or "0", and the meeting number
     * is stored as a Long.
     */
    private static Map<Integer, Object> buildCommonParams() {
        String meetingId;
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        boolean isEventDirectMeeting = false;
        boolean isWebinar = false;
        long meetingNumber = 0;
        if (defaultConfContext != null) {
            meetingId = defaultConfContext.getMeetingId();
            if (defaultConfContext.getMeetingItem() != null) {
                isEventDirectMeeting = defaultConfContext.getMeetingItem().getIsEventDirectMeeting();
                isWebinar = defaultConfContext.getMeetingItem().getIsWebinar();
                meetingNumber = defaultConfContext.getMeetingItem().getMeetingNumber();
            }
        } else {
            meetingId = "";
        }
        // The keys used are 11 for the meeting ID, 66 for the event-direct flag, 32 for the
        // meeting number and 63 for the webinar flag.
        HashMap<Integer, Object> hashMap = new HashMap<>();
        hashMap.put(11, meetingId);
        hashMap.put(66, isEventDirectMeeting ? "1" : "0");
        hashMap.put(32, Long.valueOf(meetingNumber));
        hashMap.put(63, isWebinar ? "1" : "0");
        return hashMap;
    }

    public static void trackEvent91Type96(int i) {
        MonitorLogService.eventTrack(0, i, 91, 96, buildCommonParams());
    }

    public static void trackEvent91Type83(int i) {
        MonitorLogService.eventTrack(0, i, 91, 83, buildCommonParams());
    }

    /**
     * Maps inputs 0 to 9 and 11 to 33 to distinct codes, while 10, negative values and anything
     * above 33 fall through to 216. For example, 16 is caught before the switch and returns 136,
     * and 27 returns 144.
     */
    private static int getEventCode(int i) {
        if (i == 0) {
            return 138;
        }
        if (i == 1) {
            return 135;
        }
        if (i == 2) {
            return 142;
        }
        if (i == 3) {
            return 137;
        }
        if (i == 4) {
            return 140;
        }
        if (i == 5) {
            return 146;
        }
        if (i == 6) {
            return 145;
        }
        if (i == 7) {
            return 139;
        }
        if (i == 8) {
            return 143;
        }
        if (i == 9) {
            return 141;
        }
        if (i == 16) {
            return 136;
        }
        switch (i) {
            case 11:
                return 148;
            case 12:
                return 150;
            case 13:
                return 151;
            case 14:
                return 154;
            case 15:
                return 155;
            case 17:
                return 156;
            case 18:
                return 157;
            case 19:
                return 158;
            case 20:
                return 159;
            case 21:
                return 160;
            case 22:
                return 161;
            case 23:
                return 162;
            case 24:
                return 163;
            case 25:
                return 164;
            case 26:
                return 165;
            case 27:
                return 144;
            case 28:
                return 166;
            case 29:
                return 167;
            case 30:
                return 168;
            case 31:
                return 169;
            case 32:
                return 170;
            case 33:
                return 147;
            default:
                return 216;
        }
    }

    // the webinar chat's name for the send attempt event the meeting chat tracks with trackEvent7
    public static void onChatSendAttempt() {
        trackEvent7();
    }
}
