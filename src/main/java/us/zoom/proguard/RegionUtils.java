package us.zoom.proguard;

import us.zoom.libtools.ZmBaseApplication;

/**
 * Region checks that need no context from the caller.
 */
public class RegionUtils {

    public static boolean isChinaRegion() {
        return RegionUtils2.isChinaRegion(ZmBaseApplication.getAppContext());
    }
}
