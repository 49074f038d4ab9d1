/*
 * Three int modes: none is 0, active is 1 and done is 2.
 */
package us.zoom.proguard;

public interface Constants {
    int MODE_NONE = 0;
    int MODE_ACTIVE = 1;
    int MODE_DONE = 2;
}
