/*
 * Three integer level constants, numbered one to three.
 */
package us.zoom.proguard;

public interface LevelConstants {
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
}
