/*
 * Base action sheet that takes its container height from the meeting service. It offers two
 * helpers that queue a dismiss or an update as named event tasks. Each task runs later against the
 * UI element the task manager supplies, and acts only when that element is a ZmBaseActionSheet.
 */
package us.zoom.proguard;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.uicommon.activity.ZMActivity;

public abstract class MeetingServiceActionSheet extends ZmBaseActionSheet {

  /**
   * Returns 0 when the meeting service is unavailable.
   */
  @Override
  protected int getContainerHeight(ZMActivity activity) {
    // The service is looked up on each call, so its availability is rechecked every time the
    // height is needed.
    IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
    if (iZmMeetingService != null) {
      return iZmMeetingService.getContainerHeight(activity);
    }
    return 0;
  }

  public void sinkDismissActionSheet() {
    // Dismissal is posted as an event so that it runs against the current UI element. If that
    // element is not an action sheet, the failure is reported instead of cast.
    getNonNullEventTaskManagerOrThrowException().push("sinkDismissActionSheet", new EventAction("sinkDismissActionSheet") {
      @Override
      public void run(IUIElement iuiElement) {
        if (iuiElement instanceof ZmBaseActionSheet) {
          ((ZmBaseActionSheet) iuiElement).dismiss();
        } else {
          ErrorReporter.reportNullPointer("sinkDismissActionSheet");
        }
      }
    });
  }

  public void sinkUpdateActionSheet() {
    // Follows the same pattern as sinkDismissActionSheet, but calls updateIfExists instead of
    // dismiss.
    getNonNullEventTaskManagerOrThrowException().push("sinkUpdateActionSheet", new EventAction("sinkUpdateActionSheet") {
      @Override
      public void run(IUIElement iuiElement) {
        if (iuiElement instanceof ZmBaseActionSheet) {
          ((ZmBaseActionSheet) iuiElement).updateIfExists();
        } else {
          ErrorReporter.reportNullPointer("sinkUpdateActionSheet");
        }
      }
    });
  }
}
