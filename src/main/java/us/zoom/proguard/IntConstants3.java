/*
 * Four int constants named for the values one through four.
 */
package us.zoom.proguard;

public interface IntConstants3 {
    int ONE = 1;
    int TWO = 2;
    int THREE = 3;
    int FOUR = 4;
}
