/*
 * Holds a handle to a native breakout room manager and forwards each public call to a private
 * native method, with the handle as its first argument. Every public method tests the handle
 * first, so once cleanup zeroes it, no call reaches native code. Room lookups turn the returned
 * native handle into a BOObject, or into null when the native side returns 0. cleanup is the last
 * call that touches the native side.
 */
package us.zoom.feature.bo;

/**
 * Java face of the native breakout room manager. While the handle is 0, queries return false, 0
 * or null and actions do nothing; getBOStatus then returns 1 (not started).
 */
public class BOMgr {
    /**
     * Not final because cleanup sets it to 0. Zero is the one marker every method tests for a
     * missing native manager.
     */
    private long nativeHandle;

    public BOMgr(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    /**
     * Native methods take the handle as an argument. The public wrappers below decide whether to
     * call them, so a 0 handle is filtered out in Java.
     */
    private native boolean isBOEnabledImpl(long handle);
    private native boolean isBOActiveImpl(long handle);
    private native boolean isBORunningImpl(long handle);
    private native boolean isBOPreparingImpl(long handle);
    private native boolean isBOSwitchingImpl(long handle);
    private native boolean isBOInProgressImpl(long handle);
    private native boolean isBOOpenImpl(long handle);
    private native boolean isBOBusyImpl(long handle);
    private native boolean isBORecordingImpl(long handle);
    private native boolean isBOControllerImpl(long handle);
    private native boolean canManageBOImpl(long handle);
    private native boolean isBOMainSessionImpl(long handle);
    private native boolean isInBOMeetingImpl(long handle);
    private native boolean isAutoAssignEnabledImpl(long handle);
    private native boolean isBOTypeEnabledImpl(long handle, int boType);
    private native boolean hasBOImpl(long handle, long subConfId);
    private native boolean setBOFlagImpl(long handle, long subConfId, boolean isBackToMainSession);
    private native int getBOStatusImpl(long handle);
    private native int getBOControlStatusImpl(long handle);
    private native int getBOCountImpl(long handle);
    private native int getBOLimitImpl(long handle);
    private native int getBOObjectCountImpl(long handle);
    private native long getBOObjectByIndexImpl(long handle, int index);
    private native long getBOObjectByIdImpl(long handle, String bid);
    private native long getBOObjectByTypeImpl(long handle, int boType);
    private native boolean isUserInBOImpl(long handle, long userId);
    private native boolean setUserInBOImpl(long handle, long userId, boolean inBO);
    private native boolean isValidBOUserImpl(long handle, String userGuid);
    private native boolean addUserToBOImpl(long handle, String bid, int boType);
    private native boolean updateBOUserImpl(long handle, String userGuid, int status);
    private native boolean assignMasterConfHostImpl(long handle, long userId);
    private native boolean startBOImpl(long handle);
    private native boolean stopBOImpl(long handle);
    private native void cleanupImpl(long handle);

    public boolean isBOEnabled() {
        // The && short-circuits, so with a 0 handle the native method is never called and the
        // answer is false. The same pattern holds for every boolean query below.
        return nativeHandle != 0 && isBOEnabledImpl(nativeHandle);
    }

    public boolean isBOActive() {
        return nativeHandle != 0 && isBOActiveImpl(nativeHandle);
    }

    public boolean isBORunning() {
        return nativeHandle != 0 && isBORunningImpl(nativeHandle);
    }

    public boolean isBOPreparing() {
        return nativeHandle != 0 && isBOPreparingImpl(nativeHandle);
    }

    public boolean isBOSwitching() {
        return nativeHandle != 0 && isBOSwitchingImpl(nativeHandle);
    }

    public boolean isBOInProgress() {
        return nativeHandle != 0 && isBOInProgressImpl(nativeHandle);
    }

    public boolean isBOOpen() {
        return nativeHandle != 0 && isBOOpenImpl(nativeHandle);
    }

    public boolean isBOBusy() {
        return nativeHandle != 0 && isBOBusyImpl(nativeHandle);
    }

    public boolean isBORecording() {
        return nativeHandle != 0 && isBORecordingImpl(nativeHandle);
    }

    public boolean isBOController() {
        return nativeHandle != 0 && isBOControllerImpl(nativeHandle);
    }

    public boolean canManageBO() {
        return nativeHandle != 0 && canManageBOImpl(nativeHandle);
    }

    public boolean isBOMainSession() {
        return nativeHandle != 0 && isBOMainSessionImpl(nativeHandle);
    }

    public boolean isInBOMeeting() {
        return nativeHandle != 0 && isInBOMeetingImpl(nativeHandle);
    }

    public boolean isAutoAssignEnabled() {
        return nativeHandle != 0 && isAutoAssignEnabledImpl(nativeHandle);
    }

    public boolean isBOTypeEnabled(int boType) {
        return nativeHandle != 0 && isBOTypeEnabledImpl(nativeHandle, boType);
    }

    public boolean hasBO(long subConfId) {
        return nativeHandle != 0 && hasBOImpl(nativeHandle, subConfId);
    }

    public boolean setBOFlag(long subConfId, boolean isBackToMainSession) {
        // This is an action, yet with no manager it returns false instead of throwing. A caller
        // cannot tell a missing manager from a native refusal.
        return nativeHandle != 0 && setBOFlagImpl(nativeHandle, subConfId, isBackToMainSession);
    }

    public int getBOStatus() {
        // This is the only int query whose fallback is not 0. A caller that switches on status
        // values gets 1 when the manager is gone.
        return nativeHandle == 0 ? 1 : getBOStatusImpl(nativeHandle);
    }

    public int getBOControlStatus() {
        return nativeHandle == 0 ? 0 : getBOControlStatusImpl(nativeHandle);
    }

    public int getBOCount() {
        return nativeHandle == 0 ? 0 : getBOCountImpl(nativeHandle);
    }

    public int getBOLimit() {
        return nativeHandle == 0 ? 0 : getBOLimitImpl(nativeHandle);
    }

    public int getBOObjectCount() {
        // With a 0 handle the count is 0. A loop such as for i from 0 below getBOObjectCount()
        // calling getBOObjectByIndex then runs zero times.
        return nativeHandle == 0 ? 0 : getBOObjectCountImpl(nativeHandle);
    }

    public BOObject getBOObjectByIndex(int index) {
        // Two zero checks apply here. A 0 manager handle skips native code, and a 0 room handle
        // from native code also becomes null through toBOObject.
        return nativeHandle == 0 ? null : toBOObject(getBOObjectByIndexImpl(nativeHandle, index));
    }

    public BOObject getBOObjectById(String bid) {
        return nativeHandle == 0 ? null : toBOObject(getBOObjectByIdImpl(nativeHandle, bid));
    }

    public BOObject getBOObjectByType(int boType) {
        return nativeHandle == 0 ? null : toBOObject(getBOObjectByTypeImpl(nativeHandle, boType));
    }

    private static BOObject toBOObject(long handle) {
        // Each call creates a new wrapper. Because BOObject.equals compares handles, two lookups
        // of the same room are equal though they are different objects.
        return handle == 0 ? null : new BOObject(handle);
    }

    public boolean isUserInBO(long userId) {
        return nativeHandle != 0 && isUserInBOImpl(nativeHandle, userId);
    }

    public boolean setUserInBO(long userId, boolean inBO) {
        // Like setBOFlag, this changes state but falls back to false when the manager handle is 0.
        return nativeHandle != 0 && setUserInBOImpl(nativeHandle, userId, inBO);
    }

    public boolean isValidBOUser(String userGuid) {
        return nativeHandle != 0 && isValidBOUserImpl(nativeHandle, userGuid);
    }

    public boolean addUserToBO(String bid, int boType) {
        return nativeHandle != 0 && addUserToBOImpl(nativeHandle, bid, boType);
    }

    public boolean updateBOUser(String userGuid, int status) {
        return nativeHandle != 0 && updateBOUserImpl(nativeHandle, userGuid, status);
    }

    public boolean assignMasterConfHost(long userId) {
        return nativeHandle != 0 && assignMasterConfHostImpl(nativeHandle, userId);
    }

    public boolean startBO() {
        // startBO and stopBO return the native result. With no manager they do nothing and return
        // false.
        return nativeHandle != 0 && startBOImpl(nativeHandle);
    }

    public boolean stopBO() {
        return nativeHandle != 0 && stopBOImpl(nativeHandle);
    }

    /**
     * Releases the native side; the object answers defaults afterwards.
     */
    public void cleanup() {
        // The handle is zeroed only after the native release. A second cleanup is therefore a
        // no-op, and later calls get defaults instead of using a released handle.
        if (nativeHandle != 0) {
            cleanupImpl(nativeHandle);
            nativeHandle = 0;
        }
    }
}
