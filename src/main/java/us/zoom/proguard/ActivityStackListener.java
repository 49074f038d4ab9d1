package us.zoom.proguard;

import android.app.Activity;

/**
 * Told of the app's activities coming and going, and of each user action that starts one.
 */
public interface ActivityStackListener {
    void onUserActivity();

    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityDestroyed(Activity activity);
}
