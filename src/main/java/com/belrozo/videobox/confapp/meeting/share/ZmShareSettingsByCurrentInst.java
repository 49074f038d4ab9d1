/*
 * Forwards share questions and commands to the share session object of the instance that
 * ConfInstMgr reports as current. The instance is looked up again on every call, so a room switch
 * takes effect at once. Without a share session, boolean methods return false, Integer and Long
 * methods return null, and void methods do nothing. getVisibleShareStatus instead goes through
 * ZmShareSettingsByInstType, and grabRemoteControllingStatus is the only method that takes an
 * instance type from its caller.
 */
package com.belrozo.videobox.confapp.meeting.share;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ShareSessionMgr;

import us.zoom.proguard.ConfInstMgr;

/** The share session of the meeting instance the user is in now. */
public class ZmShareSettingsByCurrentInst {
    /**
     * Reuses the per-type lookup, so it returns 0 when the current instance has no share session.
     */
    public int getVisibleShareStatus() {
        return ZmShareMultiInstHelper.getInstance().getSettingsByInstType()
                .getVisibleShareStatus(ConfInstMgr.getInstance().getCurrentConfInstType());
    }

    public void DisableAttendeeAnnotationForMySharedContent(boolean disable) {
        // Precondition: a current instance exists. Only its share object is checked for null.
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        if (share != null) {
            share.DisableAttendeeAnnotationForMySharedContent(disable);
        }
    }

    public void EnableShowAnnotatorName(boolean enable) {
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        if (share != null) {
            share.EnableShowAnnotatorName(enable);
        }
    }

    /**
     * Boxed so that callers can tell a missing share session (null) from a real status.
     */
    @Nullable
    public Integer getShareStatus(boolean visibleOnly) {
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        return share == null ? null : share.getShareStatus(visibleOnly);
    }

    /**
     * False both when the user is not the remote controller and when there is no share session.
     */
    public boolean isRemoteController(long userId, long myUserId) {
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        return share != null && share.isRemoteController(userId, myUserId);
    }

    public boolean isSharingCamera() {
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        return share != null && share.isSharingCamera();
    }

    public boolean isViewingPureComputerAudio() {
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        return share != null && share.isViewingPureComputerAudio();
    }

    public boolean needPromptSaveAnnotationInBOWhenRecvShareFromMasterRoom() {
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        return share != null && share.needPromptSaveAnnotationInBOWhenRecvShareFromMasterRoom();
    }

    /**
     * False means either that the engine refused or that no share session exists. The return value
     * cannot tell the two apart, and the same holds for resume, start and stop.
     */
    public boolean pauseShare() {
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        return share != null && share.pauseShare();
    }

    public boolean resumeShare() {
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        return share != null && share.resumeShare();
    }

    public boolean startShare() {
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        return share != null && share.startShare();
    }

    public boolean stopShare() {
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        return share != null && share.stopShare();
    }

    /**
     * Does nothing, with no report, when there is no share session.
     */
    public void requestToStopAllShare() {
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        if (share != null) {
            share.requestToStopAllShare();
        }
    }

    /**
     * The remote-control calls pass renderInfo, the coordinates and the input to the engine
     * unchanged. Each returns false without a share session.
     */
    public boolean remoteControlCharInput(long renderInfo, String text) {
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        return share != null && share.remoteControlCharInput(renderInfo, text);
    }

    public boolean remoteControlDoubleScroll(long renderInfo, int x, float scroll) {
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        return share != null && share.remoteControlDoubleScroll(renderInfo, x, scroll);
    }

    public boolean remoteControlDoubleTap(long renderInfo, int x, int y) {
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        return share != null && share.remoteControlDoubleTap(renderInfo, x, y);
    }

    public boolean remoteControlKeyInput(long renderInfo, int keyCode) {
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        return share != null && share.remoteControlKeyInput(renderInfo, keyCode);
    }

    public boolean remoteControlLongPress(long renderInfo, int x, int y) {
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        return share != null && share.remoteControlLongPress(renderInfo, x, y);
    }

    public boolean remoteControlSingleMove(long renderInfo, int x, int y) {
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        return share != null && share.remoteControlSingleMove(renderInfo, x, y);
    }

    public boolean remoteControlSingleTap(long renderInfo, int x, int y) {
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        return share != null && share.remoteControlSingleTap(renderInfo, x, y);
    }

    /**
     * Without a share session nothing is set.
     */
    public void setAnnotateDisableWhenStopShare() {
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        if (share != null) {
            share.setAnnotateDisableWhenStopShare();
        }
    }

    /**
     * Boxed so that a missing share session (null) differs from any user id.
     */
    @Nullable
    public Long getPureComputerAudioSharingUserID() {
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        return share == null ? null : share.getPureComputerAudioSharingUserID();
    }

    public boolean startRemoteControl(long renderInfo) {
        ShareSessionMgr share = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        return share != null && share.startRemoteControl(renderInfo);
    }

    /**
     * Looks up the instance named by confInstType, so an instance other than the current one can
     * be targeted. As elsewhere, only the share object is checked for null.
     */
    public boolean grabRemoteControllingStatus(int confInstType, long userId, boolean grab) {
        ShareSessionMgr share = ConfInstMgr.getInstance().getConfInst(confInstType).getShareObj();
        return share != null && share.grabRemoteControllingStatus(userId, grab);
    }
}
