/*
 * Three int constants with consecutive values 0, 1 and 2.
 */
package us.zoom.proguard;

public final class ModeConstants8 {
    public static final int MODE_FIRST = 0;
    public static final int MODE_SECOND = 1;
    public static final int MODE_THIRD = 2;
}
