/*
 * Controls screen sharing through native code: starting, pausing, resuming and stopping a share,
 * reading share status and resolution, annotation settings, audio share, and remote control of a
 * shared screen. Renderers are handled as long values: createRendererInfo returns one, and
 * prepareRenderer, destroyRenderer, destroyRendererInfo, startRemoteControl and the remoteControl
 * input methods take one as renderInfo. Every public method forwards the handle stored by the
 * constructor. getAnnotationSession is the only one that turns the native result into a new Java
 * object; the rest return native values unchanged, including raw bytes, a boxed Long and a
 * VideoSize.
 */
package com.belrozo.videobox.confapp;

import com.belrozo.nydus.VideoSize;
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;

public class ShareSessionMgr {
    private native void DisableAttendeeAnnotationForMySharedContentImpl(long nativeHandle, boolean disable);
    private native void EnableShowAnnotatorNameImpl(long nativeHandle, boolean enable);
    private native int getShareStatusImpl(long nativeHandle, boolean visibleOnly);
    private native boolean isRemoteControllerImpl(long nativeHandle, long userId, long myUserId);
    private native boolean isSharingCameraImpl(long nativeHandle);
    private native boolean isViewingPureComputerAudioImpl(long nativeHandle);
    private native boolean needPromptSaveAnnotationInBOWhenRecvShareFromMasterRoomImpl(long nativeHandle);
    private native boolean pauseShareImpl(long nativeHandle);
    private native boolean resumeShareImpl(long nativeHandle);
    private native boolean startShareImpl(long nativeHandle);
    private native boolean stopShareImpl(long nativeHandle);
    private native void requestToStopAllShareImpl(long nativeHandle);
    private native boolean remoteControlCharInputImpl(long nativeHandle, long renderInfo, String text);
    private native boolean remoteControlDoubleScrollImpl(long nativeHandle, long renderInfo, int x, float scroll);
    private native boolean remoteControlDoubleTapImpl(long nativeHandle, long renderInfo, int x, int y);
    private native boolean remoteControlKeyInputImpl(long nativeHandle, long renderInfo, int keyCode);
    private native boolean remoteControlLongPressImpl(long nativeHandle, long renderInfo, int x, int y);
    private native boolean remoteControlSingleMoveImpl(long nativeHandle, long renderInfo, int x, int y);
    private native boolean remoteControlSingleTapImpl(long nativeHandle, long renderInfo, int x, int y);
    private native int getShareSettingTypeImpl(long nativeHandle);
    private native boolean needPromptStopShareWhenSwitchRoomImpl(long nativeHandle);
    private native boolean checkRemoteControlPrivilegeImpl(long nativeHandle, long userId);
    private native boolean startRemoteControlImpl(long nativeHandle, long renderInfo);
    private native boolean grabRemoteControllingStatusImpl(long nativeHandle, long userId, boolean grab);
    private native boolean isShareContentReceivedImpl(long nativeHandle, long userId);
    private native void enableAudioShareImpl(long nativeHandle, boolean enable);
    private native byte[] getActiveShareUserInfoImpl(long nativeHandle);
    private native int getShareFocusModeImpl(long nativeHandle);
    private native int getViewableShareSourceCountImpl(long nativeHandle);
    private native boolean isAttendeeAnnotationDisabledForMySharedContentImpl(long nativeHandle);
    private native boolean isAudioShareEnabledImpl(long nativeHandle);
    private native boolean isPPTShareImpl(long nativeHandle);
    private native boolean isShowAnnotatorNameImpl(long nativeHandle);
    private native boolean isVideoMergedOnShareImpl(long nativeHandle);
    private native boolean senderSupportAnnotationImpl(long nativeHandle, long userId);
    private native void setAnnotateDisableWhenStopShareImpl(long nativeHandle);
    private native boolean setCaptureObjectImpl(long nativeHandle, Object shareState);
    private native long createRendererInfoImpl(long nativeHandle, int confInstType, boolean enable, boolean enable2, int uniqueId, int viewWidth, int viewHeight, int left, int top, int width, int height, int value);
    private native void destroyRendererImpl(long nativeHandle, int confInstType, long renderInfo);
    private native void destroyRendererInfoImpl(long nativeHandle, int confInstType, long renderInfo);
    private native long getAnnotationSessionImpl(long nativeHandle);
    private native int getConfinstTypeImpl(long nativeHandle);
    private native VideoSize getShareDataResolutionImpl(long nativeHandle, long userId);
    private native int getVisibleShareStatusImpl(long nativeHandle);
    private native boolean prepareRendererImpl(long nativeHandle, int confInstType, long renderInfo);

    private long mNativeHandle;

    public ShareSessionMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * All eleven arguments are passed to the native method by position. If the two argument lists
     * drift out of order, values of the same type, such as left and width, are silently misplaced.
     * This class keeps no copy of the returned long, so the caller has to hold on to it for later
     * renderInfo arguments.
     */
    public long createRendererInfo(int confInstType, boolean enable, boolean enable2, int uniqueId, int viewWidth, int viewHeight, int left, int top, int width, int height, int value) {
        return createRendererInfoImpl(mNativeHandle, confInstType, enable, enable2, uniqueId, viewWidth, viewHeight, left, top, width, height, value);
    }

    /**
     * destroyRenderer and destroyRendererInfo are separate native calls on the same confInstType
     * and renderInfo pair. This class enforces no order between them or with prepareRenderer.
     */
    public void destroyRenderer(int confInstType, long renderInfo) {
        destroyRendererImpl(mNativeHandle, confInstType, renderInfo);
    }

    public void destroyRendererInfo(int confInstType, long renderInfo) {
        destroyRendererInfoImpl(mNativeHandle, confInstType, renderInfo);
    }

    public AnnotationSession getAnnotationSession() {
        // A handle of 0 means there is no session, and null is returned. Any nonzero handle is
        // wrapped in a new AnnotationSession on each call, so two calls give two distinct Java
        // objects around the same handle.
        long handle = getAnnotationSessionImpl(mNativeHandle);
        return handle == 0 ? null : new AnnotationSession(handle);
    }

    public int getConfinstType() {
        return getConfinstTypeImpl(mNativeHandle);
    }

    /**
     * The VideoSize object comes straight from native code, and no null check is made here.
     */
    public VideoSize getShareDataResolution(long userId) {
        return getShareDataResolutionImpl(mNativeHandle, userId);
    }

    public int getVisibleShareStatus() {
        return getVisibleShareStatusImpl(mNativeHandle);
    }

    /**
     * Returns the native success flag. The Java side records nothing about whether the renderer
     * was prepared.
     */
    public boolean prepareRenderer(int confInstType, long renderInfo) {
        return prepareRendererImpl(mNativeHandle, confInstType, renderInfo);
    }

    public void DisableAttendeeAnnotationForMySharedContent(boolean disable) {
        DisableAttendeeAnnotationForMySharedContentImpl(mNativeHandle, disable);
    }

    public void EnableShowAnnotatorName(boolean enable) {
        EnableShowAnnotatorNameImpl(mNativeHandle, enable);
    }

    /**
     * visibleOnly is forwarded as it is. getVisibleShareStatus is a separate native call, so
     * neither result is computed from the other in Java.
     */
    public int getShareStatus(boolean visibleOnly) {
        return getShareStatusImpl(mNativeHandle, visibleOnly);
    }

    /**
     * The caller supplies its own user ID as myUserId; this class does not look it up.
     */
    public boolean isRemoteController(long userId, long myUserId) {
        return isRemoteControllerImpl(mNativeHandle, userId, myUserId);
    }

    public boolean isSharingCamera() {
        return isSharingCameraImpl(mNativeHandle);
    }

    public boolean isViewingPureComputerAudio() {
        return isViewingPureComputerAudioImpl(mNativeHandle);
    }

    public boolean needPromptSaveAnnotationInBOWhenRecvShareFromMasterRoom() {
        return needPromptSaveAnnotationInBOWhenRecvShareFromMasterRoomImpl(mNativeHandle);
    }

    public boolean pauseShare() {
        return pauseShareImpl(mNativeHandle);
    }

    public boolean resumeShare() {
        return resumeShareImpl(mNativeHandle);
    }

    /**
     * start, pause, resume and stop each return the native boolean. The class keeps no share state
     * of its own; status is read back through separate native queries such as getShareStatus.
     */
    public boolean startShare() {
        return startShareImpl(mNativeHandle);
    }

    public boolean stopShare() {
        return stopShareImpl(mNativeHandle);
    }

    /**
     * Unlike stopShare, this request returns nothing, so the caller gets no result from it.
     */
    public void requestToStopAllShare() {
        requestToStopAllShareImpl(mNativeHandle);
    }

    /**
     * Like the other remote-control inputs, the text goes to native code untouched, nothing is
     * converted in Java, and the boolean result is the native one.
     */
    public boolean remoteControlCharInput(long renderInfo, String text) {
        return remoteControlCharInputImpl(mNativeHandle, renderInfo, text);
    }

    /**
     * Takes only an x coordinate and a float scroll amount, with no y.
     */
    public boolean remoteControlDoubleScroll(long renderInfo, int x, float scroll) {
        return remoteControlDoubleScrollImpl(mNativeHandle, renderInfo, x, scroll);
    }

    public boolean remoteControlDoubleTap(long renderInfo, int x, int y) {
        return remoteControlDoubleTapImpl(mNativeHandle, renderInfo, x, y);
    }

    public boolean remoteControlKeyInput(long renderInfo, int keyCode) {
        return remoteControlKeyInputImpl(mNativeHandle, renderInfo, keyCode);
    }

    public boolean remoteControlLongPress(long renderInfo, int x, int y) {
        return remoteControlLongPressImpl(mNativeHandle, renderInfo, x, y);
    }

    public boolean remoteControlSingleMove(long renderInfo, int x, int y) {
        return remoteControlSingleMoveImpl(mNativeHandle, renderInfo, x, y);
    }

    public boolean remoteControlSingleTap(long renderInfo, int x, int y) {
        return remoteControlSingleTapImpl(mNativeHandle, renderInfo, x, y);
    }

    public int getShareSettingType() {
        return getShareSettingTypeImpl(mNativeHandle);
    }

    public boolean needPromptStopShareWhenSwitchRoom() {
        return needPromptStopShareWhenSwitchRoomImpl(mNativeHandle);
    }

    public boolean checkRemoteControlPrivilege(long userId) {
        return checkRemoteControlPrivilegeImpl(mNativeHandle, userId);
    }

    public boolean startRemoteControl(long renderInfo) {
        return startRemoteControlImpl(mNativeHandle, renderInfo);
    }

    /**
     * grab is forwarded as it is, so this single native call covers both values of the flag for
     * the given user.
     */
    public boolean grabRemoteControllingStatus(long userId, boolean grab) {
        return grabRemoteControllingStatusImpl(mNativeHandle, userId, grab);
    }

    /** Whether the share content of the user has reached this device yet. */
    public boolean isShareContentReceived(long userId) {
        return isShareContentReceivedImpl(mNativeHandle, userId);
    }

    public void enableAudioShare(boolean enable) {
        enableAudioShareImpl(mNativeHandle, enable);
    }

    /**
     * Returned as raw bytes. Unlike InterpretationMgr.getInterpreteLanDetailByIntID, nothing here
     * checks for null or empty data or parses it.
     */
    public byte[] getActiveShareUserInfo() {
        return getActiveShareUserInfoImpl(mNativeHandle);
    }

    public int getShareFocusMode() {
        return getShareFocusModeImpl(mNativeHandle);
    }

    /**
     * The count is whatever native code returns, with no range check.
     */
    public int getViewableShareSourceCount() {
        return getViewableShareSourceCountImpl(mNativeHandle);
    }

    public boolean isAttendeeAnnotationDisabledForMySharedContent() {
        return isAttendeeAnnotationDisabledForMySharedContentImpl(mNativeHandle);
    }

    public boolean isAudioShareEnabled() {
        return isAudioShareEnabledImpl(mNativeHandle);
    }

    public boolean isPPTShare() {
        return isPPTShareImpl(mNativeHandle);
    }

    public boolean isShowAnnotatorName() {
        return isShowAnnotatorNameImpl(mNativeHandle);
    }

    public boolean isVideoMergedOnShare() {
        return isVideoMergedOnShareImpl(mNativeHandle);
    }

    public boolean senderSupportAnnotation(long userId) {
        return senderSupportAnnotationImpl(mNativeHandle, userId);
    }

    public void setAnnotateDisableWhenStopShare() {
        setAnnotateDisableWhenStopShareImpl(mNativeHandle);
    }

    /**
     * Any object may be passed; there is no type check in Java, so native code receives it as
     * given.
     */
    public boolean setCaptureObject(Object shareState) {
        return setCaptureObjectImpl(mNativeHandle, shareState);
    }

    private native Long getPureComputerAudioSharingUserIDImpl(long nativeHandle);

    /**
     * Returns a boxed Long straight from native code. If that value is null, auto-unboxing it into
     * a long at the call site throws NullPointerException.
     */
    public Long getPureComputerAudioSharingUserID() {
        return getPureComputerAudioSharingUserIDImpl(mNativeHandle);
    }
}
