/*
 * Callback contract with resume, destroy and release hooks for implementations to fill in.
 */
package us.zoom.proguard;

public interface ActivityLifecycleListener {
    void onActivityResume();

    void onActivityDestroy();

    void release();
}
