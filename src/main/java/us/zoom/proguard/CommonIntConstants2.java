/*
 * Holds three int constants with the values 0, 1 and 2.
 */
package us.zoom.proguard;

public interface CommonIntConstants2 {
    int CONST_0 = 0;

    int CONST_1 = 1;

    int CONST_2 = 2;
}
