/*
 * Every activity launch here passes through one static gate. A null intent or null host ends the
 * call quietly, or with false. A host whose runtime class is in the shared blockedClasses set is
 * refused after a call-stack log. Otherwise the activity is started and the launching Activity is
 * then reported to ActivityLifecycleMgr. Classes enter the set only through addBlockedClass and
 * nothing shown removes them, so a class once added stays blocked. The boolean methods return
 * false for a null or blocked host and true once the start call has returned; two of them also
 * turn ActivityNotFoundException into false.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashSet;

import us.zoom.core.helper.ZMLog;

@SuppressLint("StartActivity")
public class ActivityStarter {
    private static final String logTag = "ZmActivityUtils";

    /**
     * Matched by exact runtime class through HashSet.contains, so a subclass of a blocked activity
     * is not blocked: after addBlockedClass(A.class), a host whose class B extends A still
     * launches. Static and read by all six start methods.
     */
    private static HashSet<Class<?>> blockedClasses = new HashSet<>();

    /**
     * Accepts any Context, but the lifecycle notification is sent only when the context is an
     * Activity, so an application or service context starts the intent without it.
     * ActivityNotFoundException from startActivity is not caught here and reaches the caller.
     */
    public static void startActivityForeground2(Context context, Intent intent) {
        if (intent == null || context == null) {
            return;
        }
        if (blockedClasses.contains(context.getClass())) {
            AppUtils.logCallStack(StringBuilderHelper.createStringBuilder("startActivityForeground(Context context, Intent intent) it can not start another activity with ").append(context.getClass()).toString());
            return;
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ActivityLifecycleMgr.getInstance().notifyActivityChanged((Activity) context);
        }
    }

    public static void startActivityFromFragment(Fragment fragment, Intent intent) {
        if (intent == null || fragment == null) {
            return;
        }
        // The block check and the notification both use the host activity, not the fragment; a
        // fragment with no activity skips the launch entirely.
        FragmentActivity it = fragment.getActivity();
        if (it == null) {
            return;
        }
        if (blockedClasses.contains(it.getClass())) {
            AppUtils.logCallStack(StringBuilderHelper.createStringBuilder("startActivity(@Nullable Fragment fragment, @Nullable Intent intent) it can not start another activity with ").append(it.getClass()).toString());
            return;
        }
        // Launched through the fragment so the fragment is the caller; the notification runs only
        // if startActivity returns without throwing.
        fragment.startActivity(intent);
        ActivityLifecycleMgr.getInstance().notifyActivityChanged(it);
    }

    /**
     * Runs the same checks, start, notification and log text as startActivityForeground2.
     */
    public static void startActivityForegroundCompat(Context context, Intent intent) {
        if (intent == null || context == null) {
            return;
        }
        if (blockedClasses.contains(context.getClass())) {
            AppUtils.logCallStack(StringBuilderHelper.createStringBuilder("startActivityForeground(Context context, Intent intent) it can not start another activity with ").append(context.getClass()).toString());
            return;
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ActivityLifecycleMgr.getInstance().notifyActivityChanged((Activity) context);
        }
    }

    /**
     * Adding a class already present changes nothing; a null class is stored too, but no host's
     * getClass() can ever match it.
     */
    public static void addBlockedClass(Class<?> activityClass) {
        blockedClasses.add(activityClass);
    }

    public static boolean startActivityIfPossible(Activity activity, Intent intent) {
        if (intent == null || activity == null) {
            return false;
        }
        if (blockedClasses.contains(activity.getClass())) {
            AppUtils.logCallStack(StringBuilderHelper.createStringBuilder("startActivity(@Nullable Activity activity, @Nullable Intent intent) it can not start another activity with ").append(activity.getClass()).toString());
            return false;
        }
        // A missing handler for the intent yields false without logging, and the notification
        // below is skipped because it sits after the try.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        ActivityLifecycleMgr.getInstance().notifyActivityChanged(activity);
        return true;
    }

    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        if (intent == null || activity == null) {
            return false;
        }
        if (blockedClasses.contains(activity.getClass())) {
            AppUtils.logCallStack(StringBuilderHelper.createStringBuilder("startActivityForResult Activity activity, Intent intent, int requestCode it can not start another activity with ").append(activity.getClass()).toString());
            return false;
        }
        try {
            // The notification is inside the try after the start, so it runs only when
            // startActivityForResult returned; a missing handler is logged under the tag
            // ZmActivityUtils with an empty message and gives false.
            activity.startActivityForResult(intent, requestCode);
            ActivityLifecycleMgr.getInstance().notifyActivityChanged(activity);
            return true;
        } catch (ActivityNotFoundException e) {
            ZMLog.e("ZmActivityUtils", e, "");
            return false;
        }
    }

    public static boolean startFragmentForResultSafely(Fragment fragment, Intent intent, int requestCode) {
        if (intent == null || fragment == null) {
            return false;
        }
        FragmentActivity it = fragment.getActivity();
        if (it == null) {
            return false;
        }
        if (blockedClasses.contains(it.getClass())) {
            AppUtils.logCallStack(StringBuilderHelper.createStringBuilder("startActivityForResult(Fragment fragment, Intent intent, int requestCode) it can not start another activity with ").append(it.getClass()).toString());
            return false;
        }
        // No catch here: ActivityNotFoundException propagates instead of becoming false, so true
        // means only that the call returned. The result is delivered to the fragment under
        // requestCode.
        fragment.startActivityForResult(intent, requestCode);
        ActivityLifecycleMgr.getInstance().notifyActivityChanged(it);
        return true;
    }
}
