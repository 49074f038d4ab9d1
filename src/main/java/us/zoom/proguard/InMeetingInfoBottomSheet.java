/*
 * Shows the in-meeting variant of the meeting info bottom sheet and keeps parts of it current
 * while it is resumed. onViewCreated builds the inner-message listener, and onResume builds or
 * retargets the UI-command listener and registers both with ConfUiDispatcher. onPause removes them
 * before the base pause runs. Both listeners reach the sheet only through mRef and return false
 * when it is gone, which leaves the event unhandled. The three click handlers each open a
 * follow-up sheet and then dismiss this one, and show and dismiss find the sheet by TAG.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * Bottom sheet with in-meeting information that refreshes on conference and user status changes.
 */
public class InMeetingInfoBottomSheet extends MeetingInfoBottomSheet {
    /**
     * Fragment tag used by show, shouldShow and dismiss to find this sheet, and also the log tag
     * in InnerMsgListener.
     */
    public static final String TAG = "InMeetingInfoBottomSheet";

    /**
     * Built on the first onResume and kept afterwards; later resumes call setTarget, so the reused
     * listener points at the current instance.
     */
    private UiCommandListener uiCommandListener;
    /**
     * Stays null until onViewCreated runs, and the null checks in onResume and onPause skip
     * inner-message registration until then.
     */
    private InnerMsgListener innerMsgListener;

    /**
     * Shared by every instance and passed to both add and remove, so the types registered in
     * onResume are the ones removed in onPause.
     */
    private static final HashSet<ZmConfInnerMsgType> innerMsgTypes = new HashSet<>();

    static {
        innerMsgTypes.add(ZmConfInnerMsgType.UNENCRYPTED_CHANGE);
        innerMsgTypes.add(ZmConfInnerMsgType.MESH_BADGE_CHANGED);
    }

    private static class InnerMsgListener extends WeakTargetHolder<InMeetingInfoBottomSheet> {

        public InnerMsgListener(InMeetingInfoBottomSheet target) {
            super(target);
        }

        @Override
        public <T> boolean handleInnerMsg(ConfInnerMsg<T> msg) {
            ZMLog.d(TAG, "handleInnerMsg msg=%s mRef=" + mRef, msg.toString());
            if (mRef == null) {
                return false;
            }
            InMeetingInfoBottomSheet dialog = mRef.get();
            // Unlike the UI-command path, inner messages are dropped unless the sheet is resumed;
            // returning false reports the message as not handled.
            if (dialog == null || !dialog.isResumed()){
                return false;
            }

            ZmConfInnerMsgType msgType = msg.getMsgType();
            // UNENCRYPTED_CHANGE refreshes the encryption exceptions and MESH_BADGE_CHANGED
            // refreshes the low-version clients; any other type falls through to false.
            if (msgType == ZmConfInnerMsgType.UNENCRYPTED_CHANGE) {
                dialog.showEncryptionExceptions();
               return true;
            }

            if (msgType == ZmConfInnerMsgType.MESH_BADGE_CHANGED) {
                dialog.showLowVersionClients();
                return true;
            }

            return false;
        }
    }

    private static class UiCommandListener extends UICallback<InMeetingInfoBottomSheet> {

        public UiCommandListener(InMeetingInfoBottomSheet target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(ConfUICmd<T> uiCmd) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", uiCmd.toString());

            if (mRef == null) {
                return false;
            }
            InMeetingInfoBottomSheet dialog = mRef.get();
            if (dialog == null) {
                return false;
            }

            // Only a CONF_CMD_STATUS_CHANGED command whose data is a ConfStatusEvent with cmd 163
            // is handled. That case calls showDataCenterInfo and returns true, while cmd 164 or
            // data of another type returns false.
            ZmConfUICmdType cmd = uiCmd.getTypeInfo().getType();
            T data = uiCmd.getData();

            // status change event
            if (cmd == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
                if (data instanceof ConfStatusEvent) {
                    int cmdType = ((ConfStatusEvent)data).getCmd();

                    if (cmdType == 163) {
                        dialog.showDataCenterInfo();
                        return true;
                    }
                }
            }

            return false;
        }

        @Override
        public boolean onUserStatusChanged(int status, int userStatus, long userId,
                                           int userAction) {
            ZMLog.d(getClass().getName(),
                    "onUserStatusChanged cmd=%d userId=%d userAction=%d",
                    userStatus, userId, userAction);
            if (mRef == null) {
                return false;
            }
            MeetingInfoBottomSheet fragment = mRef.get();
            if (fragment == null) {
                return false;
            }
            // userStatus picks the security view action: 1 updates it, 50 refreshes it and 51
            // hides it. Any other value returns false and leaves the view untouched.
            switch (userStatus) {
                case 1:
                    fragment.updateSecuritySettingView();
                    return true;
                case 50:
                    fragment.refreshSecuritySettingView();
                    return true;
                case 51:
                    fragment.hideSecuritySettingView();
                    return true;
                default:
                    return false;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init event listener
        innerMsgListener = new InnerMsgListener(this);
    }

    @Override
    protected void onE2eVerifyClick() {
        // Opens the next sheet before dismissing this one, both on the activity's fragment
        // manager. When getActivity is null the click does nothing, and the two handlers below
        // follow the same order.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            E2eVerifyBottomSheet.show(activity.getSupportFragmentManager());
            dismiss(activity.getSupportFragmentManager());
        }
    }
    @Override
    protected void onEncryptionExceptionsClick() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            EncryptionExceptionsBottomSheet.show(activity.getSupportFragmentManager());
            dismiss(activity.getSupportFragmentManager());
        }
    }

    @Override
    protected void onLowVersionClientsClick() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UnencryptedConnectionsBottomSheet.show(activity.getSupportFragmentManager());
            dismiss(activity.getSupportFragmentManager());
        }
    }

    @Override
    public void onPause() {
        // Unregisters before super.onPause, mirroring the registrations made after super.onResume,
        // so these listeners are removed while the sheet is paused.
        if (uiCommandListener != null) {
            ConfUiDispatcher.removeConfUICommand(this, ZmUISessionType.Dialog, uiCommandListener, ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
        }
        // remove uiCommand listener
        ConfUiDispatcher.removeConfUICommand(this, ZmUISessionType.Dialog, uiCommandListener, ZmConfUICmdType.USER_STATUS_CHANGED);
        if (innerMsgListener != null) {
            ConfUiDispatcher.removeConfInnerMsgTypes(this, ZmUISessionType.Dialog, innerMsgListener, innerMsgTypes, true);
        }

        super.onPause();
    }


    @Override
    public void onResume() {
        // Listeners are attached only after super.onResume, and the UI-command listener is created
        // once and retargeted on later resumes.
        super.onResume();

        // set target
        if (uiCommandListener == null) {
            uiCommandListener = new UiCommandListener(this);
        } else {
            uiCommandListener.setTarget(this);
        }

        // register uiCommand listener
        ConfUiDispatcher.addConfUICommand(this, ZmUISessionType.Dialog, uiCommandListener, ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
        ConfUiDispatcher.addConfUICommand(this, ZmUISessionType.Dialog, uiCommandListener, ZmConfUICmdType.USER_STATUS_CHANGED);
        if (innerMsgListener != null) {
            ConfUiDispatcher.addConfInnerMsgTypes(this, ZmUISessionType.Dialog, innerMsgListener, innerMsgTypes);
        }
    }

    @Override
    protected boolean onLongPressAction(boolean beingHeld) {
        FragmentActivity activity = getActivity();
        // Handles the long press only inside a ZMActivity, where it records tracking event 148/37,
        // copies the invite link and returns true; otherwise it returns false.
        if (activity instanceof ZMActivity) {
            AnnotationSettingsTracker.trackEvent(148, 37);
            OldMeetingHelper.copyInviteLink((ZMActivity) activity, false, true);
            return true;
        }
        return false;
    }

    public static void show(FragmentManager fragmentManager) {
        // shouldShow decides from the fragment manager and TAG whether to add a new sheet. showNow
        // adds it synchronously, and the tracking event is sent only when a sheet was shown.
        if (ZMBaseBottomSheetFragment.shouldShow(fragmentManager, TAG, null)) {
            new InMeetingInfoBottomSheet().showNow(fragmentManager, TAG);
            AnnotationSettingsTracker.trackEvent(291, 37);
        }
    }

    public static boolean dismiss(FragmentManager fragmentManager) {
        return ZMBaseBottomSheetFragment.dismiss(fragmentManager, TAG);
    }

}
