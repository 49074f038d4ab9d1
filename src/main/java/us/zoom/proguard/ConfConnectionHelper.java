/*
 * Static shortcuts that report whether the default conference instance is connected and whether
 * the meeting is end-to-end encrypted.
 */
package us.zoom.proguard;

public final class ConfConnectionHelper {
    public static boolean isConnected() {
        return ConfInstMgr.getInstance().getDefaultConfInst().isConfConnected();
    }

    public static boolean isE2EEnabled() {
        return ConfHelper.isE2EEncMeeting();
    }
}
