/*
 * Two integer mappings: remapping window type codes on Android O and later, and snapping an angle
 * in degrees to a right-angle rotation, or -1 when it is not close to one.
 */
package us.zoom.proguard;

import us.zoom.libtools.utils.ZmOsUtils;

public class ZmRotationUtils {
    private static final String TAG = "ZmCommonUtils";

    // On Android O and later, legacy overlay window types are replaced by TYPE_APPLICATION_OVERLAY (2038).
    public static int remapDeviceId(int input) {
        if (ZmOsUtils.isAtLeastO() && (input == 2002 || input == 2007 || input == 2003 || input == 2006
                || input == 2010 || input == 2005)) {
            return 2038;
        }
        return input;
    }

    /**
     * Each rotation accepts only angles strictly within 10 degrees of it. 5 or 355 give 0, 95
     * gives 90 and 275 gives 270, while 10, 45 or 350 give -1. Any negative angle gives 0.
     */
    public static int getRotationFromAngle(int angle) {
        if (angle > 350 || angle < 10) {
            return 0;
        }
        if (angle > 80 && angle < 100) {
            return 90;
        }
        if (angle > 170 && angle < 190) {
            return 180;
        }
        if (angle <= 260 || angle >= 280) {
            return -1;
        }
        return 270;
    }
}
