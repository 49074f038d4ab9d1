/*
 * Shows a bottom sheet of apps with real-time access and keeps its app icons and learn-more links
 * current from conference UI commands. While the view exists, a handler is registered for two
 * command types. The handler passes each AppIconEvent payload to one of two private methods, and
 * each of those queues an action on the hosting ZMActivity's event task manager. When that action
 * runs, it finds the sheet again by TAG and calls a base-class refresh method, so show() must add
 * the fragment under this same TAG.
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

public class AppsWithRealTimeAccessBottomSheet extends BaseAppsWithRealTimeAccessBottomSheet {

    /**
     * One value serves as the fragment tag in show(), as the lookup key inside the queued actions,
     * and as the log tag, so all three stay in step only while they share it.
     */
    private static final String TAG = "ZmAppsWithRealTimeAccessBottomSheet";

    /**
     * These are the commands registered in onViewCreated and removed in onDestroyView.
     * handleUICommand has a branch for exactly these two types, so adding a type here needs a
     * matching branch there.
     */
    private static final HashSet<ZmConfUICmdType> uiCommands = new HashSet<>();

    static {
        uiCommands.add(ZmConfUICmdType.ON_CONF_APP_ICON_UPDATED);
        uiCommands.add(ZmConfUICmdType.ON_REQUEST_CONF_APP_LEARN_MORE_LINK);
    }

    /**
     * The handler outlives a single view: a later onViewCreated retargets it with setTarget
     * instead of building a new one.
     */
    private AppsUiCommandHandler handler;

    private void onConfAppIconUpdated(@NonNull AppIconEvent event) {
        // A detached fragment has no activity, so the event is dropped and nothing is queued.
        if (getActivity() == null) {
            return;
        }
        // Only a ZMActivity provides the event task manager, so any other host is reported as a
        // ClassCastException and the event is dropped.
        if (!(getActivity() instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(
                    new ClassCastException(
                            "ZmAppsWithRealTimeAccessBottomSheet-> sinkConfAppIconUpdated: " + getActivity()));
            return;
        }

        ZMActivity zmActivity = (ZMActivity) getActivity();
        // The key carries the event message, so a message "abc" gives the key
        // "sinkConfAppIconChanged-abc".
        String taskId = "sinkConfAppIconChanged-" + event.getMessage();
        zmActivity.getNonNullEventTaskManagerOrThrowException().push(taskId, new EventAction(taskId) {
            @Override
            public void run(@NonNull IUIElement iuiElement) {
                // The fragment is fetched by TAG when the action runs, not captured from this, so
                // the refresh reaches whichever instance is attached at that moment. If the sheet
                // has been dismissed by then, the action does nothing.
                AppsWithRealTimeAccessBottomSheet fragment = (AppsWithRealTimeAccessBottomSheet) ((ZMActivity) iuiElement).getSupportFragmentManager()
                        .findFragmentByTag(TAG);
                if (fragment != null) {
                    fragment.refreshAppIcon(event);
                }
            }
        });
    }

    private void onConfAppLearnMoreUpdated(@NonNull AppIconEvent event) {
        if (getActivity() == null) {
            return;
        }
        if (!(getActivity() instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(
                    new ClassCastException(
                            "ZmAppsWithRealTimeAccessBottomSheet-> sinkConfAppLearnMoreUpdated: " + getActivity()));
            return;
        }

        ZMActivity zmActivity = (ZMActivity) getActivity();
        String taskId = "sinkConfAppLearnMoreUpdated-" + event.getMessage();

        // The action gets a fixed name, while the push key still includes the event message.
        zmActivity.getNonNullEventTaskManagerOrThrowException().push(taskId, new EventAction("sinkConfAppLearnMoreUpdated") {
            @Override
            public void run(@NonNull IUIElement iuiElement) {
                AppsWithRealTimeAccessBottomSheet fragment = (AppsWithRealTimeAccessBottomSheet) ((ZMActivity) iuiElement).getSupportFragmentManager()
                        .findFragmentByTag(TAG);
                if (fragment != null) {
                    fragment.refreshAppLearnMore(event);
                }
            }
        });
    }

    public static void show(FragmentManager fragmentManager) {
        // A new sheet is created only when shouldShow allows it. showNow commits at once, so a
        // findFragmentByTag(TAG) right after this call can find the sheet.
        if (BaseBottomSheetFragment.shouldShow(fragmentManager, TAG, null)) {
            AppsWithRealTimeAccessBottomSheet dialog = new AppsWithRealTimeAccessBottomSheet();
            dialog.showNow(fragmentManager, TAG);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // The handler is null only if no view was ever created, and then nothing was
            // registered.
            ConfUiDispatcher.removeConfUICommands(this, ZmUISessionType.Dialog, handler, uiCommands, false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ZMLog.i(TAG, "onViewCreated, start");
        super.onViewCreated(view, savedInstanceState);

        if (handler == null) {
            handler = new AppsUiCommandHandler(this);
        } else {
            handler.setTarget(this);
        }
        // This pairs with the removal in onDestroyView, giving one registration per view lifetime.
        ConfUiDispatcher.addConfUICommands(this, ZmUISessionType.Dialog, handler, uiCommands);

        ZMLog.i(TAG, "onViewCreated, end");
    }

    private static class AppsUiCommandHandler extends UICallback<AppsWithRealTimeAccessBottomSheet> {

        public AppsUiCommandHandler(AppsWithRealTimeAccessBottomSheet target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(@NonNull ConfUICmd<T> uiCommand) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", uiCommand.toString());

            // With no reference or a cleared target, the command is reported as not handled.
            if (mRef == null) {
                return false;
            }

            AppsWithRealTimeAccessBottomSheet dialog = mRef.get();
            if (dialog == null) {
                return false;
            }

            ZmConfUICmdType type = uiCommand.getTypeInfo().getType();
            T data = uiCommand.getData();

            // Both known types return true even when the payload is not an AppIconEvent, so such a
            // command is consumed without effect. Every other type returns false.
            if (type == ZmConfUICmdType.ON_CONF_APP_ICON_UPDATED) {
                if (data instanceof AppIconEvent) {
                    dialog.onConfAppIconUpdated((AppIconEvent) data);
                }
                return true;
            } else if (type == ZmConfUICmdType.ON_REQUEST_CONF_APP_LEARN_MORE_LINK) {
                if (data instanceof AppIconEvent) {
                    dialog.onConfAppLearnMoreUpdated((AppIconEvent) data);
                }
                return true;
            }

            return false;
        }
    }
}
