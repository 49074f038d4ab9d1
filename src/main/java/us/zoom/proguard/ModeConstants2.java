/*
 * Three int state codes: idle 0, active 1, paused 2.
 */
package us.zoom.proguard;

public interface ModeConstants2 {
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_PAUSED = 2;
}
