/*
 * Static shortcut that returns the MeetingHelper held by the conference app of the ZmPTApp
 * singleton.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.ZmPTApp;

public final class ConfMeetingHelper {
    public static MeetingHelper getMeetingHelper2() {
        return ZmPTApp.getInstance().getConfApp().getMeetingHelper();
    }
}
