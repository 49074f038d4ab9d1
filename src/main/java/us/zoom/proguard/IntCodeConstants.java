/*
 * Holds five int constants, named by code, with the values 0 through 4.
 */
package us.zoom.proguard;

public interface IntCodeConstants {
    int CODE_0 = 0;

    int CODE_1 = 1;

    int CODE_2 = 2;

    int CODE_3 = 3;

    int CODE_4 = 4;
}
