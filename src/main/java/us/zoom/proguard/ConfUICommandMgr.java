/*
 * Holds one process-wide instance whose ConfUiEventsNode registry relates UI command types to
 * handler sinks. Native messages arrive through dispatchConfNativeMsg. Their message type is
 * looked up in NativeMsgCmdMap.CMD_MAP, and the resulting ConfUICmd is offered to each sink the
 * registry returns for that command type.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashSet;

import us.zoom.core.helper.ZMLog;

/**
 * Dispatches native conference messages to the UI command handlers registered for their command type.
 */
public class ConfUICommandMgr {
    private static final String TAG = "ZmWindowManagerSessionMgr";
    private static ConfUICommandMgr INSTANCE = new ConfUICommandMgr();

    private final ConfUiEventsNode registry = new ConfUiEventsNode(null, null);

    private ConfUICommandMgr() {

    }

    public static ConfUICommandMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the sink and its command types to the registry. removeConfUICommands is the matching
     * call that passes such a pair back.
     */
    public void addConfUICommands(UICommandHandler sink, HashSet<ZmConfUICmdType> set) {
        ZMLog.d(TAG, "addConfUICommands: " + sink);
        registry.onCmdsDisabled(sink, set);
    }

    public <T> boolean dispatchConfNativeMsg(@NonNull ZmConfNativeMsg<T> confNativeMsg) {
        // Returns false early when nothing is registered, before any lookup or error reporting.
        if (!registry.hasCommands()) {
            return false;
        }

        T msgData = confNativeMsg.getData();
        ZmConfNativeMsgTypeInfo msgObj = confNativeMsg.getTypeInfo();
        ZmConfUICmdType type = NativeMsgCmdMap.CMD_MAP.get(msgObj.getMsgType());
        // A message type with no mapping is logged, reported as a null pointer and counted as
        // unhandled.
        if (type == null) {
            ZMLog.e(TAG, "onConfNativeMsg");
            ErrorReporter.reportNullPointer("onConfNativeMsg");
            return false;
        }
        HashSet<UICommandHandler> sinks = registry.getCommandSessions(type);
        if (sinks != null && !sinks.isEmpty()) {
            // The command data carries the message's conference instance type along with the
            // mapped command type.
            ConfUICmdData uiData = new ConfUICmdData(msgObj.getConfInstType(), type);
            ConfUICmd<T> confUICmd = new ConfUICmd<>(uiData, msgData);
            // Every handler gets the command; the result is whether any of them handled it.
            boolean handled = false;
            for (UICommandHandler iUICommandHandler : sinks) {
                if (iUICommandHandler.handleUICommand(confUICmd)) {
                    handled = true;
                }
            }
            return handled;
        }
        return false;
    }

    public void removeConfUICommands(UICommandHandler sink, HashSet<ZmConfUICmdType> set) {
        ZMLog.d(TAG, "removeConfUICommands: " + sink);
        registry.onCmdsEnabled(sink, set);
    }
}
