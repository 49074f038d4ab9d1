package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.ptapp.ZMsgProtos;

public class ZoomMessageTemplate {
    private native boolean isSupportItemImpl(long nativeHandle, String type, int version);

    private long mNativeHandle;

    public ZoomMessageTemplate(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    private native byte[] getMessageTemplateImpl(long nativeHandle, String sessionId, String messageGuid, int index);

    /** The template of a message (its bot and body); null when the message has none. */
    public ZMsgProtos.IMessageTemplate getMessageTemplate(String sessionId, String messageGuid, int index) {
        byte[] data = getMessageTemplateImpl(mNativeHandle, sessionId, messageGuid, index);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ZMsgProtos.IMessageTemplate.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isSupportItem(String type, int version) {
        return isSupportItemImpl(mNativeHandle, type, version);
    }
}
