/*
 * Integer constants zero to four, each named for its own value.
 */
package us.zoom.proguard;

public interface RecordingStatus {
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
}
