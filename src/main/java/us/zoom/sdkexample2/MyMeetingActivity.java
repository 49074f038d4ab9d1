/*
 * A fresh launch and a relaunch of the running instance both hand their intent to returnToMeeting.
 * That method acts only for the RETURN_TO_CONF action when the SDK is initialized and a meeting
 * service exists.
 */
package us.zoom.sdkexample2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import us.zoom.sdk.MeetingService;
import us.zoom.sdk.ZoomSDK;

/*
 * Opened by the return-to-meeting notification: brings the running meeting back in the SDK's
 * own meeting UI and closes itself.
 * */
public class MyMeetingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        returnToMeeting(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        returnToMeeting(intent);
    }

    private void returnToMeeting(Intent intent) {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if ("action.RETURN_TO_CONF".equals(intent.getAction()) && zoomSDK.isInitialized()) {
            MeetingService meetingService = zoomSDK.getMeetingService();
            if (meetingService != null) {
                meetingService.returnToMeeting(this);
            }
        }
        // Runs on every path, so this screen never stays open by itself; when the meeting is
        // reopened, its UI is what remains.
        finish();
    }
}
