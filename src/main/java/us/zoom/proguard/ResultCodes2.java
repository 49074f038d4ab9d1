/*
 * Three chained negative states: unknown -1, invalid -2, cancelled -3.
 */
package us.zoom.proguard;

public interface ResultCodes2 {
    int STATE_UNKNOWN = -1;
    int STATE_INVALID = STATE_UNKNOWN - 1;
    int STATE_CANCELLED = STATE_INVALID - 1;
}
