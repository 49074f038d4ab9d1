/*
 * Queries and drives recording through native code: local recording state and path, CMR start,
 * pause, resume and control checks, cloud and meeting-wide recording status, and the disclaimer
 * and continue-recording prompts. Each method hands the handle stored at construction to its
 * native counterpart. Boolean results are the native ones, passed back without change.
 */
package com.belrozo.videobox.confapp;

public class RecordMgr {
    private native void agreeStartRecordingDisclaimerImpl(long nativeHandle, boolean agree);
    private native void agreeContinueRecordingImpl(long nativeHandle);
    private native boolean canControlCMRImpl(long nativeHandle);
    private native boolean canStartCMRImpl(long nativeHandle);
    private native void disagreeContinueRecordingImpl(long nativeHandle);
    private native String getCurrentRecPathImpl(long nativeHandle);
    private native boolean isCMRInProgressImpl(long nativeHandle);
    private native boolean isCMRPausedImpl(long nativeHandle);
    private native boolean isMyRecordIndicatorAvailableImpl(long nativeHandle);
    private native boolean isRecordingInProgressImpl(long nativeHandle);
    private native boolean needPromptRecordingDisclaimerImpl(long nativeHandle);
    private native boolean pauseCMRImpl(long nativeHandle);
    private native boolean recordingMeetingOnCloudImpl(long nativeHandle);
    private native boolean resumeCMRImpl(long nativeHandle);
    private native boolean startCMRImpl(long nativeHandle);
    private native boolean stopRecordImpl(long nativeHandle, boolean enable);
    private native boolean theMeetingisBeingRecordingImpl(long nativeHandle);

    private long mNativeHandle;

    public RecordMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * agreeContinueRecording and disagreeContinueRecording take no arguments and return nothing,
     * so the answer is conveyed only by which of the two is called.
     */
    public void agreeContinueRecording() {
        agreeContinueRecordingImpl(mNativeHandle);
    }

    public boolean canControlCMR() {
        return canControlCMRImpl(mNativeHandle);
    }

    public boolean canStartCMR() {
        return canStartCMRImpl(mNativeHandle);
    }

    public void disagreeContinueRecording() {
        disagreeContinueRecordingImpl(mNativeHandle);
    }

    /**
     * The path string is returned as native code gives it, with no null or empty check.
     */
    public String getCurrentRecPath() {
        return getCurrentRecPathImpl(mNativeHandle);
    }

    public boolean isCMRInProgress() {
        return isCMRInProgressImpl(mNativeHandle);
    }

    public boolean isCMRPaused() {
        return isCMRPausedImpl(mNativeHandle);
    }

    public boolean isMyRecordIndicatorAvailable() {
        return isMyRecordIndicatorAvailableImpl(mNativeHandle);
    }

    public boolean isRecordingInProgress() {
        return isRecordingInProgressImpl(mNativeHandle);
    }

    public boolean needPromptRecordingDisclaimer() {
        return needPromptRecordingDisclaimerImpl(mNativeHandle);
    }

    /**
     * pauseCMR, resumeCMR and startCMR return the native boolean. isCMRPaused and isCMRInProgress
     * read state through separate native calls, so a caller can query them afterwards to confirm
     * the change.
     */
    public boolean pauseCMR() {
        return pauseCMRImpl(mNativeHandle);
    }

    public boolean recordingMeetingOnCloud() {
        return recordingMeetingOnCloudImpl(mNativeHandle);
    }

    public boolean resumeCMR() {
        return resumeCMRImpl(mNativeHandle);
    }

    public boolean startCMR() {
        return startCMRImpl(mNativeHandle);
    }

    /**
     * The enable flag is forwarded unchanged, and native code gives it its meaning.
     */
    public boolean stopRecord(boolean enable) {
        return stopRecordImpl(mNativeHandle, enable);
    }

    public boolean theMeetingisBeingRecording() {
        return theMeetingisBeingRecordingImpl(mNativeHandle);
    }

    /**
     * Unlike the continue-recording pair, this one method carries both answers through the agree
     * flag.
     */
    public void agreeStartRecordingDisclaimer(boolean agree) {
        agreeStartRecordingDisclaimerImpl(mNativeHandle, agree);
    }
}
