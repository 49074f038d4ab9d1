package us.zoom.sdk;

import android.content.Context;
import android.content.Intent;

/**
 * Lets the app handle a tap on the in-meeting notification.
 */
public interface InMeetingNotificationHandle {
    /**
     * @return true if the app returned to the meeting itself
     */
    boolean handleReturnToConfNotify(Context context, Intent intent);
}
