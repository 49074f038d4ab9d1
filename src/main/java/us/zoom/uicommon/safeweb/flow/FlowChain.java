/*
 * Holds at most one pending FlowTask: setTask replaces it, proceed runs it with the given data,
 * and clear drops it so that later proceed calls only log.
 */
package us.zoom.uicommon.safeweb.flow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.FlowTask;
import us.zoom.proguard.ValueConsumer;

public final class FlowChain {

    private static final String TAG = "ZmFlowChain";

    @Nullable
    private FlowTask task;

    void clear() {
        task = null;
    }

    <T> void proceed(@Nullable T data) {
        if (task == null) {
            ZMLog.i(TAG, "no task can proceed");
            return;
        }

        task.run(data);
    }

    void setTask(@NonNull ValueConsumer nextValue) {
        task = new FlowTask(nextValue);
    }
}
