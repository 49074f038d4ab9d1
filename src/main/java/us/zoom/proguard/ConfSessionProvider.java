/*
 * Registers the UI session handlers for a normal conference context group into a map owned by the
 * caller, through a lazily created shared instance.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.context.ZmUISessionType;

import java.util.HashMap;

public class ConfSessionProvider extends ContextGroupSessionHandler {

    private static ConfSessionProvider instance;

    public static ConfSessionProvider getInstance() {
        if (instance == null) {
            instance = new ConfSessionProvider();
        }
        return instance;
    }

    /**
     * Only CONF_NORMAL does anything; for any other type the map is left untouched. Both handlers
     * share the same UI-event and inner-message nodes. put replaces any handler already registered
     * under Dialog or View.
     */
    @Override
    public void dispatchSession(final ZmContextGroupSessionType contextGroupSessionType,
            HashMap<ZmUISessionType, InConfActivityHandler> map,
            final ConfUiEventsNode confUiEventsNode, final ConfInnerMsgNode confInnerMsgNode) {
        if (contextGroupSessionType != ZmContextGroupSessionType.CONF_NORMAL) {
            return;
        }
        ConfEventHandler confEventHandler = new ConfEventHandler(confUiEventsNode, confInnerMsgNode);
        map.put(ZmUISessionType.Dialog, confEventHandler);
        ListenerDispatchPresenter listenerDispatchPresenter = new ListenerDispatchPresenter(confUiEventsNode, confInnerMsgNode);
        map.put(ZmUISessionType.View, listenerDispatchPresenter);
    }
}
