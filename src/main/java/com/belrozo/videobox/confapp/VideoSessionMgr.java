/*
 * Exposes a native video session to Java through a single handle fixed in the constructor. Every
 * public method passes that handle first to a private native method of matching name and returns
 * the native result as is. The methods cover camera choice and preview, creating renderers and
 * drawing into them, per-user video queries, and flags read and written through separate getter
 * and setter natives. The Java object keeps no state besides the handle, so no value is cached,
 * every call crosses into native code, and no method checks the order in which renderer methods
 * are called.
 */
package com.belrozo.videobox.confapp;

import android.graphics.Bitmap;
import java.util.List;

public class VideoSessionMgr {
    /**
     * Takes both a camera id and a display name. The two public wrappers nativeSetDefaultDevice
     * and setDefaultDevice share it, and setDefaultDevice passes null for the name.
     */
    private native void setDefaultDeviceImpl(long nativeHandle, String cameraId, String cameraName);
    private native long getFeccExecutiveUserIdImpl(long nativeHandle, long userId);
    private native int getMyVideoStatusImpl(long nativeHandle);
    private native long getUserVideoStatusImpl(long nativeHandle, long userId);
    private native boolean isSpecialCameraModeImpl(long nativeHandle);
    private native boolean needsSensorRotationImpl(long nativeHandle);
    private native boolean isMultiInstVideoEnabledImpl(long nativeHandle);
    private native boolean isMultiInstVideoSupportedImpl(long nativeHandle);
    private native boolean isIncomingVideoStoppedImpl(long nativeHandle);
    private native boolean isAutoStartVideoImpl(long nativeHandle);
    private native boolean isVideoOnByDefaultImpl(long nativeHandle);
    private native boolean isPreviewAllowedImpl(long nativeHandle);
    private native boolean shouldResetExchangedModeImpl(long nativeHandle);
    private native boolean isBigShareViewBlockedImpl(long nativeHandle);
    private native boolean canEnterBigShareViewImpl(long nativeHandle);
    private native boolean shouldHideThumbnailImpl(long nativeHandle);
    private native boolean shouldUseBulletEmojiImpl(long nativeHandle);
    private native long addPicImpl(long nativeHandle, long rendererHandle, int value, Bitmap bitmap, int value2, int value3, int avatarLeft, int avatarTop, int avatarRight, int avatarBottom);
    private native void clearRendererImpl(long nativeHandle, long rendererHandle);
    private native long createRendererInfoImpl(long nativeHandle, int confInstType, boolean enable, boolean enable2, int value, int viewWidth, int viewHeight, int left, int top, int width, int height, int value2);
    private native void destroyRendererImpl(long nativeHandle, int nConfInstType, long renderInfo);
    private native void destroyRendererInfoImpl(long nativeHandle, int confInstType, long renderInfo);
    private native void enable180pImpl(long nativeHandle, boolean enable);
    private native void enableEraseBackgroundWithMaskImpl(long nativeHandle, boolean enable, int value, int value2, int[] ints);
    private native void enableSmartEraseBackgroundImpl(long nativeHandle, boolean enable);
    private native Long getActiveDeckUserIDImpl(long nativeHandle, boolean enable);
    private native long getActiveUserIDImpl(long nativeHandle);
    private native List<MediaDevice> getCamListImpl(long nativeHandle);
    private native int getConfinstTypeImpl(long nativeHandle);
    private native String getDefaultDeviceImpl(long nativeHandle);
    private native int getLastRotationImpl(long nativeHandle);
    private native int getNumberOfCamerasImpl(long nativeHandle);
    private native long getSelectedUserImpl(long nativeHandle);
    private native int getVideoTypeByIDImpl(long nativeHandle, long userId);
    private native void glViewSizeChangedImpl(long nativeHandle, long rendererHandle, int w, int h);
    /**
     * Two native overloads share this name and Java picks between them by argument count. The form
     * with one int after the id and the form with a second trailing int are distinct native entry
     * points.
     */
    private native void handleFECCCmdImpl(long nativeHandle, int value, long id);
    private native void handleFECCCmdImpl(long nativeHandle, int value, long id, int value2);
    private native boolean hideNoVideoUserInWallViewImpl(long nativeHandle);
    private native boolean is3DAvatarSettingPersistImpl(long nativeHandle);
    private native boolean isEraseBackgroundOpenedImpl(long nativeHandle);
    private native boolean isInVideoFocusModeImpl(long nativeHandle);
    private native boolean isLeadShipModeImpl(long nativeHandle);
    private native boolean isManualModeImpl(long nativeHandle);
    private native boolean isPreviewingImpl(long nativeHandle);
    private native boolean isSameVideoImpl(long nativeHandle, long id, long user);
    private native boolean isSelectedUserImpl(long nativeHandle, long userId);
    private native boolean isStudioEffectSettingPersistImpl(long nativeHandle);
    private native boolean isVideoFilterSettingPersistImpl(long nativeHandle);
    private native boolean isVideoStartedImpl(long nativeHandle);
    private native boolean leaveVideoCompanionModeImpl(long nativeHandle);
    private native void movePic2Impl(long nativeHandle, long rendererHandle, int value, int avatarLeft, int avatarTop, int avatarRight, int avatarBottom);
    private native void onMyVideoStartedImpl(long nativeHandle);
    private native boolean prepareRendererImpl(long nativeHandle, int confInstType, long renderInfo);
    private native boolean querySubStatusImpl(long nativeHandle, long userId);
    private native boolean removePicImpl(long nativeHandle, long rendererHandle, int value);
    private native boolean rotateDeviceImpl(long nativeHandle, int rotation, long id);
    private native void set3DAvatarSettingPersistImpl(long nativeHandle, boolean persist);
    private native void setAspectModeImpl(long nativeHandle, long renderInfo, int value);
    private native void setHideNoVideoUserInWallViewImpl(long nativeHandle, boolean enable);
    private native void setLeadShipModeImpl(long nativeHandle, boolean enable, long id);
    private native void setManualModeImpl(long nativeHandle, boolean enable, long id);
    private native void setMobileAppActiveStatusImpl(long nativeHandle, boolean enable);
    private native void setNeverConfirmVideoPrivacyWhenJoinMeetingImpl(long nativeHandle, boolean enable);
    private native void setRendererBackgroudColorImpl(long nativeHandle, long rendererHandle, int color);
    private native void setStudioEffectSettingPersistImpl(long nativeHandle, boolean persist);
    private native void setVideoFilterSettingPersistImpl(long nativeHandle, boolean persist);
    private native boolean showActiveVideoImpl(long nativeHandle, long rendererHandle, long userId, int resolution);
    private native boolean showAttendeeVideoImpl(long nativeHandle, long rendererHandle, long userId, int resolution, boolean thumbnailMode);
    private native boolean startMyVideoImpl(long nativeHandle, long id);
    private native boolean startPreviewDeviceImpl(long nativeHandle, long rendererHandle, String cameraId);
    private native void stopIncomingVideoImpl(long nativeHandle, boolean stopIncomingVideo);
    private native boolean stopMyVideoImpl(long nativeHandle, long id);
    private native void stopPreviewDeviceImpl(long nativeHandle, long rendererHandle);
    private native void stopShowVideoImpl(long nativeHandle, long rendererHandle);
    private native boolean switchCameraImpl(long nativeHandle, String cameraId);
    private native boolean switchToNextCamImpl(long nativeHandle, boolean enable);
    private native void turnKubiDeviceOnOFFImpl(long nativeHandle, boolean enable);
    private native void updateRotationImpl(long nativeHandle, int value);

    /**
     * Only the constructor assigns this; every native call in the class receives it as its first
     * argument.
     */
    private long mNativeHandle;

    /**
     * The handle is not checked, so a zero or stale value reaches native code unchanged on the
     * next call.
     */
    public VideoSessionMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * Passes the bitmap reference and nine ints straight through and returns a native long. The
     * avatar box here is given as left, top, right and bottom, unlike createRendererInfo, which
     * takes left, top, width and height.
     */
    public long addPic(long rendererHandle, int value, Bitmap bitmap, int value2, int value3, int avatarLeft, int avatarTop, int avatarRight, int avatarBottom) {
        return addPicImpl(mNativeHandle, rendererHandle, value, bitmap, value2, value3, avatarLeft, avatarTop, avatarRight, avatarBottom);
    }

    /**
     * Renderer handles and renderer-info values are both plain longs in this class, so passing one
     * where the other is expected compiles without complaint.
     */
    public void clearRenderer(long rendererHandle) {
        clearRendererImpl(mNativeHandle, rendererHandle);
    }

    /**
     * Takes eleven positional arguments, eight of them ints: a leading int, viewWidth and
     * viewHeight, then left, top, width and height, then a trailing int. Swapping any two ints
     * still compiles, so the order must match the native signature exactly. The returned long is
     * held only by the caller, because this class stores nothing.
     */
    public long createRendererInfo(int confInstType, boolean enable, boolean enable2, int value, int viewWidth, int viewHeight, int left, int top, int width, int height, int value2) {
        return createRendererInfoImpl(mNativeHandle, confInstType, enable, enable2, value, viewWidth, viewHeight, left, top, width, height, value2);
    }

    /**
     * destroyRenderer and destroyRendererInfo are separate native calls with the same argument
     * shape; calling one does not trigger the other from Java.
     */
    public void destroyRenderer(int nConfInstType, long renderInfo) {
        destroyRendererImpl(mNativeHandle, nConfInstType, renderInfo);
    }

    public void destroyRendererInfo(int confInstType, long renderInfo) {
        destroyRendererInfoImpl(mNativeHandle, confInstType, renderInfo);
    }

    public void enable180p(boolean enable) {
        enable180pImpl(mNativeHandle, enable);
    }

    /**
     * The int array goes to native code as is, with no null or length check on this side.
     */
    public void enableEraseBackgroundWithMask(boolean enable, int value, int value2, int[] ints) {
        enableEraseBackgroundWithMaskImpl(mNativeHandle, enable, value, value2, ints);
    }

    public void enableSmartEraseBackground(boolean enable) {
        enableSmartEraseBackgroundImpl(mNativeHandle, enable);
    }

    /**
     * Returns a boxed Long rather than a long, so native code may return null. Unboxing the result
     * into a long without a null test throws NullPointerException.
     */
    public Long getActiveDeckUserID(boolean enable) {
        return getActiveDeckUserIDImpl(mNativeHandle, enable);
    }

    /**
     * Returns a primitive long, unlike getActiveDeckUserID, so this method has no null case.
     */
    public long getActiveUserID() {
        return getActiveUserIDImpl(mNativeHandle);
    }

    /**
     * Native code builds the list, and this method neither copies nor wraps it.
     */
    public List<MediaDevice> getCamList() {
        return getCamListImpl(mNativeHandle);
    }

    public int getConfinstType() {
        return getConfinstTypeImpl(mNativeHandle);
    }

    public String getDefaultDevice() {
        return getDefaultDeviceImpl(mNativeHandle);
    }

    public int getLastRotation() {
        return getLastRotationImpl(mNativeHandle);
    }

    public int getNumberOfCameras() {
        return getNumberOfCamerasImpl(mNativeHandle);
    }

    public long getSelectedUser() {
        return getSelectedUserImpl(mNativeHandle);
    }

    public int getVideoTypeByID(long userId) {
        return getVideoTypeByIDImpl(mNativeHandle, userId);
    }

    /**
     * w and h pass through unclamped, so zero or negative sizes reach native code.
     */
    public void glViewSizeChanged(long rendererHandle, int w, int h) {
        glViewSizeChangedImpl(mNativeHandle, rendererHandle, w, h);
    }

    /**
     * Calls the three-argument native form; the overload below adds one more int.
     */
    public void handleFECCCmd(int value, long id) {
        handleFECCCmdImpl(mNativeHandle, value, id);
    }

    public void handleFECCCmd(int value, long id, int value2) {
        handleFECCCmdImpl(mNativeHandle, value, id, value2);
    }

    /**
     * Each flag's getter and its setter are separate native calls, and the Java object does not
     * remember what was last set.
     */
    public boolean hideNoVideoUserInWallView() {
        return hideNoVideoUserInWallViewImpl(mNativeHandle);
    }

    /**
     * is3DAvatarSettingPersist, isStudioEffectSettingPersist and isVideoFilterSettingPersist each
     * have a setter further down. None of them caches its value.
     */
    public boolean is3DAvatarSettingPersist() {
        return is3DAvatarSettingPersistImpl(mNativeHandle);
    }

    public boolean isEraseBackgroundOpened() {
        return isEraseBackgroundOpenedImpl(mNativeHandle);
    }

    public boolean isInVideoFocusMode() {
        return isInVideoFocusModeImpl(mNativeHandle);
    }

    public boolean isLeadShipMode() {
        return isLeadShipModeImpl(mNativeHandle);
    }

    public boolean isManualMode() {
        return isManualModeImpl(mNativeHandle);
    }

    public boolean isPreviewing() {
        return isPreviewingImpl(mNativeHandle);
    }

    /**
     * Both arguments are longs, so swapping id and user compiles. Keep the order of the native
     * signature.
     */
    public boolean isSameVideo(long id, long user) {
        return isSameVideoImpl(mNativeHandle, id, user);
    }

    public boolean isSelectedUser(long userId) {
        return isSelectedUserImpl(mNativeHandle, userId);
    }

    public boolean isStudioEffectSettingPersist() {
        return isStudioEffectSettingPersistImpl(mNativeHandle);
    }

    public boolean isVideoFilterSettingPersist() {
        return isVideoFilterSettingPersistImpl(mNativeHandle);
    }

    public boolean isVideoStarted() {
        return isVideoStartedImpl(mNativeHandle);
    }

    public boolean leaveVideoCompanionMode() {
        return leaveVideoCompanionModeImpl(mNativeHandle);
    }

    /**
     * Gives the box as left, top, right and bottom, in the same order as addPic. The int before
     * the box is forwarded unchanged.
     */
    public void movePic2(long rendererHandle, int value, int avatarLeft, int avatarTop, int avatarRight, int avatarBottom) {
        movePic2Impl(mNativeHandle, rendererHandle, value, avatarLeft, avatarTop, avatarRight, avatarBottom);
    }

    public void onMyVideoStarted() {
        onMyVideoStartedImpl(mNativeHandle);
    }

    /**
     * Returns the native boolean unchanged. No exception signals failure, so the caller must check
     * the result.
     */
    public boolean prepareRenderer(int confInstType, long renderInfo) {
        return prepareRendererImpl(mNativeHandle, confInstType, renderInfo);
    }

    public boolean querySubStatus(long userId) {
        return querySubStatusImpl(mNativeHandle, userId);
    }

    public boolean removePic(long rendererHandle, int value) {
        return removePicImpl(mNativeHandle, rendererHandle, value);
    }

    /**
     * rotation and id are forwarded as given, and no mapping of the rotation value happens on this
     * side.
     */
    public boolean rotateDevice(int rotation, long id) {
        return rotateDeviceImpl(mNativeHandle, rotation, id);
    }

    public void set3DAvatarSettingPersist(boolean persist) {
        set3DAvatarSettingPersistImpl(mNativeHandle, persist);
    }

    /**
     * Takes a renderInfo long rather than the renderer handle that setRendererBackgroudColor
     * takes.
     */
    public void setAspectMode(long renderInfo, int value) {
        setAspectModeImpl(mNativeHandle, renderInfo, value);
    }

    public void setHideNoVideoUserInWallView(boolean enable) {
        setHideNoVideoUserInWallViewImpl(mNativeHandle, enable);
    }

    /**
     * The id argument is forwarded whether enable is true or false.
     */
    public void setLeadShipMode(boolean enable, long id) {
        setLeadShipModeImpl(mNativeHandle, enable, id);
    }

    public void setManualMode(boolean enable, long id) {
        setManualModeImpl(mNativeHandle, enable, id);
    }

    public void setMobileAppActiveStatus(boolean enable) {
        setMobileAppActiveStatusImpl(mNativeHandle, enable);
    }

    /**
     * Its getter, isNeverConfirmVideoPrivacyWhenJoinMeeting, appears at the end of the class; each
     * of the two calls goes to native code separately.
     */
    public void setNeverConfirmVideoPrivacyWhenJoinMeeting(boolean enable) {
        setNeverConfirmVideoPrivacyWhenJoinMeetingImpl(mNativeHandle, enable);
    }

    /**
     * color is a single int, and the Java side does not interpret its bits.
     */
    public void setRendererBackgroudColor(long rendererHandle, int color) {
        setRendererBackgroudColorImpl(mNativeHandle, rendererHandle, color);
    }

    public void setStudioEffectSettingPersist(boolean persist) {
        setStudioEffectSettingPersistImpl(mNativeHandle, persist);
    }

    public void setVideoFilterSettingPersist(boolean persist) {
        setVideoFilterSettingPersistImpl(mNativeHandle, persist);
    }

    /**
     * showActiveVideo and showAttendeeVideo differ only in the thumbnailMode flag that the latter
     * adds. Both take a renderer handle, a user id and a resolution int, and both return the
     * native boolean.
     */
    public boolean showActiveVideo(long rendererHandle, long userId, int resolution) {
        return showActiveVideoImpl(mNativeHandle, rendererHandle, userId, resolution);
    }

    public boolean showAttendeeVideo(long rendererHandle, long userId, int resolution, boolean thumbnailMode) {
        return showAttendeeVideoImpl(mNativeHandle, rendererHandle, userId, resolution, thumbnailMode);
    }

    /**
     * startMyVideo and stopMyVideo return the native boolean as is. Nothing is thrown on false, so
     * callers must check it.
     */
    public boolean startMyVideo(long id) {
        return startMyVideoImpl(mNativeHandle, id);
    }

    /**
     * Needs both a renderer handle and a camera id string, while stopPreviewDevice below takes
     * just the renderer handle.
     */
    public boolean startPreviewDevice(long rendererHandle, String cameraId) {
        return startPreviewDeviceImpl(mNativeHandle, rendererHandle, cameraId);
    }

    /**
     * The setting is a single boolean; isIncomingVideoStopped reads the state back through its own
     * native call.
     */
    public void stopIncomingVideo(boolean stopIncomingVideo) {
        stopIncomingVideoImpl(mNativeHandle, stopIncomingVideo);
    }

    public boolean stopMyVideo(long id) {
        return stopMyVideoImpl(mNativeHandle, id);
    }

    public void stopPreviewDevice(long rendererHandle) {
        stopPreviewDeviceImpl(mNativeHandle, rendererHandle);
    }

    public void stopShowVideo(long rendererHandle) {
        stopShowVideoImpl(mNativeHandle, rendererHandle);
    }

    /**
     * switchCamera targets a given camera id, while switchToNextCam takes no id and passes only a
     * boolean.
     */
    public boolean switchCamera(String cameraId) {
        return switchCameraImpl(mNativeHandle, cameraId);
    }

    public boolean switchToNextCam(boolean enable) {
        return switchToNextCamImpl(mNativeHandle, enable);
    }

    public void turnKubiDeviceOnOFF(boolean enable) {
        turnKubiDeviceOnOFFImpl(mNativeHandle, enable);
    }

    /**
     * getLastRotation and updateRotation both use plain ints, and the Java side neither checks nor
     * normalises them.
     */
    public void updateRotation(int value) {
        updateRotationImpl(mNativeHandle, value);
    }

    /**
     * Passes both the id and the name to the shared native setter.
     */
    public void nativeSetDefaultDevice(String cameraId, String cameraName) {
        setDefaultDeviceImpl(mNativeHandle, cameraId, cameraName);
    }

    /**
     * Gives the same result as nativeSetDefaultDevice(cameraId, null).
     */
    public void setDefaultDevice(String cameraId) {
        setDefaultDeviceImpl(mNativeHandle, cameraId, null);
    }

    /** The user whose camera this user's far-end camera control drives (0: none). */
    public long getFeccExecutiveUserId(long userId) {
        return getFeccExecutiveUserIdImpl(mNativeHandle, userId);
    }

    public int getMyVideoStatus() {
        return getMyVideoStatusImpl(mNativeHandle);
    }

    /**
     * Returns a long, while getMyVideoStatus returns an int. Narrowing this value to int can lose
     * bits.
     */
    public long getUserVideoStatus(long userId) {
        return getUserVideoStatusImpl(mNativeHandle, userId);
    }

    public boolean isSpecialCameraMode() {
        return isSpecialCameraModeImpl(mNativeHandle);
    }

    public boolean needsSensorRotation() {
        return needsSensorRotationImpl(mNativeHandle);
    }

    public boolean isMultiInstVideoEnabled() {
        return isMultiInstVideoEnabledImpl(mNativeHandle);
    }

    public boolean isMultiInstVideoSupported() {
        return isMultiInstVideoSupportedImpl(mNativeHandle);
    }

    public boolean isIncomingVideoStopped() {
        return isIncomingVideoStoppedImpl(mNativeHandle);
    }

    public boolean isAutoStartVideo() {
        return isAutoStartVideoImpl(mNativeHandle);
    }

    public boolean isVideoOnByDefault() {
        return isVideoOnByDefaultImpl(mNativeHandle);
    }

    public boolean isPreviewAllowed() {
        return isPreviewAllowedImpl(mNativeHandle);
    }

    public boolean shouldResetExchangedMode() {
        return shouldResetExchangedModeImpl(mNativeHandle);
    }

    public boolean isBigShareViewBlocked() {
        return isBigShareViewBlockedImpl(mNativeHandle);
    }

    public boolean canEnterBigShareView() {
        return canEnterBigShareViewImpl(mNativeHandle);
    }

    public boolean shouldHideThumbnail() {
        return shouldHideThumbnailImpl(mNativeHandle);
    }

    public boolean shouldUseBulletEmoji() {
        return shouldUseBulletEmojiImpl(mNativeHandle);
    }

    /**
     * These natives are declared after the public methods but follow the same convention, with the
     * handle as the first argument.
     */
    private native boolean startShareDeviceImpl(long nativeHandle, long renderInfo, String cameraId);
    private native boolean stopShareDeviceImpl(long nativeHandle, long renderInfo);

    /**
     * Start and stop both take the renderInfo long, but stopShareDevice takes no camera id, so the
     * id is used only at start.
     */
    public boolean startShareDevice(long renderInfo, String cameraId) {
        return startShareDeviceImpl(mNativeHandle, renderInfo, cameraId);
    }

    public boolean stopShareDevice(long renderInfo) {
        return stopShareDeviceImpl(mNativeHandle, renderInfo);
    }

    private native boolean isNeverConfirmVideoPrivacyWhenJoinMeetingImpl(long nativeHandle);

    public boolean isNeverConfirmVideoPrivacyWhenJoinMeeting() {
        return isNeverConfirmVideoPrivacyWhenJoinMeetingImpl(mNativeHandle);
    }
}
