package us.zoom.proguard;

import java.util.ArrayList;

/**
 * Process-wide queue: tasks run at once while enabled and wait while paused, one pending task per
 * name.
 */
public class DeferredTaskQueue {

    private static DeferredTaskQueue instance;
    private ArrayList<NamedTask> tasks = new ArrayList<>();
    private boolean enabled = true;

    private DeferredTaskQueue() {
    }

    /**
     * Synchronized so concurrent first calls share one instance; the other methods are not
     * synchronized.
     */
    public synchronized static DeferredTaskQueue getInstance() {
        if (instance == null) {
            instance = new DeferredTaskQueue();
        }
        return instance;
    }

    /**
     * run the queued tasks in a serial manner. pop up the first task, run then remove, until tasks is
     * empty.
     *
     */
    private void drainTasks() {
        while (!tasks.isEmpty()) {
            // Removing before execute keeps a task that re-queues itself from running twice in one
            // drain.
            NamedTask task = tasks.remove(0);
            task.execute();
        }
    }

    private void addOrReplace(NamedTask task) {
        if (task == null) {
            return;
        }
        // Breaking right after remove avoids a ConcurrentModificationException from continuing the
        // iteration.
        for (NamedTask t :
                tasks) {
            // A task with a null name never replaces an existing one and is simply appended.
            if (t != null && t.getName() != null && t.getName().equals(task.getName())) {
                tasks.remove(t);
                break;
            }
        }
        tasks.add(task);
    }

    /**
     * run the task or queue it.
     *
     * @param task target task.
     */
    public void runOrQueue(NamedTask task) {

        // A null task is dropped when paused but throws when enabled.
        if (!enabled) {
            // add task to queue
            addOrReplace(task);
        } else {
            // task should run immediately
            task.execute();
        }
    }

    /**
     * enables or pauses the executor. If executor is enabled, drain the queued tasks immediately.
     * Otherwise new tasks are queued.
     * @param enabled  enables the executor.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;

        if (this.enabled) {
            drainTasks();
        }
    }
}
