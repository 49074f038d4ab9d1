/*
 * Sets a preferred display mode on an activity's window, but only when the default display lists
 * that mode id.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

/**
 * The meeting window's display mode (DisplayModeConstants).
 */
public class DisplayModeUtils {

    /** Asks for the display mode with this id on the activity's window, when its display has it. */
    public static void refreshDisplay(Activity activity, int modeId) {
        Window window = activity.getWindow();
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (window == null || display == null) {
            return;
        }
        // An id the display doesn't list leaves the window unchanged.
        for (Display.Mode mode : display.getSupportedModes()) {
            if (mode.getModeId() == modeId) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.preferredDisplayModeId = modeId;
                // Changing the LayoutParams object has no effect until setAttributes applies it.
                window.setAttributes(params);
                return;
            }
        }
    }
}
