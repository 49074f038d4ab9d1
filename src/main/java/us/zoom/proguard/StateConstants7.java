/*
 * Declares two int constants, zero and one, implicitly public static final.
 */
package us.zoom.proguard;

public interface StateConstants7 {
    int VALUE_ZERO = 0;
    int VALUE_ONE = 1;
}
