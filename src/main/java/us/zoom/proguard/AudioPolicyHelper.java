/*
 * Answers three yes-or-no questions about the current meeting's audio by reading the connection
 * state, the current user's audio status and the active AudioSessionMgr from
 * ZmAudioMultiInstHelper. Each method returns false when an object it needs is null or a policy
 * query reports failure. The one exception is canChangeOriginalSound, which returns true when only
 * the keep-original-input query fails.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;
import com.belrozo.videobox.util.ZMPolicyDataHelper;

public class AudioPolicyHelper {

    /**
     * True only when connected, a current user and its audio status exist, and the audio type is
     * anything other than 2. A missing link anywhere in that chain counts as false.
     */
    public static boolean isNotTelephonyAudio() {
        if (!ConfConnectionHelper.isConnected()) {
            return false;
        }
        CmmUser user = CurrentUserHelper.getCurrentUser();
        if (user == null) {
            return false;
        }
        ConfAppProtos.CmmAudioStatus audioStatusObj = user.getAudioStatusObj();
        if (audioStatusObj == null) {
            return false;
        }
        return audioStatusObj.getAudiotype() != 2L;
    }

    public static boolean isMicKeepOriInputAllowed() {
        AudioSessionMgr audioObj = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
        if (audioObj == null) {
            return false;
        }

        ZMPolicyDataHelper.BooleanQueryResult result = audioObj.isMicKeepOriInputEnabled();
        // A null or unsuccessful query result counts as not allowed, so getResult is read only
        // from a successful query.
        if (result == null || !result.isSuccess()) {
            return false;
        }

        return result.getResult();
    }

    /**
     * Returns true if the original sound setting can be changed.
     */
    public static boolean canChangeOriginalSound() {
        if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            return false;
        }
        AudioSessionMgr audioObj = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
        if (audioObj == null) { // null audio obj
            return false;
        }
        if (audioObj.getAudioSessionType() != 0) {
            return false;
        }

        ZMPolicyDataHelper.BooleanQueryResult changable = audioObj.isOriginalSoundChangable();

        if (changable == null || !changable.isSuccess()) { // query failed.
            return false;
        }

        if (!changable.getResult()) { // unchangeable.
            return false;
        }

        ZMPolicyDataHelper.BooleanQueryResult keepOriAudioResult = audioObj.isMicKeepOriInputEnabled();

        // changeable unless the keep-original-input policy is known to be mandatory
        if (keepOriAudioResult == null || !keepOriAudioResult.isSuccess()) {
            return true;
        }

        // Example: changeable is true and the keep-original query succeeds with mandatory set,
        // giving false. If that same query fails instead, the method returned true above.
        return !keepOriAudioResult.isMandatory();
    }


}
