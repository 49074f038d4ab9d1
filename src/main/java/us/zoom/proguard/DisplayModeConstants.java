/*
 * Two integer mode constants, 1 and 2, with no behavior attached.
 */
package us.zoom.proguard;

public interface DisplayModeConstants {
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
}
