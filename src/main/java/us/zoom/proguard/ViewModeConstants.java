/*
 * Four shared int constants, VALUE_0 through VALUE_3, holding 0 to 3.
 */
package us.zoom.proguard;

public interface ViewModeConstants {
    int VALUE_0 = 0;
    int VALUE_1 = 1;
    int VALUE_2 = 2;
    int VALUE_3 = 3;
}
