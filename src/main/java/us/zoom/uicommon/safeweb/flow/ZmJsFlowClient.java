/*
 * Keeps named FlowChain objects tied to a lifecycle owner. A chain must be created under a key
 * before submit can use it. submit installs the consumer as that chain's task and runs it at once
 * with the data. finishChain removes and clears the chain, and the owner's ON_DESTROY event
 * releases every chain and unregisters this observer.
 */
package us.zoom.uicommon.safeweb.flow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ValueConsumer;

public final class ZmJsFlowClient implements LifecycleEventObserver {

    private static final String TAG = "ZmJsFlowClient";

    @NonNull
    private final Map<String, FlowChain> chains = new HashMap<>();

    @Nullable
    private LifecycleOwner lifecycleOwner;

    public ZmJsFlowClient(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        // Registering here is what lets ON_DESTROY reach release. The owner must be non-null,
        // since it is dereferenced.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    private void release() {
        chains.clear();
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(this);
            lifecycleOwner = null;
        }
    }

    public void createChain(@NonNull String key) {
        // A duplicate key keeps the existing chain and its current task rather than replacing
        // them.
        if (chains.containsKey(key)) {
            ZMLog.i(TAG, "There are same chains in map");
            return;
        }
        final FlowChain chain = new FlowChain();
        chains.put(key, chain);
    }

    public <T> void submit(
            @NonNull final String key,
            @Nullable final T data,
            @NonNull final ValueConsumer nextValue
    ) {
        final FlowChain chain = chains.get(key);
        if (chain == null) {
            ZMLog.i(TAG, "don't exist flow chain");
            return;
        }

        // Each submit overwrites the chain's previous task, so only the latest consumer runs.
        chain.setTask(nextValue);
        chain.proceed(data);
    }

    public void finishChain(@NonNull String key) {
        final FlowChain chain = chains.remove(key);
        if (chain == null) {
            ZMLog.i(TAG, "flow chain has been cosumed");
            return;
        }

        chain.clear();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                release();
                break;
            default:
                break;
        }
    }
}
