package us.zoom.proguard;

import android.content.Context;

/**
 * The gate a meeting start or join passes before it runs.
 */
public class ActionGate {
    public interface ActionGateCallback {
        void onProceed();
    }

    /**
     * Calls back at once on the calling thread; nothing is checked first.
     */
    public static void check(Context context, ActionGateCallback callback) {
        callback.onProceed();
    }

    /**
     * Same as check: the callback always runs, synchronously.
     */
    public static void checkAndRun(Context context, ActionGateCallback callback) {
        check(context, callback);
    }
}
