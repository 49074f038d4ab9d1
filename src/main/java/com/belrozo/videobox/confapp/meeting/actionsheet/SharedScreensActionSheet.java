/*
 * Shows an action sheet of shared screens and keeps it current while its view exists. show and
 * dismiss find the sheet in the given FragmentManager by its class-name tag. In onViewCreated a
 * handler is registered with ConfUiDispatcher for dialog-session SHARE_SOURCE_CHANGE commands.
 * When such a command carries a ShareSourceInfo, the sheet queues an event task that calls
 * refresh. onDestroyView unregisters the handler, and the same handler object is reused if the
 * view is created again.
 */
package com.belrozo.videobox.confapp.meeting.actionsheet;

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
import us.zoom.proguard.ConfUiDispatcher;
import us.zoom.proguard.ZmBaseActionSheet;
import us.zoom.proguard.ConfUICmd;
import us.zoom.proguard.ShareSourceInfo;
import us.zoom.proguard.UICallback;

public class SharedScreensActionSheet extends ZmBaseSharedScreensActionSheet {

    /**
     * Used by both show and dismiss, so dismiss only finds sheets that show added.
     */
    private static final String TAG_NAME = SharedScreensActionSheet.class.getName();

    /**
     * Command types the handler subscribes to; it is static, so every instance shares it, and the
     * static block fills it once.
     */
    private static final HashSet<ZmConfUICmdType> mMonitorConfUICmdTypes = new HashSet<>();

    static {
        mMonitorConfUICmdTypes.add(ZmConfUICmdType.SHARE_SOURCE_CHANGE);
    }

    /**
     * Created the first time a view is created and kept after onDestroyView, so a recreated view
     * reuses it.
     */
    private MyWeakConfUIExternalHandler mWeakConfUIExternalHandler;

    public static boolean dismiss(FragmentManager fragmentManager) {
        return ZmBaseActionSheet.dismiss(fragmentManager, TAG_NAME);
    }

    public static void show(FragmentManager fragmentManager) {
        if (ZmBaseActionSheet.shouldShow(fragmentManager, TAG_NAME, null)) {
            new SharedScreensActionSheet().showNow(fragmentManager, TAG_NAME);
        }
    }

    /**
     * Does not refresh directly; it pushes a named task onto the event task manager, which throws
     * if none is available, and the task refreshes this sheet when it runs.
     */
    private void sinkActiveUserChanged() {
        getNonNullEventTaskManagerOrThrowException()
                .push("sinkShareSourceChangedOnActionSheet", new EventAction("sinkShareSourceChangedOnActionSheet") {
                    @Override
                    public void run(@NonNull IUIElement element) {
                        // The task does nothing unless the element it is run on is a sheet of this
                        // type; it then refreshes the enclosing sheet, not the element.
                        if (!(element instanceof SharedScreensActionSheet)) {
                            return;
                        }

                        SharedScreensActionSheet.this.refresh();
                    }
                }, false);
    }

    @Override
    public void onDestroyView() {
        // Null only if no view was ever created, in which case nothing was registered.
        if (this.mWeakConfUIExternalHandler != null) {
            ConfUiDispatcher.removeConfUICommands(
                SharedScreensActionSheet.this,
                ZmUISessionType.Dialog,
                this.mWeakConfUIExternalHandler,
                mMonitorConfUICmdTypes);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the list before subscribing, so the sheet shows the current sources even if no
        // change command ever arrives.
        refresh();
        if (this.mWeakConfUIExternalHandler == null) {
            this.mWeakConfUIExternalHandler = new MyWeakConfUIExternalHandler(
                    SharedScreensActionSheet.this);
        } else {
            // On a recreated view the existing handler is pointed back at this fragment instead of
            // being replaced.
            this.mWeakConfUIExternalHandler.setTarget(SharedScreensActionSheet.this);
        }

        ConfUiDispatcher.addConfUICommands(
            SharedScreensActionSheet.this,
            ZmUISessionType.Dialog,
            this.mWeakConfUIExternalHandler,
            mMonitorConfUICmdTypes);
    }

    private static class MyWeakConfUIExternalHandler extends UICallback<SharedScreensActionSheet> {

        public MyWeakConfUIExternalHandler(SharedScreensActionSheet actionSheet) {
            super(actionSheet);
        }

        /**
         * Returns true only for SHARE_SOURCE_CHANGE, which counts as handled even when its data is
         * not a ShareSourceInfo; every other type returns false.
         */
        @Override
        public <T> boolean handleUICommand(@NonNull ConfUICmd<T> cmd) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", cmd.toString());
            // With no target, or a target that is no longer available, the command is left
            // unhandled.
            if (this.mRef == null) {
                return false;
            }

            SharedScreensActionSheet sheet = mRef.get();
            if (sheet == null) {
                return false;
            }

            final ZmConfUICmdType type = cmd.getTypeInfo().getType();
            final T data = cmd.getData();

            if (type == ZmConfUICmdType.SHARE_SOURCE_CHANGE) {
                if (data instanceof ShareSourceInfo) {
                    sheet.sinkActiveUserChanged();
                }
                return true;
            }

            return false;
        }
    }
}
