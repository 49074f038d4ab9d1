/*
 * Answers a waiting-room data download prompt: Ignore does nothing, and Retry asks the shared
 * helper to download the customize data again and returns that call's boolean.
 */
package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKWaitingRoomHelper;
import us.zoom.sdk.InMeetingWaitingRoomController;

public class WaitingRoomDownloadHandler implements InMeetingWaitingRoomController.IWaitingRoomDataDownloadHandler {

    @Override
    public void Ignore() {
        // do nothing
    }

    @Override
    public boolean Retry() {
        return ZoomMeetingSDKWaitingRoomHelper.getInstance().downloadWaitingRoomCustomizeData();
    }
}
