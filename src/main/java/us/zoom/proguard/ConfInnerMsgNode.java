/*
 * Keeps a per-message-type registry of handlers and mirrors it up a chain of parent nodes.
 * Registering a handler for a type here also registers this node's own handler for that type on
 * the parent. Removing the last handler for a type removes this node's handler for it on the
 * parent. onMessageRemoved and onMessagesRemoved add registrations, while onMessageAdded and
 * onMessagesAdded remove them, and the public add/remove methods route to them. getHandlers
 * returns a snapshot copy for a type. Each mutating call checks the main thread but only reports a
 * wrong thread and carries on.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import us.zoom.core.helper.ZMLog;

public class ConfInnerMsgNode implements ConfInnerMsgListener {

    private static final String TAG = "ZmConfInnerMsgNode";

    /**
     * A type stays a key only while its set is non-empty: adds always put at least one handler,
     * and removals drop any set they empty.
     */
    private HashMap<ZmConfInnerMsgType, HashSet<InnerMsgHandler>> handlersByType = new HashMap<>();

    /**
     * This node's own handler, which is registered with the parent on its behalf. If either parent
     * or handler is null, nothing propagates upward.
     */
    private InnerMsgHandler handler;

    private ConfInnerMsgNode parent;

    public ConfInnerMsgNode(ConfInnerMsgNode parent, InnerMsgHandler handler) {
        this.parent = parent;
        this.handler = handler;
    }

    public HashSet<InnerMsgHandler> getHandlers(ZmConfInnerMsgType type) {
        HashSet<InnerMsgHandler> handlers = handlersByType.get(type);
        if (handlers != null && !handlers.isEmpty()) {
            ZMLog.i(TAG, "getConfInnerEventHandlers, type=%s handlers size=%d", type.name(), handlers.size());
            // Returns a copy, so later registry changes do not alter the returned set. An absent
            // or empty set gives null, not an empty set.
            return new HashSet<>(handlers);
        }
        return null;
    }

    public void clearAll() {
        ZMLog.i(TAG, "clearConfInnerMsgTypes, handler");
        // A wrong thread is only reported; the clear still runs.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("clearConfInnerMsgTypes is not called from main thread");
        }

        if (parent != null && handler != null) {
            if (!handlersByType.isEmpty()) {
                // Before clearing, removes this node's handler from the parent for every type
                // still registered here, keeping the parent's entries in line with this node's.
                parent.onMessagesAdded(handler, handlersByType.keySet());
            }
        }
        handlersByType.clear();
    }

    @Override
    public void onMessageAdded(InnerMsgHandler handler, ZmConfInnerMsgType type) {
        ZMLog.i(TAG, "removeConfInnerMsgType, handler=" + handler);
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("removeConfInnerMsgType is not called from main thread");
        }
        HashSet<InnerMsgHandler> handlers = handlersByType.get(type);
        if (handlers == null || handlers.isEmpty()) {
            return;
        }

        handlers.remove(handler);
        // The parent is told only once no handler is left for the type. With handlers A and B for
        // a type, removing A keeps the parent entry, and removing B then removes it.
        if (!handlers.isEmpty()) {
            return;
        }
        handlersByType.remove(type);
        if (parent != null && this.handler != null) {
            parent.onMessageAdded(this.handler, type);
        }
    }

    @Override
    public void onMessagesAdded(InnerMsgHandler handler, Set<ZmConfInnerMsgType> types) {
        ZMLog.i(TAG, "removeConfInnerMsgTypes, handler=" + handler);
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("removeConfInnerMsgTypes is not called from main thread");
        }

        if (CollectionUtils.isEmpty(types)) {
            return;
        }

        // Collects only the types whose set became empty, so the parent is asked to remove this
        // node's handler just for those.
        HashSet<ZmConfInnerMsgType> removedTypes = new HashSet<ZmConfInnerMsgType>();
        for (ZmConfInnerMsgType type : types) {
            HashSet<InnerMsgHandler> handlers = handlersByType.get(type);
            if (handlers == null || handlers.isEmpty()) {
                continue;
            }

            handlers.remove(handler);
            if (handlers.isEmpty()) {
                handlersByType.remove(type);
                removedTypes.add(type);
            }
        }

        if (removedTypes.isEmpty()) {
            return;
        }
        if (parent != null && this.handler != null) {
            parent.onMessagesAdded(this.handler, removedTypes);
        }
    }

    @Override
    public void onMessageRemoved(InnerMsgHandler handler, ZmConfInnerMsgType type) {
        ZMLog.i(TAG, "addConfInnerMsgType, handler=" + handler);
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("addConfInnerMsgType is not called from main thread");
        }
        HashSet<InnerMsgHandler> handlers = handlersByType.get(type);
        if (handlers == null) {
            handlers = new HashSet<>();
            handlersByType.put(type, handlers);
        }
        handlers.add(handler);

        // Propagates on every add, even when the type already had handlers. The parent's HashSet
        // ignores duplicates, so repeated calls leave one entry.
        if (parent != null && this.handler != null) {
            parent.onMessageRemoved(this.handler, type);
        }
    }

    @Override
    public void onMessagesRemoved(InnerMsgHandler handler, Set<ZmConfInnerMsgType> types) {
        ZMLog.i(TAG, "addConfInnerMsgTypes, handler=" + handler);
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("addConfInnerMsgTypes is not called from main thread");
        }
        if (CollectionUtils.isEmpty(types)) {
            return;
        }

        for (ZmConfInnerMsgType type : types) {
            HashSet<InnerMsgHandler> handlers = handlersByType.get(type);
            if (handlers == null) {
                handlers = new HashSet<>();
                handlersByType.put(type, handlers);
            }
            handlers.add(handler);
        }

        // Passes the whole requested set upward, including types that already had handlers here.
        if (parent != null && this.handler != null) {
            parent.onMessagesRemoved(this.handler, types);
        }
    }

    public void addConfInnerMsgTypes(InnerMsgHandler handler, Set<ZmConfInnerMsgType> types) {
        onMessagesRemoved(handler, types);
    }

    public void removeConfInnerMsgTypes(InnerMsgHandler handler, Set<ZmConfInnerMsgType> types) {
        onMessagesAdded(handler, types);
    }
}
