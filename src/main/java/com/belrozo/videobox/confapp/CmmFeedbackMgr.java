/*
 * Forwards a non-verbal feedback request, with its skin tone index, to native code through the
 * handle fixed at construction.
 */
package com.belrozo.videobox.confapp;

public class CmmFeedbackMgr {
    private native void sendNonVerbalFeedbackImpl(long nativeHandle, int skinToneIndex);

    private long mNativeHandle;

    public CmmFeedbackMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void sendNonVerbalFeedback(int skinToneIndex) {
        sendNonVerbalFeedbackImpl(mNativeHandle, skinToneIndex);
    }
}
