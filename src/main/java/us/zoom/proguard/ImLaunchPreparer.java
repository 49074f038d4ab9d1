package us.zoom.proguard;

import us.zoom.uicommon.activity.ZMActivity;

/** Readies the screen being left for the chat home: its soft keyboard is closed first. */
public class ImLaunchPreparer {
    /**
     * It does nothing else, so callers still have to start the chat screen themselves.
     */
    public static void prepare(ZMActivity activity) {
        KeyboardUtils.hideKeyboard(activity);
    }
}
