package com.belrozo.videobox.confapp.meeting.plist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;

import com.belrozo.videobox.conference.jni.confinst.IConfInst;

import us.zoom.proguard.ConfInstMgr;

/** The participant list's view of the meeting instance of a given type. */
public class ZmPListSettingByInstType {
    @NonNull
    public IConfInst getConfInst(int instType) {
        // The instance of the given type, never null per its annotation; the context read from it
        // can be null.
        return ConfInstMgr.getInstance().getConfInst(instType);
    }

    @Nullable
    private CmmConfContext getConfContext(int instType) {
        return getConfInst(instType).getConfContext();
    }

    public boolean isCanControlHandActionWithType(int instType) {
        CmmConfContext context = getConfContext(instType);
        return context != null && context.isCanControlHandAction();
    }

    /** A user in silent mode only offers expel and leave silent mode. */
    public boolean isHostCoHostCanShowExpelAndOnHoldAction(int instType, boolean isInSilentMode, boolean isMultiStreamUser) {
        CmmConfContext context = getConfContext(instType);
        // A null context for the instance hides both actions.
        return context != null && context.isHostCoHostCanShowExpelAndOnHoldAction(isInSilentMode, isMultiStreamUser);
    }

    /** Whether the instance's user is myself. */
    public boolean onlyMeInWebinar(int instType, @Nullable CmmUser user) {
        CmmConfStatus status = getConfInst(instType).getConfStatusObj();
        // Compares the user's node id with the instance's own status; a null user or status
        // answers false.
        return user != null && status != null && status.isMyself(user.getNodeId());
    }

    public boolean isCanShowSpotlightAction(int instType, boolean isBOHost, @NonNull CmmUser user) {
        CmmConfContext context = getConfContext(instType);
        return context != null && context.isCanShowSpotlightAction(isBOHost, user.getNodeId());
    }

    /** A host or co-host stops another single-stream user's computer sound share. */
    public boolean isHostCohostCanShowStopCSS(int instType, @NonNull CmmUser myself, boolean isMultiStreamUser,
            boolean isMyself, @NonNull CmmUser user) {
        // myself is the asker and user is the target: the role is checked on myself, the sound
        // share on the target.
        return !isMyself && !isMultiStreamUser && myself.isHostCoHost() && user.isSharingPureComputerAudio();
    }

    /** Only the host withdraws a single-stream co-host's privilege. */
    public boolean isHostCoHostCanShowRCHP(int instType, boolean isHost, boolean isMultiStreamUser, @NonNull CmmUser user) {
        // The host role comes from the caller's flag, while the co-host role is read from the
        // target user.
        return isHost && !isMultiStreamUser && user.isCoHost();
    }
}
