package us.zoom.proguard;

import com.belrozo.videobox.ConfActivity;

import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * Whether the conference activity is the active front screen. From Android Q on, an app in the
 * background may not start activities, so prompts for a background conference are deferred.
 */
public class ConfActivityState {

    public static boolean isForeground() {
        ZMActivity front = ZMActivity.getFrontActivity();
        // Being the front activity is not enough; the ConfActivity must also be active.
        return front instanceof ConfActivity && front.isActive();
    }

    public static boolean isBackgroundOnQ() {
        // Below Q this is always false, so nothing is ever deferred there.
        return ZmOsUtils.isAtLeastQ() && !isForeground();
    }
}
