/*
 * Reads message data from the native engine through the handle it wraps: the message count of a
 * session, one message by index decoded from protobuf bytes, a session by id, and whether a number
 * is the user's own.
 */
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;

public class IPBXMessageDataAPI {
    private native byte[] getMessageAtImpl(long nativeHandle, String sesId, int value);
    private native int getMessageCountImpl(long nativeHandle, String sesId);
    private native long getSessionByIdImpl(long nativeHandle, String sessionId);
    private native boolean isSelfNumberImpl(long nativeHandle, String number);

    private long mNativeHandle;

    public IPBXMessageDataAPI(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * Missing or empty bytes and a parse failure all give null, so null covers every case where no
     * message could be read.
     */
    public PhoneProtos.PBXMessage getMessageAt(String sesId, int value) {
        byte[] data = getMessageAtImpl(mNativeHandle, sesId, value);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PhoneProtos.PBXMessage.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public int getMessageCount(String sesId) {
        return getMessageCountImpl(mNativeHandle, sesId);
    }

    public IPBXMessageSession getSessionById(String sessionId) {
        long handle = getSessionByIdImpl(mNativeHandle, sessionId);
        // A zero handle from the engine gives null instead of a session wrapping zero.
        return handle == 0 ? null : new IPBXMessageSession(handle);
    }

    public boolean isSelfNumber(String number) {
        return isSelfNumberImpl(mNativeHandle, number);
    }
}
