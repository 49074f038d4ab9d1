/*
 * Base dialog that, while resumed, listens for conference user events, user status changes and
 * promote/downgrade messages, and passes them to handler methods. onResume creates the two
 * handlers once or points them back at this dialog, then registers them for fixed static sets of
 * UI command and inner message types. onPause unregisters the same handlers with the same sets, so
 * callbacks arrive only between resume and pause. Both handlers hold the dialog through a weak
 * reference and return false once it is gone.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;

import us.zoom.core.helper.ZMLog;

public abstract class UserDialogFragmentBase extends BaseConfDialog {

    /**
     * Static and shared by every instance; filled once in the static block and passed to both
     * register and unregister, so the two calls always use the same type set.
     */
    private static final HashSet<ZmConfUICmdType> uiCmdTypes = new HashSet<>();
    private static final HashSet<ZmConfInnerMsgType> innerMsgTypes = new HashSet<>();

    /**
     * Holds the dialog through a WeakReference, so the registration kept by the dispatcher does
     * not by itself keep the dialog reachable.
     */
    private static class WeakConfUiEventHandler extends UICallback<UserDialogFragmentBase> {
        public WeakConfUiEventHandler(UserDialogFragmentBase target) {
            super(target);
        }

        @Override
        public boolean onUserEvents(int confInstType, boolean updateMyself, int evtType,
                List<UserEventInfo> eventInfos) {
            WeakReference<UserDialogFragmentBase> weakReference = this.mRef;
            if (weakReference == null) {
                return false;
            }
            UserDialogFragmentBase target = weakReference.get();
            if (target == null) {
                return false;
            }
            // Only event type 1 is forwarded, and its handler's result is returned; every other
            // type reports false.
            if (evtType == 1) {
                return target.handleUserEvents(confInstType, eventInfos);
            }
            return false;
        }

        @Override
        public boolean onUserStatusChanged(int confInstType, int status, long userId, int result) {
            WeakReference<UserDialogFragmentBase> weakReference = this.mRef;
            if (weakReference == null) {
                return false;
            }
            UserDialogFragmentBase target = weakReference.get();
            if (target == null) {
                return false;
            }
            // Only status codes 1, 50, 51 and 27 are handled; each of these calls
            // handleUserStatusChanged and returns true, and any other code returns false.
            if (!(status == 1 || status == 50 || status == 51 || status == 27)) {
                return false;
            }
            target.handleUserStatusChanged(confInstType, userId);
            return true;
        }
    }

    private static class WeakConfInnerHandler extends WeakTargetHolder<UserDialogFragmentBase> {

        private static final String TAG = "MyWeakConfInnerHandler in ZMUserDialogFragment";

        public WeakConfInnerHandler(UserDialogFragmentBase target) {
            super(target);
        }

        @Override
        public <T> boolean handleInnerMsg(@NonNull ConfInnerMsg<T> msg) {
            ZMLog.d(TAG, "handleInnerMsg msg=%s mRef=" + this.mRef, msg.toString());
            WeakReference<UserDialogFragmentBase> weakReference = this.mRef;
            if (weakReference == null) {
                return false;
            }
            UserDialogFragmentBase target = weakReference.get();
            if (target == null) {
                return false;
            }
            ZmConfInnerMsgType type = msg.getMsgType();
            T value = msg.getData();

            // A PROMOTE_OR_DOWNGRADE message counts as handled even when its data is not a Long;
            // only a Long value is passed to handlePromoteOrDowngrade.
            if (type == ZmConfInnerMsgType.PROMOTE_OR_DOWNGRADE) {
                if (value instanceof Long) {
                   target.handlePromoteOrDowngrade((Long) value);
                }
                return true;
            }
            return false;
        }
    }

    private WeakConfUiEventHandler userEventHandler;
    private WeakConfInnerHandler innerMsgHandler;

    static {
        uiCmdTypes.add(ZmConfUICmdType.CHAT_MESSAGES_RECEIVED);
        uiCmdTypes.add(ZmConfUICmdType.USER_EVENTS);
        uiCmdTypes.add(ZmConfUICmdType.USER_STATUS_CHANGED);
        uiCmdTypes.add(ZmConfUICmdType.USERS_STATUS_CHANGED);
        uiCmdTypes.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);

        innerMsgTypes.add(ZmConfInnerMsgType.PROMOTE_OR_DOWNGRADE);
    }

    @Override
    public void onPause() {
        super.onPause();
        WeakConfUiEventHandler onConfUICmdReceivedCallback = this.userEventHandler;
        if (onConfUICmdReceivedCallback != null) {
            ConfUiDispatcher.removeConfUICommands(this, ZmUISessionType.Dialog, onConfUICmdReceivedCallback, uiCmdTypes, true);
        }
        WeakConfInnerHandler innerMsgListener = this.innerMsgHandler;
        if (innerMsgListener != null) {
            ConfUiDispatcher.removeConfInnerMsgTypes(this, ZmUISessionType.Dialog, innerMsgListener, innerMsgTypes);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UICallback<UserDialogFragmentBase> onConfUICmdReceivedCallback = this.userEventHandler;
        // Handlers are created on the first resume and reused after that; setTarget points an
        // existing one at this instance before it is registered again.
        if (onConfUICmdReceivedCallback == null) {
            this.userEventHandler = new WeakConfUiEventHandler(this);
        } else {
            onConfUICmdReceivedCallback.setTarget(this);
        }
        // Registration happens on every resume and is undone in onPause with the same handler and
        // type set.
        ConfUiDispatcher.addConfUICommands(this, ZmUISessionType.Dialog, this.userEventHandler, uiCmdTypes);
        WeakTargetHolder<UserDialogFragmentBase> innerMsgListener = this.innerMsgHandler;
        if (innerMsgListener == null) {
            this.innerMsgHandler = new WeakConfInnerHandler(this);
        } else {
            innerMsgListener.setTarget(this);
        }
        ConfUiDispatcher.addConfInnerMsgTypes(this, ZmUISessionType.Dialog, this.innerMsgHandler, innerMsgTypes);
    }
}
