package us.zoom.proguard;

import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.jni.CmmMasterUserList;
import com.belrozo.videobox.conference.jni.confinst.ZmBoMasterConfInst;

/**
 * Audio state of users in a meeting instance. Audio types: 0 computer audio, 1 phone, 2 not
 * connected.
 */
public class AudioBroadcastState {
    /**
     * Matches audio type 2, not connected, in the class comment.
     */
    private static final long AUDIO_TYPE_NONE = 2L;

    /**
     * The class has only static helpers and is never instantiated.
     */
    private AudioBroadcastState() {
    }

    /** My audio type in the instance; not connected while there is no audio status. */
    public static long getAudioType(int confInstType) {
        ConfAppProtos.CmmAudioStatus status = MeetingCommonUtils.getMyAudioStatus(confInstType);
        // A missing status counts as not connected rather than as computer audio (0).
        return status == null ? AUDIO_TYPE_NONE : status.getAudiotype();
    }

    public static ConfAppProtos.CmmAudioStatus getAudioStatus(int confInstType, long userId) {
        // An unknown user id gives a null status.
        CmmUser user = ConfInstMgr.getInstance().getConfInst(confInstType).getUserById(userId);
        return user == null ? null : user.getAudioStatusObj();
    }

    public static void stopAudio(AudioSessionMgr audioMgr) {
        if (audioMgr != null) {
            audioMgr.stopAudio();
        }
    }

    /**
     * Returns my audio type, the same value as getAudioType.
     */
    public static long getBroadcastType(int confInstType) {
        return getAudioType(confInstType);
    }

    /**
     * Also returns my audio type, the same as getAudioType.
     */
    public static long getState(int confInstType) {
        return getAudioType(confInstType);
    }

    /** True while I share computer audio in the share instance. */
    public static boolean isShareAudioOn() {
        CmmUser me = ConfInstMgr.getInstance().getConfInst(2).getMyself();
        return me != null && me.isSharingPureComputerAudio();
    }

    /** True while someone in the main session speaks to the breakout rooms. */
    public static boolean isSpeechToBoActive() {
        CmmMasterUserList users = ZmBoMasterConfInst.getInstance().getMasterConfUserList();
        return users != null && users.hasSpeechToBoUserInMeeting();
    }
}
