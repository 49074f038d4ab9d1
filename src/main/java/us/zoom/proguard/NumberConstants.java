/*
 * Shared int constants with the values one through five.
 */
package us.zoom.proguard;

public interface NumberConstants {
    int VALUE_1 = 1;
    int VALUE_2 = 2;
    int VALUE_3 = 3;
    int VALUE_4 = 4;
    int VALUE_5 = 5;
}
