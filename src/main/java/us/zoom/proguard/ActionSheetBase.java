package us.zoom.proguard;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * Fragments of this base take their style from the current conference view state.
 */
public abstract class ActionSheetBase extends FragmentHelper {
  @Override
  protected int getStyleResId(ZMActivity activity) {
    return MeetingUiHelper.getConfViewState(activity);
  }


  public void registerDismissHandler() {
    getEventTaskManager().push("sinkDismissActionSheet", new EventAction("sinkDismissActionSheet") {
      @Override
      public void run(IUIElement listener) {
        // Only FragmentHelper listeners are dismissed; anything else is reported and ignored.
        if (listener instanceof FragmentHelper) {
          ((FragmentHelper) listener).dismiss();
        } else {
          ErrorReporter2.reportNullPointer("sinkDismissActionSheet");
        }

      }
    });
  }

  public void registerUpdateHandler() {
    getEventTaskManager().push("sinkUpdateActionSheet", new EventAction("sinkUpdateActionSheet") {
      @Override
      public void run(IUIElement listener) {
        // Non-FragmentHelper listeners are reported and otherwise skipped.
        if (listener instanceof FragmentHelper) {
          ((FragmentHelper) listener).refresh();
        } else {
          ErrorReporter2.reportNullPointer("sinkUpdateActionSheet");
        }

      }
    });
  }
}
