/*
 * Returns true only for a ZMActivity that reports a locked status bar color; any other activity,
 * or null, gives false.
 */
package us.zoom.proguard;

import android.app.Activity;

import us.zoom.uicommon.activity.ZMActivity;

public class StatusBarHelper {
    public static boolean isStatusBarColorLocked(Activity activity) {
        return activity instanceof ZMActivity ? ((ZMActivity) activity).isLockStatusBarColor() : false;
    }
}
