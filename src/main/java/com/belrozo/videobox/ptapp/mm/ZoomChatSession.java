package com.belrozo.videobox.ptapp.mm;

import android.text.SpannableStringBuilder;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos;
import java.util.List;

public class ZoomChatSession {
    private native void checkAutoDownloadForMessageImpl(long nativeHandle, String msgID);
    private native void cleanUnreadMessageCountImpl(long nativeHandle);
    private native void clearAllMessagesImpl(long nativeHandle);
    private native void deleteLocalMessageImpl(long nativeHandle, String messageId);
    private native void deleteMessageImpl(long nativeHandle, String messageId);
    private native void downloadPreviewAttachmentForMessageImpl(long nativeHandle, String msgID);
    private native boolean editMessageByXMPPGuidImpl(long nativeHandle, SpannableStringBuilder stringBuilder, String text, String sessionId, boolean enable, boolean enable2, String text2, List<ZMsgProtos.AtInfoItem> atItemList, boolean hasSpecialAtItem, List<ZMsgProtos.FontStyleItem> fontStyleItemlist, Object object);
    private native long getMessageByIdImpl(long nativeHandle, String messageId);
    private native long getMessageByXMPPGuidImpl(long nativeHandle, String messageId);
    private native long getSessionBuddyImpl(long nativeHandle);
    private native long getSessionGroupImpl(long nativeHandle);
    private native String getSessionIdImpl(long nativeHandle);
    private native byte[] getTopPinMessageImpl(long nativeHandle);
    private native String topPinMessageImpl(long nativeHandle, long svrTime);
    private native String unTopPinMessageImpl(long nativeHandle, long svrTime);
    private native String removePinMessageImpl(long nativeHandle, long svrTime);
    private native boolean isGroupImpl(long nativeHandle);

    private long mNativeHandle;

    public ZoomChatSession(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void checkAutoDownloadForMessage(String msgID) {
        checkAutoDownloadForMessageImpl(mNativeHandle, msgID);
    }

    public void cleanUnreadMessageCount() {
        cleanUnreadMessageCountImpl(mNativeHandle);
    }

    public void clearAllMessages() {
        clearAllMessagesImpl(mNativeHandle);
    }

    public void deleteLocalMessage(String messageId) {
        deleteLocalMessageImpl(mNativeHandle, messageId);
    }

    public void deleteMessage(String messageId) {
        deleteMessageImpl(mNativeHandle, messageId);
    }

    public void downloadPreviewAttachmentForMessage(String msgID) {
        downloadPreviewAttachmentForMessageImpl(mNativeHandle, msgID);
    }

    public boolean editMessageByXMPPGuid(SpannableStringBuilder stringBuilder, String text, String sessionId, boolean enable, boolean enable2, String text2, List<ZMsgProtos.AtInfoItem> atItemList, boolean hasSpecialAtItem, List<ZMsgProtos.FontStyleItem> fontStyleItemlist, Object object) {
        return editMessageByXMPPGuidImpl(mNativeHandle, stringBuilder, text, sessionId, enable, enable2, text2, atItemList, hasSpecialAtItem, fontStyleItemlist, object);
    }

    public ZoomMessage getMessageById(String messageId) {
        long handle = getMessageByIdImpl(mNativeHandle, messageId);
        return handle == 0 ? null : new ZoomMessage(handle);
    }

    public ZoomMessage getMessageByXMPPGuid(String messageId) {
        long handle = getMessageByXMPPGuidImpl(mNativeHandle, messageId);
        return handle == 0 ? null : new ZoomMessage(handle);
    }

    public ZoomBuddy getSessionBuddy() {
        long handle = getSessionBuddyImpl(mNativeHandle);
        return handle == 0 ? null : new ZoomBuddy(handle);
    }

    public ZoomGroup getSessionGroup() {
        long handle = getSessionGroupImpl(mNativeHandle);
        return handle == 0 ? null : new ZoomGroup(handle);
    }

    public String getSessionId() {
        return getSessionIdImpl(mNativeHandle);
    }

    public IMProtos.PinMessageInfo getTopPinMessage() {
        byte[] data = getTopPinMessageImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return IMProtos.PinMessageInfo.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /** Pins the message sent at svrTime on top; the request id, empty when not sent. */
    public String topPinMessage(long svrTime) {
        return topPinMessageImpl(mNativeHandle, svrTime);
    }

    public String unTopPinMessage(long svrTime) {
        return unTopPinMessageImpl(mNativeHandle, svrTime);
    }

    /** Removes the message sent at svrTime from the pin history; the request id, empty when not sent. */
    public String removePinMessage(long svrTime) {
        return removePinMessageImpl(mNativeHandle, svrTime);
    }

    public boolean isGroup() {
        return isGroupImpl(mNativeHandle);
    }

    private native boolean downloadFileForMessageImpl(long nativeHandle, String msgID, String filePath, long fileIndex, boolean finished, boolean force);
    private native boolean downloadFileForMessageByIndexImpl(long nativeHandle, String msgID, long fileIndex, boolean finished, boolean force);

    public boolean downloadFileForMessage(String msgID, String filePath, long fileIndex, boolean finished, boolean force) {
        return downloadFileForMessageImpl(mNativeHandle, msgID, filePath, fileIndex, finished, force);
    }

    public boolean downloadFileForMessage(String msgID, long fileIndex, boolean finished, boolean force) {
        return downloadFileForMessageByIndexImpl(mNativeHandle, msgID, fileIndex, finished, force);
    }

    private native boolean isMessageMarkUnreadImpl(long nativeHandle, String messageId);

    /** The user marked this message unread (the session shows it as new again). */
    public boolean isMessageMarkUnread(String messageId) {
        return isMessageMarkUnreadImpl(mNativeHandle, messageId);
    }

    private native int getMessageCountImpl(long nativeHandle);
    private native long getMessageAtImpl(long nativeHandle, int index);
    private native int setReminderImpl(long nativeHandle, long svrTime, int timeout, String note);
    private native long getMessageByServerTimeImpl(long nativeHandle, long svrTime, boolean searchThread);
    private native boolean starMessageImpl(long nativeHandle, String messageId);
    private native boolean discardStarMessageForStarredImpl(long nativeHandle, String messageId);
    private native boolean sendAddonCommandImpl(long nativeHandle, String msgText, String robotJid);

    /** The session's messages, oldest first (the chat screen shows them). */
    public int getMessageCount() {
        return getMessageCountImpl(mNativeHandle);
    }

    public ZoomMessage getMessageAt(int index) {
        long handle = getMessageAtImpl(mNativeHandle, index);
        return handle == 0 ? null : new ZoomMessage(handle);
    }

    public int setReminder(long svrTime, int timeout, String note) {
        return setReminderImpl(mNativeHandle, svrTime, timeout, note);
    }

    public ZoomMessage getMessageByServerTime(long svrTime, boolean searchThread) {
        long handle = getMessageByServerTimeImpl(mNativeHandle, svrTime, searchThread);
        return handle == 0 ? null : new ZoomMessage(handle);
    }

    public boolean starMessage(String messageId) {
        return starMessageImpl(mNativeHandle, messageId);
    }

    public boolean discardStarMessageForStarred(String messageId) {
        return discardStarMessageForStarredImpl(mNativeHandle, messageId);
    }

    public boolean sendAddonCommand(String msgText, String robotJid) {
        return sendAddonCommandImpl(mNativeHandle, msgText, robotJid);
    }
}
