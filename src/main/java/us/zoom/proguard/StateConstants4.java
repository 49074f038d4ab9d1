/*
 * Defines four int state constants numbered consecutively from 0 to 3.
 */
package us.zoom.proguard;

public interface StateConstants4 {
    int FIRST_STATE = 0;
    int SECOND_STATE = 1;
    int THIRD_STATE = 2;
    int FOURTH_STATE = 3;
}
