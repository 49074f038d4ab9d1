/*
 * Action sheet base that sizes its container from the conference top offset and defers dismiss and
 * refresh requests: each sink method pushes a named EventAction onto the event task manager, and
 * that action later acts on the UI element it receives only if the element is a
 * ZmBaseNewActionSheet.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.uicommon.activity.ZMActivity;

public abstract class ActionSheetSinkBase extends ZmBaseNewActionSheet {
    @Override
    protected int getContainerHeight(@NonNull ZMActivity zMActivity) {
        return MeetingUiHelper.getConfTopOffset(zMActivity);
    }

    public void sinkDismissActionSheet() {
        // The same string is passed both as the push key and as the action's name.
        getNonNullEventTaskManagerOrThrowException().push("sinkDismissActionSheet", new EventAction("sinkDismissActionSheet") {
            @Override
            public void run(IUIElement iUIElement) {
                if (iUIElement instanceof ZmBaseNewActionSheet) {
                    ((ZmBaseNewActionSheet) iUIElement).dismiss();
                } else {
                    // An element that is null or of another type is reported instead of acted on,
                    // and no exception is thrown here, so the queued action simply ends.
                    ErrorReporter.reportNullPointer("sinkDismissActionSheet");
                }
            }
        });
    }

    public void sinkUpdateActionSheet() {
        getNonNullEventTaskManagerOrThrowException().push("sinkUpdateActionSheet", new EventAction("sinkUpdateActionSheet") {
            @Override
            public void run(IUIElement iUIElement) {
                if (iUIElement instanceof ZmBaseNewActionSheet) {
                    ((ZmBaseNewActionSheet) iUIElement).updateIfExists();
                } else {
                    ErrorReporter.reportNullPointer("sinkUpdateActionSheet");
                }
            }
        });
    }
}
