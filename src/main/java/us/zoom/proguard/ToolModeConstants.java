/*
 * Declares two int mode constants, with the values 1 and 2.
 */
package us.zoom.proguard;

public interface ToolModeConstants {
    int MODE_ONE = 1;
    int MODE_TWO = 2;
}
