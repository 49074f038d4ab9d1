/*
 * Keeps one shared record of the app's activities, fed through its onActivity methods, which must
 * be called in lifecycle order. Created activities join the end of a list and leave it when
 * destroyed, and the end of the list is the top. A started counter turns the first start into
 * onAppStart and onAppActivated, and the last stop into onAppInactivated. The resumed field tracks
 * the activity in front. Each event goes to a snapshot of the UI-state listeners plus the single
 * slot listener.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activity stack, oldest first, with the resumed activity and the number of started
 * ones; passes each move on to its listeners.
 */
public class ActivityLifecycleMgr {
    private static final ActivityLifecycleMgr instance = new ActivityLifecycleMgr();
    /**
     * Oldest first, so the last element is the top, and notifyActivityChanged reorders it.
     */
    private final List<Activity> activities = new ArrayList<>();
    private final List<ActivityStackListener> uiStateListeners = new ArrayList<>();
    private final List<AppStatusListener> appStatusListeners = new ArrayList<>();
    /**
     * Single slot listener, always called after the UI-state listeners because listeners() appends
     * it last.
     */
    @Nullable
    private ActivityStackListener listener;
    @Nullable
    private Activity resumedActivity;
    /**
     * Moving from 0 to 1 marks the app visible, and dropping back to 0 marks it hidden.
     */
    private int startedCount;

    public static ActivityLifecycleMgr getInstance() {
        return instance;
    }

    public void setListener(@Nullable ActivityStackListener listener) {
        this.listener = listener;
    }

    public void addUIStateListener(ActivityStackListener listener) {
        // Not deduplicated, so a listener added twice is called twice per event.
        uiStateListeners.add(listener);
    }

    public void addAppStatusListener(AppStatusListener listener) {
        if (!appStatusListeners.contains(listener)) {
            appStatusListeners.add(listener);
        }
    }

    public void removeAppStatusListener(AppStatusListener listener) {
        appStatusListeners.remove(listener);
    }

    /**
     * Each listener gets the "2" variant before the plain callback.
     */
    public void onActivityCreated(Activity activity, @Nullable Bundle savedInstanceState) {
        activities.add(activity);
        for (ActivityStackListener listener : listeners()) {
            listener.onActivityCreated2(activity);
            listener.onActivityCreated(activity);
        }
    }

    /**
     * Switching from A to B starts B before A stops, so the count goes 1, 2, 1 and the app never
     * reads as hidden. onAppStart fires for each listener before that listener's
     * onActivityStarted2.
     */
    public void onActivityStarted(Activity activity) {
        startedCount++;
        for (ActivityStackListener listener : listeners()) {
            if (startedCount == 1) {
                listener.onAppStart();
            }
            listener.onActivityStarted2(activity);
        }
        if (startedCount == 1) {
            // Iterates over a copy, so a listener may remove itself during the callback.
            for (AppStatusListener listener : new ArrayList<>(appStatusListeners)) {
                listener.onAppActivated();
            }
        }
    }

    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
        for (ActivityStackListener listener : listeners()) {
            listener.onActivityResumed2(activity);
            listener.onActivityResumed(activity);
        }
    }

    public void onActivityPaused(Activity activity) {
        // A pause of any activity other than the recorded one leaves the resumed activity in
        // place.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
        for (ActivityStackListener listener : listeners()) {
            listener.onActivityPaused2(activity);
            listener.onActivityPaused(activity);
        }
    }

    public void onActivityStopped(Activity activity) {
        // wasVisible and the clamp make an unmatched stop at zero harmless, and onAppInactivated
        // fires only on a real drop from 1 to 0.
        boolean wasVisible = startedCount > 0;
        startedCount = Math.max(0, startedCount - 1);
        for (ActivityStackListener listener : listeners()) {
            listener.onActivityStopped2(activity);
            listener.onActivityStopped(activity);
        }
        if (wasVisible && startedCount == 0) {
            for (AppStatusListener listener : new ArrayList<>(appStatusListeners)) {
                listener.onAppInactivated();
            }
        }
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Destruction has no "2" variant.
     */
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        for (ActivityStackListener listener : listeners()) {
            listener.onActivityDestroyed(activity);
        }
    }

    /** An activity about to start another: it becomes the top of the stack. */
    public void notifyActivityChanged(Activity activity) {
        // Only an already tracked activity is moved to the top; an unknown one is ignored.
        if (activities.remove(activity)) {
            activities.add(activity);
        }
    }

    @Nullable
    public Activity findActivityByClassName(String className) {
        // Searches from the top, so the newest instance of the class wins.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().getName().equals(className)) {
                return activity;
            }
        }
        return null;
    }

    @Nullable
    public Activity getResumedActivity() {
        return resumedActivity;
    }

    @Nullable
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public boolean hasForegroundActivity() {
        return resumedActivity != null;
    }

    public boolean isAppVisible() {
        return startedCount > 0;
    }

    /**
     * A fresh list per event, so listeners added during dispatch take effect from the next event.
     */
    private List<ActivityStackListener> listeners() {
        List<ActivityStackListener> all = new ArrayList<>(uiStateListeners);
        if (listener != null) {
            all.add(listener);
        }
        return all;
    }
}
