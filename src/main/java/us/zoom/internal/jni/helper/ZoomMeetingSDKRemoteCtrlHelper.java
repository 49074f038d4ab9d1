/*
 * Passes remote-control requests straight to native code through one lazily created shared
 * instance, adding no checks or logic of its own. Pointer-style input goes as float x and y
 * coordinates for move, scroll, tap, double tap and long press. Keyboard input goes as an int key
 * code or a character string. Control handoff and status calls take long user IDs. Every public
 * method returns the native int result unchanged, and getCurrentRemoteController reports the
 * controller through a one-element long array.
 */
package us.zoom.internal.jni.helper;

public class ZoomMeetingSDKRemoteCtrlHelper {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully constructed instance to
     * other threads.
     */
    private static volatile ZoomMeetingSDKRemoteCtrlHelper instance;

    public static ZoomMeetingSDKRemoteCtrlHelper getInstance(){
        if (instance == null) {
            synchronized (ZoomMeetingSDKRemoteCtrlHelper.class){
                if (instance == null) {
                    instance = new ZoomMeetingSDKRemoteCtrlHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Coordinates go to native unscaled and unclamped; any conversion happens on the native side.
     */
    public int remoteControlDoubleScroll(float x, float y) {
        return remoteControlDoubleScrollImpl(x, y);
    }

    public int remoteControlKeyInput(int key) {
        return remoteControlKeyInputImpl(key);
    }

    /**
     * action and resolutionType are raw ints passed through with no range check here.
     */
    public int setRemoteControlActions(int action, long userId, int resolutionType) {
        return setRemoteControlActionsImpl(action, userId, resolutionType);
    }

    public int canRequestControl(long uid) {
        return canRequestControlImpl(uid);
    }

    /**
     * chars is not null-checked; null is handed to native as is.
     */
    public int remoteControlCharInput(String chars) {
        return remoteControlCharInputImpl(chars);
    }

    /**
     * The caller supplies the array as the out-parameter for the controller, and it goes to native
     * unchecked; the int is the call's status.
     */
    public int getCurrentRemoteController(long[] uid) {
        return getCurrentRemoteControllerImpl(uid);
    }

    public int revokeRemoteControl() {
        return revokeRemoteControlImpl();
    }

    public int remoteControlDoubleTap(float x, float y) {
        return remoteControlDoubleTapImpl(x, y);
    }

    public int declineRemoteControlRequest(long requesterId) {
        return declineRemoteControlRequestImpl(requesterId);
    }

    public int startRemoteControl() {
        return startRemoteControlImpl();
    }

    public int remoteControlLongPress(float x, float y) {
        return remoteControlLongPressImpl(x, y);
    }

    public int enterRemoteControllingStatus(long userId) {
        return enterRemoteControllingStatusImpl(userId);
    }

    public int remoteControlSingleMove(float x, float y) {
        return remoteControlSingleMoveImpl(x, y);
    }

    public int giveRemoteControlTo(long pUserId) {
        return giveRemoteControlToImpl(pUserId);
    }

    public int remoteControlSingleTap(float x, float y) {
        return remoteControlSingleTapImpl(x, y);
    }

    public int grabRemoteControl(long userId) {
        return grabRemoteControlImpl(userId);
    }

    /**
     * Despite the is-prefix, this returns the native int result, not a boolean;
     * isInRemoteControllingStatus does the same.
     */
    public int isHaveRemoteControlRight(long userId) {
        return isHaveRemoteControlRightImpl(userId);
    }

    public int isInRemoteControllingStatus(long userId) {
        return isInRemoteControllingStatusImpl(userId);
    }

    public int leaveRemoteControllingStatus(long userId) {
        return leaveRemoteControllingStatusImpl(userId);
    }

    public int requestRemoteControl(long targetId) {
        return requestRemoteControlImpl(targetId);
    }

    /**
     * 移动
     */
    private native int remoteControlSingleMoveImpl(float x, float y);

    /**
     * 上下左右滚动
     */
    private native int remoteControlDoubleScrollImpl(float x, float y);

    /**
     * 单击
     */
    private native int remoteControlSingleTapImpl(float x, float y);

    /**
     * 双击
     */
    private native int remoteControlDoubleTapImpl(float x, float y);

    /**
     * 长按
     */
    private native int remoteControlLongPressImpl(float x, float y);

    /**
     * KEY 码 ，远程键盘按键
     */
    private native int remoteControlKeyInputImpl(int key);

    //Call this function to send char input to remote control sharing.
    private native int remoteControlCharInputImpl(String inputText);

    /**
     * Bound through JNI by name and signature, so renaming any of these needs a matching native
     * change.
     */
    private native int grabRemoteControlImpl(long userId);
    private native int declineRemoteControlRequestImpl(long requestUserId);
    private native int revokeRemoteControlImpl();
    private native int requestRemoteControlImpl(long controlUserId);
    private native int enterRemoteControllingStatusImpl(long controllerId);
    private native int leaveRemoteControllingStatusImpl(long controllerId);

    private native int canRequestControlImpl(long controlledUserId);

    //Get remote controller of current remote control sharing.
    private native int getCurrentRemoteControllerImpl(long[] pUserID);

    private native int isHaveRemoteControlRightImpl(long userId);
    private native int isInRemoteControllingStatusImpl(long userId);
    private native int giveRemoteControlToImpl(long pUserId);
    private native int startRemoteControlImpl();
    private native int setRemoteControlActionsImpl(int actionId, long userId, int resolutionType);
}
