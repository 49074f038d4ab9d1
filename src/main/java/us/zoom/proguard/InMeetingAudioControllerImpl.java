/*
 * Implements the in-meeting audio controls by forwarding each request to the native audio, phone
 * and bridge helper singletons. The integer result codes from those helpers are turned into
 * MobileRTCSDKError values. Most operations share one pattern: call the helper, log a non-success
 * code through ZMLog, then return BridgeErrorCodeHelper.toSdkError of that code. Queries about the
 * local user read the current CmmUser and its CmmAudioStatus, and a missing user or status becomes
 * an error or a fixed boolean. Loudspeaker handling picks the conference instance by whether GRMgr
 * reports being in GR, and the setter uses canSwitchAudioOutput as a gate before it records the
 * preference and asks AudioStatusMgr to reroute.
 */
package us.zoom.proguard;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.gr.GRMgr;

import org.webrtc.voiceengine.VoiceEngineCompat;

import us.zoom.confapp.SDKCmmConfStatus;
import us.zoom.core.helper.ZMLog;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.jni.helper.ZoomMeetingSDKAudioHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKPhoneHelper;
import us.zoom.libtools.receiver.HeadsetUtil;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.MobileRTCSDKError;

class InMeetingAudioControllerImpl implements InMeetingAudioController {
    private static final String TAG = "InMeetingAudioControllerImpl";

    InMeetingAudioControllerImpl() {
    }

    @Override
    public boolean canUnmuteMyAudio() {
        // The helper reports its answer through this one-element out-parameter. If the call fails,
        // the element keeps its default false, so a failure reads as "cannot unmute".
        boolean[] canUnMute = new boolean[1];
        int ret = ZoomMeetingSDKAudioHelper.getInstance().canUnmuteBySelf(canUnMute);
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, StringConcatHelper.concat("canUnmuteMyAudio error: ", ret));
        }
        return canUnMute[0];
    }

    @Override
    public MobileRTCSDKError muteMyAudio(boolean mute) {
        // Muting is addressed by the local user's node id, so without a current user there is
        // nothing to target, and the call is rejected as wrong usage before the audio helper is
        // touched.
        CmmUser me = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
        if (me == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        int ret;
        ZoomMeetingSDKAudioHelper audioHelper = ZoomMeetingSDKAudioHelper.getInstance();
        long nodeID = me.getNodeId();
        if (mute) {
            ret = audioHelper.muteAudio(nodeID);
        } else {
            ret = audioHelper.unMuteAudio(nodeID);
        }

        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, "muteMyAudio " + mute + " error: " + ret);
        }

        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public MobileRTCSDKError muteAllAttendeeAudio(boolean mute) {
        // One helper call applies the flag to all attendees. This differs from
        // unmuteAllAttendeeAudio below, which goes through the separate askAllToUnmuteAudio entry
        // point instead of muteAllAudio(false).
        int ret = ZoomMeetingSDKAudioHelper.getInstance().muteAllAudio(mute);
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, StringConcatHelper.concat("muteAllAttendeeAudio error: ", ret));
        }

        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public MobileRTCSDKError unmuteAllAttendeeAudio() {
        int ret = ZoomMeetingSDKAudioHelper.getInstance().askAllToUnmuteAudio();
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, StringConcatHelper.concat("unmuteAllAttendeeAudio error: ", ret));
        }

        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public boolean isMuteOnEntryOn() {
        return ZoomMeetingSDKAudioHelper.getInstance().isMuteOnEntryOn();
    }

    @Override
    public MobileRTCSDKError setMuteOnEntry(boolean on) {
        int ret = ZoomMeetingSDKAudioHelper.getInstance().enableMuteOnEntry(on);
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, StringConcatHelper.concat("setMuteOnEntry error: ", ret));
        }

        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public MobileRTCSDKError stopIncomingAudio(boolean stop) {
        int ret = ZoomMeetingSDKAudioHelper.getInstance().stopIncomingAudio(stop);
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, StringConcatHelper.concat("stopIncomingAudio error: ", ret));
        }

        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public boolean isIncomingAudioStopped() {
        return ZoomMeetingSDKAudioHelper.getInstance().isIncomingAudioStopped();
    }

    @Override
    public MobileRTCSDKError muteAttendeeAudio(boolean mute, long userId) {
        // Unlike muteMyAudio, userId goes to the helper as the node id directly, with no user
        // lookup or null check in this method.
        int ret;
        ZoomMeetingSDKAudioHelper audioHelper = ZoomMeetingSDKAudioHelper.getInstance();
        if (mute) {
            ret = audioHelper.muteAudio(userId);
        } else {
            ret = audioHelper.unMuteAudio(userId);
        }

        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, "muteAttendeeAudio " + mute + " user: " + userId + " error: " + ret);
        }
        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public boolean isMyAudioMuted() {
        // A hidden feature reports muted (true), while a missing user or audio status reports not
        // muted (false). Callers cannot tell either fallback from a real state.
        if (!MeetingUserInfoHelper.canShowFeature(false)) {
            return true;
        }

        CmmUser me = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
        if (me == null) {
            return false;
        }
        ConfAppProtos.CmmAudioStatus audioStatus = me.getAudioStatusObj();
        if (null == audioStatus) {
            return false;
        }
        return audioStatus.getIsMuted();
    }

    @Override
    public MobileRTCSDKError connectAudioWithVoIP() {
        // The guards run in a fixed order: hidden feature, then missing user, then missing audio
        // status. Each one returns SDKERR_WRONG_USEAGE.
        if (!MeetingUserInfoHelper.canShowFeature(false)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        CmmUser me = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
        if (me == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        ConfAppProtos.CmmAudioStatus audioStatus = me.getAudioStatusObj();
        if (null == audioStatus) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        // Audio type 0 returns SDKERR_OTHER_ERROR without opening a session. Type 1 first leaves
        // phone audio through the conference status, and skips that step if the status is null.
        // Any other type goes straight to turnOnAudioSession.
        long audioType = audioStatus.getAudiotype();
        if (0L == audioType) {
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        } else if (1L == audioType) {
            SDKCmmConfStatus confStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
            if (confStatus != null) {
                confStatus.leavePhoneAudio();
            }
        }

        int ret = ZoomMeetingSDKAudioHelper.getInstance().turnOnAudioSession();
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, StringConcatHelper.concat("connectAudioWithVoIP error: ", ret));
        }
        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public boolean isAudioConnected() {
        if (!MeetingUserInfoHelper.canShowFeature(false)) {
            return false;
        }

        CmmUser me = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
        if (me == null) {
            return false;
        }

        ConfAppProtos.CmmAudioStatus audioStatus = me.getAudioStatusObj();
        if (null == audioStatus) {
            return false;
        }
        // Any audio type except 2 counts as connected. For example, a status with type 0 or 1
        // returns true, and type 2 returns false.
        return 2L != audioStatus.getAudiotype();
    }

    @Override
    public MobileRTCSDKError disconnectAudio() {
        CmmUser user = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
        if (user == null) {
            // Unlike the user-less cases in the other methods, a missing user here gives
            // SDKERR_OTHER_ERROR rather than SDKERR_WRONG_USEAGE.
            ZMLog.e(TAG, "disconnectAudio error for me is null");
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }

        ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
        if (null == audioStatus) {
            ZMLog.e(TAG, "disconnectAudio error for audioStatus is null");
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }

        int ret;
        // Type 0 is torn down by turning off the audio session. Every other type, including 1 and
        // 2, goes to the phone helper's hangup(true).
        if (0L == audioStatus.getAudiotype()) {
            ret = ZoomMeetingSDKAudioHelper.getInstance().turnOffAudioSession();
        } else {
            ret = ZoomMeetingSDKPhoneHelper.getInstance().hangup(true);
        }

        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, StringConcatHelper.concat("disconnectAudio error: ", ret));
        }

        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public boolean canSwitchAudioOutput() {
        if (!MeetingUserInfoHelper.canShowFeature(false)) {
            return false;
        }

        // Switching needs both conditions: the UI event handler reports the conference connected,
        // and ConfStatusMgr reports it not in progress.
        if (!(SDKConfUIEventHandler.getInstance().isConfConnected()
                && !ConfStatusMgr.getInstance().isConfInProgress())) {
            return false;
        }

        CmmUser user = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
        if (user == null) {
            return false;
        }

        ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
        if (audioStatus == null) {
            return false;
        }

        long audioType = audioStatus.getAudiotype();
        // A request code of 0 allows switching. A negative code allows it only when AudioStatusMgr
        // reports audio disabled, and any positive code blocks it. For example, requestCode -1
        // with audio enabled makes canDirectToAudio false.
        int requestCode = RequestCodeHolder.getRequestCode();
        boolean canDirectToAudio = requestCode == 0
                || (requestCode < 0 && AudioStatusMgr.getInstance().isAudioDisabled());
        boolean hasBuiltInSpeaker = DeviceUtils.hasBuiltInSpeaker(VideoBoxApplication.getInstance());
        boolean hasHeadset = HeadsetUtil.getInstance().isWiredHeadsetOn() || HeadsetUtil.getInstance().isBluetoothHeadsetOn();

        // Three conditions must all hold: the request-code test passes, some output exists (a
        // built-in speaker, or a wired or Bluetooth headset), and the audio type is 0 or audio is
        // disabled.
        return canDirectToAudio && (hasBuiltInSpeaker || hasHeadset)
                && (audioType == 0L || AudioStatusMgr.getInstance().isAudioDisabled());

    }

    @Override
    public boolean getLoudSpeakerStatus() {
        // conference instance 4 while in GR, otherwise 1
        int confInstType = GRMgr.getInstance().isInGR() ? 4 : 1;
        // A missing audio object on the chosen instance reads as loudspeaker off.
        AudioSessionMgr audioObj = ConfInstMgr.getInstance().getConfInst(confInstType).getAudioObj();
        if (audioObj == null) {
            return false;
        }

        return audioObj.getLoudSpeakerStatus();
    }

    @Override
    public MobileRTCSDKError setLoudSpeakerStatus(boolean enable) {
        if (!MeetingUserInfoHelper.canShowFeature(false)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        // The instance chosen here is the same one later passed to updateAudioRoute, so the route
        // update targets the instance whose preference was just written.
        int confInstType = 1;
        if (GRMgr.getInstance().isInGR()) {
            confInstType = 4;
        }
        AudioSessionMgr audioObj = ConfInstMgr.getInstance().getConfInst(confInstType).getAudioObj();
        if (audioObj == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        // This reuses canSwitchAudioOutput, so its connection, device and audio-type conditions
        // also gate this setter. It runs after the audio object check.
        if (!canSwitchAudioOutput()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        // Turning the speaker off is refused while Bluetooth audio is active and Bluetooth SCO is
        // supported. Turning it on is not affected by this check.
        if (!enable && (HeadsetUtil.getInstance().isBluetoothAudioActive() && VoiceEngineCompat.isBluetoothScoSupported())) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        // The preference is written as 1 for on and 0 for off, then AudioStatusMgr updates the
        // route for the same instance. Success is returned without looking at either call's
        // outcome.
        audioObj.setPreferedLoudSpeakerStatus(enable ? 1 : 0);
        AudioStatusMgr.getInstance().updateAudioRoute(confInstType);
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }
}
