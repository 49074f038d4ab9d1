/*
 * Defines four int mode constants with the values 0, 1, 2 and 3.
 */
package us.zoom.proguard;

public interface ViewModeConstants2 {
    int FIRST_MODE = 0;
    int SECOND_MODE = 1;
    int THIRD_MODE = 2;
    int FOURTH_MODE = 3;
}
