/*
 * Shows a single state dialog and keeps it subscribed to conference status-change commands for as
 * long as its view exists, dismissing it when one particular status arrives. show runs the shared
 * should-show check and then adds the dialog synchronously. onCreateView creates or retargets one
 * handler and registers it with the dispatcher before the base class builds the view, and
 * onDestroyView removes that same registration. The handler reaches the dialog through its
 * inherited reference and calls dismissIfGrStateChanged, which the base class provides.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashSet;

import us.zoom.core.helper.ZMLog;

public class ZmGRMoveConfirmDialog extends GrStateDialogFragment{
    /**
     * The same string is handed to shouldShow and used as the fragment tag in showNow.
     */
    private static final String TAG = "ZmGRMoveConfirmDialog";

    /**
     * Only status-change commands are registered with the dispatcher for this dialog.
     */
    private static final HashSet<ZmConfUICmdType> UI_COMMANDS = new HashSet<ZmConfUICmdType>();

    static {
        UI_COMMANDS.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
    }

    /**
     * onDestroyView never clears this field; it is null only before the first onCreateView, which
     * is why onDestroyView checks it.
     */
    private MoveConfirmHandler confUiHandler = null;

    public static void show(FragmentManager fragmentManager) {
        if (!ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            return;
        }

        ZmGRMoveConfirmDialog dialog = new ZmGRMoveConfirmDialog();
        // showNow commits the transaction at once instead of queuing it, so the fragment is added
        // by the time show returns.
        dialog.showNow(fragmentManager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The handler is reused across view recreation and retargeted to this instance.
        if (confUiHandler == null) {
            confUiHandler = new MoveConfirmHandler(this);
        } else {
            confUiHandler.setTarget(this);
        }

        // Registered on each onCreateView and removed in onDestroyView, so the two stay paired
        // with the view lifecycle.
        ConfUiDispatcher.addConfUICommands(
                this,
                ZmUISessionType.Dialog,
                confUiHandler,
                UI_COMMANDS);
        // Registration happens before this call, so the handler is live before the view is
        // returned.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The null check skips removal when no handler was ever created.
        super.onDestroyView();
        if (confUiHandler != null) {
            ConfUiDispatcher.removeConfUICommands(
                    this,
                    ZmUISessionType.Dialog,
                    confUiHandler,
                    UI_COMMANDS, true);
        }
    }

    /**
     * Holds the dialog through a weak reference, so a queued command after the dialog is collected
     * returns false.
     */
    private static class MoveConfirmHandler extends UICallback<ZmGRMoveConfirmDialog> {

        public MoveConfirmHandler(ZmGRMoveConfirmDialog target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(ConfUICmd<T> cmd) {
            // Every command is logged, including the ones this handler ignores.
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", cmd.toString());
            // A missing reference and a dialog that is gone both return false, marking the command
            // as not handled.
            if (mRef == null) {
                return false;
            }

            ZmGRMoveConfirmDialog confirmDialog = mRef.get();
            if (confirmDialog == null) {
                return false;
            }
            ZmConfUICmdType type = cmd.getTypeInfo().getType();
            T data = cmd.getData();
            // instanceof also rejects null data, so a status-changed command without a
            // ConfStatusEvent payload returns false.
            if (type == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED
                    && data instanceof ConfStatusEvent) {
                ConfStatusEvent event = (ConfStatusEvent) data;
                switch (event.getStatus()) {
                    // Only status 229 dismisses the dialog; every other status goes unhandled and
                    // returns false.
                    case 229:
                        confirmDialog.dismissIfGrStateChanged();
                        // True reports the command as handled once the dismissal has been
                        // requested.
                        return true;
                }
                return false;
            }
            return false;
        }

    }

}
