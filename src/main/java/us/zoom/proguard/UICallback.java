/*
 * UI command handler that holds its target only through a weak reference, so a callback that is
 * still registered does not keep the target alive. Each handler method here returns false.
 * setTarget swaps in a new weak reference, and mRef.get() can return null once the target has been
 * collected.
 */
package us.zoom.proguard;

import java.lang.ref.WeakReference;
import java.util.List;

public class UICallback<V> implements UICommandHandler {
    protected WeakReference<V> mRef;

    public UICallback(V v) {
        this.mRef = new WeakReference<>(v);
    }

    @Override
    public <T> boolean handleUICommand(ConfUICmd<T> uiCmd) {
        return false;
    }

    public void setTarget(V v) {
        WeakReference<V> weakReference = this.mRef;
        if (weakReference != null) {
            // The old reference is cleared before it is replaced, so anything still holding that
            // WeakReference sees null.
            weakReference.clear();
        }
        this.mRef = new WeakReference<>(v);
    }

    @Override
    public boolean onChatMessagesReceived(int instType, boolean isLargeGroup, List<ChatMessage> arrayList) {
        return false;
    }

    @Override
    public boolean onUserEvents(int instType, boolean isLargeGroup, int eventType, List<UserEventInfo> list) {
        return false;
    }

    @Override
    public boolean onUserStatusChanged(int instType, int cmd, long userId, int userAction) {
        return false;
    }

    @Override
    public boolean onUsersStatusChanged(int instType, boolean isLargeGroup, int userCmd, List<Long> list) {
        return false;
    }
}
