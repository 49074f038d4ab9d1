/*
 * Five int mode constants with consecutive values 0 through 4.
 */
package us.zoom.proguard;

public interface ModeConstants5 {
    public static final int MODE_A = 0;
    public static final int MODE_B = 1;
    public static final int MODE_C = 2;
    public static final int MODE_D = 3;
    public static final int MODE_E = 4;
}
