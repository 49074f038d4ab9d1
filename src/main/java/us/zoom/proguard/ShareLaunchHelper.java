package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;

/**
 * Holds a share screen start that had to wait until the meeting's share view came back, and
 * starts it then.
 */
public class ShareLaunchHelper {
    private static final ShareLaunchHelper INSTANCE = new ShareLaunchHelper();
    private Intent pendingIntent;

    public static ShareLaunchHelper getInstance() {
        return INSTANCE;
    }

    public boolean isPending() {
        // True while a start is waiting; launch clears it.
        return pendingIntent != null;
    }

    /**
     * Starts the pending share once; it is cleared first, so a failing start is not retried.
     */
    public void launch(Context context) {
        Intent intent = pendingIntent;
        pendingIntent = null;
        if (intent == null) {
            return;
        }
        // Lets the start work from a context that is not an activity, which Android requires a new
        // task for.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
