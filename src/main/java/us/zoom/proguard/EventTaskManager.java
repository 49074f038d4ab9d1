package us.zoom.proguard;

import java.util.ArrayList;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;

/**
 * Queues EventActions for a UI element: an action pushed while the element is resumed runs at
 * once, otherwise it waits and runs when the element is next resumed. An action pushed under a
 * key replaces a waiting action of the same key, so only the latest update runs. A high-priority
 * action waits ahead of the normal ones.
 */
public class EventTaskManager {
    private final ArrayList<String> mKeys = new ArrayList<>();
    private final ArrayList<EventAction> mActions = new ArrayList<>();
    private IUIElement mResumed;
    private int mHighCount;

    public void push(EventAction action) {
        push(null, action);
    }

    public void push(String key, EventAction action) {
        push(key, action, false);
    }

    /**
     * This is synchronized with resume, pause and clear, so each action is either run or queued,
     * never both and never lost.
     */
    public synchronized void push(String key, EventAction action, boolean highPriority) {
        if (action == null) {
            return;
        }
        if (mResumed != null) {
            // The action runs on the calling thread while this lock is held.
            action.run(mResumed);
            return;
        }
        // Actions with a null key never replace one another.
        if (key != null) {
            int i = mKeys.indexOf(key);
            if (i >= 0) {
                // The earlier action with this key is dropped, and the new one is placed by
                // priority, not at the old spot.
                remove(i);
            }
        }
        // High-priority actions go after earlier high ones and ahead of every normal one. For
        // example, with [H1, N1, N2] and mHighCount 1, a new high action goes to index 1, giving
        // [H1, H2, N1, N2] and mHighCount 2.
        int at = highPriority ? mHighCount++ : mActions.size();
        mKeys.add(at, key);
        mActions.add(at, action);
    }

    public void start(IUIElement element) {
    }

    /**
     * Runs every waiting action, oldest first, against the element.
     */
    public synchronized void resume(IUIElement element) {
        mResumed = element;
        // mResumed is checked on every turn, because an action may call pause or clear on this
        // same thread while it runs.
        while (mResumed != null && !mActions.isEmpty()) {
            remove(0).run(element);
        }
    }

    private EventAction remove(int i) {
        // Taking an entry from the high-priority part shrinks it, so mHighCount stays the
        // boundary.
        if (i < mHighCount) {
            mHighCount--;
        }
        mKeys.remove(i);
        return mActions.remove(i);
    }

    public synchronized void pause(IUIElement element) {
        mResumed = null;
    }

    public void stop(IUIElement element) {
        pause(element);
    }

    public void destroy(IUIElement element) {
        clear();
    }

    public synchronized void clear() {
        mResumed = null;
        mHighCount = 0;
        mKeys.clear();
        mActions.clear();
    }
}
