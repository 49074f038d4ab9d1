/*
 * Maps a participant's audio state to an icon or animation resource, and checks the local user's
 * microphone permission before an audio action. getAudioStatusIcon picks among three private
 * helpers, each of which returns the phone variant when atype is 1 and the default variant
 * otherwise. The two permission methods run the same checks in the same order: conference
 * connected, current user present, audio status present. They differ in how they ask for
 * RECORD_AUDIO: one asks through the given activity, the other launches a permission request from
 * the application context.
 */
package us.zoom.proguard;

import android.Manifest;
import android.content.Intent;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.ui.ZmBaseConfPermissionActivity;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class AudioUIHelper {
    private static final String logTag = "ZmAudioUIHelper";

    public static int getAudioStatusIcon(int confInstType, boolean isTalking, boolean canWebinarTalk,
            long atype, long confStatus) {
        if (isTalking) {
            // While talking, the icon is picked at random: above 0.5 shows unmuted,
            // otherwise muted.
            return Math.random() > 0.5 ? getUnmutedIcon(atype) : getMutedIcon(atype);
        }
        // A user who cannot talk in the webinar gets the muted icon without any lookup of
        // conference state.
        if (!canWebinarTalk) {
            return getMutedIcon(atype);
        }
        // The confStatus value is used as the user id in the conference instance chosen by
        // confInstType; if no user matches, the unmuted icon is returned.
        CmmUser user = ConfInstMgr.getInstance().getConfInst(confInstType).getUserById(confStatus);
        if (user == null) {
            return getUnmutedIcon(atype);
        }
        ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
        // The talking animation is returned only when the user's audio status reports talking; a
        // null status or a silent user gives the unmuted icon.
        return audioStatus == null ? getUnmutedIcon(atype) : audioStatus.getIsTalking() ? getTalkingAnimation(atype) : getUnmutedIcon(atype);
    }

    /**
     * Returns false only when sign interpretation has started and the user is non-null, not host
     * or co-host, a sign language interpreter, and not allowed to talk. For example, an
     * interpreter without permission to talk during interpretation gets false, while a host who is
     * also an interpreter gets true.
     */
    public static boolean canUserTalk(CmmUser user) {
        return !MeetingUtils.isSignInterpretationStarted(ConfInstMgr.getInstance().getDefaultConfInst().getSignInterpretationObj()) || user == null ||
               user.isHostCoHost() || !user.isSignLanguageInterpreter() ||
               user.isSignLanguageInterpreterAllowedToTalk();
    }

    public static boolean requestAudioPermission(ZmBaseConfPermissionActivity activity) {
        ZMLog.i(logTag, "onClickBtnAudio");
        if (!ConfInstMgr.getInstance().getDefaultConfInst().isConfConnected()) {
            return false;
        }
        CmmUser myself = CurrentUserHelper.getCurrentUser();
        if (myself == null) {
            return false;
        }
        ConfAppProtos.CmmAudioStatus audioStatusObj = myself.getAudioStatusObj();
        if (audioStatusObj == null) {
            return false;
        }
        // Only audio type 0 needs RECORD_AUDIO. In that case, if the permission is missing, the
        // request is sent with code 1016 and false is returned; any other audio type, or a
        // permission already held, returns true.
        if (audioStatusObj.getAudiotype() == 0 && !PermissionHelper.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
            activity.requestPermission(Manifest.permission.RECORD_AUDIO, 1016, 0L);
            return false;
        }
        return true;
    }
    private static int getUnmutedIcon(long atype) {
        return atype == 1 ? R.drawable.zm_phone_unmuted : R.drawable.zm_audio_on;
    }

    public static boolean requestAudioPermissionWithNotice(ZmBaseConfPermissionActivity activity) {
        ZMLog.i(logTag, "onClickBtnAudio");
        if (!ConfInstMgr.getInstance().getDefaultConfInst().isConfConnected()) {
            return false;
        }
        CmmUser myself = CurrentUserHelper.getCurrentUser();
        if (myself == null) {
            return false;
        }
        ConfAppProtos.CmmAudioStatus audioStatusObj = myself.getAudioStatusObj();
        if (audioStatusObj == null) {
            return false;
        }
        // Same rule as requestAudioPermission: only audio type 0 needs the permission, and a
        // missing permission returns false after the request is launched.
        if (audioStatusObj.getAudiotype() == 0) {
            if (!PermissionHelper.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
                ZMLog.i(logTag, "no RECORD_AUDIO");
                // A launch from the application context needs a new task.
                new IntegrationLaunchRequest(Intent.FLAG_ACTIVITY_NEW_TASK, LaunchTargets.PERMISSION,
                        new PermissionRequestParam(Manifest.permission.RECORD_AUDIO, 1016)).launch(
                        VideoBoxApplication.getNonNullInstance());
                return false;
            }
        }
        return true;
    }

    private static int getMutedIcon(long atype) {
        return atype == 1 ? R.drawable.zm_phone_muted : R.drawable.zm_audio_off;
    }

    private static int getTalkingAnimation(long atype) {
        return atype == 1 ? R.anim.zm_talking_phone : R.anim.zm_talking;
    }
}
