/*
 * Declares two int constants with the values 0 and 1.
 */
package us.zoom.proguard;

public interface ModeConstants4 {
    int FIRST_VALUE = 0;
    int SECOND_VALUE = 1;
}
