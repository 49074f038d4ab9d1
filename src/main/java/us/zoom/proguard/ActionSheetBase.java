package us.zoom.proguard;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * Action sheets whose container height comes from the meeting's top offset.
 */
public abstract class ActionSheetBase extends ZmBaseNewActionSheet {
  @Override
  protected int getContainerHeight(ZMActivity activity) {
    return MeetingUiHelper.getConfTopOffset(activity);
  }


  public void registerDismissHandler() {
    getEventTaskManager().push("sinkDismissActionSheet", new EventAction("sinkDismissActionSheet") {
      @Override
      public void run(IUIElement listener) {
        // Only action sheet listeners are dismissed; anything else is reported and ignored.
        if (listener instanceof ZmBaseNewActionSheet) {
          ((ZmBaseNewActionSheet) listener).dismiss();
        } else {
          ErrorReporter.reportNullPointer("sinkDismissActionSheet");
        }

      }
    });
  }

  public void registerUpdateHandler() {
    getEventTaskManager().push("sinkUpdateActionSheet", new EventAction("sinkUpdateActionSheet") {
      @Override
      public void run(IUIElement listener) {
        // Listeners that are not action sheets are reported and otherwise skipped.
        if (listener instanceof ZmBaseNewActionSheet) {
          ((ZmBaseNewActionSheet) listener).updateIfExists();
        } else {
          ErrorReporter.reportNullPointer("sinkUpdateActionSheet");
        }

      }
    });
  }
}
