/*
 * Answers share questions for the meeting instance of a type the caller gives. Each method looks
 * up that instance's share session through getShareObj and falls back when there is none: false
 * for booleans, null for boxed and object results, 0 for the two int results, and no action for
 * void methods. presenterIsSharingAudio ignores any type and reads the current instance.
 * getActiveShareUserInfoByType parses the engine's bytes into a ShareSourceInfo protobuf message.
 */
package com.belrozo.videobox.confapp.meeting.share;

import androidx.annotation.Nullable;

import com.belrozo.nydus.VideoSize;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ShareSessionMgr;
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;

import com.google.protobuf.InvalidProtocolBufferException;

import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.ShareState;

/** The share session of the meeting instance of a given type. */
public class ZmShareSettingsByInstType {
    /**
     * The one lookup that every method uses. Precondition: getConfInst returns an instance for
     * instType, and only its share object may be null.
     */
    @Nullable
    private static ShareSessionMgr getShareObj(int instType) {
        return ConfInstMgr.getInstance().getConfInst(instType).getShareObj();
    }

    @Nullable
    public AnnotationSession getAnnotationSession(int instType) {
        ShareSessionMgr share = getShareObj(instType);
        return share == null ? null : share.getAnnotationSession();
    }

    /** What of the share is visible (0 when the instance has no share session). */
    public int getVisibleShareStatus(int instType) {
        ShareSessionMgr share = getShareObj(instType);
        return share == null ? 0 : share.getVisibleShareStatus();
    }

    @Nullable
    public VideoSize getShareDataResolution(int instType, long userId) {
        ShareSessionMgr share = getShareObj(instType);
        return share == null ? null : share.getShareDataResolution(userId);
    }

    public void DisableAttendeeAnnotationForMySharedContent(int instType, boolean disable) {
        ShareSessionMgr share = getShareObj(instType);
        if (share != null) {
            share.DisableAttendeeAnnotationForMySharedContent(disable);
        }
    }

    public boolean checkRemoteControlPrivilege(int instType, long userId) {
        ShareSessionMgr share = getShareObj(instType);
        return share != null && share.checkRemoteControlPrivilege(userId);
    }

    public boolean isShareContentReceived(int instType, long userId) {
        ShareSessionMgr share = getShareObj(instType);
        return share != null && share.isShareContentReceived(userId);
    }

    public void enableAudioShare(int instType, boolean enable) {
        ShareSessionMgr share = getShareObj(instType);
        if (share != null) {
            share.enableAudioShare(enable);
        }
    }

    /**
     * 0 is also the fallback without a share session, so it cannot be told apart from a real mode
     * 0.
     */
    public int getShareFocusMode(int instType) {
        ShareSessionMgr share = getShareObj(instType);
        return share == null ? 0 : share.getShareFocusMode();
    }

    /**
     * Unlike getVisibleShareStatus this is boxed, so a missing session reads as null instead of as
     * a count of 0.
     */
    @Nullable
    public Integer getViewableShareSourceCount(int instType) {
        ShareSessionMgr share = getShareObj(instType);
        return share == null ? null : share.getViewableShareSourceCount();
    }

    public boolean isAttendeeAnnotationDisabledForMySharedContent(int instType) {
        ShareSessionMgr share = getShareObj(instType);
        return share != null && share.isAttendeeAnnotationDisabledForMySharedContent();
    }

    /**
     * Null when there is no share session, so unboxing it directly would throw.
     */
    @Nullable
    public Boolean isAudioShareEnabled(int instType) {
        ShareSessionMgr share = getShareObj(instType);
        return share == null ? null : share.isAudioShareEnabled();
    }

    /** Whether the presenter (a user id, 0 for none) shares their computer audio in the current instance. */
    public boolean presenterIsSharingAudio(long userId) {
        // Always reads the current instance; there is no instance-type parameter.
        ShareSessionMgr share = getShareObj(ConfInstMgr.getInstance().getCurrentConfInstType());
        Long audioUserId = share == null ? null : share.getPureComputerAudioSharingUserID();
        // A userId of 0 never matches. Comparing the Long with the long unboxes it, so values are
        // compared, not references. Example: userId 7 with audio user 7 gives true, and userId 7
        // with no session gives false.
        return userId != 0 && audioUserId != null && audioUserId == userId;
    }

    public boolean isPPTShare(int instType) {
        ShareSessionMgr share = getShareObj(instType);
        return share != null && share.isPPTShare();
    }

    public boolean isShowAnnotatorName(int instType) {
        ShareSessionMgr share = getShareObj(instType);
        return share != null && share.isShowAnnotatorName();
    }

    public boolean isVideoMergedOnShare(int instType) {
        ShareSessionMgr share = getShareObj(instType);
        return share != null && share.isVideoMergedOnShare();
    }

    public boolean senderSupportAnnotation(int instType, long userId) {
        ShareSessionMgr share = getShareObj(instType);
        return share != null && share.senderSupportAnnotation(userId);
    }

    public void setAnnotateDisableWhenStopShare(int instType) {
        ShareSessionMgr share = getShareObj(instType);
        if (share != null) {
            share.setAnnotateDisableWhenStopShare();
        }
    }

    /**
     * Returns false without a share session, and then the capture object is not set.
     */
    public boolean setCaptureObject(int instType, ShareState shareState) {
        ShareSessionMgr share = getShareObj(instType);
        return share != null && share.setCaptureObject(shareState);
    }

    /** The sharer the instance shows now (user and instance), null without a share session. */
    @Nullable
    public ConfAppProtos.ShareSourceInfo getActiveShareUserInfoByType(int instType) {
        ShareSessionMgr share = getShareObj(instType);
        // A null array covers both a missing session and an absent sharer.
        byte[] data = share == null ? null : share.getActiveShareUserInfo();
        if (data == null) {
            return null;
        }
        try {
            return ConfAppProtos.ShareSourceInfo.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }
}
