/*
 * Thin pass-through from Java to native recording controls, reached through one lazily created
 * shared instance. No method validates its arguments or adds logic; each returns the native result
 * unchanged. Actions and capability checks return int status codes, and the cloud and local state
 * queries return booleans. User IDs, host IDs and recording-style numbers are passed on as given,
 * null user IDs included.
 */
package us.zoom.internal.jni.helper;

public class ZoomMeetingSDKRecordingHelper {
    /**
     * Volatile, together with the double-checked lock in getInstance, so a racing thread sees
     * either null or a fully built instance.
     */
    private static volatile ZoomMeetingSDKRecordingHelper instance;
    public static ZoomMeetingSDKRecordingHelper getInstance() {
        if (instance == null) {
            synchronized (ZoomMeetingSDKRecordingHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKRecordingHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The result is an int status rather than a true or false answer, as with canStartRecording
     * and isSupportLocalRecording.
     */
    public int canAllowDisAllowLocalRecording() {
        return canAllowDisAllowLocalRecordingImpl();
    }

    public int allowLocalRecording(long hostId) {
        return allowLocalRecordingImpl(hostId);
    }

    /**
     * userId is not null-checked, so a null reaches native code as is.
     */
    public int denyLocalRecordingPrivilege(String userId, long recordingStyle) {
        return denyLocalRecordingPrivilegeImpl(userId, recordingStyle);
    }

    public int canStartRecording(boolean cloudRecording, long recordingStyle) {
        return canStartRecordingImpl(cloudRecording, recordingStyle);
    }

    /**
     * The array goes to native with no null or length check, so the caller must allocate it;
     * whatever native code writes is visible in it after the call.
     */
    public int startRecording(long[] errorCode) {
        return startRecordingImpl(errorCode);
    }

    public int getCMRStatus() {
        return getCMRStatusImpl();
    }

    public int disAllowLocalRecording(long hostId) {
        return disAllowLocalRecordingImpl(hostId);
    }

    public int grantLocalRecordingPrivilege(String userId, long localRecordingStyle) {
        return grantLocalRecordingPrivilegeImpl(userId, localRecordingStyle);
    }

    /**
     * The array is handled the same way as in startRecording: the caller sizes it and native code
     * may write into it.
     */
    public int stopRecording(long[] errorCode) {
        return stopRecordingImpl(errorCode);
    }

    public int isSupportLocalRecording(long localRecordingStyle) {
        return isSupportLocalRecordingImpl(localRecordingStyle);
    }

    /**
     * The boolean queries give no error channel, so a failure inside native code can't be told
     * apart from a false state here.
     */
    public boolean isCloudRecordEnabled() {
        return isCloudRecordEnabledImpl();
    }

    public boolean isCloudRecordInProgress() {
        return isCloudRecordInProgressImpl();
    }

    public boolean isCloudRecordPaused() {
        return isCloudRecordPausedImpl();
    }

    public boolean isLocalRecordingInProgress() {
        return isLocalRecordingInProgressImpl();
    }

    public boolean isRecordingMeetingOnCloud() {
        return isRecordingMeetingOnCloudImpl();
    }

    public int pauseCloudRecording() {
        return pauseCloudRecordingImpl();
    }

    public int pauseLocalRecording() {
        return pauseLocalRecordingImpl();
    }

    public int resumeCloudRecording() {
        return resumeCloudRecordingImpl();
    }

    public int resumeLocalRecording() {
        return resumeLocalRecordingImpl();
    }

    public int startCloudRecording() {
        return startCloudRecordingImpl();
    }

    public int stopCloudRecording() {
        return stopCloudRecordingImpl();
    }

    /**
     * Bound through JNI by name and signature; changing either here without the native side breaks
     * the call at runtime.
     */
    private native int canAllowDisAllowLocalRecordingImpl();
    private native int allowLocalRecordingImpl(long hostId);
    private native int denyLocalRecordingPrivilegeImpl(String userId, long recordingStyle);
    private native int canStartRecordingImpl(boolean cloud_recording, long recording_style);
    private native int startRecordingImpl(long[] recording_style);
    private native int getCMRStatusImpl();
    private native int disAllowLocalRecordingImpl(long hostId);
    private native int grantLocalRecordingPrivilegeImpl(String userId, long localRecordingStyle);
    private native int stopRecordingImpl(long[] recordingStyle);
    private native int isSupportLocalRecordingImpl(long localRecordingStyle);
    private native boolean isCloudRecordEnabledImpl();
    private native boolean isCloudRecordInProgressImpl();
    private native boolean isCloudRecordPausedImpl();
    private native boolean isLocalRecordingInProgressImpl();
    private native boolean isRecordingMeetingOnCloudImpl();
    private native int pauseCloudRecordingImpl();
    private native int pauseLocalRecordingImpl();
    private native int resumeCloudRecordingImpl();
    private native int resumeLocalRecordingImpl();
    private native int startCloudRecordingImpl();
    private native int stopCloudRecordingImpl();
}
