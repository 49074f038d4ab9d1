package us.zoom.proguard;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Keeps the app's live activities in creation order, which one is resumed and how many are
 * started (visible), fed by the application's lifecycle callbacks; one listener hears of each.
 */
public class ActivityLifecycleMgr {
    private static final ActivityLifecycleMgr instance = new ActivityLifecycleMgr();

    private final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();

    @Nullable
    private WeakReference<Activity> resumed;

    private int startedCount;

    @Nullable
    private ActivityStackListener listener;

    public static ActivityLifecycleMgr getInstance() {
        return instance;
    }

    public void setListener(@Nullable ActivityStackListener listener) {
        this.listener = listener;
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(new WeakReference<>(activity));
        if (listener != null) {
            listener.onActivityCreated(activity);
        }
    }

    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    public void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
        if (listener != null) {
            listener.onActivityResumed(activity);
        }
    }

    public void onActivityPaused(Activity activity) {
        if (getResumedActivity() == activity) {
            resumed = null;
        }
        if (listener != null) {
            listener.onActivityPaused(activity);
        }
    }

    public void onActivityStopped(Activity activity) {
        startedCount = Math.max(0, startedCount - 1);
        if (listener != null) {
            listener.onActivityStopped(activity);
        }
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null || a == activity) {
                activities.remove(i);
            }
        }
        if (listener != null) {
            listener.onActivityDestroyed(activity);
        }
    }

    /**
     * A user action (an activity started from another) happened.
     */
    public void notifyActivityChanged(Activity activity) {
        if (listener != null) {
            listener.onUserActivity();
        }
    }

    @Nullable
    public Activity getResumedActivity() {
        return resumed == null ? null : resumed.get();
    }

    /**
     * The most recently created activity still alive.
     */
    @Nullable
    public Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a != null) {
                return a;
            }
        }
        return null;
    }

    /**
     * The most recently created live activity of that class.
     */
    @Nullable
    public Activity findActivityByClassName(String className) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a != null && a.getClass().getName().equals(className)) {
                return a;
            }
        }
        return null;
    }

    public boolean isAppVisible() {
        return startedCount > 0;
    }
}
