/*
 * Creates an EventTrackInfo.Builder with four values passed to setHeaderWithFlags.
 */
package us.zoom.proguard;

public final class MarginBuilderHelper {
    public static EventTrackInfo.Builder newBuilderWithMargins(int left, int top, int right, int bottom) {
        return new EventTrackInfo.Builder().setHeaderWithFlags(left, top, right, bottom);
    }
}
