/*
 * Implements the in-meeting chat controller by checking conference state and chat privileges
 * before handing messages to the native chat helper. The public send methods first apply a 100 ms
 * throttle, a feature check and null checks on the conference context, the current user and the
 * conference status. They then route to private helpers that choose a receiver id and a numeric
 * chat type and call sendChatMessage. The same numeric privilege codes appear in the checks and in
 * the setters, for example 1, 3, 4 and 5 for meetings and 1, 2 and 4 for webinars. The only
 * mutable state is lastChatSendTime, which only sendChatToUser updates.
 */
package us.zoom.proguard;

import android.text.TextUtils;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;

import java.util.List;

import us.zoom.confapp.SDKCmmConfStatus;
import us.zoom.core.helper.ZMLog;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.jni.bean.ZoomMeetingBridgeChatStatus;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKChatHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKWebinarHelper;
import us.zoom.sdk.InMeetingChatController;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.videomeetings.R;

class InMeetingChatControllerImpl implements InMeetingChatController {
    private static final String TAG = "InMeetingChatControllerImpl";
    private final int throttleMs = 100;
    /**
     * Wall-clock time in milliseconds of the last private send that passed validation. Starting at
     * 0 means the first call's difference from System.currentTimeMillis() is far above 100, so it
     * is never throttled.
     */
    private long lastChatSendTime = 0;

    InMeetingChatControllerImpl() {
    }

    private MobileRTCSDKError sendPrivateChat(long userId, String message) {
        SDKCmmConfStatus confStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
        CmmUser targetUser = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(userId);
        if (targetUser == null) {
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        } else {
            CmmUser myself = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
            if (myself == null) {
                return MobileRTCSDKError.SDKERR_OTHER_ERROR;
            } else {
                // A user counts as privileged if they are host or co-host, a breakout-room
                // moderator, or a privileged user by conference status. The double-negated ternary
                // is true as soon as any one of these holds.
                boolean selfPrivileged = !ZoomMeetingSDKParticipantHelper.getInstance().isHostCoHost(myself.getNodeId()) && !myself.isBOModerator() && !confStatus.isPrivilegedUser(myself.getNodeId()) ? false : true;
                boolean targetPrivileged = !ZoomMeetingSDKParticipantHelper.getInstance().isHostCoHost(targetUser.getNodeId()) && !targetUser.isBOModerator() && !confStatus.isPrivilegedUser(targetUser.getNodeId()) ? false : true;
                // Silent mode on either side is checked before any privilege rule, so even a host
                // gets WRONG_USEAGE here.
                if (!targetUser.inSilentMode() && !myself.inSilentMode()) {
                    if (selfPrivileged) {
                        return this.sendChatMessage(userId, message, 3);
                    } else {
                        int chatPrivilege = confStatus.getChatPrivilege();
                        if (chatPrivilege == 4) {
                            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
                        } else if ((chatPrivilege == 3 || chatPrivilege == 5) && targetPrivileged) {
                            return this.sendChatMessage(userId, message, 3);
                        } else {
                            return chatPrivilege == 1 ? this.sendChatMessage(userId, message, 3) : MobileRTCSDKError.SDKERR_NO_PERMISSION;
                        }
                    }
                } else {
                    return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
                }
            }
        }
    }

    /**
     * Common send path. It fills a fresh ZoomMeetingBridgeChatStatus from the native helper,
     * compares the returned code with the ordinal of SDKERR_SUCCESS, and only sends if they match.
     * A status failure is reported as WRONG_USEAGE, not as the native code. The send result is
     * logged when it is not a success and always mapped through BridgeErrorCodeHelper.toSdkError.
     * Callers use receiver 0 with type 0 for everyone, 0 with type 4 for silent-mode users, 1 with
     * type 1 for panelists, and a user id with type 2 or 3 for one person.
     */
    private MobileRTCSDKError sendChatMessage(long receiverId, String message, int chatType) {
        ZoomMeetingBridgeChatStatus chatStatus = new ZoomMeetingBridgeChatStatus();
        int statusResult = ZoomMeetingSDKChatHelper.getInstance().getChatStatus(chatStatus);
        if (statusResult != MobileRTCSDKError.SDKERR_SUCCESS.ordinal()) {
            ZMLog.e("InMeetingChatControllerImpl", StringHelper.concat("sendChatMsg getChatStatus error: ", statusResult));
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else {
            int sendResult = ZoomMeetingSDKChatHelper.getInstance().sendChatMsgTo(receiverId, chatStatus, message, chatType);
            if (!BridgeErrorCodeHelper.isSuccess(sendResult)) {
                ZMLog.e("InMeetingChatControllerImpl", StringHelper.concat("sendChatMsg error: ", sendResult));
            }

            return BridgeErrorCodeHelper.toSdkError(sendResult);
        }
    }

    /**
     * Everyone chat, with receiver 0 and type 0. confContext and confStatus are dereferenced
     * without null checks, so this relies on sendChatToGroup having checked them.
     */
    private MobileRTCSDKError sendChatToAll(String message) {
        CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        CmmUser myself = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
        SDKCmmConfStatus confStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
        if (myself == null) {
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        } else {
            boolean isHost = ZoomMeetingSDKParticipantHelper.getInstance().isHostCoHost(myself.getNodeId());
            boolean isPrivileged = confStatus.isPrivilegedUser(myself.getNodeId());
            int chatPrivilege = confStatus.getChatPrivilege();
            // In a webinar, public chat is blocked only when isWebinarWithOption is true and the
            // privilege code is not 1. Host status is not considered on this branch.
            if (confContext.isWebinar()) {
                boolean allowed = true;
                if (MeetingUserInfoHelper.isWebinarWithOption()) {
                    if (chatPrivilege != 1) {
                        allowed = false;
                    }
                }

                if (allowed) {
                    return this.sendChatMessage(0L, message, 0);
                } else {
                    return MobileRTCSDKError.SDKERR_NO_PERMISSION;
                }
            } else if (!isHost && !isPrivileged && (chatPrivilege == 4 || chatPrivilege == 3)) {
                return MobileRTCSDKError.SDKERR_NO_PERMISSION;
            } else {
                return this.sendChatMessage(0L, message, 0);
            }
        }
    }

    /**
     * Webinar private chat. The target counts as view-only if it is a known CmmUser that is
     * view-only or view-only-can-talk, or, when no CmmUser exists, if its Q&A buddy has role 0.
     * View-only targets get chat type 2 and all others type 3.
     */
    private MobileRTCSDKError sendWebinarChatToUser(long userId, String message) {
        boolean restricted = MeetingUserInfoHelper.isWebinarWithOption();
        CmmUser targetUser = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(userId);
        boolean viewOnlyTarget;
        if (targetUser != null) {
            viewOnlyTarget = true;
            if (!targetUser.isViewOnlyUser()) {
                if (targetUser.isViewOnlyUserCanTalk()) {
                    viewOnlyTarget = true;
                } else {
                    viewOnlyTarget = false;
                }
            }
        } else {
            ZoomQABuddy buddy = ZoomMeetingSDKParticipantHelper.getInstance().getBuddyByNodeID(userId);
            viewOnlyTarget = false;
            if (buddy != null) {
                if (buddy.getRole() == 0) {
                    viewOnlyTarget = true;
                }
            }
        }

        // The restricted flag is checked only after the target lookup, and when it is set the call
        // always fails regardless of the target.
        if (restricted) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        } else {
            int chatType;
            if (viewOnlyTarget) {
                chatType = 2;
            } else {
                chatType = 3;
            }

            return this.sendChatMessage(userId, message, chatType);
        }
    }

    /**
     * Panelist chat, sent to receiver 1 with type 1, exists only in webinars; meetings always get
     * NO_PERMISSION. Under isWebinarWithOption, only privilege codes 1 and 2 allow it.
     */
    private MobileRTCSDKError sendChatToPanelists(String message) {
        CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        SDKCmmConfStatus confStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
        if (confContext.isWebinar()) {
            int chatPrivilege = confStatus.getChatPrivilege();
            boolean restricted = MeetingUserInfoHelper.isWebinarWithOption();
            boolean allowed = true;
            if (restricted && chatPrivilege != 1 && chatPrivilege != 2) {
                allowed = false;
            }

            return allowed ? this.sendChatMessage(1L, message, 1) : MobileRTCSDKError.SDKERR_NO_PERMISSION;
        } else {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
    }

    /**
     * Message to silent-mode users, sent with receiver 0 and type 4. It needs a host or co-host in
     * a non-webinar conference whose MMR supports waiting-room messages. A null or empty
     * waiting-room list gives WRONG_USEAGE rather than NO_PERMISSION.
     */
    private MobileRTCSDKError sendChatToSilentUsers(String message) {
        CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        CmmUser myself = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
        if (myself == null) {
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        } else if (!ZoomMeetingSDKParticipantHelper.getInstance().isHostCoHost(myself.getNodeId()) || confContext.isWebinar()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        } else if (!confContext.isMMRSupportWaitingRoomMsg()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        } else {
            List<Long> waitingRoomList = SDKConfUIEventHandler.getInstance().geWatingRoomList();
            return waitingRoomList != null && waitingRoomList.size() > 0 ? this.sendChatMessage(0L, message, 4) : MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
    }

    /**
     * Sets the webinar attendee chat privilege and returns whether the native call succeeded. It
     * returns false outside webinars. No_One maps to 4, All_Panelists to 2 and
     * All_Panelists_And_Attendees to 1. Any other enum value skips the native call, and the
     * starting value of 13 is passed to isSuccess.
     */
    public boolean allowAttendeeChat(InMeetingChatController.MobileRTCWebinarChatPriviledge priviledge) {
        if (!MeetingUserInfoHelper.canShowFeature(false)) {
            return false;
        } else if (!MeetingUserInfoHelper.isWebinar()) {
            return false;
        } else {
            int result = 13;
            if (priviledge == InMeetingChatController.MobileRTCWebinarChatPriviledge.No_One) {
                result = ZoomMeetingSDKChatHelper.getInstance().setParticipantsChatPrivilege(4);
            } else if (priviledge == InMeetingChatController.MobileRTCWebinarChatPriviledge.All_Panelists) {
                result = ZoomMeetingSDKChatHelper.getInstance().setParticipantsChatPrivilege(2);
            } else if (priviledge == InMeetingChatController.MobileRTCWebinarChatPriviledge.All_Panelists_And_Attendees) {
                result = ZoomMeetingSDKChatHelper.getInstance().setParticipantsChatPrivilege(1);
            }

            if (!BridgeErrorCodeHelper.isSuccess(result)) {
                ZMLog.e("InMeetingChatControllerImpl", StringHelper.concat("allowAttendeeChat error: ", result));
            }

            return BridgeErrorCodeHelper.isSuccess(result);
        }
    }

    /**
     * Meeting counterpart of allowAttendeeChat, returning false in webinars. No_One maps to 4,
     * Host_Only to 3, Everyone_Publicly to 5 and Everyone_Publicly_And_Privately to 1, which are
     * the codes that sendPrivateChat and sendChatToAll test.
     */
    public boolean changeAttendeeChatPriviledge(InMeetingChatController.MobileRTCMeetingChatPriviledge priviledge) {
        if (!MeetingUserInfoHelper.canShowFeature(false)) {
            return false;
        } else if (MeetingUserInfoHelper.isWebinar()) {
            return false;
        } else {
            int result = 13;
            if (priviledge == InMeetingChatController.MobileRTCMeetingChatPriviledge.No_One) {
                result = ZoomMeetingSDKChatHelper.getInstance().setParticipantsChatPrivilege(4);
            } else if (priviledge == InMeetingChatController.MobileRTCMeetingChatPriviledge.Host_Only) {
                result = ZoomMeetingSDKChatHelper.getInstance().setParticipantsChatPrivilege(3);
            } else if (priviledge == InMeetingChatController.MobileRTCMeetingChatPriviledge.Everyone_Publicly) {
                result = ZoomMeetingSDKChatHelper.getInstance().setParticipantsChatPrivilege(5);
            } else if (priviledge == InMeetingChatController.MobileRTCMeetingChatPriviledge.Everyone_Publicly_And_Privately) {
                result = ZoomMeetingSDKChatHelper.getInstance().setParticipantsChatPrivilege(1);
            }

            if (!BridgeErrorCodeHelper.isSuccess(result)) {
                ZMLog.e("InMeetingChatControllerImpl", StringHelper.concat("changeAttendeeChatPriviledge error: ", result));
            }

            return BridgeErrorCodeHelper.isSuccess(result);
        }
    }

    /**
     * A null id is rejected before reaching native code. Any other id is passed through and the
     * native result is mapped to an SDK error.
     */
    public MobileRTCSDKError deleteChatMessage(String messageId) {
        if (messageId == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        } else {
            int result = ZoomMeetingSDKChatHelper.getInstance().deleteChatMessage(messageId);
            if (!BridgeErrorCodeHelper.isSuccess(result)) {
                ZMLog.e("InMeetingChatControllerImpl", StringHelper.concat("deleteChatMessage error: ", result));
            }

            return BridgeErrorCodeHelper.toSdkError(result);
        }
    }

    public List<String> getAllChatMessageID() {
        return ZoomMeetingSDKChatHelper.getInstance().getAllChatMessageID();
    }

    /**
     * Index 1 of the chat archiving notice array holds the explanation resource. A resource id of
     * 0 means there is no text, so an empty string is returned, as it is when the feature is not
     * shown.
     */
    public String getChatLegalNoticesExplained() {
        if (!MeetingUserInfoHelper.canShowFeature(false)) {
            return "";
        } else {
            int resId = LegalNoticeTexts.getChatArchivingNotice()[1];
            if (resId != 0) {
                return VideoBoxApplication.getNonNullInstance().getString(resId);
            }

            return "";
        }
    }

    /**
     * Same as getChatLegalNoticesExplained but reads index 0, the prompt resource.
     */
    public String getChatLegalNoticesPrompt() {
        if (!MeetingUserInfoHelper.canShowFeature(false)) {
            return "";
        } else {
            int resId = LegalNoticeTexts.getChatArchivingNotice()[0];
            if (resId != 0) {
                return VideoBoxApplication.getNonNullInstance().getString(resId);
            }

            return "";
        }
    }

    /**
     * Reports Invalid in webinars. Otherwise it converts the native participant privilege code to
     * the meeting enum.
     */
    public InMeetingChatController.MobileRTCMeetingChatPriviledge getMeetingAttendeeChatPrivilege() {
        return MeetingUserInfoHelper.isWebinar() ? InMeetingChatController.MobileRTCMeetingChatPriviledge.Invalid : MeetingUserInfoHelper.toMeetingChatPrivilege(ZoomMeetingSDKChatHelper.getInstance().getParticipantsChatPrivilege());
    }

    /**
     * Has no webinar check and converts whatever panelist privilege code the native helper
     * returns.
     */
    public InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege getPanelistChatPrivilege() {
        return MeetingUserInfoHelper.toWebinarPanelistChatPrivilege(ZoomMeetingSDKChatHelper.getInstance().getPanelistChatPrivilege());
    }

    /**
     * Returns text only when the share-chat notice is available and chat sharing is active;
     * otherwise it returns an empty string.
     */
    public String getShareMeetingChatStartedLegalNoticeContent() {
        return !this.isShareMeetingChatLegalNoticeAvailable() || !ZoomMeetingSDKChatHelper.getInstance().isSharingChat() || VideoBoxApplication.getNonNullInstance() == null ? "" : VideoBoxApplication.getNonNullInstance().getResources().getString(R.string.zm_share_chat_nhost_nbelong_413279);
    }

    /**
     * Mirror of the started notice: it returns text only when the notice is available and sharing
     * is not active.
     */
    public String getShareMeetingChatStoppedLegalNoticeContent() {
        return !this.isShareMeetingChatLegalNoticeAvailable() || ZoomMeetingSDKChatHelper.getInstance().isSharingChat() || VideoBoxApplication.getNonNullInstance() == null ? "" : VideoBoxApplication.getNonNullInstance().getResources().getString(R.string.zm_share_chat_stop_413279);
    }

    /**
     * Reports Invalid outside webinars. Otherwise it converts the same participant privilege code
     * that the meeting getter reads.
     */
    public InMeetingChatController.MobileRTCWebinarChatPriviledge getWebinarAttendeeChatPrivilege() {
        return !MeetingUserInfoHelper.isWebinar() ? InMeetingChatController.MobileRTCWebinarChatPriviledge.Invalid : MeetingUserInfoHelper.toWebinarChatPrivilege(ZoomMeetingSDKChatHelper.getInstance().getParticipantsChatPrivilege());
    }

    /**
     * Reports chat as disabled when the feature cannot be shown. If the conference context is
     * missing, it reports chat as enabled.
     */
    public boolean isChatDisabled() {
        if (!MeetingUserInfoHelper.canShowFeature(false)) {
            return true;
        } else {
            CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
            boolean chatOff = false;
            if (confContext != null) {
                chatOff = confContext.isChatOff();
            }

            return chatOff;
        }
    }

    public boolean isChatMessageCanBeDeleted(String messageId) {
        return messageId == null ? false : ZoomMeetingSDKChatHelper.getInstance().isChatMessageCanBeDeleted(messageId);
    }

    public boolean isMeetingChatLegalNoticeAvailable() {
        return ZoomMeetingSDKChatHelper.getInstance().isMeetingChatLegalNoticeAvailable();
    }

    /**
     * Same rules as isChatDisabled, but reads the private-chat-off flag.
     */
    public boolean isPrivateChatDisabled() {
        if (!MeetingUserInfoHelper.canShowFeature(false)) {
            return true;
        } else {
            CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
            boolean privateChatOff = false;
            if (confContext != null) {
                privateChatOff = confContext.isPrivateChatOFF();
            }

            return privateChatOff;
        }
    }

    public boolean isShareMeetingChatLegalNoticeAvailable() {
        return ZoomMeetingSDKChatHelper.getInstance().isShareMeetingChatLegalNoticeAvailable();
    }

    /**
     * Group send. Checks run in a fixed order: throttle, feature availability, missing context,
     * user or status (UNINITIALIZE), chat off, then an empty message or null group
     * (INVALID_PARAMETER). It does not update lastChatSendTime, so group sends never start a
     * throttle window.
     */
    public MobileRTCSDKError sendChatToGroup(InMeetingChatController.MobileRTCChatGroup group, String message) {
        if (System.currentTimeMillis() - this.lastChatSendTime < 100L) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else if (!MeetingUserInfoHelper.canShowFeature(false)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else {
            CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
            CmmUser myself = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
            SDKCmmConfStatus confStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
            if (confContext != null && myself != null && confStatus != null) {
                if (confContext.isChatOff()) {
                    return MobileRTCSDKError.SDKERR_NO_PERMISSION;
                } else if (!StringUtils.isEmptyOrNull(message) && group != null) {
                    // In a webinar with attendee chat turned off, view-only users, including those
                    // who can talk, may not send to any group.
                    if (confContext.isWebinar() && !ZoomMeetingSDKWebinarHelper.getInstance().isAllowAttendeeChat() && (myself.isViewOnlyUser() || myself.isViewOnlyUserCanTalk())) {
                        return MobileRTCSDKError.SDKERR_NO_PERMISSION;
                    } else if (group == InMeetingChatController.MobileRTCChatGroup.MobileRTCChatGroup_All) {
                        return this.sendChatToAll(message);
                    } else if (group == InMeetingChatController.MobileRTCChatGroup.MobileRTCChatGroup_Panelists) {
                        return this.sendChatToPanelists(message);
                    } else {
                        return group == InMeetingChatController.MobileRTCChatGroup.MobileRTCChatGroup_SilentModeUsers ? this.sendChatToSilentUsers(message) : MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
                    }
                } else {
                    return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
                }
            } else {
                return MobileRTCSDKError.SDKERR_UNINITIALIZE;
            }
        }
    }

    /**
     * One-to-one send. After the shared entry checks, it applies private-chat-off rules, validates
     * the target and message, records the send time, and then routes to the webinar or meeting
     * helper.
     */
    public MobileRTCSDKError sendChatToUser(long userId, String message) {
        if (System.currentTimeMillis() - this.lastChatSendTime < 100L) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else if (!MeetingUserInfoHelper.canShowFeature(false)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else {
            CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
            CmmUser myself = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
            SDKCmmConfStatus confStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
            if (confContext != null && myself != null && confStatus != null) {
                if (confContext.isChatOff()) {
                    return MobileRTCSDKError.SDKERR_NO_PERMISSION;
                } else {
                    CmmUser targetUser = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(userId);
                    int chatPrivilege;
                    boolean targetIsHost;
                    if (confContext.isPrivateChatOFF()) {
                        if (confContext.isWebinar()) {
                            ZoomQABuddy buddy = ZoomMeetingSDKParticipantHelper.getInstance().getBuddyByNodeID(userId);
                            if (buddy == null || buddy.getRole() != 0 || !buddy.hasChatted2Panelists()) {
                                return MobileRTCSDKError.SDKERR_NO_PERMISSION;
                            }
                        } else {
                            chatPrivilege = confStatus.getChatPrivilege();
                            boolean selfIsHost = ZoomMeetingSDKParticipantHelper.getInstance().isHostCoHost(myself.getNodeId());
                            targetIsHost = false;
                            if (targetUser != null) {
                                targetIsHost = ZoomMeetingSDKParticipantHelper.getInstance().isHostCoHost(targetUser.getNodeId());
                            }

                            if (!selfIsHost && (!targetIsHost || chatPrivilege != 3 && chatPrivilege != 5)) {
                                return MobileRTCSDKError.SDKERR_NO_PERMISSION;
                            }
                        }
                    }

                    // User ids of 0 or below are rejected, which keeps callers from reaching the
                    // receiver ids 0 and 1 used for group sends.
                    if (userId > 0L && !StringUtils.isEmptyOrNull(message)) {
                        String content = message;
                        // Longer messages are cut to their first 1024 UTF-16 chars instead of
                        // being rejected.
                        if (message.length() > 1024) {
                            content = message.substring(0, 1024);
                        }

                        // A target that is not a meeting user must be a Q&A buddy with a non-empty
                        // JID.
                        if (targetUser == null) {
                            ZoomQABuddy buddy = ZoomMeetingSDKParticipantHelper.getInstance().getBuddyByNodeID(userId);
                            if (buddy == null) {
                                return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
                            }

                            if (TextUtils.isEmpty(buddy.getJID())) {
                                return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
                            }
                        }

                        if (confStatus.isUnsupportedChatTarget(userId)) {
                            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
                        } else if (targetUser != null && (targetUser.isH323User() || targetUser.isPureCallInUser())) {
                            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
                        } else {
                            boolean webinar = confContext.isWebinar();
                            // The timestamp is recorded before the helper runs. A send that fails
                            // later, on privilege or native errors, still blocks another private
                            // send for 100 ms.
                            this.lastChatSendTime = System.currentTimeMillis();
                            return webinar ? this.sendWebinarChatToUser(userId, content) : this.sendPrivateChat(userId, content);
                        }
                    } else {
                        return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
                    }
                }
            } else {
                return MobileRTCSDKError.SDKERR_UNINITIALIZE;
            }
        }
    }

    /**
     * Maps ChatPrivilege_AllPanelist to 1, ChatPrivilege_All to 2 and any other value to 0, then
     * passes the native result through toSdkError. A null argument throws NullPointerException at
     * the enum switch.
     */
    public MobileRTCSDKError setPanelistChatPrivilege(InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege privilege) {
        int privilegeCode;
        switch(privilege) {
            case ChatPrivilege_AllPanelist:
                privilegeCode = 1;
                break;
            case ChatPrivilege_All:
                privilegeCode = 2;
                break;
            default:
                privilegeCode = 0;
        }

        int result = ZoomMeetingSDKChatHelper.getInstance().setPanelistChatPrivilege(privilegeCode);
        if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e("InMeetingChatControllerImpl", StringHelper.concat("setPanelistChatPrivilege error: ", result));
        }

        return BridgeErrorCodeHelper.toSdkError(result);
    }
}
