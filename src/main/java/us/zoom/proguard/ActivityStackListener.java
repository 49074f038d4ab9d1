package us.zoom.proguard;

import android.app.Activity;

/**
 * Told by ActivityLifecycleMgr how the app's activities move, and when the app comes to the front.
 */
public interface ActivityStackListener {
    void onActivityCreated2(Activity activity);

    void onActivityPaused2(Activity activity);

    void onActivityResumed2(Activity activity);

    void onActivityStarted2(Activity activity);

    void onActivityStopped2(Activity activity);

    void onAppStart();
}
