/*
 * Decides what the current user may do with in-meeting chat messages (send, edit, reply, delete,
 * react, save), whether to open a linked team chat, and whether to show one-time tips. Most
 * methods first ask BusinessModuleManager whether the mode is on. When it is off they return a
 * fixed default: true for the can-style checks, false for status flags and null for lookups. Live
 * state comes from ConfInstMgr's default conference context and status, from ZmChatMultiInstHelper
 * and from the messenger returned by ZoomMessengerProvider. isPmcBackendEnabled is the gate that
 * many other methods combine. The show-tip methods keep state in PreferenceUtil keys, so each call
 * that returns true changes what the next call returns.
 */
package us.zoom.proguard;

import android.content.Context;

import android.view.Gravity;
import com.belrozo.cmmlib.CmmTime;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.meeting.chat.ZmChatMultiInstHelper;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.mm.MMMessageItem;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.videomeetings.R;

public class ChatPermissionHelper {
    /**
     * Named privilege values. checkSendPermission compares getAttendeeChatPriviledge() against
     * VALUE_3 and VALUE_4, while the other methods compare the same kind of values as plain int
     * literals.
     */
    private static final int VALUE_0 = 0;
    private static final int VALUE_1 = 1;
    private static final int VALUE_2 = 2;
    private static final int VALUE_3 = 3;
    private static final int VALUE_4 = 4;
    private static final int VALUE_5 = 5;

    /**
     * Returns a string resource id. The newer label is used only when both isPmcBackendEnabled and
     * isPmcNewExperience are true, and both are false while the mode is off, so a mode-off call
     * gets the older label.
     */
    public static int getSendToEveryoneText() {
        if (isPmcBackendEnabled() && isPmcNewExperience()) {
            return R.string.zm_meeting_txt_pmc_sendto_everyone_456610;
        } else {
            return R.string.zm_mi_everyone_122046;
        }
    }

    /**
     * Returns null while the mode is off; otherwise resolves the id through the default conference
     * context.
     */
    public static CmmUser getConfUser(long lConfUserID) {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return null;
        }

        return ConfInstMgr.getInstance().getDefaultConfContext().getUserById(lConfUserID);
    }

    /**
     * Returns whatever the messenger's insertSystemMessage returns. It returns null, without
     * inserting anything, when the mode is off, the PMC backend is off, the current user is in
     * silent mode, there is no messenger, the session id is empty, or no group exists for that
     * session id.
     */
    public static String insertSystemMessage(String content, int type) {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return null;
        }

        if (isPmcBackendEnabled()) {
            CmmUser user = CurrentUserHelper.getCurrentUser();
            if (user != null && user.inSilentMode()) {
                return null;
            }

            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger != null) {
                String sessionId = zoomMessenger.getSeesionID();
                if (!StringUtils.isEmptyOrNull(sessionId)) {
                    ZoomGroup zoomGroup = zoomMessenger.getGroupById(sessionId);
                    if (zoomGroup != null) {
                        // The time is passed divided by 1000 with integer division, so a reading
                        // of 12,345 is sent as 12 and the remainder is dropped.
                        long messageTime = CmmTime.getMMNow();
                        return zoomMessenger.insertSystemMessage(
                                sessionId,
                                "",
                                content,
                                messageTime / 1000,
                                false,
                                type,
                                null
                        );
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns true to allow sending, and shows a toast for each refusal it makes. A null item is
     * refused. The checks run in three stages and the first refusal wins: privilege VALUE_4, then
     * privilege VALUE_3, then the online and silent-mode state of the other party for message type
     * 3.
     */
    public static boolean checkSendPermission(Context context, MMMessageItem item) {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return true;
        }

        if (item == null) {
            return false;
        }

        int priviledge = ZmChatMultiInstHelper.getInstance().getAttendeeChatPriviledge();

        // Under privilege VALUE_4, a user who is neither host, co-host nor BO moderator and is not
        // in silent mode is always refused. Only the name in the toast varies: the receiver's
        // screen name for the user's own message when one is found, otherwise the everyone label,
        // and the sender's screen name for someone else's message.
        if (priviledge == VALUE_4 && !ConfHelper.isInSilentModeNow() && !ZmChatMultiInstHelper.getInstance().isHostCoHostBOModerator()) {
            if (isItemSentByMe(item)) {
                ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                if (zoomMessenger != null) {
                    // The lookup uses item.receiverId. An empty name falls through to the everyone
                    // label below.
                    String msg = ZmChatMultiInstHelper.getInstance().getUserScreenName(item.receiverId);
                    if (!StringUtils.isEmptyOrNull(msg)) {
                        ZMToast.showToast(context.getString(R.string.zm_webinar_msg_no_permisson_11380, msg), ZMToast.LENGTH_LONG, Gravity.CENTER);
                        return false;
                    }
                }
                String everyone = context.getString(getSendToEveryoneText());
                ZMToast.showToast(context.getString(R.string.zm_webinar_msg_no_permisson_11380, everyone), ZMToast.LENGTH_LONG,Gravity.CENTER);
                return false;
            }
            ZMToast.showToast(context.getString(R.string.zm_webinar_msg_no_permisson_11380, item.getSenderScreenName()), ZMToast.LENGTH_LONG,Gravity.CENTER);
            return false;
        }

        // Under privilege VALUE_3, for a user who is neither host, co-host nor BO moderator,
        // message type 0 is refused with the everyone label. Message type 3 is refused only when
        // the other party (the receiver for the user's own message, the sender otherwise) is found
        // and is neither host, co-host nor BO moderator. Every other case continues to the next
        // stage.
        if (priviledge == VALUE_3 && !ZmChatMultiInstHelper.getInstance().isHostCoHostBOModerator()) {
            int msgType = item.messageType;
            if (msgType == 0) {
                String everyone = context.getString(getSendToEveryoneText());
                ZMToast.showToast(context.getString(R.string.zm_webinar_msg_no_permisson_11380, everyone), ZMToast.LENGTH_LONG,Gravity.CENTER);
                return false;
            } else if (msgType == 3) {
                if (isItemSentByMe(item)) {
                    if (!StringUtils.isEmptyOrNull(item.receiverId)) {
                        CmmUserList userList = UserListHelper.getUserList();
                        if (userList != null) {
                            CmmUser p = userList.getUserByUserId(item.receiverId);
                            if (p != null && !(p.isHost() || p.isCoHost()) && !p.isBOModerator()) {
                                ZMToast.showToast(context.getString(R.string.zm_webinar_msg_no_permisson_11380, p.getScreenName()), ZMToast.LENGTH_LONG,Gravity.CENTER);
                                return false;
                            }
                        }
                    }
                } else {
                    if (!StringUtils.isEmptyOrNull(item.senderId)) {
                        CmmUserList userList = UserListHelper.getUserList();
                        if (userList != null) {
                            CmmUser p = userList.getUserByUserId(item.senderId);
                            if (p != null && !(p.isHost() || p.isCoHost()) && !p.isBOModerator()) {
                                ZMToast.showToast(context.getString(R.string.zm_webinar_msg_no_permisson_11380, p.getScreenName()), ZMToast.LENGTH_LONG,Gravity.CENTER);
                                return false;
                            }
                        }
                    }
                }
            }
        }

        // For message type 3 the other party must be online. The ternary picks the receiver for
        // the user's own message and the sender otherwise. An offline party is refused, and a
        // silent-mode party is refused with a different toast that sets no gravity.
        if (item.messageType == 3) {
            CmmUser p = ZmChatMultiInstHelper.getInstance().getOnlineUserByConfUserId(isItemSentByMe(item)?item.receiverId:item.senderId);
            if (p == null) {
                // The fallback lookup for the toast name uses receiverId in both directions. When
                // nothing is found the send is still refused at the return below, but without a
                // toast.
                p = ZmChatMultiInstHelper.getInstance().getUserByConfUserId(item.receiverId);
                if (p != null) {
                    ZMToast.showToast(context.getString(R.string.zm_webinar_txt_chat_attendee_not_session_11380, p.getScreenName()), ZMToast.LENGTH_LONG,Gravity.CENTER);
                }
                return false;
            } else if (p.inSilentMode()) {
                ZMToast.showToast(context.getString(R.string.zm_meeting_txt_wr_msg_tip_467015, p.getScreenName()), ZMToast.LENGTH_LONG);
                return false;
            }
        }
        return true;
    }

    /**
     * Once the mode is on, user must be non-null, since its methods are called directly. The
     * result is true only for a guest who is not in silent mode and whose getUserZoomID() is empty
     * or null.
     */
    public static boolean isGuestWithoutZoomId(CmmUser user) {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return false;
        }

        return user.isGuest() && !user.inSilentMode() && StringUtils.isEmptyOrNull(user.getUserZoomID());
    }

    /**
     * Compares the messenger's own jid with message.getSenderID() using isSameString. It returns
     * false when the mode is off or when the messenger, the self buddy or the message is missing.
     */
    public static boolean isSentByMe(ZoomMessage message) {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return false;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        ZoomBuddy buddy = zoomMessenger.getMyself();
        if (buddy != null && message != null) {
            return StringUtils.isSameString(buddy.getJid(), message.getSenderID());
        }
        return false;
    }

    /**
     * Same comparison as isSentByMe but against item.senderJid. checkSendPermission uses it to
     * decide which party is "the other one".
     */
    public static boolean isItemSentByMe(MMMessageItem item) {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return false;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        ZoomBuddy buddy = zoomMessenger.getMyself();
        if (buddy != null && item != null) {
            return StringUtils.isSameString(buddy.getJid(), item.senderJid);
        }
        return false;
    }

    /**
     * Picks the label in the same way as getSendToEveryoneText: the newer string needs both the
     * backend flag and the new-experience flag.
     */
    public static int getEveryoneAndAnyoneText() {
        if (isPmcBackendEnabled() && isPmcNewExperience()) {
            return R.string.zm_meeting_txt_privilege_everyone_and_anyone_456610;
        }

        return R.string.zm_webinar_txt_everyone_and_anyone_directly_245295;
    }

    /**
     * Builds a PMCOpenTeamChatReqParam and hands it to canJumpPmcRelevantTeamChat. The channel id
     * is required, and the method returns silently if it is empty. The account id, message id and
     * thread id are set only when non-empty. Both server times are always copied from the item.
     */
    public static void jumpToPmcTeamChat(MMMessageItem item) {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null || item == null) {
            return;
        }

        ZMsgProtos.PMCOpenTeamChatReqParam.Builder paramBuilder = ZMsgProtos.PMCOpenTeamChatReqParam.newBuilder();

        // The builder is created before this check and is simply dropped when the channel id is
        // empty.
        String groupId = zoomMessenger.getZoomMeetPMCChannelID();
        if (StringUtils.isEmptyOrNull(groupId)) {
            return;
        }

        paramBuilder.setGroupId(groupId);

        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context != null) {
            String accountId = context.getConfUserAccountId();
            if (!StringUtils.isEmptyOrNull(accountId)) {
                paramBuilder.setMyAccountId(accountId);
            }
        }

        String messageId = item.messageId;
        String threadId = item.threadId;
        if (!StringUtils.isEmptyOrNull(messageId)) {
            paramBuilder.setMessageId(messageId);
        }

        if (!StringUtils.isEmptyOrNull(threadId)) {
            paramBuilder.setThreadId(threadId);
        }

        paramBuilder.setMessageSvrTime(item.serverSideTime);
        paramBuilder.setThreadSvrTime(item.threadServerTime);

        zoomMessenger.canJumpPmcRelevantTeamChat(paramBuilder.build());
    }

    /**
     * Returns true and shows the restriction toast for message types 4, 5 and 6. It returns false
     * for a null item or any other type.
     */
    public static boolean checkMessageRestricted(Context context, MMMessageItem item) {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return false;
        }

        if (item != null
                && (item.messageType == 4
                ||item.messageType == 5
                ||item.messageType == 6)) {
            ZMToast.showToast(R.string.zm_meeting_txt_wr_msg_tip_429180, ZMToast.LENGTH_LONG);
            return true;
        }

        return false;
    }

    /**
     * Has no mode gate and returns false when either the status or the context is missing. A
     * server-side disable blocks chat only when getChatDisabledReasons() is 1; other reasons fall
     * through to the later checks. The last step allows any privilege except 4, and allows 4 too
     * for a host, co-host or BO moderator. It reads the privilege from the conference status, not
     * from ZmChatMultiInstHelper.
     */
    public static boolean isMeetingChatEnabled() {
        IDefaultConfStatus confStatusObj = ConfInstMgr.getInstance().getDefaultConfStatus();
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();

        if (confStatusObj != null && confContext != null) {
            if (confStatusObj.isChatDisabledBySever()) {
                if (confStatusObj.getChatDisabledReasons() == 1) {
                    return false;
                }
            }

            if (confStatusObj.isChatDisabledByInfoBarrier()) {
                return false;
            }

            if (confContext.isE2EEncMeeting()
                    && confStatusObj.isChatDisabledByRegulatedUserJoinE2EEMeeting()) {
                return false;
            }

            int chatPrivilege = confStatusObj.getAttendeeChatPriviledge();
            return chatPrivilege != 4
                    || ZmChatMultiInstHelper.getInstance().isHostCoHostBOModerator();
        }
        return false;
    }

    // check if meeting can delete message in meeting
    public static boolean canDeleteMessage(MMMessageItem item) {
        // While the mode is off, deletion is allowed. A missing messenger refuses even a host. A
        // host, co-host or BO moderator may then delete any item, including null. Anyone else
        // needs a non-null item with a message id, sent by themselves, in a meeting that supports
        // deletion, while not in silent mode, and accepted by the messenger's per-message check.
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return true;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }

        if (ZmChatMultiInstHelper.getInstance().isHostCoHostBOModerator()) {
            return true;
        }

        ZoomBuddy buddy = zoomMessenger.getMyself();
        if (buddy != null && item != null && !StringUtils.isEmptyOrNull(item.messageId)) {
            // only messages sent by myself can be deleted
            if (!StringUtils.isSameString(buddy.getJid(), item.senderJid)) {
                return false;
            }

            if (!ZmChatMultiInstHelper.getInstance().isMeetingSupportDelete()) {
                return false;
            }

            if (ConfHelper.isInSilentModeNow()) {
                return false;
            }

            if (!zoomMessenger.chatMessageCanBeDeleteInMeeting(item.messageId)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Allowed while the mode is off; refused when the conference context is missing; otherwise
     * follows the persist-GIF-disabled flag.
     */
    public static boolean isGifChatEnabled() {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return true;
        }

        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext != null) {
            return !confContext.isPersistGIFChatDisabled();
        }
        return false;
    }

    /**
     * ret starts true and only the conference context's persist-edit flag can lower it, but that
     * value is returned last, after every item and silent-mode check has had a chance to refuse.
     * With a null item only the silent-mode check and the context flag apply. For example, a null
     * item outside silent mode with no context gives true.
     */
    public static boolean canEditMessage(MMMessageItem item) {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return true;
        }

        boolean ret = true;
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext != null) {
            ret = !confContext.isPersistEditChatDisabled();
        }

        if (item != null && item.isEditAndReplyDisabled) return false;

        if (ConfHelper.isInSilentModeNow()) return false;

        if (item != null && !item.isEditable()) return false;

        if (item != null
                && (item.messageType == 4
                || item.messageType == 5
                || item.messageType == 6)) {
            return false;
        }

        // Editing is also refused when the receiver looked up by receiverId is in silent mode.
        if (item != null) {
            CmmUserList userList = ZmChatMultiInstHelper.getInstance().getUserList();
            String userId = item.receiverId;
            if (!StringUtils.isEmptyOrNull(userId) && userList != null) {
                CmmUser user = userList.getUserByUserId(userId);
                if (user != null && user.inSilentMode()) {
                    return false;
                }
            }
        }

        return ret;
    }

    /**
     * Reports ConfHelper.isInSilentModeNow() while the mode is on. isPmcTeamChatAvailable excludes
     * this state.
     */
    public static boolean isWebinarMode() {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return false;
        }

        return ConfHelper.isInSilentModeNow();
    }

    /**
     * The item is not consulted; the answer depends only on the meeting-wide reaction setting.
     */
    public static boolean canReactToMessage(MMMessageItem item) {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return true;
        }

        return ZmChatMultiInstHelper.getInstance().isPersistReactionChatEnable();
    }

    /**
     * A missing messenger or group counts as not being in the group. The result needs all five
     * conditions: the PMC backend, the switch flag, a non-empty conf tag, group membership and not
     * being in silent mode.
     */
    public static boolean isInPmcGroup() {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return false;
        }

        CmmUser user = CurrentUserHelper.getCurrentUser();
        if (user == null) {
            return false;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        ZoomGroup zoomGroup = null;
        boolean amIInGroup = false;
        if (zoomMessenger != null) {
            zoomGroup = zoomMessenger.getGroupById(zoomMessenger.getSeesionID());
            if (zoomGroup != null) {
                amIInGroup = zoomGroup.amIInGroup();
            }
        }

        boolean ret = isPmcBackendEnabled()
                && ConfInstMgr.getInstance().isSwitchFlag()
                && !StringUtils.isEmptyOrNull(ConfInstMgr.getInstance().getConfTag())
                && amIInGroup
                && !user.inSilentMode();

        return ret;
    }

    /**
     * Shows the restriction toast and returns true exactly when a non-null item has message type
     * 4, 5 or 6. The first test already returns for those types whatever the privilege, so the
     * privilege-4 branch below is reached only for other types.
     */
    public static boolean checkMessageRestrictedForAttendee(MMMessageItem item) {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return false;
        }

        if (item != null
                && (item.messageType == 4
                ||item.messageType == 5
                ||item.messageType == 6)) {
            ZMToast.showToast(R.string.zm_meeting_txt_wr_msg_tip_429180, ZMToast.LENGTH_LONG);
            return true;
        }

        if ( ZmChatMultiInstHelper.getInstance().getAttendeeChatPriviledge() == 4 &&
                !ZmChatMultiInstHelper.getInstance().isHostCoHostBOModerator()) {
            if (item != null
                    && (item.messageType == 4
                    ||item.messageType == 5
                    ||item.messageType == 6)) {
                ZMToast.showToast(R.string.zm_meeting_txt_wr_msg_tip_429180, ZMToast.LENGTH_LONG);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false while the mode is off or when the conference context is missing.
     */
    public static boolean isPmcNewExperience() {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return false;
        }

        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext != null) {
            return confContext.isPMCNewExperienceEnabled();
        }
        return false;
    }

    /**
     * Allowed while the mode is off. Otherwise either the context's persist-reply flag or the
     * item's isEditAndReplyDisabled flag is enough to refuse. A missing context leaves the default
     * true.
     */
    public static boolean canReplyToMessage(MMMessageItem item) {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return true;
        }

        boolean ret = true;

        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context != null) {
            ret = !context.isPersistReplyChatDisabled();
        }

        if (item != null && item.isEditAndReplyDisabled) {
            ret = false;
        }

        return ret;
    }

    /**
     * The shared gate used by most PMC decisions here. It returns false while the mode is off or
     * when the conference context is missing.
     */
    public static boolean isPmcBackendEnabled() {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return false;
        }

        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context != null) {
            return context.isPMCForBackendEnabled();
        }
        return false;
    }

    /**
     * Requires the same conference-wide conditions as isPmcTeamChatAvailable except the
     * silent-mode test, and adds the item's own canOpenInTeamChat flag. A null item gives false.
     */
    public static boolean canOpenTeamChatFromItem(MMMessageItem item) {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return false;
        }

        if (item == null) {
            return false;
        }

        boolean ret = isPmcBackendEnabled()
                && isTeamChatEnabled()
                && ConfInstMgr.getInstance().isSwitchFlag()
                && !StringUtils.isEmptyOrNull(ConfInstMgr.getInstance().getConfTag());

        return ret && item.canOpenInTeamChat;
    }

    /**
     * Returns false while the mode is off or when the conference context is missing.
     */
    public static boolean isTeamChatEnabled() {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return false;
        }

        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context != null) {
            return context.isTeamChatEnabled();
        }
        return false;
    }

    /**
     * Sends the same request as jumpToPmcTeamChat, but with no message: the ids are empty strings
     * and both server times are 0, so only the channel and account are targeted.
     */
    public static void openTeamChat() {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return;
        }

        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return;
        }

        ZMsgProtos.PMCOpenTeamChatReqParam.Builder paramBuilder = ZMsgProtos.PMCOpenTeamChatReqParam.newBuilder();

        String groupId = messenger.getZoomMeetPMCChannelID();
        if (StringUtils.isEmptyOrNull(groupId)) {
            return;
        }

        paramBuilder.setGroupId(groupId);

        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context != null) {
            String accountId = context.getConfUserAccountId();
            if (!StringUtils.isEmptyOrNull(accountId)) {
                paramBuilder.setMyAccountId(accountId);
            }
        }

        //set empty msg id
        paramBuilder.setMessageId("");
        paramBuilder.setThreadId("");
        paramBuilder.setMessageSvrTime(0);
        paramBuilder.setThreadSvrTime(0);

        messenger.canJumpPmcRelevantTeamChat(paramBuilder.build());
    }

    /**
     * Returns true at most once per meeting id in a row. When the conditions hold, it compares the
     * meeting id with the one stored under its preference key, and it writes the current id on
     * each true result. Example: meeting A returns true and stores A, a second call in A returns
     * false, and meeting B returns true again. Checking the value therefore changes it.
     */
    public static boolean shouldShowTeamChatDisabledTip() {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return false;
        }

        CmmUser user = CurrentUserHelper.getCurrentUser();
        if (user == null) {
            return false;
        }

        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context != null) {
            String pmi = context.getMeetingId();
            boolean isLogin = context.isPTLogin();

            boolean ret =  isPmcBackendEnabled()
                    && !context.isTeamChatEnabled()
                    && isLogin
                    && !user.inSilentMode();

            if (ret) {
                // The default of "" means a first-ever call differs from any non-empty meeting id.
                String pmiLastTime = PreferenceUtil.readStringValue("pmc_meeting_chat_disable_team_chat_last_pmi", "");
                if (StringUtils.isSameString(pmiLastTime, pmi)) {
                    return false;
                }
                PreferenceUtil.saveStringValue("pmc_meeting_chat_disable_team_chat_last_pmi", pmi);
                return true;
            }
        }
        return false;
    }

    /**
     * Follows the same once-per-meeting pattern as shouldShowTeamChatDisabledTip under its own
     * key. It fires for a logged-in, non-silent user when the backend is on and the switch flag is
     * off.
     */
    public static boolean shouldShowExternalTip() {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return false;
        }

        CmmUser user = CurrentUserHelper.getCurrentUser();
        if (user == null) {
            return false;
        }

        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context != null) {
            String pmi = context.getMeetingId();
            boolean isLogin = context.isPTLogin();

            boolean ret =  isPmcBackendEnabled()
                    && !ConfInstMgr.getInstance().isSwitchFlag()
                    && isLogin
                    && !user.inSilentMode();

            if (ret) {
                String pmiLastTime = PreferenceUtil.readStringValue("pmc_meeting_chat_extenal_last_pmi", "");
                if (StringUtils.isSameString(pmiLastTime, pmi)) {
                    return false;
                }
                PreferenceUtil.saveStringValue("pmc_meeting_chat_extenal_last_pmi", pmi);
                return true;
            }
        }
        return false;
    }

    /**
     * Follows the same once-per-meeting pattern under its own key. It needs a guest who is not
     * logged in and not in silent mode, with the backend on and the switch flag off.
     */
    public static boolean shouldShowGuestTip() {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return false;
        }

        CmmUser user = CurrentUserHelper.getCurrentUser();
        if (user == null) {
            return false;
        }

        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context != null) {
            String pmi = context.getMeetingId();
            boolean isLogin = context.isPTLogin();

            boolean ret =  isPmcBackendEnabled()
                    && !ConfInstMgr.getInstance().isSwitchFlag()
                    && user.isGuest()
                    && !isLogin
                    && !user.inSilentMode();

            if (ret) {
                String pmiLastTime = PreferenceUtil.readStringValue("pmc_meeting_chat_guest_last_pmi", "");
                if (StringUtils.isSameString(pmiLastTime, pmi)) {
                    return false;
                }
                PreferenceUtil.saveStringValue("pmc_meeting_chat_guest_last_pmi", pmi);
                return true;
            }
        }
        return false;
    }

    /**
     * Fires when isInPmcGroup holds, at most once per meeting id in a row and at most three times
     * in total. The counter rises only on a true result. Example: meetings A, B, A return true
     * each time, since only the last id is stored, and bring the count to 3, after which every
     * call returns false.
     */
    public static boolean shouldShowPmcDialog() {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return false;
        }

        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context != null) {
            String pmi = context.getMeetingId();
            boolean ret = isInPmcGroup();
            if (ret) {
                String pmiLastTime = PreferenceUtil.readStringValue("pmc_meeting_chat_last_pmi", "");
                int showTime = PreferenceUtil.readIntValue("pmc_meeting_chat_dialog_show_time", 0);
                if (StringUtils.isSameString(pmiLastTime, pmi) || showTime >= 3) {
                    return false;
                }
                PreferenceUtil.saveStringValue("pmc_meeting_chat_last_pmi", pmi);
                PreferenceUtil.saveIntValue("pmc_meeting_chat_dialog_show_time", showTime + 1);
                return true;
            }
        }
        return false;
    }

    /**
     * Repeats isMeetingChatEnabled step for step as separate code, so a change to one does not
     * reach the other.
     */
    public static boolean isMeetingChatAllowed() {
        IDefaultConfStatus confStatusObj = ConfInstMgr.getInstance().getDefaultConfStatus();
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();

        if (confStatusObj != null && confContext != null) {
            if (confStatusObj.isChatDisabledBySever()) {
                if (confStatusObj.getChatDisabledReasons() == 1) {
                    return false;
                }
            }

            if (confStatusObj.isChatDisabledByInfoBarrier()) {
                return false;
            }

            if (confContext.isE2EEncMeeting()
                    && confStatusObj.isChatDisabledByRegulatedUserJoinE2EEMeeting()) {
                return false;
            }

            int chatPrivilege = confStatusObj.getAttendeeChatPriviledge();
            return chatPrivilege != 4
                    || ZmChatMultiInstHelper.getInstance().isHostCoHostBOModerator();
        }
        return false;
    }

    //some policies disables save chat
    public static boolean canSaveChat() {
        // Allowed while the mode is off. Otherwise it refuses when save-chat is off or
        // waiting-room chat is disabled. Save privilege 3 then refuses only in a view-only
        // meeting. Save privilege 1 refuses anyone but a host, co-host or BO moderator. Any other
        // privilege value passes.
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return true;
        }

        if (ZmChatMultiInstHelper.getInstance().isSaveChatOFF()) {
            return false;
        }

        if (!ZmChatMultiInstHelper.getInstance().isWaitingRoomChatEnabled()) {
            return false;
        }

        if (ZmChatMultiInstHelper.getInstance().getSaveChatPrivilege() == 3) {
            if (ZmChatMultiInstHelper.getInstance().isViewOnlyMeeting()) {
                return false;
            }
        }

        if (ZmChatMultiInstHelper.getInstance().getSaveChatPrivilege() == 1) {
            if (!ZmChatMultiInstHelper.getInstance().isHostCoHostBOModerator()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Needs the PMC backend, team chat, a non-empty conf tag and the switch flag, and the user
     * must not be in silent mode (isWebinarMode false).
     */
    public static boolean isPmcTeamChatAvailable() {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return false;
        }

        return isPmcBackendEnabled() && isTeamChatEnabled()
                && !StringUtils.isEmptyOrNull(ConfInstMgr.getInstance().getConfTag())
                && ConfInstMgr.getInstance().isSwitchFlag()
                && !isWebinarMode();
    }

    /**
     * Returns true only on the first call made while the backend is on; the flag is saved at that
     * point. Unlike the per-meeting tips, it never resets by meeting id.
     */
    public static boolean shouldShowMainTipOnce() {
        if (!BusinessModuleManager.getInstance().isModeOn()) {
            return false;
        }

        if (isPmcBackendEnabled()){
            boolean isGot = PreferenceUtil.readBooleanValue("pmc_meeting_chat_main_tip_is_got", false);
            if (!isGot) {
                PreferenceUtil.saveBooleanValue("pmc_meeting_chat_main_tip_is_got", true);
                return true;
            }
        }
        return false;
    }
}
