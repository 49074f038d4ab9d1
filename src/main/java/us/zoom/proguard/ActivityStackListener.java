package us.zoom.proguard;

import android.app.Activity;

/**
 * Told by ActivityLifecycleMgr how the app's activities move, and when the app comes to the front.
 * Its implementers name the moves two ways (LifecycleHandler the ...2 names, ConfLifecycleCallbacks
 * the plain ones); ActivityLifecycleMgr calls both, and each implementer overrides those it uses.
 */
public interface ActivityStackListener {
    /**
     * Every method is empty by default, so an implementer overrides only what it uses.
     */
    default void onActivityCreated2(Activity activity) {
    }

    default void onActivityPaused2(Activity activity) {
    }

    default void onActivityResumed2(Activity activity) {
    }

    /**
     * Started has only the ...2 name. onAppStart comes just before it for the first started
     * activity.
     */
    default void onActivityStarted2(Activity activity) {
    }

    default void onActivityStopped2(Activity activity) {
    }

    default void onAppStart() {
    }

    default void onActivityCreated(Activity activity) {
    }

    default void onActivityPaused(Activity activity) {
    }

    default void onActivityResumed(Activity activity) {
    }

    default void onActivityStopped(Activity activity) {
    }

    /**
     * Destroyed has no ...2 twin; ActivityLifecycleMgr calls only this name.
     */
    default void onActivityDestroyed(Activity activity) {
    }

    default void onUserActivity() {
    }
}
