/*
 * Static helpers that answer video questions by looking up a meeting instance through ConfInstMgr
 * on every call, keeping no state of their own. Per-session queries mostly go through
 * getVideoSessionMgr, the current instance's session, so their answers follow an instance switch
 * at once. The multi-instance flags, getDefaultCameraDeviceId and the privacy-confirm check use
 * the main meeting's session instead, and meeting-wide facts come from the default context or
 * default instance. When a looked-up session, context or user is null, boolean queries yield
 * false, numeric ones 0 and object ones null, so those defaults look the same as real answers.
 */
package com.belrozo.videobox.conference.multiinst.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.ZmNativeUIMgr;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst;
import com.belrozo.videobox.confapp.ConfAppProtos;

import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.MeetingUtils;
import us.zoom.proguard.ViewOnlyMeetingUtils;

/**
 * The video session of a meeting instance (main meeting, breakout room, green room): of the
 * current instance, of a given instance type, or of the main meeting; and the instance whose
 * video a speaker scene shows.
 */
public class ZmVideoMultiInstHelper {
    /** The speaker view's parts: the default speaker, the active video, my own video. */
    public enum Scene {
        Speaker_Default,
        Speaker_ActiveVideo,
        Speaker_MyVideo
    }

    /**
     * Created at class initialization. getConfinstType is the only instance method of this class;
     * every other member is static.
     */
    private static final ZmVideoMultiInstHelper INSTANCE = new ZmVideoMultiInstHelper();

    @NonNull
    public static ZmVideoMultiInstHelper getInstance() {
        return INSTANCE;
    }

    /** The type of the meeting instance whose video is shown, the current one. */
    public int getConfinstType() {
        // Reads ConfInstMgr afresh on each call, so the result follows instance switches.
        // getConfInstType and getInstanceIndex return the same value.
        return ConfInstMgr.getInstance().getCurrentConfInstType();
    }

    @NonNull
    public static IConfInst getConfInst(int instType) {
        // Any int is passed straight to ConfInstMgr; no range check happens here.
        return ConfInstMgr.getInstance().getConfInst(instType);
    }

    /** Every part of the speaker view shows the current instance's video. */
    @NonNull
    public static IConfInst getConfInst(@NonNull Scene scene) {
        return getCurrentConfInst();
    }

    @NonNull
    public static IConfInst getCurrentConfInst() {
        return ConfInstMgr.getInstance().getCurrentConfInst();
    }

    @Nullable
    public static CmmUser getMyself() {
        // Returns the local user as seen by the current instance; isMyVideoSending and
        // isVideoStopped build on this lookup.
        return getCurrentConfInst().getMyself();
    }

    @Nullable
    public static IConfStatus getConfStatus(int instType) {
        return ConfInstMgr.getInstance().getConfStatus(instType);
    }

    @Nullable
    public static IDefaultConfContext getDefaultConfContext() {
        return ConfInstMgr.getInstance().getDefaultConfContext();
    }

    @Nullable
    public static VideoSessionMgr getVideoSessionMgr() {
        // Returns the session of whichever instance is current at call time; session queries below
        // resolve through here unless they name the main meeting's session.
        return getCurrentConfInst().getVideoObj();
    }

    @Nullable
    public static VideoSessionMgr getVideoSessionMgr(int instType) {
        // Unlike the overload above, this targets the given instance type even when another
        // instance is current.
        return getConfInst(instType).getVideoObj();
    }

    /** The main meeting's video session. */
    @Nullable
    public static VideoSessionMgr getDefaultVideoSessionMgr() {
        return ConfInstMgr.getInstance().getBaseDefaultConfInst().getVideoObj();
    }

    @Nullable
    public static VideoSessionMgr getDefaultVideoMgr() {
        return getDefaultVideoSessionMgr();
    }

    /** Facts about this device's cameras. */
    public static class VideoDeviceInfo {
        /**
         * Evaluated at call time through getCameraCount, which reads the current instance's
         * session. With no session the count is 0, so this is false even on a device with cameras.
         */
        public boolean hasCamera() {
            return getCameraCount() > 0;
        }
    }

    @NonNull
    public static VideoDeviceInfo getVideoDeviceInfo() {
        return new VideoDeviceInfo();
    }

    public static boolean isMultiInstVideoEnabled() {
        // Read from the main meeting's session, so every instance gets the same answer at a given
        // moment; false if that session is missing.
        VideoSessionMgr mgr = getDefaultVideoSessionMgr();
        return mgr != null && mgr.isMultiInstVideoEnabled();
    }

    public static boolean isMultiInstVideoSupported() {
        VideoSessionMgr mgr = getDefaultVideoSessionMgr();
        return mgr != null && mgr.isMultiInstVideoSupported();
    }

    public static int getConfInstType(boolean inMainUnit) {
        return ConfInstMgr.getInstance().getCurrentConfInstType();
    }

    public static int getInstanceIndex() {
        // Same value as getConfinstType; isSpotlighted and getLeaderNodeId pass it as the instance
        // argument.
        return ConfInstMgr.getInstance().getCurrentConfInstType();
    }

    public static boolean isMyVideoStarted() {
        VideoSessionMgr mgr = getVideoSessionMgr();
        // Asks the session whether video started, while isMyVideoSending asks the user object, so
        // the two answers come from separate sources.
        return mgr != null && mgr.isVideoStarted();
    }

    public static boolean isMyVideoSending() {
        CmmUser myself = getMyself();
        return myself != null && myself.isSendingVideo();
    }

    public static boolean isVideoStopped() {
        // Also true when the current instance has no local user, because isMyVideoSending then
        // returns false.
        return !isMyVideoSending();
    }

    public static boolean isPreviewing() {
        VideoSessionMgr mgr = getVideoSessionMgr();
        return mgr != null && mgr.isPreviewing();
    }

    public static int getMyVideoStatus() {
        VideoSessionMgr mgr = getVideoSessionMgr();
        // Returns 0 both when no session exists and when the session itself reports 0.
        return mgr == null ? 0 : mgr.getMyVideoStatus();
    }

    public static long getUserVideoStatus(long userId) {
        VideoSessionMgr mgr = getVideoSessionMgr();
        return mgr == null ? 0 : mgr.getUserVideoStatus(userId);
    }

    /** The camera in use: the video session's chosen device. */
    @Nullable
    public static String getCurrentCameraId() {
        VideoSessionMgr mgr = getVideoSessionMgr();
        // Uses the current instance's chosen device, whereas getDefaultCameraDeviceId asks the
        // main meeting's session.
        return mgr == null ? null : mgr.getDefaultDevice();
    }

    @Nullable
    public static String getDefaultCameraDeviceId() {
        VideoSessionMgr mgr = getDefaultVideoSessionMgr();
        return mgr == null ? null : mgr.getDefaultDevice();
    }

    public static int getCameraCount() {
        VideoSessionMgr mgr = getVideoSessionMgr();
        return mgr == null ? 0 : mgr.getNumberOfCameras();
    }

    public static int getRotationIndex() {
        VideoSessionMgr mgr = getVideoSessionMgr();
        return mgr == null ? 0 : mgr.getLastRotation();
    }

    public static long getActiveVideoUserId() {
        VideoSessionMgr mgr = getVideoSessionMgr();
        // For example, with no session userId is null and 0 is returned. The null check keeps the
        // return from unboxing null, which would throw NullPointerException.
        Long userId = mgr == null ? null : mgr.getActiveDeckUserID(false);
        return userId == null ? 0 : userId;
    }

    public static long getFeccExecutiveUserId(long userId) {
        VideoSessionMgr mgr = getVideoSessionMgr();
        return mgr == null ? 0 : mgr.getFeccExecutiveUserId(userId);
    }

    public static boolean isFeccEnabled() {
        IDefaultConfContext context = getDefaultConfContext();
        // Camera-control support comes from the default conference context, not from a video
        // session; false when the context is missing.
        return context != null && context.isMeetingSupportCameraControl();
    }

    /** Whether the user sends video that can be seen. */
    public static boolean isUserVideoAvailable(long userId) {
        // Looks the id up in the current instance only. An id not found there, or a user not
        // sending video, gives false.
        CmmUser user = getCurrentConfInst().getUserById(userId);
        return user != null && user.isSendingVideo();
    }

    /** Whether the user is the one the video session shows in focus. */
    public static boolean isUserVideoFocused(long userId) {
        VideoSessionMgr mgr = getVideoSessionMgr();
        return mgr != null && mgr.isSelectedUser(userId);
    }

    /** Whether the user's video is spotlighted in the current instance. */
    public static boolean isSpotlighted(long userId) {
        // Passes the current instance type, so spotlight state is read for whichever instance is
        // current.
        return ZmNativeUIMgr.getInstance().isUserSpotlighted(getInstanceIndex(), userId);
    }

    /** Whether the meeting is in leadership (spotlight) mode: everyone sees the leader's video. */
    public static boolean isInSpotlightMode() {
        VideoSessionMgr mgr = getVideoSessionMgr();
        return mgr != null && mgr.isLeadShipMode();
    }

    /** The leader of leadership mode: the host, who turns it on (setLeadShipMode with the host's node id). */
    public static long getLeaderNodeId() {
        // Does not check isInSpotlightMode, so it returns the host node id whether or not
        // leadership mode is on; check the mode first when that matters.
        return MeetingUtils.getHostNodeId(getInstanceIndex());
    }

    public static boolean isSpecialCameraMode() {
        // Like the boolean session queries that follow, false here can also mean there is no
        // current session, so false alone does not show the mode is off.
        VideoSessionMgr mgr = getVideoSessionMgr();
        return mgr != null && mgr.isSpecialCameraMode();
    }

    public static boolean needsSensorRotation() {
        VideoSessionMgr mgr = getVideoSessionMgr();
        return mgr != null && mgr.needsSensorRotation();
    }

    public static boolean isIncomingVideoStopped() {
        VideoSessionMgr mgr = getVideoSessionMgr();
        return mgr != null && mgr.isIncomingVideoStopped();
    }

    public static boolean isAutoStartVideo() {
        VideoSessionMgr mgr = getVideoSessionMgr();
        return mgr != null && mgr.isAutoStartVideo();
    }

    public static boolean isVideoOnByDefault() {
        VideoSessionMgr mgr = getVideoSessionMgr();
        return mgr != null && mgr.isVideoOnByDefault();
    }

    public static boolean isPreviewAllowed() {
        VideoSessionMgr mgr = getVideoSessionMgr();
        return mgr != null && mgr.isPreviewAllowed();
    }

    public static boolean shouldResetExchangedMode() {
        VideoSessionMgr mgr = getVideoSessionMgr();
        return mgr != null && mgr.shouldResetExchangedMode();
    }

    public static boolean isBigShareViewBlocked() {
        VideoSessionMgr mgr = getVideoSessionMgr();
        return mgr != null && mgr.isBigShareViewBlocked();
    }

    public static boolean canEnterBigShareView() {
        VideoSessionMgr mgr = getVideoSessionMgr();
        return mgr != null && mgr.canEnterBigShareView();
    }

    public static boolean shouldHideThumbnail() {
        VideoSessionMgr mgr = getVideoSessionMgr();
        return mgr != null && mgr.shouldHideThumbnail();
    }

    public static boolean shouldUseBulletEmoji() {
        VideoSessionMgr mgr = getVideoSessionMgr();
        return mgr != null && mgr.shouldUseBulletEmoji();
    }

    public static boolean isViewOnlyMode() {
        return ViewOnlyMeetingUtils.isViewOnlyMeeting2();
    }

    public static boolean isConfConnected() {
        // Reads ConfInstMgr's default instance, not the current one, so the answer does not depend
        // on which instance is current.
        return ConfInstMgr.getInstance().getDefaultConfInst().isConfConnected();
    }

    public static boolean isFocusModeOn() {
        return ConfInstMgr.getInstance().getDefaultConfInst().isMeetingFocusModeOn();
    }

    /** Video can't be used in this meeting. */
    public static boolean isVideoUnavailable() {
        IDefaultConfContext context = getDefaultConfContext();
        // Returns false when the context is missing, so the lack of a context reads as video being
        // available.
        return context != null && context.isVideoFeatureForbidden();
    }

    @NonNull
    public static IDefaultConfInst getConfContext() {
        // Returns the default instance object, not the IDefaultConfContext that
        // getDefaultConfContext gives.
        return ConfInstMgr.getInstance().getDefaultConfInst();
    }

    public static boolean isNeverConfirmVideoPrivacyWhenJoinMeeting() {
        VideoSessionMgr mgr = getDefaultVideoSessionMgr();
        // Reads the main meeting's session setting; false when that session is missing.
        return mgr != null && mgr.isNeverConfirmVideoPrivacyWhenJoinMeeting();
    }

    @Nullable
    public static ConfAppProtos.ConfJoinerVideoAudioStatus getConfJoinerVideoAudioStatus() {
        IDefaultConfContext context = getDefaultConfContext();
        // Null when no default conference context exists.
        return context == null ? null : context.getConfJoinerVideoAudioStatus();
    }
}
