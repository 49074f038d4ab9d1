package com.belrozo.videobox.confapp.meeting.plist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;

import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.proguard.ConfInstMgr;

/** The participant list's view of the meeting instance whose users it shows. */
public class ZmPListSettingByScene {
    /**
     * The instance type is read afresh on every call, so each getter below follows whichever
     * instance is current at that moment.
     */
    public int getConfInstType() {
        return ConfInstMgr.getInstance().getCurrentConfInstType();
    }

    @NonNull
    public IConfInst getConfInst() {
        // Every other lookup here goes through this, so two calls made across an instance switch
        // may look at different instances.
        return ConfInstMgr.getInstance().getConfInst(getConfInstType());
    }

    @Nullable
    public CmmConfStatus getConfStatusObj() {
        return getConfInst().getConfStatusObj();
    }

    @Nullable
    public CmmUser getMyself() {
        return getConfInst().getMyself();
    }

    @Nullable
    public CmmUser getUserById(long userId) {
        return getConfInst().getUserById(userId);
    }

    public boolean isMyself(long userId) {
        CmmConfStatus status = getConfStatusObj();
        // With no status object, no user counts as myself.
        return status != null && status.isMyself(userId);
    }

    public boolean isAvatarAllowed() {
        CmmConfStatus status = getConfStatusObj();
        // With no status object, avatars count as not allowed.
        return status != null && status.isAvatarAllowed();
    }

    public boolean isWebinar() {
        CmmConfContext context = getConfInst().getConfContext();
        // With no context, the meeting counts as not a webinar.
        return context != null && context.isWebinar();
    }

    public boolean isDisplayAsHost(@Nullable CmmUser user) {
        return user != null && user.isHost();
    }

    public boolean isDisplayAsCohost(@Nullable CmmUser user) {
        return user != null && user.isCoHost();
    }

    public boolean isMySelfDisplayAsHost() {
        return isDisplayAsHost(getMyself());
    }

    /** The host may act on anyone, a co-host on anyone but the host. */
    private static boolean canActOn(@Nullable CmmUser myself, @Nullable CmmUser user) {
        // If either user is null, the answer is false. For example, a host acting on a co-host is
        // true, and a co-host acting on the host is false.
        return myself != null && user != null && (myself.isHost() || (myself.isCoHost() && !user.isHost()));
    }

    public boolean isHostCoHostCanShowRenameAction(@Nullable CmmUser user, @Nullable CmmUser myself) {
        return canActOn(myself, user);
    }

    /** Nobody removes themselves, nor a single stream of a multi-stream user. */
    public boolean isHostCoHostCanRemoveUser(@Nullable CmmUser myself, @Nullable CmmUser user, boolean isMultiStreamUser) {
        // canActOn runs first and short-circuits, so both users are non-null by the time their
        // node ids are compared.
        return !isMultiStreamUser && canActOn(myself, user) && user.getNodeId() != myself.getNodeId();
    }

    /** Hands the host role to the user; false when the engine refuses. */
    public boolean sendUserPassHostCmd(long userId) {
        // The engine returns 0 on success; any other code is reported as false.
        return ZoomMeetingSDKParticipantHelper.getInstance().makeHost(userId) == 0;
    }

    /** Makes the user a co-host; false when the engine refuses. */
    public boolean sendAssignCoHostCmd(long userId) {
        return ZoomMeetingSDKParticipantHelper.getInstance().makeCoHost(userId) == 0;
    }
}
