/*
 * Groups four int constants holding the values zero through three.
 */
package us.zoom.proguard;

public interface CommonIntConstants {
    int VALUE_0 = 0;
    int VALUE_1 = 1;
    int VALUE_2 = 2;
    int VALUE_3 = 3;
}
