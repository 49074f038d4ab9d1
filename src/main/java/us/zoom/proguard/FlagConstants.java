/*
 * Integer flag states: -1 for unset, then 0, 1 and 2 for off, on and extra.
 */
package us.zoom.proguard;

public interface FlagConstants {
    int FLAG_UNSET = -1;

    int FLAG_OFF = 0;

    int FLAG_ON = 1;

    int FLAG_EXTRA = 2;
}
