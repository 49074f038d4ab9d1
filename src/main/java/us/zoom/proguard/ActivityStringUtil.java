package us.zoom.proguard;

public final class ActivityStringUtil {
    /**
     * Appends the activity's toString to str. A null activity appends "null".
     */
    public static String concatWithActivity(String str, Object zMActivity2) {
        return str + zMActivity2;
    }
}
