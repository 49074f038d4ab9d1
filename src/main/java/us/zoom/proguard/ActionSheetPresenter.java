/*
 * Declares a reaction sheet whose height is taken from the meeting UI's top offset for the given
 * activity. It adds two methods that queue named actions on the task manager instead of acting at
 * once. When an action runs against a listener that is a BaseReactionSheet, it dismisses or
 * refreshes that sheet; any other listener is reported to ErrorReporter as a null pointer and left
 * untouched.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.uicommon.activity.ZMActivity;

public abstract class ActionSheetPresenter extends BaseReactionSheet {
    @Override
    protected int getSheetHeight(@NonNull ZMActivity zmActivity) {
        return MeetingUiHelper.getConfTopOffset(zmActivity);
    }

    public void sinkDismissActionSheet() {
        requireTaskManager().push("sinkDismissActionSheet",
                new EventAction("sinkDismissActionSheet") {
                    @Override
                    public void run(@NonNull IUIElement listener) {
                        // The instanceof check is false for a null listener as well, so that case
                        // also reaches the report below.
                        if (listener instanceof BaseReactionSheet) {
                            ((BaseReactionSheet) listener).dismiss();
                            return;
                        }
                        ErrorReporter.reportNullPointer("sinkDismissActionSheet");
                    }
                });
    }

    public void sinkUpdateActionSheet() {
        requireTaskManager().push("sinkUpdateActionSheet",
                new EventAction("sinkUpdateActionSheet") {
                    @Override
                    public void run(@NonNull IUIElement listener) {
                        if (listener instanceof BaseReactionSheet) {
                            ((BaseReactionSheet) listener).refresh();
                            return;
                        }
                        ErrorReporter.reportNullPointer("sinkUpdateActionSheet");
                    }
                });
    }
}
