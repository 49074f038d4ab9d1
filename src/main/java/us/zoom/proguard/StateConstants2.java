package us.zoom.proguard;

/**
 * Plain int state values from 0 to 2.
 */
public interface StateConstants2 {
    public static final int STATE_A = 0;
    public static final int STATE_B = 1;
    public static final int STATE_C = 2;
}
