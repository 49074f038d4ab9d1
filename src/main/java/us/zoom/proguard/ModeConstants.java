/*
 * Three integer mode constants with values zero, one and two.
 */
package us.zoom.proguard;

public interface ModeConstants {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_ZERO = 0;
}
