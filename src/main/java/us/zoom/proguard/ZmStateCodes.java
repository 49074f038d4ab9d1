/*
 * Token state values compared in WhiteboardWebViewFragment.onNotifyWBTokenStateChanged.
 */
package us.zoom.proguard;

public interface ZmStateCodes {
    public static final int STATE_FIRST = 1;
    public static final int STATE_SECOND = 2;
}
