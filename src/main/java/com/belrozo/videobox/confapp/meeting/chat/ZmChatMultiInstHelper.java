/*
 * Singleton that answers chat questions about whichever meeting instance is current. Each call
 * looks up the current instance type afresh, so results follow a switch between main meeting,
 * breakout room or green room without any reset. Setting checks read that instance's context and
 * return false or 0 when the context is null. A few methods read the main meeting instead, through
 * the base default instance, the default instance, the default status or the breakout master
 * instance, so their answers do not change inside a breakout room.
 */
package com.belrozo.videobox.confapp.meeting.chat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmAttentionTrackMgr;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.ConfChatMessage;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.conference.jni.CmmMasterUserList;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.ZmBoMasterConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;

import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.ViewOnlyMeetingUtils;

/**
 * The meeting chat's view of the meeting instance the user is in (main meeting, breakout room,
 * green room): its users, myself, and the meeting's chat settings.
 */
public class ZmChatMultiInstHelper {
    /**
     * Eager and stateless; every answer is read from the instance manager at call time.
     */
    private static final ZmChatMultiInstHelper INSTANCE = new ZmChatMultiInstHelper();

    @NonNull
    public static ZmChatMultiInstHelper getInstance() {
        return INSTANCE;
    }

    public int getConfInstType() {
        // Read fresh on each call, and every current-instance lookup below goes through this
        // value.
        return ConfInstMgr.getInstance().getCurrentConfInstType();
    }

    /**
     * Resolved on every call rather than cached. Two calls in one method can reach different
     * instances if the current one changes between them.
     */
    @NonNull
    private IConfInst getConfInst() {
        return ConfInstMgr.getInstance().getConfInst(getConfInstType());
    }

    @Nullable
    public CmmUser getUserById(long userId) {
        // Searches the current instance only; getMasterUserById looks in the main meeting.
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
        // The command code and the boolean result belong to the instance; nothing is checked here.
        return getConfInst().handleUserCmd(cmd, userId);
    }

    public boolean isWebinar() {
        CmmConfContext context = getConfInst().getConfContext();
        // A null context reads as not a webinar.
        return context != null && context.isWebinar();
    }

    public boolean isPrivateChatOFF() {
        // As with every setting check here, a missing context makes the feature read as off.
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

    /** Whom webinar attendees chat with by default. */
    public int getAttendeeDefaultChatTo() {
        CmmConfStatus status = getConfStatusObj();
        // Returns 0 when the instance has no status object, and callers cannot tell that from a
        // real setting of 0.
        return status == null ? 0 : status.getAttendeeDefaultChatTo();
    }

    /** Whom webinar panelists may chat with. */
    public int getPanelistChatPrivilege() {
        CmmConfStatus status = getConfStatusObj();
        // Returns the same 0 as getAttendeeDefaultChatTo when there is no status object.
        return status == null ? 0 : status.getPanelistChatPrivilege();
    }

    public boolean isDisplayWebinarChatSettingEnabled() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.isDisplayWebinarChatSettingEnabled();
    }

    /** Whom attendees may chat with (the main meeting's setting). */
    public int getAttendeeChatPriviledge() {
        // Read from the main meeting's default status rather than the current instance, unlike the
        // two settings above.
        IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
        return status == null ? 0 : status.getAttendeeChatPriviledge();
    }

    public boolean isHostChatToWaitingRoomDisabled() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.isHostChatToWaitingRoomDisabled();
    }

    public boolean isMeetingChatLegalNoticeAvailable() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.isMeetingChatLegalNoticeAvailable();
    }

    public boolean isLocalRecordingOnMeetingChatLegalNoticeAvailable() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.isLocalRecordingOnMeetingChatLegalNoticeAvailable();
    }

    public boolean isCMRRecordingOnMeetingChatLegalNoticeAvailable() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.isCMRRecordingOnMeetingChatLegalNoticeAvailable();
    }

    public boolean isArchiveOnMeetingChatLegalNoticeAvailable() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.isArchiveOnMeetingChatLegalNoticeAvailable();
    }

    public boolean isMeetingSupportDelete() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.isMeetingSupportDelete();
    }

    public boolean isPersistMeetingChatEnabled() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.isPersistMeetingChatEnabled();
    }

    public boolean isPersistReactionChatEnable() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.isPersistReactionChatEnable();
    }

    public boolean isSaveChatOFF() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.isSaveChatOFF();
    }

    public boolean isWaitingRoomChatEnabled() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.isWaitingRoomChatEnabled();
    }

    public boolean isMeetingSupportSilentMode() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.isMeetingSupportSilentMode();
    }

    public boolean isAllowAttendeeOrWaitingRoomerChat() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.isAllowAttendeeOrWaitingRoomerChat();
    }

    public boolean isChatDisabledByDlp() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.isChatDisabledByDlp();
    }

    public boolean isMMRSupportWaitingRoomMsg() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.isMMRSupportWaitingRoomMsg();
    }

    public boolean isPMCNewExperienceEnabled() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.isPMCNewExperienceEnabled();
    }

    public boolean isChatDlpEnable() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.isChatDLPEnabled();
    }

    public boolean isChatDisabled() {
        CmmConfContext context = getConfInst().getConfContext();
        // Reads the context's chat-off flag, so a missing context reports chat as enabled.
        return context != null && context.isChatOff();
    }

    public boolean isInSilentMode() {
        CmmConfContext context = getConfInst().getConfContext();
        // The current instance's silent-mode state, which is separate from whether a given user is
        // held (isUserOnHold).
        return context != null && context.inSilentMode();
    }

    public int getSaveChatPrivilege() {
        CmmConfContext context = getConfInst().getConfContext();
        return context == null ? 0 : context.getSaveChatPrivilege();
    }

    public int getUnreadCount() {
        CmmConfContext context = getConfInst().getConfContext();
        // A missing context gives 0 unread messages.
        return context == null ? 0 : context.getUnreadChatCount();
    }

    @Nullable
    public ConfChatMessage getChatMessageItemByID(String messageId) {
        CmmConfContext context = getConfInst().getConfContext();
        // The context returns a native handle. A handle of 0, or a missing context, means no such
        // message and gives null. Any other handle is wrapped in a new ConfChatMessage on each
        // call.
        long handle = context == null ? 0 : context.getChatMessageItemByID(messageId);
        return handle == 0 ? null : new ConfChatMessage(handle);
    }

    /** The main meeting's settings, also while in a breakout room. */
    public boolean isMasterConfSupportSilentMode() {
        // Unlike isMeetingSupportSilentMode, this bypasses the current instance and its context.
        CmmConfContext context = ConfInstMgr.getInstance().getBaseDefaultConfInst().getConfContext();
        return context != null && context.isMeetingSupportSilentMode();
    }

    public boolean isMasterConfSupportPutUserinWaitingListUponEntry() {
        CmmConfContext context = ConfInstMgr.getInstance().getBaseDefaultConfInst().getConfContext();
        // Reads the base default instance's context, as isMasterConfSupportSilentMode does.
        return context != null && context.supportPutUserinWaitingListUponEntryFeature();
    }

    /** The user in the main meeting (also while in a breakout room). */
    @Nullable
    public CmmUser getMasterUserById(long userId) {
        return ConfInstMgr.getInstance().getBaseDefaultConfInst().getUserById(userId);
    }

    @Nullable
    public CmmMasterUserList getMasterUserList() {
        // Comes from the breakout master instance, not from the instance manager that the other
        // main-meeting lookups use.
        return ZmBoMasterConfInst.getInstance().getMasterConfUserList();
    }

    @Nullable
    public CmmAttentionTrackMgr getAttentionTrackAPI() {
        // Uses getDefaultConfInst, which differs from the getBaseDefaultConfInst used by the
        // master lookups above.
        return ConfInstMgr.getInstance().getDefaultConfInst().getAttentionTrackAPI();
    }

    public boolean isMyDlpEnabled() {
        return ConfInstMgr.getInstance().getDefaultConfInst().isMyDlpEnabled();
    }

    public boolean isViewOnlyMeeting() {
        // Delegates to the shared view-only check, whichever instance is current.
        return ViewOnlyMeetingUtils.isViewOnlyMeeting2();
    }

    /** Whether I am host, co-host or breakout room moderator. */
    public boolean isHostCoHostBOModerator() {
        CmmUser myself = getMyself();
        // Gives false when the current instance has no myself; otherwise either role is enough.
        return myself != null && (myself.isHostCoHost() || myself.isBOModerator());
    }

    /** A user on hold waits in the waiting room (silent mode). */
    public boolean isUserOnHold(@Nullable CmmUser user) {
        // Being on hold is read from the user's silent-mode flag, and a null user is not on hold.
        return user != null && user.inSilentMode();
    }

    @Nullable
    public CmmUser getUserByConfUserId(String confUserId) {
        CmmUserList userList = getUserList();
        // Looks in the current instance only, so a user who is only in another instance gives
        // null.
        return userList == null ? null : userList.getUserByConfUserID(confUserId);
    }

    /** The screen name of the user with that meeting user id ("" when not in the meeting). */
    @NonNull
    public String getUserScreenName(String confUserId) {
        CmmUser user = getUserByConfUserId(confUserId);
        // A missing user and a null name both give "", so callers can show the result without a
        // null check.
        String name = user == null ? null : user.getScreenName();
        return name == null ? "" : name;
    }

    /** The user with that meeting user id, if in the meeting and not on hold. */
    @Nullable
    public CmmUser getOnlineUserByConfUserId(String confUserId) {
        CmmUserList userList = getUserList();
        CmmUser user = userList == null ? null : userList.getUserByConfUserID(confUserId);
        // Same lookup as getUserByConfUserId, except that a user in silent mode also gives null,
        // so held users count as not online.
        return user == null || user.inSilentMode() ? null : user;
    }
}
