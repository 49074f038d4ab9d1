/*
 * Reports whether the current scene setting marks the meeting as view-only.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper;

public final class ViewOnlyMeetingUtils {

    public static boolean isViewOnlyMeeting2() {
        return ZmConfMultiInstHelper.getInstance().getSceneSetting().isViewOnlyMeeting();
    }
}
