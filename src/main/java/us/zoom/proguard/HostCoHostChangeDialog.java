/*
 * Shows a cancelable live-stream dialog that refreshes itself when the host or co-host changes.
 * While its view exists, a listener for user-status commands is registered with the conference UI
 * dispatcher, and it is removed again when the view is destroyed. When one of the three chosen
 * command codes arrives, the listener pushes a named event onto the dialog's event task manager.
 * That event calls the base dialog's host/co-host change handler.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.ui.dialog.ZmBaseLiveStreamDialog;

import java.util.Collection;
import java.util.HashSet;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;

public class HostCoHostChangeDialog extends ZmBaseLiveStreamDialog {
    private UserStatusListener statusListener;

    /**
     * Static and shared by every instance; it is the single command type this dialog subscribes to
     * and unsubscribes from.
     */
    private static final HashSet<ZmConfUICmdType> userStatusCmdTypes = new HashSet<ZmConfUICmdType>();
    static {
        userStatusCmdTypes.add(ZmConfUICmdType.USER_STATUS_CHANGED);
    }


    private static class UserStatusListener extends UICallback<HostCoHostChangeDialog> {

        public UserStatusListener(HostCoHostChangeDialog hostCoHostChangeDialog) {
            super(hostCoHostChangeDialog);
        }

        @Override
        public boolean onUserStatusChanged(int confInstType, int cmd, long userId, int userAction) {
            ZMLog.d(this.getClass().getName(), "onUserStatusChanged cmd=%d userId=%d userAction=%d", cmd, userId, userAction);
            // Only these three command codes lead to a refresh, and the method returns true only
            // for them; any other code returns false.
            if (cmd == 1 || cmd == 50 || cmd == 51) {
                // The dialog is reached through the base callback's reference, which may be absent
                // or yield null, so both cases fall back to false.
                if (mRef == null) {
                    return false;
                }
                HostCoHostChangeDialog hostCoHostChangeDialog = mRef.get();
                if (hostCoHostChangeDialog == null) {
                    return false;
                }
                hostCoHostChangeDialog.registerHostCoHostChangeEvent();
                return true;
            }
            return false;
        }
    }

    public HostCoHostChangeDialog() {
        setCancelable(true);
    }

    private void registerHostCoHostChangeEvent() {
        // The pushed action receives the dialog as its target and casts it back to this class, so
        // the target must be a HostCoHostChangeDialog.
        getNonNullEventTaskManagerOrThrowException().push("onHostCoHostChange", new EventAction("onHostCoHostChange") {
            @Override
            public void run(IUIElement target) {
                ((HostCoHostChangeDialog)target).onHostCoHostChanged();
            }
        });
    }

    /**
     * Returns null and shows nothing if the activity is missing or inactive, if the fragment
     * manager says a dialog with this tag should not be shown, or if there are no live-stream
     * pages.
     */
    public static HostCoHostChangeDialog show(ZMActivity activity) {
        if (activity == null || !activity.isActive()
                || !ZMDialogFragment.shouldShow(activity.getSupportFragmentManager(), HostCoHostChangeDialog.class.getName(), null)) {
            return null;
        }
        HostCoHostChangeDialog dlg = new HostCoHostChangeDialog();
        // The page check runs on the new dialog before it is shown, so an empty page list means it
        // is never added to the fragment manager.
        if (CollectionUtils.isEmpty((Collection) dlg.getLiveStreamPages())) {
            return null;
        }
        dlg.show(activity.getSupportFragmentManager(), HostCoHostChangeDialog.class.getName());
        return dlg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The listener survives view recreation; it is re-pointed at this dialog instead of being
        // rebuilt.
        if (statusListener == null) {
            statusListener = new UserStatusListener(this);
        } else {
            statusListener.setTarget(this);
        }
        ConfUiDispatcher.addConfUICommands(this, ZmUISessionType.Dialog,statusListener, userStatusCmdTypes);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {

        if(statusListener!=null) {
            // Unregisters with the same session type, listener and command set that onCreateView
            // used, so the pair stays balanced.
            ConfUiDispatcher.removeConfUICommands(this, ZmUISessionType.Dialog, this.statusListener, userStatusCmdTypes, true);
        }
        super.onDestroyView();
    }

}
