/*
 * Reads the current call status straight from BusinessModuleManager's PtApp.
 */
package us.zoom.proguard;

public final class CallStatusHelper {

    public static int getCallStatus2() {
        return BusinessModuleManager.getInstance().getPtApp().getCallStatus();
    }

}
