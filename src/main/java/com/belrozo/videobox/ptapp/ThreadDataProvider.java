package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.ptapp.mm.ZoomMessage;

public class ThreadDataProvider {
    private native long getMessagePtrImpl(long nativeHandle, String text);
    private native byte[] getThreadDataImpl(long nativeHandle, String text);
    private native void getThreadPreviewDataImpl(long nativeHandle, String groupId);
    private native byte[] isMessageExistInDBImpl(long nativeHandle, String text);
    private native boolean isThreadDirtyImpl(long nativeHandle, String text);
    private native String syncSingleThreadContextImpl(long nativeHandle, String text);
    private native int threadHasCommentsOddsImpl(long nativeHandle, ZoomMessage messagePtr2);

    private long mNativeHandle;

    public ThreadDataProvider(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public ZoomMessage getMessagePtr(String text) {
        long handle = getMessagePtrImpl(mNativeHandle, text);
        return handle == 0 ? null : new ZoomMessage(handle);
    }

    public IMProtos.ThreadDataResult getThreadData(String text) {
        byte[] data = getThreadDataImpl(mNativeHandle, text);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return IMProtos.ThreadDataResult.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public void getThreadPreviewData(String groupId) {
        getThreadPreviewDataImpl(mNativeHandle, groupId);
    }

    public IMProtos.DBExistResult isMessageExistInDB(String text) {
        byte[] data = isMessageExistInDBImpl(mNativeHandle, text);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return IMProtos.DBExistResult.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isThreadDirty(String text) {
        return isThreadDirtyImpl(mNativeHandle, text);
    }

    public String syncSingleThreadContext(String text) {
        return syncSingleThreadContextImpl(mNativeHandle, text);
    }

    public int threadHasCommentsOdds(ZoomMessage messagePtr2) {
        return threadHasCommentsOddsImpl(mNativeHandle, messagePtr2);
    }
}
