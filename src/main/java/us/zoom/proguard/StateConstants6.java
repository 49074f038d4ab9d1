package us.zoom.proguard;

/**
 * Three integer state values, counting up from zero.
 */
public interface StateConstants6 {
    static final int STATE_NONE = 0;
    static final int STATE_FIRST = 1;
    static final int STATE_SECOND = 2;
}
