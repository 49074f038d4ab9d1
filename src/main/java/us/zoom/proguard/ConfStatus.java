/*
 * Holds one conference's status flags and counters as plain fields that callers set, along with
 * queries that derive from them or ask ConfInstMgr, ConfConnectionHelper and RecordMgrHelper
 * directly. The derived queries combine fields. In progress needs joined and a status other than
 * -1. Active needs ready and visible. Picture-in-picture means joined but not visible. release()
 * names every field by hand, so a new field needs a matching reset line there or it will survive
 * reuse. Nothing here is synchronized.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.core.helper.ZMLog;

/**
 * Mutable conference status holder. release() restores every field to its declared initial value
 * so the instance can be reused.
 */
public class ConfStatus implements Releasable {

    private static final String TAG = "ZmConfStatus";
    /**
     * Read by isInitialized and isCoreFeatureOn, and negated by isRestricted.
     */
    private boolean initialized = false;
    private boolean muted = false;
    private boolean recording = false;
    private boolean sharing = false;
    private boolean hosted = false;
    /**
     * -1 is the unset status, and release() restores it.
     */
    private int status = -1;
    /**
     * Only stored and returned here; release sets it back to 0.
     */
    private long startTime = 0;
    private boolean joined = false;
    /**
     * userCount and pendingJoin are transient, so they are excluded from Java serialization, and
     * the serialized defaults would be 0/false.
     */
    private transient int userCount = 0;
    private transient boolean pendingJoin = false;
    private boolean ready = false;
    private boolean visible = false;
    private boolean videoOn = true;
    private boolean cameraOn = true;
    private boolean confDataReady = false;
    private boolean callDeclined = false;
    private boolean multiUserJoined = false;
    private boolean commonLeaveComplete = false;
    private boolean glContextReleased = false;
    private boolean newUIGLViewReleased = false;
    private boolean oldUIGLViewReleased = false;
    /**
     * -1 means no pending command, as setPendingCmd(-1) clears it.
     */
    private int pendingCmd = -1;

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSharing(boolean sharing) {
        this.sharing = sharing;
    }

    public int getStatus() {
        return status;
    }

    /**
     * setMutedFlag and setMuted write the same field. Likewise the two recording setters and the
     * two initialized setters.
     */
    public void setMutedFlag(boolean mutedFlag) {
        this.muted = mutedFlag;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * True only for a call launched with reason 1, not pending join, and either disconnected or
     * with fewer than 2 users. For example, a connected call with userCount 2 gives false, and a
     * disconnected call gives true at any count.
     */
    public boolean isSoloCallLaunch() {
        // Checked first, so a pending join gives false without touching the conference context.
        if (isPendingJoin()) {
            return false;
        }
        IDefaultConfContext contextInst = ConfInstMgr.getInstance().getDefaultConfContext();
        // With no default context the result is false rather than an exception.
        if (contextInst == null) {
            return false;
        }
        // When this is false, the user count no longer matters to the result.
        boolean connected = ConfConnectionHelper.isConnected();

        boolean isCall = contextInst.isCall();
        int launchReason = contextInst.getLaunchReason();

        // This reads the transient field, which is 0 after release, so a freshly released instance
        // counts as having fewer than 2 users.
        int userCount = getUserCount();
        ZMLog.i(TAG, "isCall=%b, launchReason=%d, userCount=%d", isCall, launchReason, userCount);
        // Worked case: isCall true, launchReason 1, connected and userCount 1 gives true, since 1
        // < 2. Change launchReason to 2 and it gives false whatever the count.
        return isCall && launchReason == 1 && (!connected
                || userCount < 2);
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setRecordingFlag(boolean recordingFlag) {
        this.recording = recordingFlag;
    }

    public boolean isSharing() {
        return sharing;
    }

    public void setInitializedFlag(boolean initializedFlag) {
        this.initialized = initializedFlag;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setRecordingState(boolean recordingState) {
        this.recording = recordingState;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public boolean isReady() {
        return ready;
    }

    public void setHosted(boolean hosted) {
        this.hosted = hosted;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setCameraOn(boolean cameraOn) {
        this.cameraOn = cameraOn;
    }

    public boolean isHosted() {
        return hosted;
    }

    public void setVideoOn(boolean videoOn) {
        this.videoOn = videoOn;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    public void setPendingJoin(boolean pendingJoin) {
        this.pendingJoin = pendingJoin;
    }

    public boolean isVideoOn() {
        return videoOn;
    }

    public boolean isPendingJoin() {
        return pendingJoin;
    }

    public void setConfDataReady(boolean confDataReady) {
        this.confDataReady = confDataReady;
    }

    public void setCallDeclined(boolean callDeclined) {
        this.callDeclined = callDeclined;
    }

    public void setMultiUserJoined(boolean multiUserJoined) {
        this.multiUserJoined = multiUserJoined;
    }

    public boolean isCommonLeaveComplete() {
        return commonLeaveComplete;
    }

    public void setCommonLeaveComplete(boolean commonLeaveComplete) {
        this.commonLeaveComplete = commonLeaveComplete;
    }

    public void setPendingCmd(int pendingCmd) {
        this.pendingCmd = pendingCmd;
    }

    public void setGLContextReleased(boolean glContextReleased) {
        this.glContextReleased = glContextReleased;
    }

    /**
     * Reads only glContextReleased. The new and old UI view flags are read through their own
     * getters.
     */
    public boolean isAllGLContextReleased() {
        return glContextReleased;
    }

    public void setNewUIGLViewReleased(boolean newUIGLViewReleased) {
        this.newUIGLViewReleased = newUIGLViewReleased;
    }

    public boolean isNewUIGLViewReleased() {
        return newUIGLViewReleased;
    }

    public void setOldUIGLViewReleased(boolean oldUIGLViewReleased) {
        this.oldUIGLViewReleased = oldUIGLViewReleased;
    }

    /**
     * Returns oldUIGLViewReleased, the field written by setOldUIGLViewReleased.
     */
    public boolean isOldUIMainGLContextReleased() {
        return oldUIGLViewReleased;
    }

    /**
     * The end message is suppressed while a declined call is being closed.
     */
    public boolean isEndMessageSuppressed() {
        return callDeclined;
    }

    public boolean isDefaultEndMessageSuppressed() {
        // Reads the same field as isEndMessageSuppressed, so the two always agree.
        return callDeclined;
    }

    public long getMeetingId() {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        // Gives 0 when there is no default context, so a caller cannot tell that case from a
        // conference number of 0.
        return context == null ? 0 : context.getConfNumber();
    }

    public int getConfStatus() {
        // Reads the same field as getStatus.
        return status;
    }

    public boolean isConfInProgress() {
        // Both conditions are needed. Joined true with status 3 gives true, and joined true with
        // status still -1 gives false. After release both fail.
        return joined && status != -1;
    }

    /**
     * The instance counts as active once the conference is ready and visible.
     */
    public boolean isActive() {
        return ready && visible;
    }

    public boolean isInPipMode() {
        // Picture-in-picture is inferred, not stored: joined true and visible false gives true.
        // After release both are false, so it gives false.
        return !visible && joined;
    }

    /**
     * In picture-in-picture the render extensions, the floating views and the annotation controls
     * are hidden.
     */
    public boolean isExtensionHidden() {
        return isInPipMode();
    }

    public boolean shouldHideFloatView() {
        return isInPipMode();
    }

    public boolean shouldHideControls() {
        return isInPipMode();
    }

    // Type 1 is the normal conference instance.
    public boolean isMainConfInst() {
        return ConfInstMgr.getInstance().getCurrentConfInstType() == 1;
    }

    // The conference is switching between instances (e.g. into or out of a breakout room).
    public boolean isInTransition() {
        return ConfInstMgr.getInstance().isSwitchFlag();
    }

    public boolean getCurrentConfStatus() {
        // Returns the picture-in-picture state, the same value as isInPipMode, not a status code.
        return isInPipMode();
    }

    /**
     * Set while a stop must not reach the lifecycle listeners: a command is pending.
     */
    public boolean hasPendingCmd() {
        return pendingCmd != -1;
    }

    public boolean isRestricted() {
        // isRestricted and isCoreFeatureOn are exact opposites, both read from initialized.
        return !initialized;
    }

    public boolean isCoreFeatureOn() {
        return initialized;
    }

    /**
     * Whether this user can start a cloud recording, as the record actions ask the RecordMgr.
     */
    public boolean isRecordingSupported() {
        RecordMgr recordMgr = RecordMgrHelper.getRecordMgr2();
        // Gives false when no RecordMgr is available, so the check needs no null handling by
        // callers.
        return recordMgr != null && recordMgr.canStartCMR();
    }

    // The view mode is the layout mode of the conference view state.
    public void setViewMode(int viewMode) {
        // This writes to the annotation manager, not to a field here, so release does not reset
        // it.
        ConfInstMgr.getInstance().getAnnotationMgr().setLayoutMode(viewMode);
    }

    @Override
    public void release() {
        // Every value matches its field initializer, so a released instance reads like a new one,
        // except for state kept outside it such as the view mode.
        initialized = false;
        muted = false;
        recording = false;
        sharing = false;
        hosted = false;
        status = -1;
        startTime = 0;
        joined = false;
        // userCount and pendingJoin are reset here as well. Being transient only keeps them out of
        // serialization and does not clear them.
        userCount = 0;
        pendingJoin = false;
        ready = false;
        visible = false;
        // videoOn and cameraOn reset to true, matching their declared defaults, unlike the other
        // flags.
        videoOn = true;
        cameraOn = true;
        confDataReady = false;
        callDeclined = false;
        multiUserJoined = false;
        commonLeaveComplete = false;
        glContextReleased = false;
        newUIGLViewReleased = false;
        oldUIGLViewReleased = false;
        pendingCmd = -1;
    }
}
