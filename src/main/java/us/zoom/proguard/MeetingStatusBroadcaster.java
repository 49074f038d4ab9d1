/*
 * Broadcasts an implicit intent with the meeting status action, the default category and an int
 * status extra. Sending goes through ZmIntentUtils.sendBroadcastSafely.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;

public class MeetingStatusBroadcaster {

    private static final String ACTION_MEETING_STATUS = "us.zoom.videomeetings.intent.action.MEETING_STATUS";
    private static final String EXTRA_STATUS = "status";

    public static void sendMeetingStatus(Context context, int status) {
        Intent intent = new Intent();
        intent.setAction(ACTION_MEETING_STATUS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(EXTRA_STATUS, status);
        ZmIntentUtils.sendBroadcastSafely(context, intent);
    }
}
