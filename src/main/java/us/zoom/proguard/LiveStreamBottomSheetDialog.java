/*
 * Bottom sheet that refreshes itself when conference or user status events arrive while it is
 * resumed. onResume creates or re-targets a single listener and registers it for the command types
 * in UI_COMMAND_TYPES. onPause unregisters it, so events reach the sheet only between those two
 * calls. The listener reaches the sheet through mRef from its base class, and each handler checks
 * that the sheet is still present and resumed before calling refresh.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashSet;
import java.util.List;

import us.zoom.core.helper.ZMLog;

public class LiveStreamBottomSheetDialog extends ZmBaseBottomSheet {

    private static final String LOG_TAG = "ZmLiveStreamBottomSheetDialog";
    /**
     * The command types the listener is registered for. The set is filled once in the static block
     * and shared by every instance.
     */
    private static final HashSet<ZmConfUICmdType> UI_COMMAND_TYPES = new HashSet<>();

    static {
        UI_COMMAND_TYPES.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
        UI_COMMAND_TYPES.add(ZmConfUICmdType.CONF_STATUS_CHANGED);
        UI_COMMAND_TYPES.add(ZmConfUICmdType.USER_STATUS_CHANGED);
        UI_COMMAND_TYPES.add(ZmConfUICmdType.USER_EVENTS);
    }

    /**
     * Kept across pause and resume, so onPause removes the same listener object that onResume
     * added.
     */
    private LiveStreamUiListener uiListener;

    public static LiveStreamBottomSheetDialog show(FragmentManager fragmentManager) {
        // Returns null when shouldShow declines for this tag, so callers must cope with no sheet
        // being shown.
        if (ZMBaseBottomSheetFragment.shouldShow(fragmentManager, LOG_TAG, null)) {
            LiveStreamBottomSheetDialog dialog = new LiveStreamBottomSheetDialog();
            dialog.showNow(fragmentManager, LOG_TAG);
            return dialog;
        }
        return null;
    }


    /**
     * As a static nested class it holds no implicit reference to the sheet. It reaches the sheet
     * only through mRef, which may be null or yield null.
     */
    private static class LiveStreamUiListener extends UICallback<LiveStreamBottomSheetDialog> {

        public LiveStreamUiListener(LiveStreamBottomSheetDialog dialog) {
            super(dialog);
        }

        @Override
        public <T> boolean handleUICommand(ConfUICmd<T> cmd) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", cmd.toString());

            // The command is not handled, and false is returned, when there is no reference, the
            // sheet is gone, or the sheet is not resumed.
            if (mRef == null) {
                return false;
            }
            LiveStreamBottomSheetDialog dialog = mRef.get();
            if (dialog == null) {
                return false;
            }
            if (!dialog.isResumed()) {
                return false;
            }
            ZmConfUICmdType type = cmd.getTypeInfo().getType();
            T data = cmd.getData();
            // Only a CONF_CMD_STATUS_CHANGED command whose payload is a ConfStatusEvent with
            // command 54 triggers a refresh. Other registered types, such as CONF_STATUS_CHANGED,
            // fall through to false here.
            if (type == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED && data instanceof ConfStatusEvent) {
                int eventType = ((ConfStatusEvent) data).getCmd();
                if (eventType == 54) {
                    dialog.refresh();
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onUserStatusChanged(int instType, int cmd, long userId, int userAction) {
            ZMLog.d(LOG_TAG, "onUserStatusChanged() called with: instType = [" + instType + "], cmd = [" + cmd + "], userId = [" + userId + "], userAction = [" + userAction + "]");
            // The base class handler is asked first. If it reports the event as handled, the sheet
            // is not refreshed.
            if (super.onUserStatusChanged(instType, cmd, userId, userAction)) {
                return true;
            }
            if (mRef == null) {
                return false;
            }
            LiveStreamBottomSheetDialog dialog = mRef.get();
            if (dialog == null) {
                return false;
            }
            if (!dialog.isResumed()) {
                return false;
            }
            // Commands 106, 50, 51 and 1 each refresh the sheet and report the event as handled.
            // Any other value returns false.
            switch (cmd) {
                case 106:
                case 50:
                case 51:
                case 1:
                    dialog.refresh();
                    return true;
            }
            return false;
        }

        @Override
        public boolean onUserEvents(int instType, boolean isLargeGroup, int eventType, List<UserEventInfo> userEvents) {
            ZMLog.d(LOG_TAG, "onUserEvents() called with: instType = [" + instType + "], isLargeGroup = [" + isLargeGroup + "], eventType = [" + eventType + "], userEvents = [" + userEvents + "]");
            if (mRef == null) {
                return false;
            }
            LiveStreamBottomSheetDialog dialog = mRef.get();
            if (dialog == null) {
                return false;
            }
            if (!dialog.isResumed()) {
                return false;
            }
            // Only event type 1 triggers a refresh. The large-group flag and the event list are
            // logged but not otherwise read.
            if (eventType == 1) {
                dialog.refresh();
                return true;
            }
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (uiListener != null) {
            // Passing the same listener and type set as onResume removes the registration that
            // onResume made.
            ConfUiDispatcher.removeConfUICommands(this, ZmUISessionType.View, uiListener, UI_COMMAND_TYPES, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume creates the listener. Later resumes point the existing listener back at
        // this sheet with setTarget before registering it again.
        if (uiListener == null) {
            uiListener = new LiveStreamUiListener(this);
        } else {
            uiListener.setTarget(this);
        }
        ConfUiDispatcher.addConfUICommands(this, ZmUISessionType.View, uiListener, UI_COMMAND_TYPES);
    }
}
