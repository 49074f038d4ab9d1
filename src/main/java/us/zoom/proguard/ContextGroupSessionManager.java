/*
 * Keeps one ContextGroupSession per ZMActivity and routes that activity's lifecycle callbacks,
 * inner messages and component lookups to it, while UI commands and conference events are fanned
 * out to every session. A session is created, replacing any earlier one, by
 * onContextGroupSessionUpdated, and removed by onActivityDestroyed. Every other per-activity
 * method only forwards to an existing session, logging or reporting when none is found. All
 * sessions are built on the one shared nodeRoot, and recentActivities records activity order
 * alongside the map.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;

public class ContextGroupSessionManager implements ConfUICmdHandler, ZMActivityListener,
        SessionComponentFactory {
    private static final String TAG = "ZmContextGroupSessionMgr";

    /**
     * Single eagerly created instance reached through getInstance; the private constructor keeps
     * callers from making others.
     */
    private static ContextGroupSessionManager INSTANCE = new ContextGroupSessionManager();

    /**
     * Keyed by activity; an entry exists from onContextGroupSessionUpdated until
     * onActivityDestroyed or the next update for the same activity.
     */
    private ConcurrentHashMap<ZMActivity, ContextGroupSession> sessions = new ConcurrentHashMap<>();

    /**
     * Activities in the order they were last registered or moved to front, newest at the end;
     * entries are added only in onContextGroupSessionUpdated.
     */
    private List<ZMActivity> recentActivities = new ArrayList<>();

    /**
     * Root node handed to every session created here; isEnabled reads its command state rather
     * than anything per session.
     */
    private final ConfUiEventsNode nodeRoot = new ConfUiEventsNode(null, null);

    private ContextGroupSessionManager() {
    }

    public static ContextGroupSessionManager getInstance() {
        return INSTANCE;
    }

    @Override
    public ConfInnerMsgListener createPrimaryComponent(ZMActivity context, ZmUISessionType type) {
        ContextGroupSession session = sessions.get(context);
        ZMLog.d(TAG, "getConfInnerMsgNode session type =%s, mCurrentContextGroupSession=" + session,
                type.name());
        // Returns the session's view for the type, or null when the activity has no session.
        if (session == null) {
            return null;
        }
        return session.getSessionView(type);

    }

    @Override
    public ConfUiCommandListener createSecondaryComponent(ZMActivity context, ZmUISessionType type) {
        ContextGroupSession session = sessions.get(context);
        ZMLog.d(TAG, "getConfUIEventsNode session type =%s, mCurrentContextGroupSession=" + session,
                type.name());
        // Same lookup as createPrimaryComponent, but returns the session's controls for the type.
        if (session == null) {
            return null;
        }
        return session.getSessionControls(type);
    }

    public InConfActivityHandler getUISessionNode(ZMActivity context, ZmUISessionType type) {
        ContextGroupSession session = sessions.get(context);
        if (session != null) {
            return session.getSession(type);
        }
        return null;
    }

    @Override
    public boolean isEnabled() {
        return nodeRoot.hasCommands();
    }

    @Override
    public ConfViewLifeCycleNode createToolbarComponent(ZMActivity activity) {
        ContextGroupSession session = sessions.get(activity);
        return session == null ? null : session.getSessionState();
    }

    public void onActivityMoveToFront(Activity activity) {
        ZMLog.d(TAG,
                StringBuilderHelper.createStringBuilder("onActivityMoveToFront activity=")
                        .append(activity.toString()).toString());

        if (!(activity instanceof ZMActivity)) {
            return;
        }

        ZMActivity item = (ZMActivity) activity;
        // Only an activity already in recentActivities is reordered: it is taken out of its
        // position and appended, so it becomes the newest entry. An untracked activity, or any
        // call while the list is empty, leaves the list unchanged, and the step is skipped when
        // the activity is the element ListUtils.getItem returns for index 1.
        if (!recentActivities.isEmpty() && ListUtils.getItem(recentActivities, 1) != item) {
            // move the already tracked activity to the end of the list
            final int index = recentActivities.indexOf(item);
            if (index != -1) {
                ZMLog.d(TAG, StringBuilderHelper.createStringBuilder("onActivityMoveToFront reorder activity=")
                        .append(activity.toString()).toString());
                recentActivities.remove(index);
                recentActivities.add(item);
            }
        }
    }

    @Override
    public boolean onActivityResult(ZMActivity listener, int requestCode, int resultCode, Intent data) {
        ZMLog.d(getClass().getName(),
                ActivityStringUtil.concatWithActivity("onActivityResult context=", listener));
        // Returns the session's answer; without a session the result counts as unhandled and false
        // is returned.
        ContextGroupSession session = sessions.get(listener);
        if (session != null) {
            return session.onActivityResult(listener, requestCode, resultCode, data);
        }
        ZMLog.e(TAG, "onActivityResult exception");
        return false;
    }

    @Override
    public void onActivityStarted(ZMActivity listener) {
        ZMLog.d(getClass().getName(),
                ActivityStringUtil.concatWithActivity("onActivityStart context=", listener));
        // Each lifecycle forwarder from here on looks up the activity's session and passes the
        // call through, logging an error when the activity has none.
        ContextGroupSession session = sessions.get(listener);
        if (session != null) {
            session.onActivityStarted(listener);
        } else {
            ZMLog.e(TAG, "onActivityStart exception");
        }
    }

    @Override
    public void onActivityResumed(ZMActivity listener) {
        ZMLog.d(getClass().getName(),
                ActivityStringUtil.concatWithActivity("onActivityResume context=", listener));
        ContextGroupSession session = sessions.get(listener);
        if (session != null) {
            session.onActivityResumed(listener);
        } else {
            ZMLog.e(TAG, "onActivityResume exception");
        }
    }

    @Override
    public void onActivityPaused(ZMActivity listener) {
        ZMLog.d(getClass().getName(),
                ActivityStringUtil.concatWithActivity("onActivityPause context=", listener));
        ContextGroupSession session = sessions.get(listener);
        if (session != null) {
            session.onActivityPaused(listener);
        } else {
            ZMLog.e(TAG, "onActivityPause exception");
        }
    }

    @Override
    public void onActivityStopped(ZMActivity listener) {
        ZMLog.d(getClass().getName(),
                ActivityStringUtil.concatWithActivity("onActivityStop context=", listener));
        ContextGroupSession session = sessions.get(listener);
        if (session != null) {
            session.onActivityStopped(listener);
        } else {
            ZMLog.e(TAG, "onActivityStop exception");
        }
    }

    @Override
    public void onActivitySaveState(ZMActivity listener, Bundle outState) {
        ZMLog.d(getClass().getName(),
                ActivityStringUtil.concatWithActivity("onSaveInstance context=", listener));
        ContextGroupSession session = sessions.get(listener);
        if (session != null) {
            session.onActivitySaveState(listener, outState);
        } else {
            ZMLog.e(TAG, "onSaveInstance exception");
        }
    }

    @Override
    public void onActivityDestroyed(ZMActivity listener) {
        ZMLog.d(getClass().getName(),
                ActivityStringUtil.concatWithActivity("onActivityDestroy context=", listener));
        // Drops the activity from both recentActivities and sessions before notifying the session,
        // so later calls for this activity find no session.
        recentActivities.remove(listener);
        ContextGroupSession session = sessions.remove(listener);
        if (session != null) {
            session.onActivityDestroyed(listener);
        } else {
            ZMLog.e(TAG, "onActivityDestroy exception");
        }
    }

    @Override
    public void onActivityRestored(ZMActivity listener, Bundle savedInstanceState) {
        ZMLog.d(getClass().getName(),
                ActivityStringUtil.concatWithActivity("onRestoreInstance context=", listener));
        ContextGroupSession session = sessions.get(listener);
        if (session != null) {
            session.onActivityRestored(listener, savedInstanceState);
        } else {
            ZMLog.e(TAG, "onRestoreInstance exception");
        }
    }

    /**
     * Replaces any existing session of the activity with a new one created by the given factory.
     */
    @Override
    public void onContextGroupSessionUpdated(ZMActivity listener, ZmContextGroupSessionType type,
                                             ContextGroupSessionHandler contextGroupSessionFactory) {
        ZMLog.d(getClass().getName(),
                ActivityStringUtil.concatWithActivity("onActivityCreate context=", listener));
        // The old session is destroyed before the new one is created, so one activity never holds
        // two live sessions.
        ContextGroupSession session = sessions.remove(listener);
        if (session != null) {
            session.onActivityDestroyed(listener);
        }
        // Removing and then adding moves the activity to the end without creating a duplicate
        // entry.
        recentActivities.remove(listener);
        recentActivities.add(listener);
        session = new ContextGroupSession(nodeRoot, contextGroupSessionFactory);
        sessions.put(listener, session);
        // The session learns its type only after it is in the map, so lookups made during this
        // call already find it.
        session.onContextGroupSessionChanged(listener, type);
    }

    /**
     * send inner message to active session running in the given activity/fragment
     */
    public <T> void sendInnerMsg(View context, ConfInnerMsg<T> msg) {
        Context ctx = context.getContext();
        // Only a view whose context is itself a ZMActivity is routed; any other context is logged
        // and reported as a null pointer, and the message is dropped.
        if (ctx instanceof ZMActivity) {
            sendInnerMsg((ZMActivity) ctx, msg);
        } else {
            ZMLog.d("ZmContextGroupSessionMgr", "context=" + ctx);
            ErrorReporter.reportNullPointer("sendInnerMsg");
        }
    }

    /**
     * send inner message to active session running in the given activity/fragment
     */
    public <T> void sendInnerMsg(Fragment context, ConfInnerMsg<T> msg) {
        if (context == null) {
            return;
        }
        // A fragment not attached to a ZMActivity, including one whose getActivity returns null,
        // fails the instanceof check, so it is reported and the message dropped.
        FragmentActivity ctx = context.getActivity();
        if (ctx instanceof ZMActivity) {
            sendInnerMsg((ZMActivity) ctx, msg);
        } else {
            ZMLog.d("ZmContextGroupSessionMgr", "context=" + ctx);
            ErrorReporter.reportNullPointer("sendInnerMsg");
        }
    }

    /**
     * send inner message to active session running in the given activity/fragment
     */
    public <T> void sendInnerMsg(ZMActivity context, ConfInnerMsg<T> msg) {
        if (context == null) {
            return;
        }
        // The message goes only to this activity's session, never to other sessions.
        ContextGroupSession session = sessions.get(context);
        if (session != null) {
            session.handleInnerMsg(msg);
        } else {
            ZMLog.d(TAG, ActivityStringUtil.concatWithActivity("sendInnerMsg msg=%s context=", context),
                    msg.toString());
            ErrorReporter.reportNullPointer("sendInnerMsg");
        }
    }

    /**
     * @return whether any session handled the command.
     */
    @Override
    public <T> boolean isAvailableFor(ConfUICmd<T> cmd) {
        ZMLog.i(TAG, "start processUICommand cmd =%s", cmd.toString());
        // Both checks return false when no session exists.
        if (sessions.isEmpty()) {
            return false;
        }

        Collection<ContextGroupSession> values = sessions.values();
        if (values.isEmpty()) {
            return false;
        }
        boolean handled = false;
        for (ContextGroupSession session : values) {
            // The session call comes before || so every session receives the command even after
            // one has handled it; the result is true if at least one did.
            handled = session.handleUICommand(cmd) || handled;
        }
        return handled;
    }

    @Override
    public <T> boolean isAvailableFor(ZmConfNativeMsg<T> event) {
        T data = event.getData();
        ZmConfNativeMsgTypeInfo typeInfo = event.getTypeInfo();
        // The native message type is mapped to a UI command type. An unmapped type is reported and
        // treated as unhandled; otherwise the data is rewrapped with its instance type and
        // broadcast like any other UI command.
        ZmConfUICmdType cmdType = NativeMsgCmdMap.CMD_MAP.get(typeInfo.getMsgType());
        if (cmdType == null) {
            ZMLog.e(TAG, "onConfNativeMsg");
            ErrorReporter.reportNullPointer("onConfNativeMsg");
            return false;
        }
        return isAvailableFor(
                new ConfUICmd(new ConfUICmdData(typeInfo.getInstType(), cmdType), data));
    }

    @Override
    public boolean onChatMessagesReceived(int instType, boolean sync, List<ChatMessage> msgList) {
        // Delivers to every session and returns true whenever at least one session exists,
        // whatever the sessions do with the messages.
        Collection<ContextGroupSession> values = sessions.values();
        if (values.isEmpty()) {
            return false;
        }

        for (ContextGroupSession session : values) {
            session.onChatMessagesReceived(instType, sync, msgList);
        }
        return true;
    }

    @Override
    public boolean onUserEvents(int instType, boolean sync, int event, List<UserEventInfo> userInfoList) {
        // Same pattern as onChatMessagesReceived: broadcast to all sessions, true only if any
        // exist.
        Collection<ContextGroupSession> values = sessions.values();
        if (values.isEmpty()) {
            return false;
        }

        for (ContextGroupSession session : values) {
            session.onUserEvents(instType, sync, event, userInfoList);
        }
        return true;
    }

    @Override
    public boolean onUserStatusChanged(int instType, int cmd, long userId, int param) {
        ZMLog.i(TAG,
                "start onUserStatusChanged instType=%d cmd =%d userId=%d userAction=%d mContextGroupSessions=%s",
                instType, cmd, userId, param, sessions.toString());

        Collection<ContextGroupSession> values = sessions.values();

            if (values.isEmpty()) {
                return false;
            }
            // For cmd values 45, 41 and 42, an extra NEW_EMOJI_REACTION_RECEIVED command carrying
            // the instance type and user id is broadcast first; its result does not affect the
            // return value.
            if (cmd == 45
                    || cmd == 41
                    || cmd == 42) {
                isAvailableFor(new ConfUICmd(new ConfUICmdData(instType, ZmConfUICmdType.NEW_EMOJI_REACTION_RECEIVED), new ShareSourceInfo(instType, userId)));
            }
            boolean handled = false;
            for (ContextGroupSession session : values) {
                // As in isAvailableFor, the session call precedes || so every session is notified.
                handled = session.onUserStatusChanged(instType, cmd, userId, param) || handled;
            }
            return handled;
        }

    @Override
    public boolean onUsersStatusChanged(int instType, boolean sync, int cmd, List<Long> userIds) {
        // Broadcast to all sessions; true only means at least one session existed.
        Collection<ContextGroupSession> values = sessions.values();
        if (values.isEmpty()) {
            return false;
        }

        for (ContextGroupSession session : values) {
            session.onUsersStatusChanged(instType, sync, cmd, userIds);
        }
        return true;
    }

}
