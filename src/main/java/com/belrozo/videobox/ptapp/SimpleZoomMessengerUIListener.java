/*
 * Gives IZoomMessengerUIListener a do-nothing implementation, so a subscriber can extend it and
 * override only the messenger callbacks it cares about. Every other event is ignored. Each void
 * callback has an empty body, and each boolean callback returns false, so an instance that
 * overrides nothing reacts to no event and answers false wherever a result is asked for. No fields
 * exist, so the callbacks share no state and an instance needs no setup before it is registered.
 */
package com.belrozo.videobox.ptapp;

import android.os.Bundle;
import com.belrozo.videobox.ptapp.mm.GroupAction;
import java.util.List;

public class SimpleZoomMessengerUIListener implements IZoomMessengerUIListener {
    /**
     * None of the void callbacks reads its arguments. A null or empty string, list, Bundle or
     * proto passed to them has no effect.
     */
    public void E2E_MessageStateUpdate(String sessionid, String msgId, int e2eSessionState) { }
    public void Indicate_AddSystemMessage(String sessionId) { }
    public void Indicate_BuddyGroupMembersUpdated(String s, List<String> list) { }
    public void Indicate_BuddyPresenceChanged(String buddyJIDs) { }
    public void Indicate_DownloadFileByUrlIml(String downloadId, int result) { }
    public void Indicate_EditMessageResultIml(String requestId, String sessionId, String messageId, long serverTime, long timestamp, boolean success) { }
    public void Indicate_FileActionStatus(int action, String algorithm, String parameters, String clientMessageID, String inputFile, String outputFile) { }
    public void Indicate_FileMessageDeleted(String sessionID, String msgID) { }
    public void Indicate_GetContactsPresence(List<String> jids, List<String> otherJids) { }
    public void Indicate_MessageDeleted(String sessionId, String messageId) { }
    public void Indicate_OnlineBuddies(List<String> jids) { }
    /**
     * pagingToken and nextCursor arrive here and are dropped. Because this class stores nothing, a
     * subclass that needs them for a later query has to override this method and keep them itself.
     */
    public void Indicate_QueryPinMessageHistory(String requestId, int result, String pagingToken, List<IMProtos.PinMessageInfo> pinMessages, long nextCursor) { }
    public void Indicate_RemovePinMessage(IMProtos.PinMessageCallBackInfo info, String requestId) { }
    /**
     * messageIds and extras are ignored along with the rest. An override that reads extras must
     * allow for whatever keys the caller puts in the Bundle, since nothing here checks them.
     */
    public void Indicate_RevokeMessageResult(String requestId, String sessionId, String messageId, String revokedBy, long serverTime, long timestamp, boolean success, List<String> messageIds, Bundle extras) { }
    public void Indicate_TPV2_WillExpirePresence(List<String> buddyList, int presencePriorityMode) { }
    public void Indicate_TopPinMessage(IMProtos.PinMessageCallBackInfo info, String requestId) { }
    public void Indicate_UnTopPinMessage(IMProtos.PinMessageCallBackInfo info, String requestId) { }
    public void Indicate_WorkLocationSet(String requestId, int errorCode) { }
    public void MCC_OnSyncMessage(String requestId, ZMsgProtos.MCCSyncMessageResp mccSyncMessageResp) { }
    public void MCC_OnSyncParticipant(String syncRequestId, ZMsgProtos.MCCSyncParticipantResp response) { }
    public void Notify_ChatSessionMarkUnreadUpdate(IMProtos.SessionMessageInfoMap infoMap) { }
    public void Notify_MyDeviceListInfoReady() { }
    public void Notify_MyDeviceListPresenceChange() { }
    public void Notify_RequestAADContactProfileDone(String reqId, boolean success, long buddyHandle, boolean removeFromCache) { }
    public void Notify_RequestVipGroupAddItemsDone(String errorStr, IMProtos.VipGroup group, boolean isOldVipGroup) { }
    public void Notify_RequestVipGroupRemoveItemsDone(String errorStr, IMProtos.VipGroupList vipGroupList, boolean isOldVipGroup) { }
    public void Notify_SubscribeRequestUpdatedByEmail(IMProtos.SubscriptionReceivedParam param) { }
    /**
     * Both by-email subscription callbacks answer false whatever param holds. An override is the
     * only way for a subclass to return true here.
     */
    public boolean Notify_SubscriptionAcceptedByEmail(IMProtos.SubscriptionReceivedParam param) { return false; }
    public boolean Notify_SubscriptionDeniedByEmail(IMProtos.SubscriptionReceivedParam param) { return false; }
    public void On_DestroyGroup(int reason, String errorMsg, String groupID, String email, long playLoadType) { }
    public void On_MyPresenceChanged(int presenceStatus, int phoneStatus) { }
    public void On_NotifyAddedInfo(int result, String groupId, List<String> to_add) { }
    public void On_NotifyGroupDestroy(String sessionId, String requestId, long time) { }
    public void On_NotifyGroupDestroyV2(IMProtos.GroupCallBackInfo info) { }
    public void indicate_BuddyBlockedByIB(List<String> buddyList) { }
    public void notify_ChatSessionResetUnreadCount(String sessionId) { }
    public void notify_PreviewGroupInfoAndRoomFlagReceivedImpl(IMProtos.PrevewGroupInfo info, int flag) { }
    public void notify_PreviewGroupInfoReceivedImpl(IMProtos.PrevewGroupInfo prevewGroupInfo) { }
    public void onBeginConnect() { }
    public void onConfirmFileDownloaded(String sessionId, String messageId, long fileSize, int result) { }
    public void onConfirmPreviewPicFileDownloaded(String sessionId, String messageId, long fileSize, int result) { }
    public void onConfirm_MessageSent(String ssid, String body, int result) { }
    public void onConnectReturn(int ret) { }
    public void onGroupAction(int action, GroupAction groupAction, String fromId) { }
    public void onIndicateBuddyInfoUpdated(String phoneNumber) { }
    public void onIndicateBuddyListUpdated() { }
    public void onIndicateInfoUpdatedWithJID(String jid) { }
    public void onIndicateInfoUpdatedWithJIDs(List<String> jids) { }
    /**
     * Ignores sessionId, senderId and messageId and returns false for every message. The boolean
     * is the only thing the caller gets back, so a different answer requires an override.
     */
    public boolean onIndicateMessageReceived(String sessionId, String senderId, String messageId) { return false; }
    /**
     * Returns false whatever address and name arrive, like the other boolean callbacks in this
     * class.
     */
    public boolean onNotifySubscribeRequest(String subScribeRequestAddress, String name) { return false; }
    public void onNotifySubscribeRequestUpdated(String jid) { }
    /**
     * onNotifySubscriptionAccepted and onNotifySubscriptionDenied both return false for any jid,
     * matching their by-email counterparts above.
     */
    public boolean onNotifySubscriptionAccepted(String jid) { return false; }
    public boolean onNotifySubscriptionDenied(String jid) { return false; }
    public void onNotify_ChatSessionListUpdate() { }
    public void onNotify_ChatSessionUnreadUpdate(String sessionId) { }
    public void onNotify_ChatSessionUpdate(String sessionId) { }
    public void onNotify_MUCGroupInfoUpdatedImpl(String groupId) { }
    public void onRemoveBuddy(String buddyJid, int result) { }
    public void onSearchBuddyByKeyV2(String key, String keyWords, String requestId, int searchTypeFlags) { }
    public void onSearchBuddyPicDownloaded(String jid) { }
    /**
     * The reminder callbacks that follow are empty as well. unreadCount in
     * Notify_ReminderUpdateUnread and closeEnable in the others are lost unless a subclass
     * overrides them.
     */
    public void Indicate_DownloadGIFFromGiphyResultIml(int result, String request, String fileUrl, String giphyUrl, String sessionId, String msgId) { }
    public void Notify_CloseReminder(IMProtos.ReminderInfo reminder, boolean closeEnable) { }
    public void Notify_ReminderExpire(IMProtos.ReminderInfo reminder) { }
    public void Notify_ReminderUpdateUnread(int unreadCount) { }
    public void Notify_SetReminder(IMProtos.ReminderInfo reminder, int reminderEvent, boolean closeEnable) { }
    public void Notify_SyncReminderMessages(String sessionId) { }
    public void notify_StarMessageDataUpdate() { }
    public void Notify_ComposeShortcutsRefreshed(String reqId, int error) { }
    /**
     * The file callbacks from here on drop their request ids, file ids and reason codes.
     * percentage and downloadSize from FT_DownloadByFileID_OnProgress are discarded too.
     */
    public void FT_DownloadByFileID_OnProgress(String reqId, String sFileId, int percentage, int downloadSize, int ret) { }
    public void Indicate_FileAttachInfoUpdate(String reqID, String fileId, int reason) { }
    public void Indicate_FileDeleted(String reqID, String fileID, int reason) { }
    public void Indicate_FileDownloaded(String reqID, String fileId, int reason) { }
    public void Indicate_FileShared(String reqID, String fileID, String sharee, String newSession, String newMsgXmppID, int reason) { }
    public void Indicate_FileUnshared(String reqId, String fileID, int reason) { }
    public void Indicate_NewFileSharedByOthers(String fileID) { }
    public void Indicate_PreviewDownloaded(String reqId, String fileId, int reason) { }
    /**
     * startOffset and nextOffset of a session file query are discarded. A subclass that asks for
     * the following range has to override this method to keep nextOffset.
     */
    public void Indicate_QuerySessionFilesResponse(String reqId, String session, int errorCode, List<String> fileList, long startOffset, long nextOffset) { }
    public void Indicate_RenameFileResponse(int reason, String reqId, String fileId, String newName) { }
    public void Indicate_ThirdPartyFileStorageEvent(IMProtos.FileEventInfoRsp resp) { }
    /**
     * sessionIds and deleteAllEndTime are ignored, as every other argument in this class is.
     */
    public void NotifyOutdatedHistoryRemoved(List<String> sessionIds, long deleteAllEndTime) { }
}
