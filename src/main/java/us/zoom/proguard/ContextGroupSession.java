/*
 * Groups the per-session-type handlers that belong to one activity and fans lifecycle callbacks,
 * UI commands and inner messages out to them. On each onContextGroupSessionChanged, the
 * ContextGroupSessionHandler refills the sessionNodes map, and every later lifecycle callback
 * loops over the handlers in that map. onActivityDestroyed notifies the handlers, clears the
 * command and message registrations, empties the map and drops the activity. Commands and messages
 * pass through the group's own nodes, which return a set of handlers for each command or message
 * type. Lookups by ZmUISessionType return the group's own nodes for Context and a stored handler's
 * nodes for any other type.
 */
package us.zoom.proguard;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * 代表一个上下文会话，用于组织界面层级关系和消息通讯
 */
public class ContextGroupSession
        implements ZMActivityListener,
        UICommandHandler,
        InnerMsgHandler,
        UiSessionProvider {

    /**
     * Used by the lookup and session-change logs; the other callbacks log under the class name
     * instead.
     */
    private final String logTag = "ZmContextGroupSession";

    /**
     * Chained to the parent node given to the constructor; registered command handlers are found
     * here by command type.
     */
    @NonNull
    private final ConfUiEventsNode uiEventsNode;

    /**
     * Built with no parent, unlike uiEventsNode.
     */
    @NonNull
    private final ConfInnerMsgNode innerMsgNode;

    /**
     * Receives the map and both nodes on every session change and decides which handlers go into
     * them.
     */
    @NonNull
    private final ContextGroupSessionHandler sessionDispatcher;

    /**
     * Set on each session change and reset to null on destroy.
     */
    private ZMActivity currentActivity;

    /**
     * Holds at most one handler per session type because types are map keys; emptied on destroy
     * and refilled by the dispatcher.
     */
    @NonNull
    private HashMap<ZmUISessionType, InConfActivityHandler> sessionNodes;

    public ContextGroupSession(ConfUiEventsNode parentUiEventNode,
            ContextGroupSessionHandler sessionDispatcher) {
        this.sessionNodes = new HashMap<>();
        // Both nodes receive this group as their owner.
        this.uiEventsNode = new ConfUiEventsNode(parentUiEventNode, this);
        this.innerMsgNode = new ConfInnerMsgNode(null, this);
        this.sessionDispatcher = sessionDispatcher;
    }

    @Nullable
    @Override
    public ConfViewLifeCycleNode getSessionState() {
        // Assumes that the View entry, when present, is a ListenerDispatchPresenter; the result is
        // null until the dispatcher has registered a View handler.
        ListenerDispatchPresenter view = (ListenerDispatchPresenter)sessionNodes.get(ZmUISessionType.View);
        return view != null ? view.getListeners() : null;
    }

    @Nullable
    @Override
    public ConfUiCommandListener getSessionControls(ZmUISessionType sessionType) {
        ConfUiCommandListener uiCommandNode;
        // Context resolves to the group's own node; any other type needs a stored handler, and a
        // missing one logs an error and returns null.
        if (sessionType != ZmUISessionType.Context) {
            InConfActivityHandler sessionHandler = sessionNodes.get(sessionType);
            uiCommandNode = sessionHandler != null ? sessionHandler.getConfUIEventsNode() : null;
            if (sessionHandler == null) {
                ZMLog.e(logTag, "getConfUIEventsNode exception");
            }
        } else {
            uiCommandNode = uiEventsNode;
        }

        return uiCommandNode;
    }

    @Nullable
    @Override
    public ConfInnerMsgListener getSessionView(ZmUISessionType sessionType) {
        ConfInnerMsgListener msgNode;
        // Same routing as getSessionControls, but returns the message node instead of the command
        // node.
        if (sessionType != ZmUISessionType.Context) {
            InConfActivityHandler sessionHandler = sessionNodes.get(sessionType);
            msgNode = sessionHandler != null ? sessionHandler.getConfInnerMsgNode() : null;
            if (sessionHandler == null) {
                ZMLog.e(logTag, "getConfInnerMsgNode exception");
            }
        } else {
            msgNode = innerMsgNode;
        }

        return msgNode;
    }

    @Nullable
    public ZMActivity getActivity() {
        return currentActivity;
    }

    @Nullable
    protected InConfActivityHandler getSession(ZmUISessionType sessionType) {
        return sessionNodes.get(sessionType);
    }

    @Override
    public void onActivityDestroyed(ZMActivity activity) {
        ZMLog.d(getClass().getName(), "onActivityDestroy context=" + activity);

        // Handlers are notified while the map is still filled; after the clearing below, every
        // lookup returns null until the next session change.
        Collection<InConfActivityHandler> sessionHandlers = sessionNodes.values();
        if (!CollectionUtils.isEmpty(sessionHandlers)) {
            for (InConfActivityHandler handler : sessionHandlers) {
                handler.onActivityDestroy(activity);
            }
        }

        uiEventsNode.clearCommands();
        innerMsgNode.clearAll();
        sessionNodes.clear();

        currentActivity = null;
    }

    @Override
    public void onContextGroupSessionChanged(ZMActivity activity,
            ZmContextGroupSessionType groupSessionType) {
        ZMLog.d(logTag, "onActivityCreate() called with: context = [" + activity + "], type = [" + groupSessionType + "]");
        // The dispatcher runs before the loop, so handlers it adds in this call receive the change
        // notification too.
        this.sessionDispatcher.dispatchSession(groupSessionType,
                sessionNodes,
                this.uiEventsNode,
                this.innerMsgNode);

        ZMLog.d(getClass().getName(), "onActivityCreate context=" + activity);

        this.currentActivity = activity;

        // Handlers are told about the change only after currentActivity is set, so they can read
        // it through getActivity.
        Collection<InConfActivityHandler> sessionHandlers = sessionNodes.values();
        if (!CollectionUtils.isEmpty(sessionHandlers)) {
            for (InConfActivityHandler handler : sessionHandlers) {
                handler.onContextGroupSessionChanged(activity, groupSessionType);
            }
        }
    }

    @Override
    public void onActivityStarted(ZMActivity activity) {
        ZMLog.d(getClass().getName(), "onActivityStart context=" + activity);

        Collection<InConfActivityHandler> sessionHandlers = sessionNodes.values();
        if (!CollectionUtils.isEmpty(sessionHandlers)) {
            for (InConfActivityHandler handler : sessionHandlers) {
                handler.onActivityStart(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(ZMActivity activity) {
        ZMLog.d(getClass().getName(), "onActivityResume context=" + activity);

        Collection<InConfActivityHandler> sessionHandlers = sessionNodes.values();
        if (!CollectionUtils.isEmpty(sessionHandlers)) {
            for (InConfActivityHandler handler : sessionHandlers) {
                handler.onActivityResume(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(ZMActivity activity) {
        ZMLog.d(getClass().getName(), "onActivityPause context=" + activity);

        Collection<InConfActivityHandler> sessionHandlers = sessionNodes.values();
        if (!CollectionUtils.isEmpty(sessionHandlers)) {
            for (InConfActivityHandler handler : sessionHandlers) {
                handler.onActivityPause(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(ZMActivity activity) {
        ZMLog.d(getClass().getName(), "onActivityStop context=" + activity);

        Collection<InConfActivityHandler> sessionHandlers = sessionNodes.values();
        if (!CollectionUtils.isEmpty(sessionHandlers)) {
            for (InConfActivityHandler handler : sessionHandlers) {
                handler.onActivityStop(activity);
            }
        }
    }

    @Override
    public boolean onActivityResult(ZMActivity activity, int requestCode, int resultCode, Intent data) {
        ZMLog.d(getClass().getName(), "onActivityResult context=" + activity);

        // Stops at the first handler that returns true; HashMap order decides which handler wins
        // when several could accept the result.
        Collection<InConfActivityHandler> sessionHandlers = sessionNodes.values();
        if (!CollectionUtils.isEmpty(sessionHandlers)) {
            for (InConfActivityHandler handler : sessionHandlers) {
                if (handler.onActivityResult(activity, requestCode, resultCode, data)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onActivitySaveState(ZMActivity activity, Bundle outState) {
        ZMLog.d(getClass().getName(), "onSaveInstance context=" + activity);

        Collection<InConfActivityHandler> sessionHandlers = sessionNodes.values();
        if (!CollectionUtils.isEmpty(sessionHandlers)) {
            for (InConfActivityHandler handler : sessionHandlers) {
                handler.onActivitySaveState(activity, outState);
            }
        }
    }

    @Override
    public void onActivityRestored(ZMActivity activity, Bundle savedInstanceState) {
        ZMLog.d(getClass().getName(), "onRestoreInstance context=" + activity);

        Collection<InConfActivityHandler> sessionHandlers = sessionNodes.values();
        if (!CollectionUtils.isEmpty(sessionHandlers)) {
            for (InConfActivityHandler handler : sessionHandlers) {
                handler.onActivityRestoreState(activity, savedInstanceState);
            }
        }
    }

    /**
     * 命令处理，向后面的上下文传递
     */
    @Override
    public <T> boolean handleUICommand(ConfUICmd<T> cmd) {
        ZMLog.d(getClass().getName(), "handleUICommand cmd=%s mConfUIEventsNode=" + uiEventsNode,
                cmd.toString());

        boolean isHandled = false;

        // Only handlers registered for this command's type are asked; if none are registered, the
        // result is false.
        HashSet<UICommandHandler> cmdHandlers = uiEventsNode.getCommandSessions(cmd.getTypeInfo().getType());
        if (!CollectionUtils.isEmpty(cmdHandlers)) {
            for (UICommandHandler item : cmdHandlers) {
                // The handler call sits on the left of the ||, so every handler runs even after
                // one has accepted the command; with results false, true, false, all three run and
                // the method returns true.
                if (item.handleUICommand(cmd) || isHandled) {
                    isHandled = true;
                }
            }
        }


        return isHandled;
    }

    /**
     * 内部消息处理，向后面的上下文传递
     */
    @Override
    public <T> boolean handleInnerMsg(ConfInnerMsg<T> msg) {
        ZMLog.d(getClass().getName(), "handleInnerMsg msg=%s mConfInnerMsgNode=" + innerMsgNode, msg.toString());

        boolean isHandled = false;

        // Same fan-out as handleUICommand, keyed by message type on the inner-message node.
        HashSet<InnerMsgHandler> cmdHandlers = innerMsgNode.getHandlers(msg.getMsgType());
        if (!CollectionUtils.isEmpty(cmdHandlers)) {
            for (InnerMsgHandler item : cmdHandlers) {
                // Every handler runs, and the result is true if any handler accepted the message.
                if (item.handleInnerMsg(msg) || isHandled) {
                    isHandled = true;
                }
            }
        }

        return isHandled;
    }

    @Override
    public boolean onUserStatusChanged(int instType, int cmd, long userId, int userAction) {
        ZMLog.d(getClass().getName(), "onUserStatusChanged cmd=%d userId=%d userAction=%d mConfUIEventsNode=" + uiEventsNode, cmd, userId, userAction);


        boolean isHandled = false;

        // Per-user status changes reach only handlers registered for USER_STATUS_CHANGED, using
        // the same any-handler-wins rule.
        HashSet<UICommandHandler> cmdHandlers = uiEventsNode.getCommandSessions(ZmConfUICmdType.USER_STATUS_CHANGED);
        if (!CollectionUtils.isEmpty(cmdHandlers)) {
            for (UICommandHandler item : cmdHandlers) {
                if (item.onUserStatusChanged(instType, cmd, userId, userAction) || isHandled) {
                    isHandled = true;
                }
            }
        }

        return isHandled;
    }

    @Override
    public boolean onUsersStatusChanged(int instType, boolean isLargeGroup, int userCmd, List<Long> userIds) {
        ZMLog.d(getClass().getName(), "onUsersStatusChanged isLargeGroup=%b userCmd=%d mConfUIEventsNode=" + uiEventsNode, isLargeGroup, userCmd);

        CollectionUtils.logList("onUsersStatusChanged userIds", userIds);

        boolean isHandled = false;

        // Bulk status changes use their own command type, so a handler registered only for the
        // single-user type does not see them.
        HashSet<UICommandHandler> cmdHandlers = uiEventsNode.getCommandSessions(ZmConfUICmdType.USERS_STATUS_CHANGED);
        if (!CollectionUtils.isEmpty(cmdHandlers)) {
            for (UICommandHandler item : cmdHandlers) {
                if (item.onUsersStatusChanged(instType, isLargeGroup, userCmd, userIds) || isHandled) {
                    isHandled = true;
                }
            }
        }

        return isHandled;
    }

    @Override
    public boolean onUserEvents(int instType, boolean isLargeGroup, int eventType, List<UserEventInfo> userList) {
        ZMLog.d(getClass().getName(), "onUserEvents isLargeGroup=%b eventType=%d mConfUIEventsNode=" + uiEventsNode, isLargeGroup, eventType);

        CollectionUtils.logList("onUserEvents", userList);

        boolean isHandled = false;

        // Routes the same way under USER_EVENTS, passing the list through unchanged.
        HashSet<UICommandHandler> cmdHandlers = uiEventsNode.getCommandSessions(ZmConfUICmdType.USER_EVENTS);
        if (!CollectionUtils.isEmpty(cmdHandlers)) {
            for (UICommandHandler item : cmdHandlers) {
                if (item.onUserEvents(instType, isLargeGroup, eventType, userList) || isHandled) {
                    isHandled = true;
                }
            }
        }

        return isHandled;
    }

    @Override
    public boolean onChatMessagesReceived(int instType, boolean isLargeGroup, List<ChatMessage> messages) {
        ZMLog.d(getClass().getName(), "onChatMessagesReceived isLargeGroup=%b mConfUIEventsNode=" + uiEventsNode, isLargeGroup);

        CollectionUtils.logList("onChatMessagesReceived", messages);

        boolean isHandled = false;

        // Routes the same way under CHAT_MESSAGES_RECEIVED; every registered handler receives the
        // same list instance.
        HashSet<UICommandHandler> cmdHandlers = uiEventsNode.getCommandSessions(ZmConfUICmdType.CHAT_MESSAGES_RECEIVED);
        if (!CollectionUtils.isEmpty(cmdHandlers)) {
            for (UICommandHandler item : cmdHandlers) {
                if (item.onChatMessagesReceived(instType, isLargeGroup, messages) || isHandled) {
                    isHandled = true;
                }
            }
        }

        return isHandled;
    }
}
