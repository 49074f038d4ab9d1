/*
 * Base for in-meeting activity handlers that both receive and pass on conference events. Each
 * instance can build its own ConfInnerMsgNode and ConfUiEventsNode from a parent node plus itself.
 * The dispatch methods look up the set of handlers registered for an event type on that node, call
 * every member except this one with the same arguments, and return true if any of them returned
 * true. The lifecycle hooks only log, apart from onContextGroupSessionChanged and
 * onActivityDestroy, which set and clear the activity reference that subclasses read.
 */
package us.zoom.proguard;

import android.content.Intent;
import android.os.Bundle;

import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;

public abstract class InConfActivityHandler implements UICommandHandler, InnerMsgHandler {
    /**
     * Set only by onContextGroupSessionChanged and reset to null by onActivityDestroy, so it is
     * null before the first of these calls and after destroy; subclasses must check it before use.
     */
    protected ZMActivity activity;

    /**
     * Stays null under the no-argument and ConfUiEventsNode-only constructors, in which case
     * handleInnerMsg returns false at once.
     */
    protected ConfInnerMsgNode innerMsgNode;

    /**
     * Stays null under the no-argument and ConfInnerMsgNode-only constructors; then the five UI
     * dispatch methods all return false without calling anyone.
     */
    protected ConfUiEventsNode uiEventsNode;

    public InConfActivityHandler() {
    }

    /**
     * Returns the node as a ConfInnerMsgListener, or null when this handler was built without one.
     */
    public ConfInnerMsgListener getConfInnerMsgNode() {
        return this.innerMsgNode;
    }

    /**
     * Builds this handler's own node from the given one and this handler; uiEventsNode is left
     * null, so only inner messages can be dispatched.
     */
    public InConfActivityHandler(ConfInnerMsgNode confInnerMsgNode) {
        this.innerMsgNode = new ConfInnerMsgNode(confInnerMsgNode, this);
    }

    /**
     * Counterpart of the inner-message constructor: only UI events can be dispatched and
     * innerMsgNode stays null.
     */
    public InConfActivityHandler(ConfUiEventsNode confUiEventsNode) {
        this.uiEventsNode = new ConfUiEventsNode(confUiEventsNode, this);
    }

    /**
     * Builds both nodes, so both inner messages and UI events can be dispatched.
     */
    public InConfActivityHandler(ConfUiEventsNode confUiEventsNode, ConfInnerMsgNode confInnerMsgNode) {
        this.uiEventsNode = new ConfUiEventsNode(confUiEventsNode, this);
        this.innerMsgNode = new ConfInnerMsgNode(confInnerMsgNode, this);
    }

    /**
     * Null when this handler was built without a UI events node.
     */
    public ConfUiCommandListener getConfUIEventsNode() {
        return this.uiEventsNode;
    }

    /**
     * The only place the activity field is assigned; this base version does not use the session
     * type.
     */
    public void onContextGroupSessionChanged(ZMActivity zMActivity, ZmContextGroupSessionType zmContextGroupSessionType) {
        ZMLog.d(getClass().getName(), ActivityStringUtil.concatWithActivity("onActivityCreate context=", zMActivity));
        this.activity = zMActivity;
    }

    /**
     * This and the following lifecycle hooks only log the activity under the concrete class's
     * name; subclasses add their own work by overriding.
     */
    public void onActivityStart(ZMActivity zMActivity) {
        ZMLog.d(getClass().getName(), ActivityStringUtil.concatWithActivity("onActivityStart context=", zMActivity));
    }

    public void onActivityResume(ZMActivity zMActivity) {
        ZMLog.d(getClass().getName(), ActivityStringUtil.concatWithActivity("onActivityResume context=", zMActivity));
    }

    public void onActivityPause(ZMActivity zMActivity) {
        ZMLog.d(getClass().getName(), ActivityStringUtil.concatWithActivity("onActivityPause context=", zMActivity));
    }

    public void onActivityStop(ZMActivity zMActivity) {
        ZMLog.d(getClass().getName(), ActivityStringUtil.concatWithActivity("onActivityStop context=", zMActivity));
    }

    /**
     * Always returns false in this base version, so the result is reported as not handled unless a
     * subclass overrides it.
     */
    public boolean onActivityResult(ZMActivity zMActivity, int requestCode, int resultCode, Intent intent) {
        ZMLog.d(getClass().getName(), ActivityStringUtil.concatWithActivity("onActivityResult context=", zMActivity));
        return false;
    }

    public void onActivitySaveState(ZMActivity zMActivity, Bundle bundle) {
        ZMLog.d(getClass().getName(), ActivityStringUtil.concatWithActivity("onSaveInstance context=", zMActivity));
    }

    public void onActivityRestoreState(ZMActivity zMActivity, Bundle bundle) {
        ZMLog.d(getClass().getName(), ActivityStringUtil.concatWithActivity("onRestoreInstance context=", zMActivity));
    }

    /**
     * Dropping the reference here stops the handler holding a destroyed activity; any later use of
     * activity sees null until the next onContextGroupSessionChanged.
     */
    public void onActivityDestroy(ZMActivity zMActivity) {
        ZMLog.d(getClass().getName(), ActivityStringUtil.concatWithActivity("onActivityDestroy context=", zMActivity));
        this.activity = null;
    }

    /**
     * The message is logged before the null-node check, so it appears in the log even when there
     * is nothing to dispatch to. Handlers come from innerMsgNode by the message's type; with no
     * node or an empty set the result is false. Example: set {A, this, B} with A returning false
     * and B true gives true, and A is still called; a HashSet gives no fixed call order.
     */
    @Override
    public <T> boolean handleInnerMsg(ConfInnerMsg<T> confInnerMsg) {
        String name = getClass().getName();
        StringBuilder msg = StringBuilderHelper.createStringBuilder("handleInnerMsg msg=%s mConfInnerMsgNode=");
        msg.append(this.innerMsgNode);
        ZMLog.d(name, msg.toString(), confInnerMsg.toString());
        boolean handled = false;
        if (this.innerMsgNode == null) {
            return false;
        }
        HashSet<InnerMsgHandler> handlers = this.innerMsgNode.getHandlers(confInnerMsg.getMsgType());
        if (CollectionUtils.isEmpty(handlers)) {
            return false;
        }
        Iterator<InnerMsgHandler> it = handlers.iterator();
        while (it.hasNext()) {
            InnerMsgHandler next = it.next();
            // The handler skips itself to avoid recursing back into this method. Every other
            // handler is called even after one returns true, because the call comes before the "||
            // handled" check.
            if (next != this && (next.handleInnerMsg(confInnerMsg) || handled)) {
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Same fan-out as handleInnerMsg, but sessions are looked up by the command's own type from
     * getTypeInfo(), so this one method serves every command type; the methods below each use one
     * fixed ZmConfUICmdType constant instead.
     */
    @Override
    public <T> boolean handleUICommand(ConfUICmd<T> confUICmd) {
        String name = getClass().getName();
        StringBuilder msg = StringBuilderHelper.createStringBuilder("handleUICommand cmd=%s mConfUIEventsNode=");
        msg.append(this.uiEventsNode);
        ZMLog.d(name, msg.toString(), confUICmd.toString());
        boolean handled = false;
        if (this.uiEventsNode == null) {
            return false;
        }
        HashSet<UICommandHandler> commandSessions = this.uiEventsNode.getCommandSessions(confUICmd.getTypeInfo().getType());
        if (CollectionUtils.isEmpty(commandSessions)) {
            return false;
        }
        Iterator<UICommandHandler> it = commandSessions.iterator();
        while (it.hasNext()) {
            UICommandHandler next = it.next();
            if (next != this && (next.handleUICommand(confUICmd) || handled)) {
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Sessions registered under CHAT_MESSAGES_RECEIVED each receive the same list reference and
     * flags. The list is logged before the null-node check, so it is logged even when no session
     * exists.
     */
    @Override
    public boolean onChatMessagesReceived(int instType, boolean isLargeGroup, List<ChatMessage> list) {
        String name = getClass().getName();
        StringBuilder msg = StringBuilderHelper.createStringBuilder("onChatMessagesReceived isLargeGroup=%b mConfUIEventsNode=");
        msg.append(this.uiEventsNode);
        ZMLog.d(name, msg.toString(), Boolean.valueOf(isLargeGroup));
        boolean handled = false;
        CollectionUtils.logList("onChatMessagesReceived", list);
        if (this.uiEventsNode == null) {
            return false;
        }
        HashSet<UICommandHandler> commandSessions = this.uiEventsNode.getCommandSessions(ZmConfUICmdType.CHAT_MESSAGES_RECEIVED);
        if (CollectionUtils.isEmpty(commandSessions)) {
            return false;
        }
        Iterator<UICommandHandler> it = commandSessions.iterator();
        while (it.hasNext()) {
            UICommandHandler next = it.next();
            if (next != this && (next.onChatMessagesReceived(instType, isLargeGroup, list) || handled)) {
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Fans out to sessions under USER_EVENTS in the same way, passing eventType and the list
     * unchanged; as with chat messages, the list is logged whatever the node state.
     */
    @Override
    public boolean onUserEvents(int instType, boolean isLargeGroup, int eventType, List<UserEventInfo> list) {
        String name = getClass().getName();
        StringBuilder msg = StringBuilderHelper.createStringBuilder("onUserEvents isLargeGroup=%b eventType=%d mConfUIEventsNode=");
        msg.append(this.uiEventsNode);
        ZMLog.d(name, msg.toString(), Boolean.valueOf(isLargeGroup), Integer.valueOf(eventType));
        boolean handled = false;
        CollectionUtils.logList("onUserEvents", list);
        if (this.uiEventsNode == null) {
            return false;
        }
        // Sessions registered for USER_EVENTS receive every event type; eventType is passed through
        // unchanged for them to tell apart.
        HashSet<UICommandHandler> commandSessions = this.uiEventsNode.getCommandSessions(ZmConfUICmdType.USER_EVENTS);
        if (CollectionUtils.isEmpty(commandSessions)) {
            return false;
        }
        Iterator<UICommandHandler> it = commandSessions.iterator();
        while (it.hasNext()) {
            UICommandHandler next = it.next();
            if (next != this && (next.onUserEvents(instType, isLargeGroup, eventType, list) || handled)) {
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Single-user variant: there is no list to log, and sessions under USER_STATUS_CHANGED get
     * cmd, userId and userAction as given.
     */
    @Override
    public boolean onUserStatusChanged(int instType, int cmd, long userId, int userAction) {
        String name = getClass().getName();
        StringBuilder msg = StringBuilderHelper.createStringBuilder("onUserStatusChanged cmd=%d userId=%d userAction=%d mConfUIEventsNode=");
        msg.append(this.uiEventsNode);
        ZMLog.d(name, msg.toString(), Integer.valueOf(cmd), Long.valueOf(userId), Integer.valueOf(userAction));
        boolean handled = false;
        if (this.uiEventsNode == null) {
            return false;
        }
        HashSet<UICommandHandler> commandSessions = this.uiEventsNode.getCommandSessions(ZmConfUICmdType.USER_STATUS_CHANGED);
        if (CollectionUtils.isEmpty(commandSessions)) {
            return false;
        }
        Iterator<UICommandHandler> it = commandSessions.iterator();
        while (it.hasNext()) {
            UICommandHandler next = it.next();
            if (next != this && (next.onUserStatusChanged(instType, cmd, userId, userAction) || handled)) {
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Multi-user variant keyed by USERS_STATUS_CHANGED; the user ID list is logged first and
     * handed unchanged to each session along with userCmd.
     */
    @Override
    public boolean onUsersStatusChanged(int instType, boolean isLargeGroup, int userCmd, List<Long> list) {
        String name = getClass().getName();
        StringBuilder msg = StringBuilderHelper.createStringBuilder("onUsersStatusChanged isLargeGroup=%b userCmd=%d mConfUIEventsNode=");
        msg.append(this.uiEventsNode);
        ZMLog.d(name, msg.toString(), Boolean.valueOf(isLargeGroup), Integer.valueOf(userCmd));
        boolean handled = false;
        CollectionUtils.logList("onUsersStatusChanged userIds", list);
        if (this.uiEventsNode == null) {
            return false;
        }
        HashSet<UICommandHandler> commandSessions = this.uiEventsNode.getCommandSessions(ZmConfUICmdType.USERS_STATUS_CHANGED);
        if (CollectionUtils.isEmpty(commandSessions)) {
            return false;
        }
        Iterator<UICommandHandler> it = commandSessions.iterator();
        while (it.hasNext()) {
            UICommandHandler next = it.next();
            if (next != this && (next.onUsersStatusChanged(instType, isLargeGroup, userCmd, list) || handled)) {
                handled = true;
            }
        }
        return handled;
    }
}
