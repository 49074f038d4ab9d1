/*
 * Integer constants zero to two, each named for its value.
 */
package us.zoom.proguard;

public interface PlayerState {
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
}
