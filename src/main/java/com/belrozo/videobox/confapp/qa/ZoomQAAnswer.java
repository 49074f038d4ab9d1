package com.belrozo.videobox.confapp.qa;

public class ZoomQAAnswer {
    private native String getItemIDImpl(long nativeHandle);
    private native String getQuestionIDImpl(long nativeHandle);
    private native String getSenderJIDImpl(long nativeHandle);
    private native String getTextImpl(long nativeHandle);
    private native long getTimeStampImpl(long nativeHandle);
    private native boolean isLiveAnswerImpl(long nativeHandle);
    private native boolean isMarkedAsDeletedImpl(long nativeHandle);
    private native boolean isPrivateImpl(long nativeHandle);

    private long mNativeHandle;

    public ZoomQAAnswer(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getItemID() {
        return getItemIDImpl(mNativeHandle);
    }

    public String getQuestionID() {
        return getQuestionIDImpl(mNativeHandle);
    }

    public String getSenderJID() {
        return getSenderJIDImpl(mNativeHandle);
    }

    public String getText() {
        return getTextImpl(mNativeHandle);
    }

    public long getTimeStamp() {
        return getTimeStampImpl(mNativeHandle);
    }

    public boolean isLiveAnswer() {
        return isLiveAnswerImpl(mNativeHandle);
    }

    public boolean isMarkedAsDeleted() {
        return isMarkedAsDeletedImpl(mNativeHandle);
    }

    public boolean isPrivate() {
        return isPrivateImpl(mNativeHandle);
    }
}
