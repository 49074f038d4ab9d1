/*
 * Action-sheet base that uses the conference top offset from MeetingUiHelper as its screen height
 * and can queue two named events on its event task manager. Each queued action receives the target
 * element when it runs. A BaseNewActionSheet is either dismissed or has its items refreshed, and
 * any other element is reported through ErrorReporter under the event name.
 */
package us.zoom.proguard;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.uicommon.activity.ZMActivity;

public abstract class ActionSheetEventBinder extends BaseNewActionSheet {
    @Override
    protected int getScreenHeight(ZMActivity activity) {
        return MeetingUiHelper.getConfTopOffset(activity);
    }

    public void registerDismissListener() {
        // The same string serves as the queue key and the action name, and is also passed to
        // reportNullPointer, so a report shows which event found no action sheet.
        getNonNullEventTaskManager().push("sinkDismissActionSheet", new EventAction("sinkDismissActionSheet") {
            @Override
            public void run(IUIElement element) {
                if (element instanceof BaseNewActionSheet) {
                    ((BaseNewActionSheet) element).dismiss();
                } else {
                    ErrorReporter.reportNullPointer("sinkDismissActionSheet");
                }
            }
        });
    }

    public void registerUpdateListener() {
        getNonNullEventTaskManager().push("sinkUpdateActionSheet", new EventAction("sinkUpdateActionSheet") {
            @Override
            public void run(IUIElement element) {
                if (element instanceof BaseNewActionSheet) {
                    ((BaseNewActionSheet) element).refreshItems();
                } else {
                    ErrorReporter.reportNullPointer("sinkUpdateActionSheet");
                }
            }
        });
    }
}
