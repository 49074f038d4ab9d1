/*
 * Four int state values, numbered 0 through 3.
 */
package us.zoom.proguard;

public interface ItemStateConstants {
    int STATE_A = 0;
    int STATE_B = 1;
    int STATE_C = 2;
    int STATE_D = 3;
}
