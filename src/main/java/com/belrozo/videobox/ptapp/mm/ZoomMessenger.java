/*
 * Wraps a native messaging engine behind one handle: the constructor stores it, and every other
 * method passes it with its arguments to a private native method. Results come back in three
 * shapes. Plain values, strings and lists pass through unchanged. Serialized protocol buffer bytes
 * are parsed into IMProtos, PTAppProtos or ZMsgProtos messages, giving null when missing, empty or
 * unparseable. Native object handles are wrapped in Java objects such as ZoomBuddy, giving null
 * for handle 0. Protocol buffer arguments go the other way as toByteArray bytes.
 */
package com.belrozo.videobox.ptapp.mm;

import android.content.Context;
import android.os.Bundle;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.ThreadDataProvider;
import com.belrozo.videobox.ptapp.ZMsgProtos;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import us.zoom.proguard.ParticipantEntry;

public class ZoomMessenger {
    /**
     * Returns the interval as serialized bytes, which getStorageTimeInterval decodes.
     */
    private native byte[] getStorageTimeIntervalImpl(long nativeHandle, boolean isMyNote);

    /** How long chat history is kept, for my notes or for other chats; null if it isn't limited. */
    public IMProtos.LocalStorageTimeInterval getStorageTimeInterval(boolean isMyNote) {
        // A null or zero-length array returns null without trying parseFrom, the same result a
        // parse failure gives below.
        byte[] data = getStorageTimeIntervalImpl(mNativeHandle, isMyNote);
        if (data == null || data.length == 0) {
            return null;
        }
        // Any exception from parseFrom, such as for malformed bytes, is caught and turned into
        // null, so callers cannot tell bad bytes from no data.
        try {
            return IMProtos.LocalStorageTimeInterval.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    private native boolean chatMessageCanBeDeleteInMeetingImpl(long nativeHandle, String messageId);
    private native void deleteNoAccessWhiteBoardPreviewImpl(long nativeHandle, String sessionId, String messageId, long fileIndex);
    private native void deleteSingleGiphyInFileAndTextMsgImpl(long nativeHandle, String sessionId, String messageId, long fileIndex);
    private native int FT_PauseImpl(long nativeHandle, String sessionId, String messageId, long fileIndex);
    private native int FT_ResumeImpl(long nativeHandle, String sessionId, String messageId, long fileIndex, String path, boolean checkAlive);
    /**
     * This native builds and returns Java ParticipantEntry objects itself, so the wrapper has no
     * bytes to parse.
     */
    private native List<ParticipantEntry> MCCLocalSearchParticipantImpl(long nativeHandle, byte[] mCCLocalSearchParticipantParam);
    private native String MCCSyncMessageImpl(long nativeHandle, byte[] mCCSyncMessageParam);
    private native String MCCSyncParticipantImpl(long nativeHandle, byte[] mCCSyncParticipantParam);
    /**
     * The int is handed to the engine unchanged; nothing on the Java side checks or interprets it.
     */
    private native void TPV2_SubscribePresenceImpl(long nativeHandle, List<String> jids, int value);
    private native int accountChatGetOptionImpl(long nativeHandle);
    private native boolean addBuddyByEmailToXmppImpl(long nativeHandle, String email);
    private native byte[] addBuddyToGroupImpl(long nativeHandle, String groupId, ArrayList<String> buddyIds, ArrayList<String> selectedGroups, ArrayList<String> extendEmails);
    private native void addBuddyToLocalImpl(long nativeHandle, byte[] buddyProto);
    private native void blockUserBlockUsersImpl(long nativeHandle, ArrayList<String> jids);
    private native boolean blockUserIsBlockedImpl(long nativeHandle, String buddyId);
    private native void canJumpPmcRelevantTeamChatImpl(long nativeHandle, byte[] pMCOpenTeamChatReqParam);
    private native boolean canRemoveBuddyImpl(long nativeHandle, String jid);
    private native byte[] checkDlpPolicyImpl(long nativeHandle, String content, String text);
    private native void checkGiphyAutoDownloadImpl(long nativeHandle, Context context, String groupId, String text, boolean enable);
    private native void clearAllMessagesOfSessionInMeetingImpl(long nativeHandle, String text);
    private native void commitDlpEventImpl(long nativeHandle, byte[] dlpPolicyEvent);
    private native void deleteAllPreviewGroupsImpl(long nativeHandle);
    private native void deletePersonalBuddyGroupImpl(long nativeHandle, String groupId);
    private native void deleteSessionImpl(long nativeHandle, String jid, boolean enable, boolean enable2);
    private native void deleteSubscribeRequestImpl(long nativeHandle, Integer index);
    private native String download3rdStorageFileByUrlImpl(long nativeHandle, byte[] download3rdStorageFileByUrlParam);
    private native String downloadFileByUrlImpl(long nativeHandle, String url, String filePath, boolean enable, boolean isZoomWebset);
    private native int e2eGetMyOptionImpl(long nativeHandle);
    private native int e2eTryDecodeMessageImpl(long nativeHandle, String sessionId, String messageId);
    private native String emojiVersionGetJsonStrImpl(long nativeHandle);
    private native boolean enableVirturalBackgroundAndTouchUPImpl(long nativeHandle);
    private native String fetchPreviewGroupInfoImpl(long nativeHandle, String groupId);
    /**
     * Natives declared as returning long give an object handle; the public methods treat 0 as no
     * object and return null for it.
     */
    private native long findSessionByIdImpl(long nativeHandle, String sessionId);
    private native void forceSignonImpl(long nativeHandle);
    private native int getAccurateBGMemberCountOptionImpl(long nativeHandle);
    private native List<String> getAllRobotBuddiesImpl(long nativeHandle, String channelId);
    private native long getAssignedGroupByIDImpl(long nativeHandle, String groupId);
    private native byte[] getAtMentionSortedListImpl(long nativeHandle, String channelId, String atMentionSort, String keyword);
    private native long getBuddyGroupByJidImpl(long nativeHandle, String groupJid);
    private native long getBuddyGroupByTypeImpl(long nativeHandle, int value);
    private native long getBuddyGroupByXMPPIdImpl(long nativeHandle, String groupId);
    private native long getBuddySearchDataImpl(long nativeHandle);
    private native long getBuddyWithJIDImpl(long nativeHandle, String jid);
    private native byte[] getBuddyWithNumberImpl(long nativeHandle, String phoneNo, boolean onlyPbx);
    private native long getBuddyWithPhoneNumberImpl(long nativeHandle, String fromJid);
    private native List<IMProtos.PinMessageInfo> getCachedPinMessageHistoryImpl(long nativeHandle, String sessionId);
    private native String getContactRequestsSessionIDImpl(long nativeHandle);
    private native String getCorrectFileLinkForFileIntegrationShareImpl(long nativeHandle, byte[] shareInfo);
    private native long getDeepLinkManagerImpl(long nativeHandle);
    private native String getDlpAccountPolicyRuleIdImpl(long nativeHandle);
    private native int getEnableLargeChannelMemberListOptimizationOptionImpl(long nativeHandle);
    private native boolean getEnableMultiChannelAdminsOptionImpl(long nativeHandle);
    private native int getFileTransferInReceiverOptionImpl(long nativeHandle);
    private native long getFontStyleVersionImpl(long nativeHandle);
    private native byte[] getGiphyInfoImpl(long nativeHandle, String msgId);
    private native long getGroupByIdImpl(long nativeHandle, String groupId);
    private native int getGroupCountImpl(long nativeHandle);
    private native int getGroupInviteLimitImpl(long nativeHandle);
    private native int getGroupLimitCountImpl(long nativeHandle, boolean enable);
    private native byte[] getLastUsedRobotCommandImpl(long nativeHandle);
    private native long getMaxRawFileSizeInByteImpl(long nativeHandle);
    private native long getMaxRawFileSizeInByte4ExtImpl(long nativeHandle);
    private native long getMentionGroupMgrImpl(long nativeHandle);
    private native int getMyPresenceImpl(long nativeHandle);
    private native int getMyPresenceStatusImpl(long nativeHandle);
    private native long getMyselfImpl(long nativeHandle);
    private native int getPlayableVideoOptionImpl(long nativeHandle);
    private native long getPublicRoomSearchDataImpl(long nativeHandle);
    private native int getRichTextFormatOptionImpl(long nativeHandle);
    private native int getSearchKeyMinLengthImpl(long nativeHandle);
    private native String getSeesionIDImpl(long nativeHandle);
    private native long getSessionByIdImpl(long nativeHandle, String groupId);
    private native int getStreamConflictReasonImpl(long nativeHandle);
    private native long getSubscribeRequestAtImpl(long nativeHandle, int i);
    private native int getSubscribeRequestCountImpl(long nativeHandle);
    private native long getThreadDataProviderImpl(long nativeHandle);
    private native int getUnreadReceiveRequestCountImpl(long nativeHandle);
    private native int getUnreadRequestCountImpl(long nativeHandle);
    private native int getWorkLocationImpl(long nativeHandle);
    private native String getZoomMeetPMCChannelIDImpl(long nativeHandle);
    private native long getZoomPersonalFolderMgrImpl(long nativeHandle);
    private native String giphyInfo2JsonStringImpl(long nativeHandle, String text);
    private native int groupFileStorageTypeImpl(long nativeHandle, String groupId);
    private native int imChatGetOptionImpl(long nativeHandle);
    /**
     * Two overloads share this native name: this one takes an untyped Object and returns a String,
     * while the next takes a message id and thread time and returns nothing.
     */
    private native String insertSystemMessageImpl(long nativeHandle, String sessionId, String text, String content, long id, boolean enable, int type, Object object);
    private native void insertSystemMessageImpl(long nativeHandle, String sessionId, String message, String extra, long sendTime, boolean enable, int type, String messageId, long timeForThreadId, long messageId1, boolean enable2);
    private native boolean isAADContactImpl(long nativeHandle, String jid);
    private native boolean isAddContactDisableImpl(long nativeHandle);
    private native boolean isAllowAddExternalContactToPublicRoomImpl(long nativeHandle);
    private native boolean isAllowWhiteboardPreviewShareToChatImpl(long nativeHandle);
    private native boolean isChatEmojiEnabledImpl(long nativeHandle);
    private native boolean isConnectionGoodImpl(long nativeHandle);
    private native boolean isDisableReactionImpl(long nativeHandle);
    private native boolean isDisableReplyImpl(long nativeHandle);
    private native boolean isEnableBusyPresenceStateImpl(long nativeHandle);
    private native boolean isEnableImprovedMentionSortLogicImpl(long nativeHandle);
    private native boolean isEnableMentionGroupsImpl(long nativeHandle);
    private native boolean isEnableOOOPresenceStateImpl(long nativeHandle);
    private native boolean isEnableRecordMessageImpl(long nativeHandle);
    private native boolean isEnableRecordVideoMessageImpl(long nativeHandle);
    private native boolean isFileTransferResumeEnabledImpl(long nativeHandle, String msgId);
    private native boolean isHyperlinkPreviewEnabledInE2EImpl(long nativeHandle);
    private native boolean isIMChatOptionChangedImpl(long nativeHandle);
    private native boolean isLinkUnfurlingBotURLImpl(long nativeHandle, String link);
    private native boolean isMioLicenseEnabledImpl(long nativeHandle);
    private native boolean isMyContactImpl(long nativeHandle, String jid);
    private native boolean isMyFriendImpl(long nativeHandle, String sessionId);
    private native boolean isRealNotSameOrgImpl(long nativeHandle, String fromBuddyJid, String toBuddyJid);
    private native boolean isRealSameOrgImpl(long nativeHandle, String sessionId);
    private native boolean isSelectedChatEmojiEnabledImpl(long nativeHandle);
    private native boolean isShowPresenceToExternalContactsImpl(long nativeHandle);
    private native boolean isStarAADContactEnabledImpl(long nativeHandle);
    private native boolean isStarSessionImpl(long nativeHandle, String next);
    private native boolean isStreamConflictImpl(long nativeHandle);
    private native boolean isTerminatedMemberImpl(long nativeHandle, String jid);
    private native boolean isWhiteboardURLImpl(long nativeHandle, String url);
    private native List<String> lastOpenedSessionGetAllImpl(long nativeHandle);
    /**
     * Two makeGroupImpl overloads: the first takes the members as an ArrayList, the second as any
     * List plus a classificationId string; both return serialized MakeGroupResult bytes.
     */
    private native byte[] makeGroupImpl(long nativeHandle, ArrayList<String> buddyIds, String text, long id, Object object, ArrayList<String> groupIds, ArrayList<String> emails);
    private native byte[] makeGroupImpl(long nativeHandle, List<String> listMembers, String groupName, long option, Object object, ArrayList<String> groupIds, ArrayList<String> emails, String classificationId);
    private native void meetingCardPostChannelImpl(long nativeHandle, byte[] meetCardPostRequestInfo);
    private native boolean checkChannelNameExistsImpl(long nativeHandle, String name);
    private native boolean modifyGroupPropertyImpl(long nativeHandle, String groupId, byte[] groupProperty);
    private native int myNotesGetOptionImpl(long nativeHandle);
    private native int personalGroupGetOptionImpl(long nativeHandle);
    private native String queryIfUsersInChannelRequestImpl(long nativeHandle, String groupId, List<String> jids);
    private native String queryPinMessageHistoryImpl(long nativeHandle, String sessionId, long pageCursor, int value);
    private native void refreshBuddyVCardImpl(long nativeHandle, String text);
    /**
     * Overloads of refreshBuddyVCardImpl and refreshBuddyVCardsImpl differ only by a trailing
     * boolean, which the public overloads pass straight through.
     */
    private native void refreshBuddyVCardImpl(long nativeHandle, String jid, boolean enable);
    private native void refreshBuddyVCardsImpl(long nativeHandle, List<String> list);
    private native void refreshBuddyVCardsImpl(long nativeHandle, List<String> emailList, boolean enable);
    private native void refreshGroupInfoImpl(long nativeHandle, String text);
    private native boolean removeBuddyImpl(long nativeHandle, String jid, Object object);
    private native void removeBuddyToPersonalBuddyGroupImpl(long nativeHandle, ArrayList<String> jids, String text);
    private native void removePendingEmailBuddyImpl(long nativeHandle, String text);
    private native String requestAADContactProfileImpl(long nativeHandle, String jid, String text);
    private native void requestVipGroupAddItemsImpl(long nativeHandle, byte[] vipGroup);
    private native void requestVipGroupRemoveItemsImpl(long nativeHandle, byte[] vipGroupList);
    private native String searchBuddyByKeyV2Impl(long nativeHandle, String jid);
    private native String searchBuddyByKeyV2Impl(long nativeHandle, String text, boolean enable);
    private native String sendGetHttpImpl(long nativeHandle, String url);
    private native String sendMessageImpl(long nativeHandle, SendMessageParamBean sendMessageParamBean, boolean enable);
    /**
     * The raw HashMap type means the Java side places no limits on the key and value types of the
     * post parameters.
     */
    private native String sendPostHttpImpl(long nativeHandle, String text, HashMap postParams);
    private native boolean setAllRequestAsReadedImpl(long nativeHandle);
    private native void setNeedMigrateDBImpl(long nativeHandle, boolean enable);
    private native boolean setPresenceImpl(long nativeHandle, int presence);
    private native String setWorkLocationImpl(long nativeHandle, int type);
    private native List<String> starSessionGetAllImpl(long nativeHandle);
    private native void starSessionSetStarImpl(long nativeHandle, String next, boolean enable);
    private native void starSessionSetStarV2Impl(long nativeHandle, String text, boolean nextState, Bundle addAADContactToDBParams);
    private native void syncAllSubScribeReqAsReadedImpl(long nativeHandle);
    private native void trySignonImpl(long nativeHandle);
    private native void updateAutoAnswerGroupBuddyImpl(long nativeHandle, String jid, boolean enable);

    /**
     * The native handle set only by the constructor and passed as the first argument to every
     * native call.
     */
    private long mNativeHandle;

    /**
     * Takes an existing engine handle; no check is made here, and a handle of 0 is stored like any
     * other.
     */
    public ZoomMessenger(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * The parameter is serialized with toByteArray, so a null parameter throws
     * NullPointerException before the engine is reached; the same holds for every method that
     * takes a protocol buffer.
     */
    public List<ParticipantEntry> MCCLocalSearchParticipant(ZMsgProtos.MCCLocalSearchParticipantParam mCCLocalSearchParticipantParam) {
        return MCCLocalSearchParticipantImpl(mNativeHandle, mCCLocalSearchParticipantParam.toByteArray());
    }

    public String MCCSyncMessage(ZMsgProtos.MCCSyncMessageParam mCCSyncMessageParam) {
        return MCCSyncMessageImpl(mNativeHandle, mCCSyncMessageParam.toByteArray());
    }

    public String MCCSyncParticipant(ZMsgProtos.MCCSyncParticipantParam mCCSyncParticipantParam) {
        return MCCSyncParticipantImpl(mNativeHandle, mCCSyncParticipantParam.toByteArray());
    }

    /**
     * The jid list and the int go to the engine unchanged; the method gives no result back to the
     * caller.
     */
    public void TPV2_SubscribePresence(List<String> jids, int value) {
        TPV2_SubscribePresenceImpl(mNativeHandle, jids, value);
    }

    public int accountChatGetOption() {
        return accountChatGetOptionImpl(mNativeHandle);
    }

    public boolean addBuddyByEmailToXmpp(String email) {
        return addBuddyByEmailToXmppImpl(mNativeHandle, email);
    }

    /**
     * Parses the engine's reply as AddBuudyToGroupResult; for example a zero-length reply gives
     * null, and so do bytes that fail to parse.
     */
    public IMProtos.AddBuudyToGroupResult addBuddyToGroup(String groupId, ArrayList<String> buddyIds, ArrayList<String> selectedGroups, ArrayList<String> extendEmails) {
        byte[] data = addBuddyToGroupImpl(mNativeHandle, groupId, buddyIds, selectedGroups, extendEmails);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return IMProtos.AddBuudyToGroupResult.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The buddy travels as serialized BuddyDataItemProto bytes; nothing is returned.
     */
    public void addBuddyToLocal(PTAppProtos.BuddyDataItemProto buddyProto) {
        addBuddyToLocalImpl(mNativeHandle, buddyProto.toByteArray());
    }

    public void blockUserBlockUsers(ArrayList<String> jids) {
        blockUserBlockUsersImpl(mNativeHandle, jids);
    }

    public boolean blockUserIsBlocked(String buddyId) {
        return blockUserIsBlockedImpl(mNativeHandle, buddyId);
    }

    /**
     * Returns void, so the Java side receives no answer from this call.
     */
    public void canJumpPmcRelevantTeamChat(ZMsgProtos.PMCOpenTeamChatReqParam pMCOpenTeamChatReqParam) {
        canJumpPmcRelevantTeamChatImpl(mNativeHandle, pMCOpenTeamChatReqParam.toByteArray());
    }

    public boolean canRemoveBuddy(String jid) {
        return canRemoveBuddyImpl(mNativeHandle, jid);
    }

    /**
     * Both strings go to the engine unchanged; the reply is parsed as DlpPolicyCheckResult, with
     * null for empty or unparseable bytes.
     */
    public IMProtos.DlpPolicyCheckResult checkDlpPolicy(String content, String text) {
        byte[] data = checkDlpPolicyImpl(mNativeHandle, content, text);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return IMProtos.DlpPolicyCheckResult.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Hands the Android Context itself to the native side together with the other arguments.
     */
    public void checkGiphyAutoDownload(Context context, String groupId, String text, boolean enable) {
        checkGiphyAutoDownloadImpl(mNativeHandle, context, groupId, text, enable);
    }

    public void clearAllMessagesOfSessionInMeeting(String text) {
        clearAllMessagesOfSessionInMeetingImpl(mNativeHandle, text);
    }

    public void commitDlpEvent(IMProtos.DlpPolicyEvent dlpPolicyEvent) {
        commitDlpEventImpl(mNativeHandle, dlpPolicyEvent.toByteArray());
    }

    public void deleteAllPreviewGroups() {
        deleteAllPreviewGroupsImpl(mNativeHandle);
    }

    public void deletePersonalBuddyGroup(String groupId) {
        deletePersonalBuddyGroupImpl(mNativeHandle, groupId);
    }

    /**
     * The two booleans are passed to the engine in the order given; their meaning is decided
     * natively.
     */
    public void deleteSession(String jid, boolean enable, boolean enable2) {
        deleteSessionImpl(mNativeHandle, jid, enable, enable2);
    }

    public void deleteSubscribeRequest(Integer index) {
        deleteSubscribeRequestImpl(mNativeHandle, index);
    }

    /**
     * The parameter message is serialized and the engine's String reply is returned as is.
     */
    public String download3rdStorageFileByUrl(PTAppProtos.Download3rdStorageFileByUrlParam download3rdStorageFileByUrlParam) {
        return download3rdStorageFileByUrlImpl(mNativeHandle, download3rdStorageFileByUrlParam.toByteArray());
    }

    /**
     * All four arguments go to the engine unchanged and its String reply is returned without
     * checks.
     */
    public String downloadFileByUrl(String url, String filePath, boolean enable, boolean isZoomWebset) {
        return downloadFileByUrlImpl(mNativeHandle, url, filePath, enable, isZoomWebset);
    }

    public int e2eGetMyOption() {
        return e2eGetMyOptionImpl(mNativeHandle);
    }

    /** Retries decrypting an E2E message: 0 decoded, 37 still decrypting. */
    public int e2eTryDecodeMessage(String sessionId, String messageId) {
        return e2eTryDecodeMessageImpl(mNativeHandle, sessionId, messageId);
    }

    public String emojiVersionGetJsonStr() {
        return emojiVersionGetJsonStrImpl(mNativeHandle);
    }

    public boolean enableVirturalBackgroundAndTouchUP() {
        return enableVirturalBackgroundAndTouchUPImpl(mNativeHandle);
    }

    public String fetchPreviewGroupInfo(String groupId) {
        return fetchPreviewGroupInfoImpl(mNativeHandle, groupId);
    }

    /**
     * A new ZoomChatSession wrapper is made on every call, so == on two results for one session is
     * false.
     */
    public ZoomChatSession findSessionById(String sessionId) {
        long handle = findSessionByIdImpl(mNativeHandle, sessionId);
        return handle == 0 ? null : new ZoomChatSession(handle);
    }

    public void forceSignon() {
        forceSignonImpl(mNativeHandle);
    }

    public int getAccurateBGMemberCountOption() {
        return getAccurateBGMemberCountOptionImpl(mNativeHandle);
    }

    public List<String> getAllRobotBuddies(String channelId) {
        return getAllRobotBuddiesImpl(mNativeHandle, channelId);
    }

    /**
     * Handle 0 from the engine gives null; any other handle is wrapped in a new ZoomBuddyGroup.
     */
    public ZoomBuddyGroup getAssignedGroupByID(String groupId) {
        long handle = getAssignedGroupByIDImpl(mNativeHandle, groupId);
        return handle == 0 ? null : new ZoomBuddyGroup(handle);
    }

    public IMProtos.AtMentionSortedListInfo getAtMentionSortedList(String channelId, String atMentionSort, String keyword) {
        byte[] data = getAtMentionSortedListImpl(mNativeHandle, channelId, atMentionSort, keyword);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return IMProtos.AtMentionSortedListInfo.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * getBuddyGroupByJid, getBuddyGroupByType and getBuddyGroupByXMPPId are three lookups into
     * ZoomBuddyGroup by different keys, and all map handle 0 to null.
     */
    public ZoomBuddyGroup getBuddyGroupByJid(String groupJid) {
        long handle = getBuddyGroupByJidImpl(mNativeHandle, groupJid);
        return handle == 0 ? null : new ZoomBuddyGroup(handle);
    }

    public ZoomBuddyGroup getBuddyGroupByType(int value) {
        long handle = getBuddyGroupByTypeImpl(mNativeHandle, value);
        return handle == 0 ? null : new ZoomBuddyGroup(handle);
    }

    public ZoomBuddyGroup getBuddyGroupByXMPPId(String groupId) {
        long handle = getBuddyGroupByXMPPIdImpl(mNativeHandle, groupId);
        return handle == 0 ? null : new ZoomBuddyGroup(handle);
    }

    /**
     * Wraps the engine's search-data handle, giving null for 0.
     */
    public ZoomBuddySearchData getBuddySearchData() {
        long handle = getBuddySearchDataImpl(mNativeHandle);
        return handle == 0 ? null : new ZoomBuddySearchData(handle);
    }

    /**
     * A null result means the engine returned handle 0 for this jid.
     */
    public ZoomBuddy getBuddyWithJID(String jid) {
        long handle = getBuddyWithJIDImpl(mNativeHandle, jid);
        return handle == 0 ? null : new ZoomBuddy(handle);
    }

    /**
     * Parses the reply as NumberMatchedBuddyItemList; null or empty bytes and parse failures both
     * give null.
     */
    public PTAppProtos.NumberMatchedBuddyItemList getBuddyWithNumber(String phoneNo, boolean onlyPbx) {
        byte[] data = getBuddyWithNumberImpl(mNativeHandle, phoneNo, onlyPbx);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PTAppProtos.NumberMatchedBuddyItemList.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The argument named fromJid is passed unchanged; a handle of 0 gives null, anything else a
     * new ZoomBuddy.
     */
    public ZoomBuddy getBuddyWithPhoneNumber(String fromJid) {
        long handle = getBuddyWithPhoneNumberImpl(mNativeHandle, fromJid);
        return handle == 0 ? null : new ZoomBuddy(handle);
    }

    /**
     * The engine returns the PinMessageInfo list directly; the wrapper adds no null or empty
     * handling.
     */
    public List<IMProtos.PinMessageInfo> getCachedPinMessageHistory(String sessionId) {
        return getCachedPinMessageHistoryImpl(mNativeHandle, sessionId);
    }

    public String getContactRequestsSessionID() {
        return getContactRequestsSessionIDImpl(mNativeHandle);
    }

    public String getCorrectFileLinkForFileIntegrationShare(ZMsgProtos.FileIntegrationShareInfo shareInfo) {
        return getCorrectFileLinkForFileIntegrationShareImpl(mNativeHandle, shareInfo.toByteArray());
    }

    /**
     * A new DeepLinkV2Manager wraps each non-zero handle; 0 gives null.
     */
    public DeepLinkV2Manager getDeepLinkManager() {
        long handle = getDeepLinkManagerImpl(mNativeHandle);
        return handle == 0 ? null : new DeepLinkV2Manager(handle);
    }

    public String getDlpAccountPolicyRuleId() {
        return getDlpAccountPolicyRuleIdImpl(mNativeHandle);
    }

    public int getEnableLargeChannelMemberListOptimizationOption() {
        return getEnableLargeChannelMemberListOptimizationOptionImpl(mNativeHandle);
    }

    public boolean getEnableMultiChannelAdminsOption() {
        return getEnableMultiChannelAdminsOptionImpl(mNativeHandle);
    }

    public int getFileTransferInReceiverOption() {
        return getFileTransferInReceiverOptionImpl(mNativeHandle);
    }

    /**
     * The version is returned as the engine's long without conversion.
     */
    public long getFontStyleVersion() {
        return getFontStyleVersionImpl(mNativeHandle);
    }

    /**
     * Parses the engine's bytes as GiphyMsgInfo for this message id; null when there are no bytes
     * or they do not parse.
     */
    public IMProtos.GiphyMsgInfo getGiphyInfo(String msgId) {
        byte[] data = getGiphyInfoImpl(mNativeHandle, msgId);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return IMProtos.GiphyMsgInfo.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Handle 0 gives null; otherwise a new ZoomGroup wraps the handle.
     */
    public ZoomGroup getGroupById(String groupId) {
        long handle = getGroupByIdImpl(mNativeHandle, groupId);
        return handle == 0 ? null : new ZoomGroup(handle);
    }

    public int getGroupCount() {
        return getGroupCountImpl(mNativeHandle);
    }

    public int getGroupInviteLimit() {
        return getGroupInviteLimitImpl(mNativeHandle);
    }

    /**
     * The boolean is forwarded unchanged, so the engine may return a different limit for true and
     * false.
     */
    public int getGroupLimitCount(boolean enable) {
        return getGroupLimitCountImpl(mNativeHandle, enable);
    }

    /**
     * Parsed as RobotCommand; for example an engine reply of zero bytes becomes null before
     * parsing is attempted.
     */
    public IMProtos.RobotCommand getLastUsedRobotCommand() {
        byte[] data = getLastUsedRobotCommandImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return IMProtos.RobotCommand.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Two separate engine limits, plain and 4Ext, each returned as a long number of bytes as the
     * names state.
     */
    public long getMaxRawFileSizeInByte() {
        return getMaxRawFileSizeInByteImpl(mNativeHandle);
    }

    public long getMaxRawFileSizeInByte4Ext() {
        return getMaxRawFileSizeInByte4ExtImpl(mNativeHandle);
    }

    /**
     * A null result means the engine gave handle 0.
     */
    public MentionGroupMgr getMentionGroupMgr() {
        long handle = getMentionGroupMgrImpl(mNativeHandle);
        return handle == 0 ? null : new MentionGroupMgr(handle);
    }

    public int getMyPresence() {
        return getMyPresenceImpl(mNativeHandle);
    }

    public int getMyPresenceStatus() {
        return getMyPresenceStatusImpl(mNativeHandle);
    }

    /**
     * A new ZoomBuddy wraps the engine's own-user handle on every call, or null for 0.
     */
    public ZoomBuddy getMyself() {
        long handle = getMyselfImpl(mNativeHandle);
        return handle == 0 ? null : new ZoomBuddy(handle);
    }

    public int getPlayableVideoOption() {
        return getPlayableVideoOptionImpl(mNativeHandle);
    }

    /**
     * Wraps the public-room search handle, null for 0.
     */
    public ZoomPublicRoomSearchData getPublicRoomSearchData() {
        long handle = getPublicRoomSearchDataImpl(mNativeHandle);
        return handle == 0 ? null : new ZoomPublicRoomSearchData(handle);
    }

    public int getRichTextFormatOption() {
        return getRichTextFormatOptionImpl(mNativeHandle);
    }

    public int getSearchKeyMinLength() {
        return getSearchKeyMinLengthImpl(mNativeHandle);
    }

    public String getSeesionID() {
        return getSeesionIDImpl(mNativeHandle);
    }

    /**
     * The count and at natives form a pair for walking the engine's session list by index.
     */
    private native int getChatSessionCountImpl(long nativeHandle);
    private native long getChatSessionAtImpl(long nativeHandle, int index);

    /** The chat sessions the messenger holds, in the engine's order (the chats list shows them). */
    public int getChatSessionCount() {
        return getChatSessionCountImpl(mNativeHandle);
    }

    /**
     * Valid indexes run from 0 to getChatSessionCount() - 1; for example a count of 3 allows 0, 1
     * and 2. Any index for which the engine returns handle 0 gives null.
     */
    public ZoomChatSession getChatSessionAt(int index) {
        long handle = getChatSessionAtImpl(mNativeHandle, index);
        return handle == 0 ? null : new ZoomChatSession(handle);
    }

    /**
     * Calls a different native than findSessionById, but wraps its result the same way, with 0
     * giving null.
     */
    public ZoomChatSession getSessionById(String groupId) {
        long handle = getSessionByIdImpl(mNativeHandle, groupId);
        return handle == 0 ? null : new ZoomChatSession(handle);
    }

    public int getStreamConflictReason() {
        return getStreamConflictReasonImpl(mNativeHandle);
    }

    /**
     * Pairs with getSubscribeRequestCount: indexes 0 up to count - 1, and a handle of 0 gives
     * null.
     */
    public ZoomSubscribeRequest getSubscribeRequestAt(int i) {
        long handle = getSubscribeRequestAtImpl(mNativeHandle, i);
        return handle == 0 ? null : new ZoomSubscribeRequest(handle);
    }

    public int getSubscribeRequestCount() {
        return getSubscribeRequestCountImpl(mNativeHandle);
    }

    /**
     * Wraps the thread-data handle in a new ThreadDataProvider, or null for 0.
     */
    public ThreadDataProvider getThreadDataProvider() {
        long handle = getThreadDataProviderImpl(mNativeHandle);
        return handle == 0 ? null : new ThreadDataProvider(handle);
    }

    public int getUnreadReceiveRequestCount() {
        return getUnreadReceiveRequestCountImpl(mNativeHandle);
    }

    public int getUnreadRequestCount() {
        return getUnreadRequestCountImpl(mNativeHandle);
    }

    public int getWorkLocation() {
        return getWorkLocationImpl(mNativeHandle);
    }

    public String getZoomMeetPMCChannelID() {
        return getZoomMeetPMCChannelIDImpl(mNativeHandle);
    }

    /**
     * Handle 0 gives null; otherwise a new ZoomPersonalFolderMgr.
     */
    public ZoomPersonalFolderMgr getZoomPersonalFolderMgr() {
        long handle = getZoomPersonalFolderMgrImpl(mNativeHandle);
        return handle == 0 ? null : new ZoomPersonalFolderMgr(handle);
    }

    public String giphyInfo2JsonString(String text) {
        return giphyInfo2JsonStringImpl(mNativeHandle, text);
    }

    public int groupFileStorageType(String groupId) {
        return groupFileStorageTypeImpl(mNativeHandle, groupId);
    }

    public int imChatGetOption() {
        return imChatGetOptionImpl(mNativeHandle);
    }

    /**
     * Forwards to the insertSystemMessageImpl overload with the untyped Object and returns its
     * String unchanged.
     */
    public String insertSystemMessage(String sessionId, String text, String content, long id, boolean enable, int type, Object object) {
        return insertSystemMessageImpl(mNativeHandle, sessionId, text, content, id, enable, type, object);
    }

    /**
     * Forwards to the ten-argument overload in the same order; no value comes back.
     */
    public void insertSystemMessage(String sessionId, String message, String extra, long sendTime, boolean enable, int type, String messageId, long timeForThreadId, long messageId1, boolean enable2) {
        insertSystemMessageImpl(mNativeHandle, sessionId, message, extra, sendTime, enable, type, messageId, timeForThreadId, messageId1, enable2);
    }

    public boolean isAADContact(String jid) {
        return isAADContactImpl(mNativeHandle, jid);
    }

    public boolean isAddContactDisable() {
        return isAddContactDisableImpl(mNativeHandle);
    }

    public boolean isAllowAddExternalContactToPublicRoom() {
        return isAllowAddExternalContactToPublicRoomImpl(mNativeHandle);
    }

    public boolean isAllowWhiteboardPreviewShareToChat() {
        return isAllowWhiteboardPreviewShareToChatImpl(mNativeHandle);
    }

    public boolean isChatEmojiEnabled() {
        return isChatEmojiEnabledImpl(mNativeHandle);
    }

    /**
     * Returns the engine's int directly; the Java side does not map it to an enum or check its
     * range.
     */
    private native int editIMSettingGetOptionImpl(long nativeHandle);

    /** Whether the user may change the chat settings (1) or only an admin can (other values). */
    public int editIMSettingGetOption() {
        return editIMSettingGetOptionImpl(mNativeHandle);
    }

    private native boolean isEnableDeepLinkImpl(long nativeHandle);
    private native boolean isEnableDeepLinkPhase3Impl(long nativeHandle);

    public boolean isEnableDeepLink() {
        return isEnableDeepLinkImpl(mNativeHandle);
    }

    public boolean isEnableDeepLinkPhase3() {
        return isEnableDeepLinkPhase3Impl(mNativeHandle);
    }

    public boolean isConnectionGood() {
        return isConnectionGoodImpl(mNativeHandle);
    }

    public boolean isDisableReaction() {
        return isDisableReactionImpl(mNativeHandle);
    }

    public boolean isDisableReply() {
        return isDisableReplyImpl(mNativeHandle);
    }

    public boolean isEnableBusyPresenceState() {
        return isEnableBusyPresenceStateImpl(mNativeHandle);
    }

    public boolean isEnableImprovedMentionSortLogic() {
        return isEnableImprovedMentionSortLogicImpl(mNativeHandle);
    }

    public boolean isEnableMentionGroups() {
        return isEnableMentionGroupsImpl(mNativeHandle);
    }

    public boolean isEnableOOOPresenceState() {
        return isEnableOOOPresenceStateImpl(mNativeHandle);
    }

    public boolean isEnableRecordMessage() {
        return isEnableRecordMessageImpl(mNativeHandle);
    }

    public boolean isEnableRecordVideoMessage() {
        return isEnableRecordVideoMessageImpl(mNativeHandle);
    }

    public boolean isFileTransferResumeEnabled(String msgId) {
        return isFileTransferResumeEnabledImpl(mNativeHandle, msgId);
    }

    public boolean isHyperlinkPreviewEnabledInE2E() {
        return isHyperlinkPreviewEnabledInE2EImpl(mNativeHandle);
    }

    public boolean isIMChatOptionChanged() {
        return isIMChatOptionChangedImpl(mNativeHandle);
    }

    public boolean isLinkUnfurlingBotURL(String link) {
        return isLinkUnfurlingBotURLImpl(mNativeHandle, link);
    }

    public boolean isMioLicenseEnabled() {
        return isMioLicenseEnabledImpl(mNativeHandle);
    }

    public boolean isMyContact(String jid) {
        return isMyContactImpl(mNativeHandle, jid);
    }

    public boolean isMyFriend(String sessionId) {
        return isMyFriendImpl(mNativeHandle, sessionId);
    }

    public boolean isRealNotSameOrg(String fromBuddyJid, String toBuddyJid) {
        return isRealNotSameOrgImpl(mNativeHandle, fromBuddyJid, toBuddyJid);
    }

    public boolean isRealSameOrg(String sessionId) {
        return isRealSameOrgImpl(mNativeHandle, sessionId);
    }

    public boolean isSelectedChatEmojiEnabled() {
        return isSelectedChatEmojiEnabledImpl(mNativeHandle);
    }

    private native boolean isSelectedChatEmojiImpl(long nativeHandle, String emoji);

    /** Whether the emoji is on the account's list of chat emoji (when only selected ones are allowed). */
    public boolean isSelectedChatEmoji(String emoji) {
        return isSelectedChatEmojiImpl(mNativeHandle, emoji);
    }

    public boolean isShowPresenceToExternalContacts() {
        return isShowPresenceToExternalContactsImpl(mNativeHandle);
    }

    public boolean isStarAADContactEnabled() {
        return isStarAADContactEnabledImpl(mNativeHandle);
    }

    public boolean isStarSession(String next) {
        return isStarSessionImpl(mNativeHandle, next);
    }

    public boolean isStreamConflict() {
        return isStreamConflictImpl(mNativeHandle);
    }

    public boolean isTerminatedMember(String jid) {
        return isTerminatedMemberImpl(mNativeHandle, jid);
    }

    public boolean isWhiteboardURL(String url) {
        return isWhiteboardURLImpl(mNativeHandle, url);
    }

    public List<String> lastOpenedSessionGetAll() {
        return lastOpenedSessionGetAllImpl(mNativeHandle);
    }

    /**
     * The ArrayList form of makeGroup; the reply is parsed as MakeGroupResult, and null means
     * empty or unparseable bytes.
     */
    public PTAppProtos.MakeGroupResult makeGroup(ArrayList<String> buddyIds, String text, long id, Object object, ArrayList<String> groupIds, ArrayList<String> emails) {
        byte[] data = makeGroupImpl(mNativeHandle, buddyIds, text, id, object, groupIds, emails);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PTAppProtos.MakeGroupResult.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The List form adds classificationId; parsing and its null cases match the overload above.
     */
    public PTAppProtos.MakeGroupResult makeGroup(List<String> listMembers, String groupName, long option, Object object, ArrayList<String> groupIds, ArrayList<String> emails, String classificationId) {
        byte[] data = makeGroupImpl(mNativeHandle, listMembers, groupName, option, object, groupIds, emails, classificationId);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PTAppProtos.MakeGroupResult.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public void meetingCardPostChannel(PTAppProtos.MeetCardPostRequestInfo meetCardPostRequestInfo) {
        meetingCardPostChannelImpl(mNativeHandle, meetCardPostRequestInfo.toByteArray());
    }

    public boolean checkChannelNameExists(String name) {
        return checkChannelNameExistsImpl(mNativeHandle, name);
    }

    /**
     * The property is sent as serialized zGroupProperty bytes and the engine's boolean is
     * returned.
     */
    public boolean modifyGroupProperty(String groupId, IMProtos.zGroupProperty groupProperty) {
        return modifyGroupPropertyImpl(mNativeHandle, groupId, groupProperty.toByteArray());
    }

    public int myNotesGetOption() {
        return myNotesGetOptionImpl(mNativeHandle);
    }

    public int personalGroupGetOption() {
        return personalGroupGetOptionImpl(mNativeHandle);
    }

    public String queryIfUsersInChannelRequest(String groupId, List<String> jids) {
        return queryIfUsersInChannelRequestImpl(mNativeHandle, groupId, jids);
    }

    /**
     * pageCursor and the int are forwarded unchanged; the String reply is returned as is.
     */
    public String queryPinMessageHistory(String sessionId, long pageCursor, int value) {
        return queryPinMessageHistoryImpl(mNativeHandle, sessionId, pageCursor, value);
    }

    public void refreshBuddyVCard(String text) {
        refreshBuddyVCardImpl(mNativeHandle, text);
    }

    public void refreshBuddyVCard(String jid, boolean enable) {
        refreshBuddyVCardImpl(mNativeHandle, jid, enable);
    }

    public void refreshBuddyVCards(List<String> list) {
        refreshBuddyVCardsImpl(mNativeHandle, list);
    }

    public void refreshBuddyVCards(List<String> emailList, boolean enable) {
        refreshBuddyVCardsImpl(mNativeHandle, emailList, enable);
    }

    public void refreshGroupInfo(String text) {
        refreshGroupInfoImpl(mNativeHandle, text);
    }

    /**
     * The untyped Object goes to the engine unchanged with the jid; the boolean reply is returned.
     */
    public boolean removeBuddy(String jid, Object object) {
        return removeBuddyImpl(mNativeHandle, jid, object);
    }

    public void removeBuddyToPersonalBuddyGroup(ArrayList<String> jids, String text) {
        removeBuddyToPersonalBuddyGroupImpl(mNativeHandle, jids, text);
    }

    public void removePendingEmailBuddy(String text) {
        removePendingEmailBuddyImpl(mNativeHandle, text);
    }

    public String requestAADContactProfile(String jid, String text) {
        return requestAADContactProfileImpl(mNativeHandle, jid, text);
    }

    public void requestVipGroupAddItems(IMProtos.VipGroup vipGroup) {
        requestVipGroupAddItemsImpl(mNativeHandle, vipGroup.toByteArray());
    }

    public void requestVipGroupRemoveItems(IMProtos.VipGroupList vipGroupList) {
        requestVipGroupRemoveItemsImpl(mNativeHandle, vipGroupList.toByteArray());
    }

    public String searchBuddyByKeyV2(String jid) {
        return searchBuddyByKeyV2Impl(mNativeHandle, jid);
    }

    public String searchBuddyByKeyV2(String text, boolean enable) {
        return searchBuddyByKeyV2Impl(mNativeHandle, text, enable);
    }

    public String sendGetHttp(String url) {
        return sendGetHttpImpl(mNativeHandle, url);
    }

    /**
     * The bean object itself, not serialized bytes, is handed to the native side.
     */
    public String sendMessage(SendMessageParamBean sendMessageParamBean, boolean enable) {
        return sendMessageImpl(mNativeHandle, sendMessageParamBean, enable);
    }

    /**
     * Sends a plain text message to a session (a contact's jid or a group's id); the message's id,
     * or null when it was not sent. The session, the text and the E2E fake body go to the engine;
     * its send parameters hold no thread id, mentions, E2E flag or extra data.
     */
    public String sendText(String threadId, String sessionId, CharSequence text, boolean isE2E, String e2eFakeBody,
            List<String> atJids, boolean atAll, String extra) {
        // A fresh bean is built per call, so settings from one send do not carry into the next.
        SendMessageParamBean param = new SendMessageParamBean();
        param.setSessionID(sessionId);
        // A null text becomes an empty body; for example text == null gives body "".
        param.setBody(text == null ? "" : text.toString());
        // Type 0 is set on every sendText call; every other field stays as the bean's constructor
        // left it.
        param.setMsgType(0);
        param.setE2EMessageFakeBody(e2eFakeBody);
        // Passes false as sendMessage's boolean, which forwards it to the engine with the bean.
        return sendMessage(param, false);
    }

    public String sendPostHttp(String text, HashMap postParams) {
        return sendPostHttpImpl(mNativeHandle, text, postParams);
    }

    public boolean setAllRequestAsReaded() {
        return setAllRequestAsReadedImpl(mNativeHandle);
    }

    public void setNeedMigrateDB(boolean enable) {
        setNeedMigrateDBImpl(mNativeHandle, enable);
    }

    /**
     * The presence int is forwarded unchanged and the engine's boolean is returned.
     */
    public boolean setPresence(int presence) {
        return setPresenceImpl(mNativeHandle, presence);
    }

    /**
     * Returns the engine's String reply to the work location change without checks.
     */
    public String setWorkLocation(int type) {
        return setWorkLocationImpl(mNativeHandle, type);
    }

    public List<String> starSessionGetAll() {
        return starSessionGetAllImpl(mNativeHandle);
    }

    public void starSessionSetStar(String next, boolean enable) {
        starSessionSetStarImpl(mNativeHandle, next, enable);
    }

    /**
     * The Bundle is handed to the native side as is, together with the session text and the new
     * star state.
     */
    public void starSessionSetStarV2(String text, boolean nextState, Bundle addAADContactToDBParams) {
        starSessionSetStarV2Impl(mNativeHandle, text, nextState, addAADContactToDBParams);
    }

    public void syncAllSubScribeReqAsReaded() {
        syncAllSubScribeReqAsReadedImpl(mNativeHandle);
    }

    public void trySignon() {
        trySignonImpl(mNativeHandle);
    }

    public void updateAutoAnswerGroupBuddy(String jid, boolean enable) {
        updateAutoAnswerGroupBuddyImpl(mNativeHandle, jid, enable);
    }

    public boolean chatMessageCanBeDeleteInMeeting(String messageId) {
        return chatMessageCanBeDeleteInMeetingImpl(mNativeHandle, messageId);
    }

    public void deleteNoAccessWhiteBoardPreview(String sessionId, String messageId, long fileIndex) {
        deleteNoAccessWhiteBoardPreviewImpl(mNativeHandle, sessionId, messageId, fileIndex);
    }

    public void deleteSingleGiphyInFileAndTextMsg(String sessionId, String messageId, long fileIndex) {
        deleteSingleGiphyInFileAndTextMsgImpl(mNativeHandle, sessionId, messageId, fileIndex);
    }

    public int FT_Pause(String sessionId, String messageId, long fileIndex) {
        return FT_PauseImpl(mNativeHandle, sessionId, messageId, fileIndex);
    }

    public int FT_Resume(String sessionId, String messageId, long fileIndex, String path, boolean checkAlive) {
        return FT_ResumeImpl(mNativeHandle, sessionId, messageId, fileIndex, path, checkAlive);
    }

    private native boolean isFileMessageHiddenImpl(long nativeHandle);
    private native long getNotificationSettingMgrHandleImpl(long nativeHandle);

    public boolean isFileMessageHidden() {
        return isFileMessageHiddenImpl(mNativeHandle);
    }

    /**
     * Unlike the other getters, returns the raw handle without wrapping it, so a 0 reaches the
     * caller as 0, not null.
     */
    public long getNotificationSettingMgrHandle() {
        return getNotificationSettingMgrHandleImpl(mNativeHandle);
    }

    /**
     * The engine returns the list directly, so the wrapper adds no handling of null or empty
     * lists.
     */
    private native List<IMProtos.ChatClassificationInfo> getClassificationLevelsImpl(long nativeHandle);

    /** The account's chat classification levels; null when the engine has none. */
    public List<IMProtos.ChatClassificationInfo> getClassificationLevels() {
        return getClassificationLevelsImpl(mNativeHandle);
    }

    private native int getFileRestrictionStateImpl(long nativeHandle, String webFileId);

    /** Why a chat file may not be opened: 5 another user's setting disabled it (0 none). */
    public int getFileRestrictionState(String webFileId) {
        return getFileRestrictionStateImpl(mNativeHandle, webFileId);
    }

    /**
     * These shortcut, badge and reminder natives follow the same split: byte arrays are parsed
     * into protocol buffers by the wrappers, while booleans, ints and lists pass through.
     */
    private native byte[] getCustomizedComposeShortcutsImpl(long nativeHandle);
    private native boolean updateCustomizedComposeShortcutsConfigImpl(long nativeHandle, byte[] shortcuts, String requestId);
    private native boolean resetCustomizedComposeShortcutsConfigImpl(long nativeHandle);
    private native byte[] getOneChatAppShortcutFromJIDImpl(long nativeHandle, String robotJid);
    private native boolean isChatAppsShortcutsEnabledImpl(long nativeHandle);
    private native boolean isShowAppsInReplyBoxImpl(long nativeHandle);
    private native int reminderResetUnreadImpl(long nativeHandle);
    private native int newBadgeGetImpl(long nativeHandle, String feature);
    private native boolean newBadgeSetImpl(long nativeHandle, String feature);
    private native boolean isReminderFeatureEnabledImpl(long nativeHandle);
    private native int getReminderNoteMaxLengthImpl(long nativeHandle);
    private native int reminderNotificationReceivedImpl(long nativeHandle, String sessionId, long svrTime);
    private native int closeReminderImpl(long nativeHandle, String sessionId, long svrTime);
    private native int getReminderMaxTimeoutImpl(long nativeHandle);
    private native int getRemindersCountLimitImpl(long nativeHandle);
    private native int reminderGetUnreadCountImpl(long nativeHandle);
    private native int getReminderMinTimeoutImpl(long nativeHandle);
    private native boolean isReminderMessageImpl(long nativeHandle, String sessionId, long svrTime);
    private native List<IMProtos.ReminderInfo> getAllReminderMessagesImpl(long nativeHandle);
    private native byte[] syncReminderMessagesImpl(long nativeHandle);
    private native boolean isStarMessageImpl(long nativeHandle, String sessionId, long svrTime);
    private native boolean isStarMessageImpl(long nativeHandle, String sessionId, String messageId);
    private native String getChatAppShrotcutActionImpl(long nativeHandle, String robotJid, String actionId, int position);
    private native void setChatAppContextImpl(long nativeHandle, String sessionId, String messageId, String threadId);
    private native byte[] getChatAppContextImpl(long nativeHandle);
    private native boolean isImageFileSharingImprovementsFeatureEnabledImpl(long nativeHandle);

    /** The user's own order and visibility of the compose box's shortcuts; null when none. */
    public IMProtos.ChatAppsCustomizedComposeShortcuts getCustomizedComposeShortcuts() {
        // Null or empty bytes give null, as does any exception from parseFrom.
        byte[] data = getCustomizedComposeShortcutsImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return IMProtos.ChatAppsCustomizedComposeShortcuts.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The shortcuts are serialized and sent with requestId; the boolean is the engine's reply.
     */
    public boolean updateCustomizedComposeShortcutsConfig(IMProtos.ChatAppsCustomizedComposeShortcuts shortcuts, String requestId) {
        return updateCustomizedComposeShortcutsConfigImpl(mNativeHandle, shortcuts.toByteArray(), requestId);
    }

    public boolean resetCustomizedComposeShortcutsConfig() {
        return resetCustomizedComposeShortcutsConfigImpl(mNativeHandle);
    }

    /** The shortcuts that one chat app (a robot) offers; null when it has none. */
    public ZMsgProtos.OneChatAppShortcuts getOneChatAppShortcutFromJID(String robotJid) {
        // Parsed as OneChatAppShortcuts for the robot jid; null for empty, missing or unparseable
        // bytes.
        byte[] data = getOneChatAppShortcutFromJIDImpl(mNativeHandle, robotJid);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ZMsgProtos.OneChatAppShortcuts.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isChatAppsShortcutsEnabled() {
        return isChatAppsShortcutsEnabledImpl(mNativeHandle);
    }

    public boolean isShowAppsInReplyBox() {
        return isShowAppsInReplyBoxImpl(mNativeHandle);
    }

    private native boolean isContactCountRefreshEnabledImpl(long nativeHandle);

    /** Whether the contact groups' member counts may be refreshed (exact counts asked for). */
    public boolean isContactCountRefreshEnabled() {
        return isContactCountRefreshEnabledImpl(mNativeHandle);
    }

    public int reminderResetUnread() {
        return reminderResetUnreadImpl(mNativeHandle);
    }

    /**
     * newBadgeGet and newBadgeSet take the same feature string; the get returns the engine's int,
     * and the set returns its boolean.
     */
    public int newBadgeGet(String feature) {
        return newBadgeGetImpl(mNativeHandle, feature);
    }

    public boolean newBadgeSet(String feature) {
        return newBadgeSetImpl(mNativeHandle, feature);
    }

    public boolean isReminderFeatureEnabled() {
        return isReminderFeatureEnabledImpl(mNativeHandle);
    }

    public int getReminderNoteMaxLength() {
        return getReminderNoteMaxLengthImpl(mNativeHandle);
    }

    /**
     * sessionId and svrTime are forwarded and the engine's int reply is returned unchanged.
     */
    public int reminderNotificationReceived(String sessionId, long svrTime) {
        return reminderNotificationReceivedImpl(mNativeHandle, sessionId, svrTime);
    }

    public int closeReminder(String sessionId, long svrTime) {
        return closeReminderImpl(mNativeHandle, sessionId, svrTime);
    }

    public int getReminderMaxTimeout() {
        return getReminderMaxTimeoutImpl(mNativeHandle);
    }

    public int getRemindersCountLimit() {
        return getRemindersCountLimitImpl(mNativeHandle);
    }

    public int reminderGetUnreadCount() {
        return reminderGetUnreadCountImpl(mNativeHandle);
    }

    public int getReminderMinTimeout() {
        return getReminderMinTimeoutImpl(mNativeHandle);
    }

    public boolean isReminderMessage(String sessionId, long svrTime) {
        return isReminderMessageImpl(mNativeHandle, sessionId, svrTime);
    }

    /**
     * The ReminderInfo list comes straight from the engine with no null handling here.
     */
    public List<IMProtos.ReminderInfo> getAllReminderMessages() {
        return getAllReminderMessagesImpl(mNativeHandle);
    }

    /**
     * Parsed as SyncReminderMsgRsp; a zero-length reply or a parse failure gives null.
     */
    public IMProtos.SyncReminderMsgRsp syncReminderMessages() {
        byte[] data = syncReminderMessagesImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return IMProtos.SyncReminderMsgRsp.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Two isStarMessage overloads identify a message either by server time or by message id; each
     * goes to its own native overload.
     */
    public boolean isStarMessage(String sessionId, long svrTime) {
        return isStarMessageImpl(mNativeHandle, sessionId, svrTime);
    }

    public boolean isStarMessage(String sessionId, String messageId) {
        return isStarMessageImpl(mNativeHandle, sessionId, messageId);
    }

    /**
     * The position int and both ids go to the engine unchanged; the String reply is returned as
     * is.
     */
    public String getChatAppShrotcutAction(String robotJid, String actionId, int position) {
        return getChatAppShrotcutActionImpl(mNativeHandle, robotJid, actionId, position);
    }

    /**
     * Returns nothing; the three ids are passed to the engine in the order given.
     */
    public void setChatAppContext(String sessionId, String messageId, String threadId) {
        setChatAppContextImpl(mNativeHandle, sessionId, messageId, threadId);
    }

    /**
     * Reads a ChatAppContext from the engine, with null when the bytes are empty, missing or
     * unparseable.
     */
    public IMProtos.ChatAppContext getChatAppContext() {
        byte[] data = getChatAppContextImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return IMProtos.ChatAppContext.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isImageFileSharingImprovementsFeatureEnabled() {
        return isImageFileSharingImprovementsFeatureEnabledImpl(mNativeHandle);
    }
}
