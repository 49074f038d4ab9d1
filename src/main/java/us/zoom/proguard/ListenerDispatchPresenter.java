/*
 * Forwards activity lifecycle events from the in-conference activity handler to each listener in a
 * shared ListenerSet. On destroy and resume the listeners run before the base handler; on a
 * context group session change the base handler runs first and then every listener is released.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;

import us.zoom.uicommon.activity.ZMActivity;

public class ListenerDispatchPresenter extends InConfActivityHandler {

    /**
     * Created once per presenter and returned as is by getListeners, so callers work on this same
     * set.
     */
    protected final ListenerSet listeners = new ListenerSet();

    public ListenerDispatchPresenter(
            @NonNull ConfUiEventsNode uiEventsNode,
            @NonNull ConfInnerMsgNode uiInnerMsgNode) {
        super(uiEventsNode, uiInnerMsgNode);
    }

    @Override
    public void onContextGroupSessionChanged(ZMActivity eventListener,
            ZmContextGroupSessionType type) {
        super.onContextGroupSessionChanged(eventListener, type);

        // Release happens after the base handler has processed the new session type.
        for (ActivityLifecycleListener listener : listeners.getListeners()) {
            listener.release();
        }
    }

    @Override
    public void onActivityDestroy(ZMActivity activity) {
        // Listeners are notified before the base class handles the destroy event.
        for (ActivityLifecycleListener listener : listeners.getListeners()) {
            listener.onActivityDestroy();
        }
        super.onActivityDestroy(activity);
    }

    public ListenerSet getListeners() {
        return listeners;
    }

    @Override
    public void onActivityResume(ZMActivity activity) {
        // Listeners are notified before the base class handles the resume event.
        for (ActivityLifecycleListener listener : listeners.getListeners()) {
            listener.onActivityResume();
        }
        super.onActivityResume(activity);

    }
}
