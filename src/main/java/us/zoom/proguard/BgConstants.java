/*
 * Integer codes for background lock, remove, reset and select actions, with -1 meaning no value.
 */
package us.zoom.proguard;

public class BgConstants {
    public static final int ACTION_LOCK = 4;
    public static final int ACTION_REMOVE = 4;
    public static final int ACTION_RESET = 3;
    public static final int ACTION_SELECT = 2;
    public static final int NO_VALUE = -1;
}
