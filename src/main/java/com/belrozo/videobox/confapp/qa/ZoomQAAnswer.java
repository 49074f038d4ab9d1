/*
 * Wraps a native Q&A answer handle held by ZoomQABasicItem and adds answer-only reads; each getter
 * passes the stored handle to its native counterpart and returns the value unchanged, with nothing
 * cached.
 */
package com.belrozo.videobox.confapp.qa;

public class ZoomQAAnswer extends ZoomQABasicItem {
    private native String getQuestionIDImpl(long nativeHandle);
    private native String getSenderJIDImpl(long nativeHandle);
    private native boolean isLiveAnswerImpl(long nativeHandle);
    private native boolean isMarkedAsDeletedImpl(long nativeHandle);
    private native boolean isPrivateImpl(long nativeHandle);

    /**
     * The handle is stored as given with no zero check; ZoomQAQuestion.getAnswerAt builds an
     * answer only from a non-zero handle.
     */
    public ZoomQAAnswer(long nativeHandle) {
        super(nativeHandle);
    }

    public String getQuestionID() {
        return getQuestionIDImpl(mNativeHandle);
    }

    public String getSenderJID() {
        return getSenderJIDImpl(mNativeHandle);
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
