package com.belrozo.videobox.confapp.meeting.chat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;

import us.zoom.proguard.ConfInstMgr;

/**
 * The meeting chat's view of the meeting instance the user is in (main meeting, breakout room,
 * green room): its users, myself, and the meeting's chat settings.
 */
public class ZmChatMultiInstHelper {
    private static final ZmChatMultiInstHelper INSTANCE = new ZmChatMultiInstHelper();

    @NonNull
    public static ZmChatMultiInstHelper getInstance() {
        return INSTANCE;
    }

    public int getConfInstType() {
        return ConfInstMgr.getInstance().getCurrentConfInstType();
    }

    @NonNull
    private IConfInst getConfInst() {
        return ConfInstMgr.getInstance().getConfInst(getConfInstType());
    }

    @Nullable
    public CmmUser getUserById(long userId) {
        return getConfInst().getUserById(userId);
    }

    @Nullable
    public CmmUser getMyself() {
        return getConfInst().getMyself();
    }

    @Nullable
    public CmmUserList getUserList() {
        return getConfInst().getUserList();
    }

    @Nullable
    public CmmConfStatus getConfStatusObj() {
        return getConfInst().getConfStatusObj();
    }

    /** Runs a user command (e.g. admit or put on hold) on the user with that id. */
    public boolean handleUserCmd(int cmd, long userId) {
        return getConfInst().handleUserCmd(cmd, userId);
    }

    public boolean isWebinar() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.isWebinar();
    }

    public boolean isPrivateChatOFF() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.isPrivateChatOFF();
    }

    public boolean isE2EEncMeeting() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.isE2EEncMeeting();
    }

    public boolean supportPutUserinWaitingListUponEntryFeature() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.supportPutUserinWaitingListUponEntryFeature();
    }

    /** Whom attendees may chat with (the main meeting's setting). */
    public int getAttendeeChatPriviledge() {
        IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
        return status == null ? 0 : status.getAttendeeChatPriviledge();
    }
}
