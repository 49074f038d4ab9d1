package us.zoom.proguard;

import us.zoom.uicommon.activity.ZMActivity;

public final class ActivityStringUtil2 {
    /**
     * Appends the activity's toString to str. A null activity appends "null".
     */
    public static String concatWithActivity(String str, ZMActivity zMActivity2) {
        return str + zMActivity2;
    }
}
