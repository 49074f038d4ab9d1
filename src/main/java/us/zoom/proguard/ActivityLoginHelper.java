package us.zoom.proguard;

import android.content.Context;

/**
 * The sign-in option a screen hands to a third-party sign-in; the SDK's screens have one, the
 * default (0).
 */
public class ActivityLoginHelper {
    public static int getLoginOption(Context context) {
        // Always 0, whatever the context.
        return 0;
    }
}
