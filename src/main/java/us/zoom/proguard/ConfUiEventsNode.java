/*
 * Tracks, for each command type, which handlers currently want that type, and passes changes up a
 * tree of nodes. Each node keeps its handlers in commandsByType and reports changes to parentNode
 * under its own session, so a parent holds one entry per child for each type. Adds are forwarded
 * whenever parentNode and session are both set. Removals are forwarded only for types whose
 * handler set has just become empty. Every method that changes the map expects the main thread.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import us.zoom.core.helper.ZMLog;

public class ConfUiEventsNode implements ConfUiCommandListener {
    private static final String TAG = "ZmConfUIEventsNode";
    /**
     * Node that receives this node's changes; null at the root, where nothing is forwarded.
     */
    private ConfUiEventsNode parentNode;
    /**
     * Handler under which this node registers itself in the parent; when null, no change is
     * forwarded upward.
     */
    private UICommandHandler session;

    /**
     * Maps a command type to the handlers currently registered for it. Empty sets are always
     * removed, so any key here has at least one handler.
     */
    private HashMap<ZmConfUICmdType, HashSet<UICommandHandler>> commandsByType = new HashMap<>();

    public ConfUiEventsNode(ConfUiEventsNode parent, UICommandHandler session) {
        this.parentNode = parent;
        this.session = session;
    }

    /**
     * Returns a copy, so callers can iterate while handlers change; returns null, not an empty
     * set, when the type has no handlers.
     */
    public HashSet<UICommandHandler> getCommandSessions(ZmConfUICmdType type) {
        HashSet<UICommandHandler> sessions = commandsByType.get(type);
        if (sessions == null || sessions.isEmpty()) {
            return null;
        }
        return new HashSet<>(sessions);
    }

    public void clearCommands() {
        ZMLog.i(TAG, "clearConfUICommands, session=");
        // Off the main thread this only reports the problem through ErrorReporter; execution
        // continues and the map is still changed.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("clearConfUICommands is not called from main thread");
        }

        // Withdraws every type this node holds from the parent in one call, before clearing.
        // keySet is a live view, so after clear() the parent would receive no types and remove
        // nothing.
        if (parentNode != null && session != null && !commandsByType.isEmpty()) {
            parentNode.onCmdsEnabled(session, commandsByType.keySet());
        }
        commandsByType.clear();
    }

    @Override
    public void onCmdEnabled(UICommandHandler session, ZmConfUICmdType type) {
        ZMLog.i(TAG, "addConfUICommand, session=" + session);
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("addConfUICommand is not called from main thread");
        }
        // The set is created on first use; adding a handler that is already in the set leaves it
        // unchanged.
        HashSet<UICommandHandler> set = commandsByType.get(type);
        if (set == null) {
            set = new HashSet<>();
            commandsByType.put(type, set);
        }
        set.add(session);

        // Forwarded on every add, even when the type was already present. Example: child C with
        // session Sc adds T twice, and the parent calls set.add(Sc) twice, which still leaves one
        // entry.
        if (parentNode != null && this.session != null) {
            parentNode.onCmdEnabled(this.session, type);
        }
    }

    /**
     * Removes session from the handler set of each listed type; it is the batch form of
     * onCmdDisabled and is also what removeConfUICommands and clearCommands call.
     */
    @Override
    public void onCmdsEnabled(UICommandHandler session, Set<ZmConfUICmdType> types) {
        ZMLog.i(TAG, "removeConfUICommands, session=" + session);
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("removeConfUICommands is not called from main thread");
        }

        if (CollectionUtils.isEmpty(types)) {
            return;
        }

        // Collects only the types whose set has just emptied, so the parent drops this node only
        // for types no local handler still wants. Example: T={S1,S2} and U={S1}; removing S1 for
        // {T,U} leaves T={S2}, deletes U, and the parent is told {U}.
        Set<ZmConfUICmdType> removedTypes = new HashSet<>();

        for (ZmConfUICmdType type : types) {
            HashSet<UICommandHandler> set = commandsByType.get(type);
            // Types with no set are skipped, and removing a handler that is not in the set changes
            // nothing.
            if (set != null && !set.isEmpty()) {
                set.remove(session);
                if (set.isEmpty()) {
                    commandsByType.remove(type);
                    removedTypes.add(type);
                }
            }
        }

        if (!removedTypes.isEmpty()) {
            if (parentNode != null && this.session != null) {
                parentNode.onCmdsEnabled(this.session, removedTypes);
            }
        }
    }

    /**
     * Removes one handler for one type; the parent hears of it only when the last handler for that
     * type leaves.
     */
    @Override
    public void onCmdDisabled(UICommandHandler session, ZmConfUICmdType type) {
        ZMLog.i(TAG, "removeConfUICommand, session=" + session);
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("removeConfUICommand is not called from main thread");
        }
        HashSet<UICommandHandler> set = commandsByType.get(type);
        if (set != null && !set.isEmpty()) {
            set.remove(session);
            if (set.isEmpty()) {
                commandsByType.remove(type);

                if (parentNode != null && this.session != null) {
                    parentNode.onCmdDisabled(this.session, type);
                }
            }
        }
    }

    /**
     * Batch add: registers session under each listed type, then forwards the whole input set to
     * the parent, including types this node already had.
     */
    @Override
    public void onCmdsDisabled(UICommandHandler session, Set<ZmConfUICmdType> types) {
        ZMLog.i(TAG, "addConfUICommands, session=" + session);
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("addConfUICommands is not called from main thread");
        }
        if (CollectionUtils.isEmpty(types)) {
            return;
        }

        for (ZmConfUICmdType type : types) {

            HashSet<UICommandHandler> set = commandsByType.get(type);
            if (set == null) {
                set = new HashSet<>();
                commandsByType.put(type, set);
            }
            set.add(session);
        }

        if (parentNode != null && this.session != null) {
            parentNode.onCmdsDisabled(this.session, types);
        }
    }

    /**
     * True while any type has a handler, which relies on empty sets being removed from the map.
     */
    public boolean hasCommands() {
        return !commandsByType.isEmpty();
    }

    /**
     * Adds by delegating to onCmdsDisabled.
     */
    public void addConfUICommands(UICommandHandler session, Set<ZmConfUICmdType> types) {
        onCmdsDisabled(session, types);
    }

    /**
     * Removes by delegating to onCmdsEnabled.
     */
    public void removeConfUICommands(UICommandHandler session, Set<ZmConfUICmdType> types) {
        onCmdsEnabled(session, types);
    }
}
