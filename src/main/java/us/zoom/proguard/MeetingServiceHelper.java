/*
 * Forwards meeting UI actions to an IZmMeetingService found through MainThreadFacade, caching it
 * in a static field on first success. Every forwarding method calls ensureService first and does
 * nothing when no service is available.
 */
package us.zoom.proguard;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import us.zoom.module.api.meeting.IZmMeetingService;

public class MeetingServiceHelper {
    /**
     * Shared by all methods; stays null until a lookup succeeds.
     */
    private static IZmMeetingService meetingService;

    private MeetingServiceHelper() {
    }

    public static void leaveMeeting(Activity activity) {
        if (ensureService()) {
            meetingService.leaveMeeting(activity);
        }
    }

    public static void cleanUpEventTasks() {
        if (ensureService()) {
            meetingService.cleanConfUIStatusMgrEventTaskManager();
        }
    }

    public static void showBOActDisclaimer(FragmentManager fragmentManager) {
        if (ensureService()) {
            meetingService.showBOActDisclaimerDialog(fragmentManager);
        }
    }

    public static void showNewBOBroadcast(String name, String message, String messageId, Activity activity) {
        if (ensureService()) {
            meetingService.showNewBOBroadMessage(name, message, messageId, activity);
        }
    }

    public static void returnToConfByIntegration(Activity activity) {
        if (ensureService()) {
            meetingService.returnToConfByIntegrationActivity(activity);
        }
    }

    /**
     * A null lookup is not cached, so the lookup is retried on every call until it returns a
     * service; after that the cached value is reused and never cleared here.
     */
    public static boolean ensureService() {
        if (meetingService == null) {
            meetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        }
        return meetingService != null;
    }

    public static void showWaitingBOAssignTip(Activity activity) {
        if (ensureService()) {
            meetingService.showWaitingNewBOAssignTip(activity);
        }
    }
}
