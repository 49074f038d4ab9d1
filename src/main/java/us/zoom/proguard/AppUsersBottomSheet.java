/*
 * Shows a bottom sheet of app users and keeps its header in step with app icon updates. show7
 * creates and shows the sheet under a fixed tag. onViewCreated registers a listener for one
 * conference UI command, and onDestroyView unregisters it. When that command arrives, the listener
 * calls onAppInfoUpdated, which queues a task on the activity's event task manager. The task finds
 * the sheet by the same tag and refreshes its header.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashSet;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;

public class AppUsersBottomSheet extends BaseAppUsersBottomSheet {
    private static final String TAG = "ZmAppUsersBottomSheet";

    /**
     * A single static set shared by all instances. It holds only ON_CONF_APP_ICON_UPDATED and is
     * passed unchanged to both register and unregister, so they cover the same commands.
     */
    private static final HashSet<ZmConfUICmdType> uiCommands = new HashSet<>();

    /**
     * Created on the first onViewCreated and reused later with its target reset, so a new view
     * does not get a second listener object.
     */
    private AppIconUpdateTarget uiListener;

    static {
        uiCommands.add(ZmConfUICmdType.ON_CONF_APP_ICON_UPDATED);
    }

    /**
     * The position is stored under the key "postion", exactly as spelled, so readers of the
     * arguments must use that key. showNow commits the dialog at once instead of scheduling it, so
     * it is in the fragment manager when this returns.
     */
    public static void show7(FragmentManager fragmentManager, int pos) {
        Bundle args = BundleHelper.createIntBundle("postion", pos);
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, args)) {
            AppUsersBottomSheet dialogFragment = new AppUsersBottomSheet();
            dialogFragment.setArguments(args);
            dialogFragment.showNow(fragmentManager, TAG);
        }
    }

    @Override
    protected void onAppInfoUpdated(AppIconEvent event) {
        super.onAppInfoUpdated(event);
        if (getActivity() == null) {
            return;
        }
        // A host that is not a ZMActivity is reported as a runtime exception and the update is
        // dropped, because the task manager used below exists only on ZMActivity.
        if (!(getActivity() instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(new ClassCastException(StringBuilderHelper.createStringBuilder("ZmAppUsersBottomSheet-> sinkConfAppIconUpdated: ")
                    .append(getActivity())
                    .toString()));
            return;
        }
        ZMActivity zmActivity = (ZMActivity) getActivity();
        final String taskName = StringBuilderHelper.createStringBuilder("ZmAppUsersBottomSheet-sinkConfAppIconChanged-")
                .append(event.getAppId())
                .toString();
        // The task is named after the app id. When it runs, it looks the sheet up by tag instead
        // of capturing this, so it refreshes whichever sheet is registered under TAG at that time,
        // or does nothing if there is none.
        zmActivity.getNonNullEventTaskManagerOrThrowException().push(taskName,
                new EventAction(taskName) {
                    @Override
                    public void run(IUIElement iUIElement) {
                        FragmentManager manager = ((ZMActivity) iUIElement).getSupportFragmentManager();
                        AppUsersBottomSheet appUsersBottomSheet = (AppUsersBottomSheet) manager.findFragmentByTag(TAG);
                        if (appUsersBottomSheet != null) {
                            appUsersBottomSheet.refreshHeader();
                        }
                    }
                });
    }

    @Override
    protected void onBackClicked() {
        if (getActivity() != null) {
            ZMDialogFragment.dismiss(getActivity().getSupportFragmentManager(), TAG);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解绑
        if (uiListener != null) {
            // The false flag and the same dispatcher, session type, listener and command set
            // mirror the call in onViewCreated. Unregistering here means icon updates stop
            // reaching a sheet whose view is gone.
            ConfUiDispatcher.removeConfUICommands(this, ZmUISessionType.Dialog, uiListener, uiCommands, false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (uiListener == null) {
            uiListener = new AppIconUpdateTarget(this);
        } else {
            uiListener.setTarget(this);
        }
        //绑定
        ConfUiDispatcher.addConfUICommands(this, ZmUISessionType.Dialog, uiListener, uiCommands);
    }

    private static class AppIconUpdateTarget extends UICallback<AppUsersBottomSheet> {

        public AppIconUpdateTarget(@NonNull AppUsersBottomSheet target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(ConfUICmd<T> cmdData) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", cmdData.toString());
            // Returns false when there is no reference or it yields no sheet, which tells the
            // dispatcher the command was not handled.
            if (mRef == null) {
                return false;
            }
            final AppUsersBottomSheet target = mRef.get();
            if (target == null) {
                return false;
            }
            final ZmConfUICmdType cmd = cmdData.getTypeInfo().getType();
            final T t = cmdData.getData();
            // Both the command type and the payload's runtime type are checked, so a matching
            // command carrying some other data is ignored and false is returned.
            if (cmd == ZmConfUICmdType.ON_CONF_APP_ICON_UPDATED && t instanceof AppIconEvent) {
                target.onAppInfoUpdated((AppIconEvent) t);
                return true;
            }
            return false;
        }
    }
}
