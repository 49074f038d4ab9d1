/*
 * Wraps one native message-template object whose handle is fixed at construction and passed first
 * to every native call. getMessageTemplate gets the template as serialized bytes and decodes them
 * into a ZMsgProtos.IMessageTemplate. The support check and both command senders pass their
 * arguments straight through and return what the native side gives.
 */
package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.ptapp.ZMsgProtos;

public class ZoomMessageTemplate {
    private native boolean isSupportItemImpl(long nativeHandle, String type, int version);

    /**
     * Set only by the constructor and never changed, so every call on this instance reaches the
     * same native object; no zero check is made here.
     */
    private long mNativeHandle;

    public ZoomMessageTemplate(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    private native byte[] getMessageTemplateImpl(long nativeHandle, String sessionId, String messageGuid, int index);
    private native String sendShortcutCommandImpl(long nativeHandle, String messageId, String threadId, String reqId, String sessionId, int actionType, String actionId, String robotJid, String label, String callbackId);
    private native String sendButtonCommandImpl(long nativeHandle, String sessionId, String messageId, String eventId, String text, String value, int index);
    private native void clearWebhookCallbackIDImpl(long nativeHandle);

    /** The template of a message (its bot and body); null when the message has none. */
    public ZMsgProtos.IMessageTemplate getMessageTemplate(String sessionId, String messageGuid, int index) {
        byte[] data = getMessageTemplateImpl(mNativeHandle, sessionId, messageGuid, index);
        // An empty or missing byte array means the message has no template, so no parse is tried.
        if (data == null || data.length == 0) {
            return null;
        }
        // Any parse failure also gives null, so a caller can't tell bad bytes from an absent
        // template.
        try {
            return ZMsgProtos.IMessageTemplate.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isSupportItem(String type, int version) {
        return isSupportItemImpl(mNativeHandle, type, version);
    }

    public String sendShortcutCommand(String messageId, String threadId, String reqId, String sessionId, int actionType, String actionId, String robotJid, String label, String callbackId) {
        // Forwards all nine arguments in the same order, with the handle placed in front; the
        // returned string comes unchanged from the native side.
        return sendShortcutCommandImpl(mNativeHandle, messageId, threadId, reqId, sessionId, actionType, actionId, robotJid, label, callbackId);
    }

    public String sendButtonCommand(String sessionId, String messageId, String eventId, String text, String value, int index) {
        return sendButtonCommandImpl(mNativeHandle, sessionId, messageId, eventId, text, value, index);
    }

    public void clearWebhookCallbackID() {
        clearWebhookCallbackIDImpl(mNativeHandle);
    }
}
