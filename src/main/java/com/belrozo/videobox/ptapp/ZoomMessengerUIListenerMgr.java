/*
 * Delivers messaging events from native code to UI listeners. A single shared instance keeps one
 * list of IZoomMessengerUIListener objects, and callers add or remove listeners on it. Each
 * private ...Impl method hands one event to every listener in list order. These methods are never
 * called from Java here and can only be reached through JNI or reflection. Events that arrive as
 * byte arrays are first decoded with the matching type's parseFrom, and if decoding fails the
 * event is dropped so no listener sees it. All other events pass their arguments through
 * unchanged. getConnectionStatus is the one call that goes the other way, into native code.
 */
package com.belrozo.videobox.ptapp;

import android.os.Bundle;
import com.belrozo.videobox.ptapp.mm.GroupAction;
import java.util.List;
import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class ZoomMessengerUIListenerMgr {
    /**
     * Backs getConnectionStatus. The int is returned untranslated, so its meaning is whatever the
     * native side defines.
     */
    private native int getConnectionStatusImpl();

    /**
     * The only mutable Java state here. Every dispatcher reads it, so one registration receives
     * every event kind in the interface.
     */
    private final ListenerList mZoomMessengerUIListenerList = new ListenerList();

    /**
     * Built when the class is initialized. getInstance always returns it, so add and remove calls
     * from different places act on the same list.
     */
    private static final ZoomMessengerUIListenerMgr instance = new ZoomMessengerUIListenerMgr();

    public static ZoomMessengerUIListenerMgr getInstance() {
        return instance;
    }

    /**
     * The parameter type is what makes the casts in every dispatcher succeed, since this is the
     * only way into the list shown here.
     */
    public void addListener(IZoomMessengerUIListener listener) {
        mZoomMessengerUIListenerList.add(listener);
    }

    public int getConnectionStatus() {
        return getConnectionStatusImpl();
    }

    /**
     * Until it is removed, a listener keeps getting every event this class dispatches.
     */
    public void removeListener(IZoomMessengerUIListener listener) {
        mZoomMessengerUIListenerList.remove(listener);
    }

    /**
     * Every dispatcher below follows the same pattern. It takes the array from getAll and does
     * nothing when that array is null. Otherwise it calls the matching callback on each entry in
     * order, with the arguments unchanged. An exception thrown by one listener leaves the loop, so
     * the later listeners never run.
     */
    private void onIndicateMessageReceivedImpl(String sessionId, String senderId, String messageId) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).onIndicateMessageReceived(sessionId, senderId, messageId);
            }
        }
    }

    /**
     * The session state goes out as a raw int, and no mapping to named states happens here.
     */
    private void E2E_MessageStateUpdateImpl(String sessionid, String msgId, int e2eSessionState) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).E2E_MessageStateUpdate(sessionid, msgId, e2eSessionState);
            }
        }
    }

    /**
     * Only the session id is delivered. Nothing about the added message itself is passed on.
     */
    private void Indicate_AddSystemMessageImpl(String sessionId) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_AddSystemMessage(sessionId);
            }
        }
    }

    /**
     * Every listener receives the same list object. If one listener changes the list, later
     * listeners see the change.
     */
    private void Indicate_BuddyGroupMembersUpdatedImpl(String s, List<String> list) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_BuddyGroupMembersUpdated(s, list);
            }
        }
    }

    /**
     * The JIDs arrive as one String and are forwarded without splitting.
     */
    private void Indicate_BuddyPresenceChangedImpl(String buddyJIDs) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_BuddyPresenceChanged(buddyJIDs);
            }
        }
    }

    /**
     * The result int is not checked, so listeners decide what counts as success.
     */
    private void Indicate_DownloadFileByUrlImlImpl(String downloadId, int result) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_DownloadFileByUrlIml(downloadId, result);
            }
        }
    }

    /**
     * All six values pass through untouched, including both long times and the success flag.
     */
    private void Indicate_EditMessageResultImlImpl(String requestId, String sessionId, String messageId, long serverTime, long timestamp, boolean success) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_EditMessageResultIml(requestId, sessionId, messageId, serverTime, timestamp, success);
            }
        }
    }

    /**
     * The five strings are forwarded in the order received. Swapping two of them here would still
     * compile but would silently misroute values.
     */
    private void Indicate_FileActionStatusImpl(int action, String algorithm, String parameters, String clientMessageID, String inputFile, String outputFile) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_FileActionStatus(action, algorithm, parameters, clientMessageID, inputFile, outputFile);
            }
        }
    }

    /**
     * Deleted file messages get their own callback, separate from Indicate_MessageDeleted, even
     * though both carry a session id and a message id.
     */
    private void Indicate_FileMessageDeletedImpl(String sessionID, String msgID) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_FileMessageDeleted(sessionID, msgID);
            }
        }
    }

    /**
     * Both JID lists keep their order, and neither is checked for null or emptiness.
     */
    private void Indicate_GetContactsPresenceImpl(List<String> jids, List<String> otherJids) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_GetContactsPresence(jids, otherJids);
            }
        }
    }

    /**
     * Same argument shape as the file deletion dispatcher above, but it reaches a different
     * callback.
     */
    private void Indicate_MessageDeletedImpl(String sessionId, String messageId) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_MessageDeleted(sessionId, messageId);
            }
        }
    }

    /**
     * An empty list is still dispatched.
     */
    private void Indicate_OnlineBuddiesImpl(List<String> jids) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_OnlineBuddies(jids);
            }
        }
    }

    /**
     * pinMessages arrives already typed, so unlike the pin dispatchers below there is no decoding
     * step. pagingToken and nextCursor pass through unchanged.
     */
    private void Indicate_QueryPinMessageHistoryImpl(String requestId, int result, String pagingToken, List<IMProtos.PinMessageInfo> pinMessages, long nextCursor) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_QueryPinMessageHistory(requestId, result, pagingToken, pinMessages, nextCursor);
            }
        }
    }

    /**
     * First of the decoding dispatchers. parseFrom turns the bytes into a PinMessageCallBackInfo
     * before any listener runs.
     */
    private void Indicate_RemovePinMessageImpl(byte[] infoData, String requestId) {
        IMProtos.PinMessageCallBackInfo info;
        // Any exception from decoding, whatever its cause, ends the method here. The whole event
        // is dropped, and requestId is lost with it.
        try {
            info = IMProtos.PinMessageCallBackInfo.parseFrom(infoData);
        } catch (Exception e) {
            return;
        }
        // Reached only after decoding succeeds, so every listener gets the same decoded object.
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_RemovePinMessage(info, requestId);
            }
        }
    }

    /**
     * The widest pass-through here has nine arguments, including a List and an Android Bundle.
     * Both are forwarded as the same references every listener shares.
     */
    private void Indicate_RevokeMessageResultImpl(String requestId, String sessionId, String messageId, String revokedBy, long serverTime, long timestamp, boolean success, List<String> messageIds, Bundle extras) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_RevokeMessageResult(requestId, sessionId, messageId, revokedBy, serverTime, timestamp, success, messageIds, extras);
            }
        }
    }

    /**
     * The priority mode goes out as a raw int beside the buddy list.
     */
    private void Indicate_TPV2_WillExpirePresenceImpl(List<String> buddyList, int presencePriorityMode) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_TPV2_WillExpirePresence(buddyList, presencePriorityMode);
            }
        }
    }

    /**
     * Uses the same decode and the same drop-on-failure rule as the remove-pin dispatcher, but
     * calls Indicate_TopPinMessage.
     */
    private void Indicate_TopPinMessageImpl(byte[] infoData, String requestId) {
        IMProtos.PinMessageCallBackInfo info;
        try {
            info = IMProtos.PinMessageCallBackInfo.parseFrom(infoData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_TopPinMessage(info, requestId);
            }
        }
    }

    /**
     * Third user of the PinMessageCallBackInfo decode. Only the callback differs, so a change to
     * pin decoding has to be made in all three places.
     */
    private void Indicate_UnTopPinMessageImpl(byte[] infoData, String requestId) {
        IMProtos.PinMessageCallBackInfo info;
        try {
            info = IMProtos.PinMessageCallBackInfo.parseFrom(infoData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_UnTopPinMessage(info, requestId);
            }
        }
    }

    /**
     * The error code is forwarded without interpretation, and zero gets no special handling here.
     */
    private void Indicate_WorkLocationSetImpl(String requestId, int errorCode) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_WorkLocationSet(requestId, errorCode);
            }
        }
    }

    /**
     * Only the byte array needs decoding, into MCCSyncMessageResp. requestId is a plain String,
     * but it is still discarded when decoding fails.
     */
    private void MCC_OnSyncMessageImpl(String requestId, byte[] mccSyncMessageRespData) {
        ZMsgProtos.MCCSyncMessageResp mccSyncMessageResp;
        try {
            mccSyncMessageResp = ZMsgProtos.MCCSyncMessageResp.parseFrom(mccSyncMessageRespData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).MCC_OnSyncMessage(requestId, mccSyncMessageResp);
            }
        }
    }

    /**
     * Decodes MCCSyncParticipantResp. With a bad payload, listeners never learn that this sync
     * request id produced a response.
     */
    private void MCC_OnSyncParticipantImpl(String syncRequestId, byte[] responseData) {
        ZMsgProtos.MCCSyncParticipantResp response;
        try {
            response = ZMsgProtos.MCCSyncParticipantResp.parseFrom(responseData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).MCC_OnSyncParticipant(syncRequestId, response);
            }
        }
    }

    /**
     * The byte array is the only argument, so after decoding into SessionMessageInfoMap there is
     * nothing else to forward.
     */
    private void Notify_ChatSessionMarkUnreadUpdateImpl(byte[] infoMapData) {
        IMProtos.SessionMessageInfoMap infoMap;
        try {
            infoMap = IMProtos.SessionMessageInfoMap.parseFrom(infoMapData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Notify_ChatSessionMarkUnreadUpdate(infoMap);
            }
        }
    }

    /**
     * Carries no data, only the fact that the event happened.
     */
    private void Notify_MyDeviceListInfoReadyImpl() {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Notify_MyDeviceListInfoReady();
            }
        }
    }

    /**
     * Also carries no data. It reaches a separate callback from the info-ready event above.
     */
    private void Notify_MyDeviceListPresenceChangeImpl() {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Notify_MyDeviceListPresenceChange();
            }
        }
    }

    /**
     * The buddy handle is a long, forwarded with two flags. Nothing here checks the handle's
     * value.
     */
    private void Notify_RequestAADContactProfileDoneImpl(String reqId, boolean success, long buddyHandle, boolean removeFromCache) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Notify_RequestAADContactProfileDone(reqId, success, buddyHandle, removeFromCache);
            }
        }
    }

    /**
     * Decodes a single VipGroup. If decoding fails, errorStr is dropped too, so even an error
     * string from the native side never reaches listeners.
     */
    private void Notify_RequestVipGroupAddItemsDoneImpl(String errorStr, byte[] groupData, boolean isOldVipGroup) {
        IMProtos.VipGroup group;
        try {
            group = IMProtos.VipGroup.parseFrom(groupData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Notify_RequestVipGroupAddItemsDone(errorStr, group, isOldVipGroup);
            }
        }
    }

    /**
     * Unlike the add case, this decodes a VipGroupList instead of a single group. The same failure
     * rule discards errorStr along with the payload.
     */
    private void Notify_RequestVipGroupRemoveItemsDoneImpl(String errorStr, byte[] vipGroupListData, boolean isOldVipGroup) {
        IMProtos.VipGroupList vipGroupList;
        try {
            vipGroupList = IMProtos.VipGroupList.parseFrom(vipGroupListData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Notify_RequestVipGroupRemoveItemsDone(errorStr, vipGroupList, isOldVipGroup);
            }
        }
    }

    /**
     * The decoded SubscriptionReceivedParam is the only argument passed on.
     */
    private void Notify_SubscribeRequestUpdatedByEmailImpl(byte[] paramData) {
        IMProtos.SubscriptionReceivedParam param;
        try {
            param = IMProtos.SubscriptionReceivedParam.parseFrom(paramData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Notify_SubscribeRequestUpdatedByEmail(param);
            }
        }
    }

    /**
     * All five values are forwarded, with playLoadType as a long and reason and errorMsg
     * untouched.
     */
    private void On_DestroyGroupImpl(int reason, String errorMsg, String groupID, String email, long playLoadType) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).On_DestroyGroup(reason, errorMsg, groupID, email, playLoadType);
            }
        }
    }

    /**
     * Two raw status ints, presence first and phone second. Callers and listeners must agree on
     * that order.
     */
    private void On_MyPresenceChangedImpl(int presenceStatus, int phoneStatus) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).On_MyPresenceChanged(presenceStatus, phoneStatus);
            }
        }
    }

    /**
     * The to_add list goes out as received, alongside the result code and group id.
     */
    private void On_NotifyAddedInfoImpl(int result, String groupId, List<String> to_add) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).On_NotifyAddedInfo(result, groupId, to_add);
            }
        }
    }

    /**
     * Sends plain session, request and time values. The V2 dispatcher below sends a decoded
     * GroupCallBackInfo to its own separate callback.
     */
    private void On_NotifyGroupDestroyImpl(String sessionId, String requestId, long time) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).On_NotifyGroupDestroy(sessionId, requestId, time);
            }
        }
    }

    /**
     * If GroupCallBackInfo fails to decode, this callback is not called, and the non-V2 one is not
     * called in its place.
     */
    private void On_NotifyGroupDestroyV2Impl(byte[] infoData) {
        IMProtos.GroupCallBackInfo info;
        try {
            info = IMProtos.GroupCallBackInfo.parseFrom(infoData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).On_NotifyGroupDestroyV2(info);
            }
        }
    }

    /**
     * Forwards the buddy list unchanged to the lower-case callback of the same name.
     */
    private void indicate_BuddyBlockedByIBImpl(List<String> buddyList) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).indicate_BuddyBlockedByIB(buddyList);
            }
        }
    }

    /**
     * Only the session id is passed.
     */
    private void notify_ChatSessionResetUnreadCountImpl(String sessionId) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).notify_ChatSessionResetUnreadCount(sessionId);
            }
        }
    }

    /**
     * The name carries Impl twice because the callback it calls itself ends in Impl. The decoded
     * PrevewGroupInfo goes out with the flag int.
     */
    private void notify_PreviewGroupInfoAndRoomFlagReceivedImplImpl(byte[] infoData, int flag) {
        IMProtos.PrevewGroupInfo info;
        try {
            info = IMProtos.PrevewGroupInfo.parseFrom(infoData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).notify_PreviewGroupInfoAndRoomFlagReceivedImpl(info, flag);
            }
        }
    }

    /**
     * Same decode as above, without the flag, and it targets a different callback.
     */
    private void notify_PreviewGroupInfoReceivedImplImpl(byte[] prevewGroupInfoData) {
        IMProtos.PrevewGroupInfo prevewGroupInfo;
        try {
            prevewGroupInfo = IMProtos.PrevewGroupInfo.parseFrom(prevewGroupInfoData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).notify_PreviewGroupInfoReceivedImpl(prevewGroupInfo);
            }
        }
    }

    /**
     * Carries no data. It only marks that the event happened.
     */
    private void onBeginConnectImpl() {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).onBeginConnect();
            }
        }
    }

    /**
     * The file size is forwarded as a long and the result as an int, with no checks.
     */
    private void onConfirmFileDownloadedImpl(String sessionId, String messageId, long fileSize, int result) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).onConfirmFileDownloaded(sessionId, messageId, fileSize, result);
            }
        }
    }

    /**
     * Takes the same four arguments as the file download confirmation above, but reaches a
     * separate callback.
     */
    private void onConfirmPreviewPicFileDownloadedImpl(String sessionId, String messageId, long fileSize, int result) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).onConfirmPreviewPicFileDownloaded(sessionId, messageId, fileSize, result);
            }
        }
    }

    /**
     * The session id, body text and result code pass through in that order.
     */
    private void onConfirm_MessageSentImpl(String ssid, String body, int result) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).onConfirm_MessageSent(ssid, body, result);
            }
        }
    }

    /**
     * Hands the return code to listeners as it arrives. getConnectionStatus, by contrast, reads
     * the status from native code on demand.
     */
    private void onConnectReturnImpl(int ret) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).onConnectReturn(ret);
            }
        }
    }

    /**
     * GroupAction is already a Java object, so no decoding happens, and the int action travels
     * beside it.
     */
    private void onGroupActionImpl(int action, GroupAction groupAction, String fromId) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).onGroupAction(action, groupAction, fromId);
            }
        }
    }

    /**
     * The single String argument is forwarded unchanged.
     */
    private void onIndicateBuddyInfoUpdatedImpl(String phoneNumber) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).onIndicateBuddyInfoUpdated(phoneNumber);
            }
        }
    }

    /**
     * Carries no data, so listeners get only the event itself.
     */
    private void onIndicateBuddyListUpdatedImpl() {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).onIndicateBuddyListUpdated();
            }
        }
    }

    /**
     * Single-JID form. The next dispatcher delivers a list of JIDs to a separate callback.
     */
    private void onIndicateInfoUpdatedWithJIDImpl(String jid) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).onIndicateInfoUpdatedWithJID(jid);
            }
        }
    }

    /**
     * The whole list goes to each listener in one call, not one call per JID.
     */
    private void onIndicateInfoUpdatedWithJIDsImpl(List<String> jids) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).onIndicateInfoUpdatedWithJIDs(jids);
            }
        }
    }

    /**
     * Only the JID is forwarded.
     */
    private void onNotifySubscribeRequestUpdatedImpl(String jid) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).onNotifySubscribeRequestUpdated(jid);
            }
        }
    }

    /**
     * Carries no data.
     */
    private void onNotify_ChatSessionListUpdateImpl() {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).onNotify_ChatSessionListUpdate();
            }
        }
    }

    /**
     * Only the session id is forwarded. The session update dispatcher below takes the same
     * argument but calls a different callback.
     */
    private void onNotify_ChatSessionUnreadUpdateImpl(String sessionId) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).onNotify_ChatSessionUnreadUpdate(sessionId);
            }
        }
    }

    /**
     * Session id only.
     */
    private void onNotify_ChatSessionUpdateImpl(String sessionId) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).onNotify_ChatSessionUpdate(sessionId);
            }
        }
    }

    /**
     * The doubled Impl follows the callback's own name, which already ends in Impl.
     */
    private void onNotify_MUCGroupInfoUpdatedImplImpl(String groupId) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).onNotify_MUCGroupInfoUpdatedImpl(groupId);
            }
        }
    }

    /**
     * Forwards the JID with the integer result, unchecked.
     */
    private void onRemoveBuddyImpl(String buddyJid, int result) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).onRemoveBuddy(buddyJid, result);
            }
        }
    }

    /**
     * searchTypeFlags is forwarded as a raw int, with no flag decoding here.
     */
    private void onSearchBuddyByKeyV2Impl(String key, String keyWords, String requestId, int searchTypeFlags) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).onSearchBuddyByKeyV2(key, keyWords, requestId, searchTypeFlags);
            }
        }
    }

    /**
     * Only the JID is forwarded.
     */
    private void onSearchBuddyPicDownloadedImpl(String jid) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).onSearchBuddyPicDownloaded(jid);
            }
        }
    }

    /**
     * The result code and five strings are forwarded in the order received.
     */
    private void Indicate_DownloadGIFFromGiphyResultImlImpl(int result, String request, String fileUrl, String giphyUrl, String sessionId, String msgId) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_DownloadGIFFromGiphyResultIml(result, request, fileUrl, giphyUrl, sessionId, msgId);
            }
        }
    }

    /**
     * Takes an already built ReminderInfo rather than bytes, so no decoding can fail before the
     * listeners run.
     */
    private void Notify_CloseReminderImpl(IMProtos.ReminderInfo reminder, boolean closeEnable) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Notify_CloseReminder(reminder, closeEnable);
            }
        }
    }

    /**
     * The same ReminderInfo reference goes to every listener.
     */
    private void Notify_ReminderExpireImpl(IMProtos.ReminderInfo reminder) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Notify_ReminderExpire(reminder);
            }
        }
    }

    /**
     * The unread count is passed as an int, and zero is dispatched like any other value.
     */
    private void Notify_ReminderUpdateUnreadImpl(int unreadCount) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Notify_ReminderUpdateUnread(unreadCount);
            }
        }
    }

    /**
     * The event type is a raw int, forwarded with the reminder and the flag.
     */
    private void Notify_SetReminderImpl(IMProtos.ReminderInfo reminder, int reminderEvent, boolean closeEnable) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Notify_SetReminder(reminder, reminderEvent, closeEnable);
            }
        }
    }

    /**
     * Only the session id is forwarded.
     */
    private void Notify_SyncReminderMessagesImpl(String sessionId) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Notify_SyncReminderMessages(sessionId);
            }
        }
    }

    /**
     * Carries no data.
     */
    private void notify_StarMessageDataUpdateImpl() {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).notify_StarMessageDataUpdate();
            }
        }
    }

    /**
     * The error code is forwarded unchanged, beside the request id.
     */
    private void Notify_ComposeShortcutsRefreshedImpl(String reqId, int error) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Notify_ComposeShortcutsRefreshed(reqId, error);
            }
        }
    }

    /**
     * Progress values go out as raw ints. Nothing here checks that percentage stays in any range.
     */
    private void FT_DownloadByFileID_OnProgressImpl(String reqId, String sFileId, int percentage, int downloadSize, int ret) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).FT_DownloadByFileID_OnProgress(reqId, sFileId, percentage, downloadSize, ret);
            }
        }
    }

    /**
     * The request id, file id and reason pass through unchanged.
     */
    private void Indicate_FileAttachInfoUpdateImpl(String reqID, String fileId, int reason) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_FileAttachInfoUpdate(reqID, fileId, reason);
            }
        }
    }

    /**
     * Same argument shape as the attach-info dispatcher, but it reaches the file-deleted callback.
     */
    private void Indicate_FileDeletedImpl(String reqID, String fileID, int reason) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_FileDeleted(reqID, fileID, reason);
            }
        }
    }

    /**
     * Same three-value shape again, for the download-finished callback.
     */
    private void Indicate_FileDownloadedImpl(String reqID, String fileId, int reason) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_FileDownloaded(reqID, fileId, reason);
            }
        }
    }

    /**
     * Six values, including the new session and message ids, are forwarded in the order received.
     */
    private void Indicate_FileSharedImpl(String reqID, String fileID, String sharee, String newSession, String newMsgXmppID, int reason) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_FileShared(reqID, fileID, sharee, newSession, newMsgXmppID, reason);
            }
        }
    }

    /**
     * The reason int is forwarded without interpretation.
     */
    private void Indicate_FileUnsharedImpl(String reqId, String fileID, int reason) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_FileUnshared(reqId, fileID, reason);
            }
        }
    }

    /**
     * Only the file id is delivered.
     */
    private void Indicate_NewFileSharedByOthersImpl(String fileID) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_NewFileSharedByOthers(fileID);
            }
        }
    }

    /**
     * Same three-value shape as the file callbacks above.
     */
    private void Indicate_PreviewDownloadedImpl(String reqId, String fileId, int reason) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_PreviewDownloaded(reqId, fileId, reason);
            }
        }
    }

    /**
     * Both offsets are longs passed through unchanged, and the file list is forwarded as received.
     */
    private void Indicate_QuerySessionFilesResponseImpl(String reqId, String session, int errorCode, List<String> fileList, long startOffset, long nextOffset) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_QuerySessionFilesResponse(reqId, session, errorCode, fileList, startOffset, nextOffset);
            }
        }
    }

    /**
     * The reason comes first here, unlike the other file dispatchers where it comes last.
     */
    private void Indicate_RenameFileResponseImpl(int reason, String reqId, String fileId, String newName) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_RenameFileResponse(reason, reqId, fileId, newName);
            }
        }
    }

    /**
     * The last decoding dispatcher. The bytes become a FileEventInfoRsp, and if parsing fails the
     * event is dropped.
     */
    private void Indicate_ThirdPartyFileStorageEventImpl(byte[] respData) {
        IMProtos.FileEventInfoRsp resp;
        try {
            resp = IMProtos.FileEventInfoRsp.parseFrom(respData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).Indicate_ThirdPartyFileStorageEvent(resp);
            }
        }
    }

    /**
     * The session id list and the long end time are forwarded unchanged.
     */
    private void NotifyOutdatedHistoryRemovedImpl(List<String> sessionIds, long deleteAllEndTime) {
        IListener[] listeners = mZoomMessengerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomMessengerUIListener) listener).NotifyOutdatedHistoryRemoved(sessionIds, deleteAllEndTime);
            }
        }
    }
}
