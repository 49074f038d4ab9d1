/*
 * Bridges webinar controls between the public SDK interface and the native webinar helper, and
 * relays meeting events back to registered webinar listeners. Commands that target a user first
 * check the id against SDKConfUIEventHandler's user list, then call ZoomMeetingSDKWebinarHelper
 * and map its integer result through BridgeErrorCodeHelper, usually logging failures. The
 * constructor registers two inner listeners with the conference UI and custom event handlers. Each
 * of their callbacks posts its work to MainThreadHandler, so the dispatch and notify methods run
 * on the main thread. Those methods read the shared ListenerList and skip delivery in silent mode
 * or when other meeting-state checks fail.
 */
package us.zoom.proguard;

import java.util.List;

import us.zoom.confapp.SDKCmmConfStatus;
import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.event.SDKCustomEventHandler;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKWebinarHelper;
import us.zoom.sdk.InMeetingWebinarController;
import us.zoom.sdk.MobileRTCSDKError;

class InMeetingWebinarControllerImpl implements InMeetingWebinarController {
    private static final String TAG = "InMeetingWebinarControllerImpl";

    /**
     * addListener accepts only InMeetingWebinarListener, which is what lets the dispatch methods
     * cast each entry without a type check.
     */
    private ListenerList listeners = new ListenerList();

    /**
     * The field initializers for confUIListener and customEventListener run before this body, so
     * the references registered here are already non-null.
     */
    public InMeetingWebinarControllerImpl() {
        SDKConfUIEventHandler.getInstance().addListener(confUIListener);
        SDKCustomEventHandler.getInstance().addListener(customEventListener);
    }

    @Override
    public void addListener(InMeetingWebinarController.InMeetingWebinarListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(InMeetingWebinarController.InMeetingWebinarListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean isAllowAttendeeChat() {
        return ZoomMeetingSDKWebinarHelper.getInstance().isAllowAttendeeChat();
    }

    @Override
    public MobileRTCSDKError promptAttendee2Panelist(long userId) {
        // A null user list, or a user id not in it, yields SDKERR_INVALID_PARAMETER without
        // calling into the native helper.
        List<Long> list = SDKConfUIEventHandler.getInstance().getUserList();
        if (list == null || !list.contains(userId)) {
           return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }

        int ret = ZoomMeetingSDKWebinarHelper.getInstance().promptAttendee2Panelist(userId);
        // Non-success codes are logged with their raw value before conversion, so the native
        // number appears in the log alongside the mapped error.
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, "promptAttendee2Panelist result: " + ret);
        }
        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public MobileRTCSDKError depromptPanelist2Attendee(long userId) {
        List<Long> list = SDKConfUIEventHandler.getInstance().getUserList();
        if (list == null || !list.contains(userId)) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }

        int ret = ZoomMeetingSDKWebinarHelper.getInstance().depromptPanelist2Attendee(userId);
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, "depromptPanelist2Attendee result: " + ret);
        }
        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public boolean isSupportAttendeeTalk() {
        // Support is reported as true only when the native result counts as success, so every
        // non-success code, whatever its value, reads as false after being logged.
        int ret = ZoomMeetingSDKWebinarHelper.getInstance().isSupportAttendeeTalk();
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, "isSupportAttendeeTalk result: " + ret);
        }
        return BridgeErrorCodeHelper.isSuccess(ret);
    }

    @Override
    public MobileRTCSDKError allowAttendeeTalk(long userId) {
        List<Long> list = SDKConfUIEventHandler.getInstance().getUserList();
        if (list == null || !list.contains(userId)) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }

        int ret = ZoomMeetingSDKWebinarHelper.getInstance().allowAttendeeTalk(userId);
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, "allowAttendeeTalk result: " + ret);
        }
        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public MobileRTCSDKError disAllowAttendeeTalk(long userId) {
        // Unlike allowAttendeeTalk, two meeting-state checks come first and return
        // SDKERR_WRONG_USEAGE before the user id is checked, and the native result is mapped
        // without logging.
        if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!MeetingUserInfoHelper.isWebinar()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        List<Long> list = SDKConfUIEventHandler.getInstance().getUserList();
        if (list == null || !list.contains(userId)) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        return BridgeErrorCodeHelper.toSdkError(
                ZoomMeetingSDKWebinarHelper.getInstance().disallowAttendeeTalk(userId));
    }


    /**
     * Turns conference UI callbacks into main-thread work; the callbacks return true right after
     * posting, before any listener has run.
     */
    private SDKConfUIEventHandler.ISDKConfUIListener confUIListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {
        @Override
        public boolean onConfStatusChanged2(final int status, final long data) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    dispatchConfStatusChange(status, data);
                }
            });
            return true;
        }

        @Override
        public boolean onUserStatusChanged(final int attr, final long userId, final int event) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    dispatchUserTalkStatus(attr, userId);
                }
            });
            return true;
        }

        @Override
        public void onPromoteConfirmReceive(final boolean approve, final long userId) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    notifyPromoteConfirmResult(approve, userId);
                }
            });
        }

    };

    /**
     * Handles the custom events for panelist video permission and attendee audio status, again
     * deferring delivery to the main thread.
     */
    private SDKCustomEventHandler.ISDKCustomEventHandlerListener customEventListener
            = new SDKCustomEventHandler.SimpleSDKCustomEventHandlerListener() {

        @Override public void onAllowDisallowStartVideoNotification(final boolean allow) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override public void run() {
                    notifyPanelistVideoPermission(allow);
                }
            });
        }

        @Override public void onAttendeeCanTalkStatusChanged(final long userId, final boolean canTalk,
                final boolean canRaiseHand) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override public void run() {
                    notifyAttendeeAudioStatus(userId, canTalk, canRaiseHand);
                }
            });
        }
    };

    /**
     * Always returns true, and the posted Runnable ignores the result either way.
     */
    private boolean dispatchConfStatusChange(int status, long data) {
        if (MeetingUserInfoHelper.isConfSilentMode()) {
            return true;
        }

        // Listeners are notified only when isCurrentUserLocked returns true; otherwise the status
        // change is dropped.
        if (!MeetingUserInfoHelper.isCurrentUserLocked()) {
            return true;
        }

        IListener[] iListeners = listeners.getAll();

        if (iListeners != null) {
            for (IListener iListener : iListeners) {
                InMeetingWebinarListener listener = (InMeetingWebinarListener) iListener;
                // Only status 30, 125 and 126 reach listeners; 125 and 126 pass data through
                // unchanged, so status 125 with data 16 arrives as
                // onPromptAttendee2PanelistResult(16).
                switch (status) {
                    case 30: {
                        // This return leaves the whole method, not just the switch, so in a
                        // non-webinar meeting no listener receives status 30.
                        if (!MeetingUserInfoHelper.isWebinar()) {
                            return true;
                        }
                        // The chat setting is read fresh from the native helper for each listener
                        // rather than taken from the event data.
                        if (isAllowAttendeeChat()) {
                            listener.onAllowAttendeeChatResult();
                        } else {
                            listener.onDisallowAttendeeChatResult();
                        }
                        break;
                    }
                    case 126:
                        listener.onDepromptPanelist2AttendeeResult(data);
                        break;
                    case 125:
                        listener.onPromptAttendee2PanelistResult(data);
                        break;
                    default:
                        break;
                }
            }
        }
        return true;
    }

    /**
     * attr 30 maps to the allow-talk callback and 31 to the disallow-talk callback; every other
     * attr is ignored.
     */
    private boolean dispatchUserTalkStatus(int attr, long data) {
        if (MeetingUserInfoHelper.isConfSilentMode()) {
            return true;
        }

        // Events about other users return false and notify no one; if the conference status is
        // null the check is skipped, so listeners hear about any user id.
        SDKCmmConfStatus status = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
        if (status != null && !status.isMyself(data)) {
            return false;
        }

        IListener[] iListeners = listeners.getAll();
        if (iListeners != null) {
            for (IListener iListener : iListeners) {
                InMeetingWebinarListener listener = (InMeetingWebinarListener) iListener;
                switch (attr) {
                    case 30:
                        listener.onSelfAllowTalkNotification();
                        break;
                    case 31:
                        listener.onSelfDisallowTalkNotification();
                        break;
                    default:
                        break;
                }

            }
        }
        return true;
    }

    /**
     * Forwards the promotion confirmation unchanged to every listener, filtered only by silent
     * mode.
     */
    private void notifyPromoteConfirmResult(final boolean approve, long userId) {
        if (MeetingUserInfoHelper.isConfSilentMode()) {
            return;
        }

        IListener[] iListeners = listeners.getAll();
        if (iListeners != null) {
            for (IListener iListener : iListeners) {
                ((InMeetingWebinarListener) iListener).onAttendeePromoteConfirmResult(approve, userId);
            }
        }
    }

    private void notifyPanelistVideoPermission(boolean allow) {
        if (MeetingUserInfoHelper.isConfSilentMode()) {
            return;
        }

        // When isWebinarWithOption is true this notification is suppressed, as it also is for
        // attendee audio status.
        if (MeetingUserInfoHelper.isWebinarWithOption()) {
            return;
        }

        IListener[] iListeners = listeners.getAll();
        if (iListeners != null) {
            for (IListener iListener : iListeners) {
                InMeetingWebinarListener listener = (InMeetingWebinarListener) iListener;
                if (allow) {
                    listener.onAllowPanelistStartVideoNotification();
                } else {
                    listener.onDisallowPanelistStartVideoNotification();
                }
            }
        }
    }

    @Override
    public MobileRTCSDKError allowPanelistStartVideo() {
        // Takes no user id, so there is no user-list check; the result follows the same
        // log-and-map pattern.
        int ret = ZoomMeetingSDKWebinarHelper.getInstance().allowPanelistStartVideo();
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, "allowPanelistStartVideo result: " + ret);
        }
        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public MobileRTCSDKError disallowPanelistStartVideo() {
        int ret = ZoomMeetingSDKWebinarHelper.getInstance().disallowPanelistStartVideo();
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, "disallowPanelistStartVideo result: " + ret);
        }
        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public boolean isAllowPanellistStartVideo() {
        // Reads the participant start-video flag straight from the helper, with no error mapping.
        return ZoomMeetingSDKWebinarHelper.getInstance().isAllowParticipantStartVideo();
    }

    /**
     * Passes the user id and both flags unchanged to each listener once the silent-mode and
     * webinar-option checks pass.
     */
    private void notifyAttendeeAudioStatus(long userId, boolean canTalk, boolean canRaiseHand) {
        if (MeetingUserInfoHelper.isConfSilentMode()) {
            return;
        }

        if (MeetingUserInfoHelper.isWebinarWithOption()) {
            return;
        }

        IListener[] iListeners = listeners.getAll();
        if (iListeners != null) {
            for (IListener iListener : iListeners) {
                InMeetingWebinarListener listener = (InMeetingWebinarListener) iListener;
                listener.onAttendeeAudioStatusNotification(userId, canTalk, canRaiseHand);
            }
        }
    }
}
