/*
 * Wraps one native handle for thread and message data and forwards every call to a native method,
 * with that handle as the first argument. Pointer results come back as a raw long and are wrapped
 * in a message object only when non-zero. Byte-array results are parsed into IMProtos messages,
 * and null, empty or unparseable data all become null. A message obtained from getMessagePtr is
 * the kind of object threadHasCommentsOdds accepts.
 */
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.ptapp.mm.ZoomMessage;

public class ThreadDataProvider {
    private native long getMessagePtrImpl(long nativeHandle, String groupId, String messageId);
    private native byte[] getThreadDataImpl(long nativeHandle, String groupId, int value, String messageId, long messageTime, int value2);
    private native void getThreadPreviewDataImpl(long nativeHandle, String groupId);
    private native byte[] isMessageExistInDBImpl(long nativeHandle, String sessionId, String threadID);
    private native boolean isThreadDirtyImpl(long nativeHandle, String sessionId, String threadID);
    private native String syncSingleThreadContextImpl(long nativeHandle, String sessionId, String threadId, long threadTime);
    private native int threadHasCommentsOddsImpl(long nativeHandle, ZoomMessage messagePtr2);

    /**
     * Only the constructor assigns it and every method passes it on unchanged, so each wrapper
     * stays bound to one native object.
     */
    private long mNativeHandle;

    public ThreadDataProvider(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public ZoomMessage getMessagePtr(String groupId, String messageId) {
        // A zero handle means no message and yields null instead of a wrapper around zero. Any
        // non-zero handle gets a new wrapper on each call.
        long handle = getMessagePtrImpl(mNativeHandle, groupId, messageId);
        return handle == 0 ? null : new ZoomMessage(handle);
    }

    public IMProtos.ThreadDataResult getThreadData(String groupId, int value, String messageId, long messageTime, int value2) {
        byte[] data = getThreadDataImpl(mNativeHandle, groupId, value, messageId, messageTime, value2);
        // Empty arrays count as absent because parsing zero bytes would give a default-valued
        // message rather than null. As a result, callers cannot tell a missing result from a
        // malformed one.
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return IMProtos.ThreadDataResult.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns nothing, so any preview data is not delivered through this call.
     */
    public void getThreadPreviewData(String groupId) {
        getThreadPreviewDataImpl(mNativeHandle, groupId);
    }

    public IMProtos.DBExistResult isMessageExistInDB(String sessionId, String threadID) {
        byte[] data = isMessageExistInDBImpl(mNativeHandle, sessionId, threadID);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return IMProtos.DBExistResult.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isThreadDirty(String sessionId, String threadID) {
        return isThreadDirtyImpl(mNativeHandle, sessionId, threadID);
    }

    public String syncSingleThreadContext(String sessionId, String threadId, long threadTime) {
        return syncSingleThreadContextImpl(mNativeHandle, sessionId, threadId, threadTime);
    }

    /**
     * Unlike the other methods, this passes the message object itself rather than a raw handle.
     */
    public int threadHasCommentsOdds(ZoomMessage messagePtr2) {
        return threadHasCommentsOddsImpl(mNativeHandle, messagePtr2);
    }
}
