/*
 * Two integer states: 0 for idle, 1 for active.
 */
package us.zoom.proguard;

public interface StateConstants {
    int STATE_IDLE = 0;

    int STATE_ACTIVE = 1;
}
