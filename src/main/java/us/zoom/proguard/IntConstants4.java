/*
 * Declares three int constants holding the values zero, one and two.
 */
package us.zoom.proguard;

public interface IntConstants4 {
    int VALUE_ZERO = 0;
    int VALUE_ONE = 1;
    int VALUE_TWO = 2;
}
