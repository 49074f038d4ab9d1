/*
 * Two int state constants: STATE_FIRST is 0 and STATE_SECOND is 1.
 */
package us.zoom.proguard;

public interface StateConstants3 {
    public static final int STATE_FIRST = 0;
    public static final int STATE_SECOND = 1;
}
