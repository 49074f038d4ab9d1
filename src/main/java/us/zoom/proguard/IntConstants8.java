/*
 * Two integer constants, 1 and 2, shared through an interface.
 */
package us.zoom.proguard;

public interface IntConstants8 {
    int FIRST_VALUE = 1;
    int SECOND_VALUE = 2;
}
