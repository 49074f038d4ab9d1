/*
 * Shared integer status constants: -1 means unset and 0 means OK.
 */
package us.zoom.proguard;

public interface StatusCodes5 {
    int STATUS_UNSET = -1;
    int STATUS_OK = 0;
}
