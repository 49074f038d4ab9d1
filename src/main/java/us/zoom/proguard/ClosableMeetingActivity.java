/*
 * Declares one method that meeting activities implement to close themselves, optionally removing
 * the task.
 */
package us.zoom.proguard;

/**
 * A meeting activity that the leave and end helpers close when the call is over.
 */
public interface ClosableMeetingActivity {
    void finish(boolean removeTask);
}
