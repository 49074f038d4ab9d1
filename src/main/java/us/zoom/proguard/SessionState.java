/*
 * Integer constants named STATE_ plus their value, covering 0 and 4 through 8.
 */
package us.zoom.proguard;

public interface SessionState {
    public static final int STATE_0 = 0;
    public static final int STATE_4 = 4;
    public static final int STATE_5 = 5;
    public static final int STATE_6 = 6;
    public static final int STATE_7 = 7;
    public static final int STATE_8 = 8;
}
