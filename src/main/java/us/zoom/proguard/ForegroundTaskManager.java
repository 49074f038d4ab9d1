/*
 * Holds ActivityTask work until a suitable screen is in front, then runs it. postTask runs a task
 * at once with no activity when the task supports another process that is at front, posts it to
 * the handler when the current front activity is active, not finishing and accepted by the task,
 * and queues it otherwise. onActivityResumed runs queued tasks that accept the resumed activity,
 * and runTasksForProcess runs queued other-process tasks that accept a process name. Queued
 * expired tasks are dropped, not run, when the queue is drained. One shared instance owns the
 * queue.
 */
package us.zoom.proguard;

import android.os.Handler;

import java.util.ArrayList;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;

public class ForegroundTaskManager {
    private static final String TAG = "ForegroundTaskManager";

    /**
     * Queue in arrival order; each drain appends the tasks it keeps back in their original
     * relative order.
     */
    private ArrayList<ActivityTask> pendingTasks = new ArrayList<>();
    private static ForegroundTaskManager instance;

    /**
     * Created without a Looper, so it posts to the looper of the thread that first called
     * getInstance.
     */
    private Handler handler = new Handler();

    public static synchronized ForegroundTaskManager getInstance() {
        if (instance == null) {
            instance = new ForegroundTaskManager();
        }
        return instance;
    }

    private ForegroundTaskManager() {

    }

    private void executeTask(ActivityTask task, ZMActivity activity) {
        String name = task.getName();
        if (name != null) {
            ZMLog.d(TAG, "execute foreground task: %s, activity=%s", name,
                    activity != null ? activity.getClass().getName() : "[other process]");
        }

        task.run(activity);
    }

    /**
     * Takes each task from the head, drops expired ones, sets aside those that reject this
     * activity and runs the rest. The set-aside list is appended only after the loop, so the loop
     * ends. Example: queue [expired A, B for another screen, C for this screen] runs C and leaves
     * [B].
     */
    private void drainTasksForActivity(ZMActivity activity) {
        if (activity == null) {
            return;
        }
        ArrayList<ActivityTask> tempPendingTasks = new ArrayList<>();
        while (pendingTasks.isEmpty() == false) {
            ActivityTask task = pendingTasks.remove(0);
            if (task.isExpired()) {
                continue;
            }
            if (task.isValidActivity(activity.getClass().getName()) == false) {
                tempPendingTasks.add(task);
                continue;
            }
            executeTask(task, activity);
        }
        pendingTasks.addAll(tempPendingTasks);
    }

    /**
     * Same pass as drainTasksForActivity, but a task must support other processes and accept the
     * process name, and it runs with a null activity.
     */
    private void runTasksForOtherProcess(String currentProcessName) {
        if (currentProcessName == null) {
            return;
        }
        ArrayList<ActivityTask> tempPendingTasks = new ArrayList<>();
        while (pendingTasks.isEmpty() == false) {
            ActivityTask task = pendingTasks.remove(0);
            if (task.isExpired()) {
                continue;
            }
            if (task.isOtherProcessSupported() && task.isValidActivity(currentProcessName)) {
                executeTask(task, null);
                continue;
            }
            tempPendingTasks.add(task);
        }
        pendingTasks.addAll(tempPendingTasks);
    }

    /**
     * Replaces the first queued task with the same name and appends the new one at the end. The
     * loop breaks right after removing, so the list is not iterated again after the change. A task
     * whose name is null never matches any queued task.
     */
    private void enqueueUnique(ActivityTask task) {
        if (task == null) {
            return;
        }

        // remove old one
        for (ActivityTask t : pendingTasks) {
            if (t != null && t.getName() != null && t.getName().equals(task.getName())) {
                pendingTasks.remove(t);
                break;
            }
        }
        pendingTasks.add(task);
    }

    public void clearTasks() {
        pendingTasks.clear();
    }

    public void removeTask(ActivityTask task) {
        pendingTasks.remove(task);
    }

    public void onActivityResumed(ZMActivity activity) {
        if (pendingTasks.isEmpty()) {
            return;
        }
        drainTasksForActivity(activity);
    }

    /**
     * taskName is dereferenced, so it must not be null.
     */
    public boolean hasTask(String taskName) {
        for (ActivityTask t : pendingTasks) {
            if (t != null && taskName.equals(t.getName())) {
                return true;
            }
        }
        return false;
    }

    public void runTasksForProcess(String currentProcessName) {
        if (pendingTasks.isEmpty()) {
            return;
        }
        if (currentProcessName != null) {
            runTasksForOtherProcess(currentProcessName);
        }
    }

    public void postTask(final ActivityTask task) {
        if (task == null) {
            return;
        }

        final ZMActivity capturedActivity = ZMActivity.getFrontActivity();
        // Queue when the front activity cannot take the task and the other-process route is
        // unavailable; the queue deduplicates by name unless the task allows several instances.
        if ((capturedActivity == null || !capturedActivity.isActive() || capturedActivity.isFinishing()
                || !task.isValidActivity(capturedActivity.getClass().getName()))
                && (!task.isOtherProcessSupported() || !task.hasAnotherProcessAtFront())) {
            if (task.isMultipleInstancesAllowed() == false) {
                enqueueUnique(task);
            } else {
                pendingTasks.add(task);
            }
        } else if (task.isOtherProcessSupported() && task.hasAnotherProcessAtFront()) {
            executeTask(task, null);
        } else {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    ZMActivity frontActivity = ZMActivity.getFrontActivity();
                    // Re-checks that the captured activity is still in front and usable when the
                    // posted message runs. If not, the task is queued without deduplication;
                    // expiry is checked only when it would run here.
                    if (capturedActivity == frontActivity
                            && capturedActivity != null
                            && capturedActivity.isActive()
                            && !capturedActivity.isFinishing()) {
                        if (task.isExpired()) {
                            return;
                        }
                        executeTask(task, capturedActivity);
                    } else {
                        pendingTasks.add(task);
                    }
                }
            });
        }
    }
}
