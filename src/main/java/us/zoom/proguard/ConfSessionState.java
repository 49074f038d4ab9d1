/*
 * Integer constants for four session states, from idle (0) to ended (3).
 */
package us.zoom.proguard;

public interface ConfSessionState {
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_ENDED = 3;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PAUSED = 2;
}
