/*
 * Puts the SDK's remote-control interface on top of native helper singletons. The constructor
 * registers a conference UI listener that sends each user-status event to dispatchUserStatus. That
 * method filters the event and passes commands 69 and 70 to every listener held in the shared
 * listener list. Each action method makes one call to ZoomMeetingSDKRemoteCtrlHelper, logs any
 * result that is not a success, and converts the int code to MobileRTCSDKError through
 * BridgeErrorCodeHelper. grabRemoteControl and isRemoteController aim at the user that
 * ZoomMeetingSDKShareHelper reports as the active sharer.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;

import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKRemoteCtrlHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper;
import us.zoom.sdk.InMeetingRemoteController;
import us.zoom.sdk.MobileRTCSDKError;

class InMeetingRemoteControllerImpl implements InMeetingRemoteController {
    private static final String LOG_TAG = "InMeetingRemoteControllerImpl";
    private SDKConfUIEventHandler.ISDKConfUIListener remoteControlListener;
    /**
     * Filled only through addListener, which accepts InMeetingRemoteControlListener. This keeps
     * the cast in dispatchUserStatus valid.
     */
    private ListenerList listeners = new ListenerList();

    public InMeetingRemoteControllerImpl() {
        // The extra argument is dropped, so only the command and the user id reach the dispatch
        // step.
        this.remoteControlListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {
            @Override
            public boolean onUserStatusChanged(int cmd, long userId, int extra) {
                return dispatchUserStatus(cmd, userId);
            }
        };

        // Registration happens in the constructor, so events can arrive before any listener is
        // added. Such events find an empty list and notify nobody.
        SDKConfUIEventHandler.getInstance().addListener(this.remoteControlListener);
    }

    private long getNodeIdOfUser(long userId) {
        CmmUser userById = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(userId);
        // -1 marks a user that the participant helper cannot find.
        return userById != null ? userById.getNodeId() : -1L;
    }

    /**
     * Returns true when user events are ignored globally, false when the user is unknown and cmd
     * is not 65, and true in every other case. A cmd of 65 passes even for an unknown user, but no
     * case handles it, so no listener is called.
     */
    private boolean dispatchUserStatus(int cmd, long userId) {

        if (MeetingUserInfoHelper.shouldIgnoreUserEvents())
            return true;

        long userNodeId = getNodeIdOfUser(userId);
        if (userNodeId == -1L && cmd != 65) {
            return false;
        } else {
            IListener[] allListeners = this.listeners.getAll();
            // getAll can return null, and in that case the method still returns true without
            // notifying anyone.
            if (allListeners != null) {
                for (IListener listener : allListeners) {
                    InMeetingRemoteControlListener inMeetingRemoteControlListener = (InMeetingRemoteControlListener) listener;
                    // Only 69 (privilege granted) and 70 (control started) reach listeners. Any
                    // other command passes the user check but triggers no callback.
                    switch (cmd) {
                        case 69:
                            inMeetingRemoteControlListener.onUserGetRemoteControlPrivilege(userId);
                            break;
                        case 70:
                            inMeetingRemoteControlListener.remoteControlStarted(userId);
                            break;
                    }
                }
            }
            return true;
        }
    }

    @Override
    public void addListener(InMeetingRemoteControlListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public MobileRTCSDKError grabRemoteControl() {
        // The target is whoever is sharing right now, not a user chosen by the caller.
        long targetUserId = ZoomMeetingSDKShareHelper.getInstance().getActiveUserId();
        int result = ZoomMeetingSDKRemoteCtrlHelper.getInstance().grabRemoteControl(targetUserId);
        if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(LOG_TAG, "grabRemoteControl: " + targetUserId + " error: " + result);
        }

        return BridgeErrorCodeHelper.toSdkError(result);
    }

    @Override
    public boolean hasRemoteControlPrivilegeWithUserId(long userId) {
        // Any code other than success, including an error, is reported as false, so a failure and
        // a missing right look the same to the caller.
        int result = ZoomMeetingSDKRemoteCtrlHelper.getInstance().isHaveRemoteControlRight(userId);
        if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(LOG_TAG, "hasRemoteControlPrivilegeWithUserId " + userId + " error: " + result);
        }

        return BridgeErrorCodeHelper.isSuccess(result);
    }

    @Override
    public boolean isRemoteController() {
        // Returns false before any native query when the meeting is not ready or there is no
        // conference context. Nothing is logged in that case.
        if (!MeetingUserInfoHelper.isMeetingReady() || ZoomMeetingSDKBridgeHelper.getInstance().getConfContext() == null) {
            return false;
        }

        long targetUserId = ZoomMeetingSDKShareHelper.getInstance().getActiveUserId();
        int result = ZoomMeetingSDKRemoteCtrlHelper.getInstance().isInRemoteControllingStatus(targetUserId);
        if (BridgeErrorCodeHelper.isSuccess(result)) {
            return true;
        }

        ZMLog.e(LOG_TAG, "isInRemoteControllingStatus: " + targetUserId + " error: " + result);
        return false;
    }

    @Override
    public MobileRTCSDKError remoteControlCharInput(String text) {
        int result = ZoomMeetingSDKRemoteCtrlHelper.getInstance().remoteControlCharInput(text);
        if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(LOG_TAG, StringHelper.concat("remoteControlCharInput error: ", result));
        }
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    @Override
    public MobileRTCSDKError remoteControlDoubleScroll(float xPercent, float yPercent) {
        int result = ZoomMeetingSDKRemoteCtrlHelper.getInstance().remoteControlDoubleScroll(xPercent, yPercent);
        if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(LOG_TAG, StringHelper.concat("remoteControlDoubleScroll error: ", result));
        }

        return BridgeErrorCodeHelper.toSdkError(result);
    }

    @Override
    public MobileRTCSDKError remoteControlDoubleTap(float xPercent, float yPercent) {
        int result = ZoomMeetingSDKRemoteCtrlHelper.getInstance().remoteControlDoubleTap(xPercent, yPercent);
        if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(LOG_TAG, StringHelper.concat("remoteControlDoubleTap error: ", result));
        }

        return BridgeErrorCodeHelper.toSdkError(result);
    }

    @Override
    public MobileRTCSDKError remoteControlKeyInput(MobileRTCRemoteControlInputType inputType) {
        // Maps the enum to the native key code. MobileRTCRemoteControl_Return becomes 1, and every
        // other value keeps the default 0.
        int keyInputType = 0;
        switch (inputType) {
            case MobileRTCRemoteControl_Return:
                keyInputType = 1;
                break;
        }

        int keyInput = ZoomMeetingSDKRemoteCtrlHelper.getInstance().remoteControlKeyInput(keyInputType);
        if (!BridgeErrorCodeHelper.isSuccess(keyInput)) {
            ZMLog.e(LOG_TAG, StringHelper.concat("remoteControlKeyInput error: ", keyInput));
        }

        return BridgeErrorCodeHelper.toSdkError(keyInput);
    }

    @Override
    public MobileRTCSDKError remoteControlLongPress(float xPercent, float yPercent) {
        int result = ZoomMeetingSDKRemoteCtrlHelper.getInstance().remoteControlLongPress(xPercent, yPercent);
        if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(LOG_TAG, StringHelper.concat("remoteControlLongPress error: ", result));
        }

        return BridgeErrorCodeHelper.toSdkError(result);
    }

    @Override
    public MobileRTCSDKError remoteControlSingleMove(float xPercent, float yPercent) {
        int result = ZoomMeetingSDKRemoteCtrlHelper.getInstance().remoteControlSingleMove(xPercent, yPercent);
        if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(LOG_TAG, StringHelper.concat("remoteControlSingleMove error: ", result));
        }
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    @Override
    public MobileRTCSDKError remoteControlSingleTap(float xPercent, float yPercent) {
        int result = ZoomMeetingSDKRemoteCtrlHelper.getInstance().remoteControlSingleTap(xPercent, yPercent);
        if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(LOG_TAG, StringHelper.concat("remoteControlSingleTap error: ", result));
        }
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    @Override
    public void removeListener(InMeetingRemoteControlListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public MobileRTCSDKError startRemoteControl() {
        // Takes no user id, unlike grabRemoteControl. The native helper decides the target.
        int result = ZoomMeetingSDKRemoteCtrlHelper.getInstance().startRemoteControl();
        if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(LOG_TAG, StringHelper.concat("startRemoteControl: error: ", result));
        }
        return BridgeErrorCodeHelper.toSdkError(result);
    }
}
