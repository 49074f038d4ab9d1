package us.zoom.internal.jni.helper;

import java.util.ArrayList;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.BridgeErrorCodeHelper;
import us.zoom.proguard.StringHelper;

/**
 * pass share (screen/application/white board/pure audio) related action and instruction to zoom meeting.
 *
 */
public class ZoomMeetingSDKShareHelper {


    private static final String logTag = "ZoomMeetingSDKShareHelper";

    /**
     * Volatile so the double-checked lazy init in getInstance publishes a fully constructed
     * object; held for the life of the class loader.
     */
    private static volatile ZoomMeetingSDKShareHelper instance = null;

    /**
     * Lazily created singleton using double-checked locking; the volatile field makes the fully
     * built instance visible to other threads before the second null check.
     */
    public static ZoomMeetingSDKShareHelper getInstance() {
        if (instance == null) {
            synchronized (ZoomMeetingSDKShareHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKShareHelper();
                }
            }
        }
        return instance;
    }


    /**
     * Native bridge methods; results follow the int return-code convention, where
     * BridgeErrorCodeHelper.isSuccess decides success and out-values go into caller-supplied
     * arrays or lists.
     */
    private native int pauseCurrentSharingImpl();

    private native int resumeCurrentSharingImpl();

    private native boolean isSendingShareImpl();

    private native boolean isViewableShareImpl();

    /**
     * The native side fills the caller's list; the caller creates and owns it.
     */
    private native int getViewableShareSourceListImpl(ArrayList<Long> result);

    private native boolean setCaptureObjectImpl(boolean isRevokedCapture, boolean isFromGlassContainer);

    private native int stopShareImpl();

    private native int startShareForMobileImpl();

    /**
     * Out-parameter style: the native side writes into result[0], so callers must pass an array of
     * length at least 1.
     */
    private native int getShareSessionTypeImpl(int[] result);

    private native int getActiveUserIdImpl(long[] result);

    private native int getShareStatusImpl(int[] result);

    private native int isShareLockedImpl(boolean[] isLocked);

    private native int lockShareImpl();

    private native int unLockShareImpl();

    private native int enableShareComputerSoundImpl(boolean enabled);

    private native int enableShareComputerSoundWhenSharingImpl(boolean enabled);

    private native int isSupportEnableShareComputerSoundImpl(boolean[] result);

    private native int enableOptimizeForFullScreenVideoClipImpl(boolean enabled);

    private native int enableOptimizeScreenShareForVideoClipWhenSharingImpl(boolean[] enabled);


    private native int isSupportEnableOptimizeForFullScreenVideoClipImpl(boolean[] support);

    private native boolean isSendingPureComputerAudioImpl();


    private native int canStartShareImpl();

    //share multi source
    private native int setMultiShareSettingOptionsImpl(int options);

    private native int getMultiShareSettingOptionsImpl(int[] result);

    private native int blockWindowFromScreenshareImpl(boolean block, long windowsHandle);

    private native int shareForceSwitchMultiToSingleImpl(int options);

    private native int getShareSourceBySenderUserIDImpl(int userID, long[] result);

    private native int getViewabltShareSourceByUserIDImpl(long userID, boolean[] result);

    private native int canSwitchToShareNextCameraImpl(boolean[] result);


    private native int startAppShareImpl(long windowHandle);

    private native int startMonitorShareImpl(String deviceID);

    private native int startAirPlayShareImpl();

    private native int startWhiteBoardShareImpl();

    private native int startImageShareImpl();

    //multi share adv action
    private native int startAdvanceShareImpl(int options);
    private native int canShowShareOptionDialogImpl();

    private native int isSupportAdvanceShareOptionImpl(int options);

    /*
    *
    * start sharing the given application window.
    * */
    public int startAppShare(long shareSource) {
        // Plain pass-through; the handle is not checked here, so an invalid value reaches the
        // native side as is.
        return startAppShareImpl(shareSource);
    }


    /*
    *
    * start sharing the given monitor.
    * */
    public int startMonitorShare(String shareSource) {
        return startMonitorShareImpl(shareSource);
    }

    public int startAirPlayShare() {
        return startAirPlayShareImpl();
    }

    public int startWhiteBoardShare() {
        return startWhiteBoardShareImpl();
    }

    public int startImageShare() {
        return startImageShareImpl();
    }

    /**
     * This method is used to pause the current share.
     *
     * @return If the function succeeds, the return value is 0.
     */
    public int pauseCurrentSharing() {
        return pauseCurrentSharingImpl();
    }

    /**
     * This method is used to resume the paused share.
     *
     * @return  If the function succeeds, the return value is 0.
     */
    public int resumeCurrentSharing() {
        return resumeCurrentSharingImpl();
    }

    /**
     * This method is used to know if the current user is sending a share.
     *
     * @return {@code true} if a share is being sent; otherwise {@code false}.
     */
    public boolean isSendingShare() {
        return isSendingShareImpl();
    }

    /**
     * This method is used to know if there is a viewable share.
     *
     * @return {@code true} if a share is viewable; otherwise false.
     */
    public boolean isViewableShare() {
        return isViewableShareImpl();
    }

    /**
     * This method is used to get the sources of the viewable shares.
     *
     * @param result  It is a list which receives the share sources.
     *
     * @return If the function succeeds, the return value is 0.
     */
    public int getViewableShareSourceList(ArrayList<Long> result) {
        // A null list is not checked here and goes straight to the native call.
        return getViewableShareSourceListImpl(result);
    }

    /**
     * this method is used to set the capture object.
     *
     */
    public boolean setCaptureObject(boolean isRevokedCapture, boolean isFromGlassContainer) {
        return setCaptureObjectImpl(isRevokedCapture, isFromGlassContainer);
    }

    /**
     * this method is used to stop share.
     *
     * @return If the function succeeds, the return value is 0.
     */
    public int stopShare() {
        return stopShareImpl();
    }

    /**
     * This method is use to start sharing on mobile.
     *
     * @return If the function succeeds, the return value is 0.
     */
    public int startShareForMobile() {
        return startShareForMobileImpl();
    }

    /**
     * This method is used to get the type of share session.
     *
     * @param result  Returns the type of share.
     *
     * @return If the function succeeds, the return value is 0.
     */
    public int getShareSessionType(int[] result) {
        return getShareSessionTypeImpl(result);
    }

    /**
     * This method is used to get the active sharer of the current session.
     *
     * @return the user id of the current share sender, or 0 on failure.
     */
    public long getActiveUserId() {
        // One-element array serves as the native out-parameter for the user id.
        long[] result = new long[1];
        int retCode = getActiveUserIdImpl(result);
        // On failure result[0] is never read, so its default 0 cannot leak out as a real id.
        if (BridgeErrorCodeHelper.isSuccess(retCode)) {
            return result[0];
        } else {
            // failed
            ZMLog.e(logTag, StringHelper.concat("getActiveUserId error: ", retCode));
            // A return of 0 cannot be told apart from a real id of 0; only the log records the
            // failure.
            return 0;
        }
    }


    /**
     * This method is used to get the current share status.
     *
     * @return the share status, or 0 on failure.
     */
    public int getShareStatus() {
        // Same out-parameter pattern as getActiveUserId; 0 doubles as the failure value.
        int[] result = new int[1];
        int retCode = getShareStatusImpl(result);
        if (BridgeErrorCodeHelper.isSuccess(retCode)) {
            return result[0];
        } else {
            // failed
            ZMLog.e(logTag, StringHelper.concat("getShareStatus error: ", retCode));
            // Callers cannot tell a failed query from a real status of 0 except through the log.
            return 0;
        }

    }

    /**
     * This method is use to get share lock status.
     * @param isLocked isLocked[0] receives the share lock status.
     * @return If the function succeeds, the return value is 0;
     * 3 when isLocked is null.
     */
    public int isShareLocked(boolean[] isLocked) {
        // Null is rejected here with code 3 before the native call; an empty array is not checked
        // and still goes through.
        if (isLocked == null) {
            ZMLog.e(logTag, "isShareLocked fail for null");
            return 3;
        }
        return isShareLockedImpl(isLocked);
    }

    /**
     * This method locks the share.
     *
      * @return If the function succeeds, the return value is 0.
     */
    public int lockShare() {
        return lockShareImpl();
    }

    /**
     * This method unlocks the share.
     *
     * @return If the function succeeds, the return value is 0.
     */
    public int unLockShare() {
        return unLockShareImpl();
    }

    /**
     * This method is use enable screen share computer sound.
     *
     * @return If the function succeeds, the return value is 0.
     */
    public int enableShareComputerSound(boolean enable) {
        return enableShareComputerSoundImpl(enable);
    }

    /**
     * Separate native entry from enableShareComputerSound, used while a share is already running.
     */
    public int enableShareComputerSoundWhenSharing(boolean enable) {
        return enableShareComputerSoundWhenSharingImpl(enable);
    }

    /**
     * This method is use support enable share computer sound function.
     *
     * @return If the function succeeds, the return value is 0.
     */
    public int isSupportEnableShareComputerSound(boolean[] isSupportEnableShareComputerSound) {
        return isSupportEnableShareComputerSoundImpl(isSupportEnableShareComputerSound);
    }

    /**
     * This method is use enable optimize screen share for the full-screen video.
     *
     * @return If the function succeeds, the return value is 0.
     */
    public int enableOptimizeForFullScreenVideoClip(boolean enable) {
        return enableOptimizeForFullScreenVideoClipImpl(enable);
    }

    /**
     * The array is passed through unchecked; the native side decides what it reads from or writes
     * to it.
     */
    public int enableOptimizeScreenShareForVideoClipWhenSharing(boolean[] enabled) {
        return enableOptimizeScreenShareForVideoClipWhenSharingImpl(enabled);
    }

    /**
     * This method is use support enable optimize screen share for the full-screen video.
     *
     * @return If the function succeeds, the return value is 0.
     */
    public int isSupportEnableOptimizeForFullScreenVideoClip(boolean[] isSupport) {
        return isSupportEnableOptimizeForFullScreenVideoClipImpl(isSupport);
    }

    /**
     * This method is use check whether pure computer audio is being sent.
     *
     * @return share audio status.
     */
    public boolean isSendingPureComputerAudio() {
        return isSendingPureComputerAudioImpl();
    }


    /**
     * This method checks whether a share can be started.
     *
     * @return the native result code.
     */
    public int canStartShare() {
        return canStartShareImpl();
    }

    /**
     * This method is set the multi share setting options.
     *
     * @return success when return 0.
     */
    public int setMultiShareSettingOptions(int options) {
        // The options value goes through unchanged; its bit meanings are defined on the native
        // side.
        return setMultiShareSettingOptionsImpl(options);
    }

    /**
     * This method is get the multi share setting options.
     *
     * @return success when return 0.
     */
    public int getMultiShareSettingOptions(int[] result) {
        return getMultiShareSettingOptionsImpl(result);
    }

    /**
     * This method is block the window from being captured by screen sharing.
     *
     * @return success when return 0.
     */
    public int blockWindowFromScreenshare(boolean block, long windowsHandle) {
        return blockWindowFromScreenshareImpl(block, windowsHandle);
    }

    /**
     * This method is force switch to single from multi sharing.
     *
     * @return success when return 0.
     */
    public int shareForceSwitchMultiToSingle(int options) {
        return shareForceSwitchMultiToSingleImpl(options);
    }

    /**
     * This method get the sharing source from sender user id
     *
     * @return success when return 0.
     */
    public int getShareSourceBySenderUserID(int userID, long[] result) {
        return getShareSourceBySenderUserIDImpl(userID, result);
    }

    /**
     * This method gets whether the sharing source of the specified user is viewable.
     *
     * @return success when return 0.
     */
    public int getViewableShareSourceByUserID(long userID, boolean[] result) {
        // Forwards to the native method spelled "Viewablt"; the spelling must match the native
        // symbol, so it cannot be renamed on the Java side alone.
        return getViewabltShareSourceByUserIDImpl(userID, result);
    }

    /**
     * This method return can switch to next share camera.
     *
     * @return success when return 0.
     */
    public int canSwitchToShareNextCamera(boolean[] result) {
        return canSwitchToShareNextCameraImpl(result);
    }

    /**
     * This method return can show share option dialog.
     *
     * @return success when return 0.
     */
    public int canShowShareOptionDialog() {
        return canShowShareOptionDialogImpl();
    }

    /**
     * @return success when return 0.
     */
    public int isSupportAdvanceShareOption(int options) {
        return isSupportAdvanceShareOptionImpl(options);
    }

    /**
     * This method start advance multi share option.
     *
     * @return success when return 0.
     */
    public int startAdvanceShare(int options) {
        // Options are forwarded as is; isSupportAdvanceShareOption can be checked first with the
        // same value.
        return startAdvanceShareImpl(options);
    }





}
