/*
 * Queues conference events for later dispatch instead of handling them at once. Each public entry
 * point (inner messages, UI commands, user events, and single or multi user status changes)
 * returns false when no activity is attached. Otherwise it wraps the event in an EventAction,
 * pushes that onto the activity's event task manager under a text key, and returns true. When the
 * action runs, it resolves the UI session node for the listener activity and the subclass's
 * session type, then calls the matching private dispatch method on that node. Dispatch runs the
 * inherited InConfActivityHandler logic and then a protected hook that subclasses may override.
 */
package us.zoom.proguard;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;

public abstract class AbstractActivityEventHandler extends InConfActivityHandler {

    /**
     * Prefix of every queued task key and the tag for every error log written by the queued
     * actions.
     */
    @NonNull
    protected abstract String getLogTag();

    /**
     * Chooses which session node of the activity the queued actions look up and dispatch to.
     */
    @NonNull
    protected abstract ZmUISessionType getSessionType();

    public AbstractActivityEventHandler(@NonNull ConfUiEventsNode parent,
            @NonNull ConfInnerMsgNode nextInnerMsgNode) {
        super(parent, nextInnerMsgNode);
    }

    @MainThread
    @Override
    public <T> boolean handleInnerMsg(@NonNull ConfInnerMsg<T> event) {
        // With no activity there is no task manager to queue on, so false reports that the message
        // was not taken.
        if (activity == null) {
            return false;
        }
        // Key is tag, method name and message type, e.g. tag "A" and type T give
        // "A_handleInnerMsg_T".
        final String innerMsgKey = getLogTag() + "_handleInnerMsg_" + event.getType();
        activity.getNonNullEventTaskManagerOrThrowException()
                .push(innerMsgKey, new EventAction() {
                    @Override
                    public void run(@NonNull IUIElement listener) {
                        // The target is resolved from the listener passed in at run time rather
                        // than being this handler, so dispatch reaches whatever node the session
                        // manager holds for that activity and session type.
                        if (listener instanceof ZMActivity) {
                            ZMActivity activity = (ZMActivity)listener;
                            InConfActivityHandler rc =
                                    ContextGroupSessionManager.getInstance()
                                            .getUISessionNode(activity, getSessionType());
                            // Dispatch methods are private, but Java allows calling them on
                            // another instance of this class.
                            if (rc instanceof AbstractActivityEventHandler) {
                                ((AbstractActivityEventHandler) rc).dispatchInnerMsg(event);
                                return;
                            } else {
                                ZMLog.e(getLogTag(), "handleInnerMsg");
                            }
                        } else {
                            ZMLog.e(getLogTag(), "activity handleInnerMsg");
                        }
                        // Reached from both failure branches; the success path returns before it.
                        ErrorReporter.reportNullPointer("handleInnerMsg");
                    }
                });
        // True means queued, not handled; the dispatch result inside the action is dropped.
        return true;
    }

    @MainThread
    @Override
    public <T> boolean handleUICommand(@NonNull ConfUICmd<T> cmd) {
        if (activity == null) {
            return false;
        }
        ZmConfUICmdType type = cmd.getTypeInfo().getType();
        final String uiCmdKey = getLogTag() + "_handleUICommand_" + type;
        // false only for the immersive-mode download bar commands
        boolean highPriority = type != ZmConfUICmdType.IMMERSE_MODE_SHOW_DOWNLOAD_BAR &&
                type != ZmConfUICmdType.IMMERSE_MODE_HIDE_DOWNLOAD_BAR;
        // Only this entry point passes the priority flag to push; the other four use the
        // two-argument form.
        activity.getNonNullEventTaskManagerOrThrowException()
                .push(uiCmdKey, new EventAction() {
                    @Override
                    public void run(@NonNull IUIElement listener) {
                        if (listener instanceof ZMActivity) {
                            ZMActivity activity = (ZMActivity)listener;
                            InConfActivityHandler rc =
                                    ContextGroupSessionManager.getInstance()
                                            .getUISessionNode(activity, getSessionType());
                            if (rc instanceof AbstractActivityEventHandler) {
                                ((AbstractActivityEventHandler) rc).dispatchUICommand(cmd);
                                return;
                            } else {
                                ZMLog.e(getLogTag(), "handleUICommand");
                            }
                        } else {
                            ZMLog.e(getLogTag(), "activity handleUICommand");
                        }
                        ErrorReporter.reportNullPointer("handleUICommand");
                    }
                }, highPriority);
        return true;
    }

    @MainThread
    @Override
    public boolean onUserEvents(int userEventType,
            boolean isSilentModeNow,
            int result,
            @NonNull final List<UserEventInfo> infoList) {
        if (activity == null) {
            return false;
        }
        // Key is built from the silent-mode flag, result and the list's hash code, e.g.
        // "A_onUserEvents_true_0_12345".
        final String uiCmdKey = getLogTag() + "_onUserEvents_" + isSilentModeNow
                + "_" + result + "_" + infoList.hashCode();
        activity.getNonNullEventTaskManagerOrThrowException()
                .push(uiCmdKey, new EventAction() {
                    @Override
                    public void run(@NonNull IUIElement listener) {
                        if (listener instanceof ZMActivity) {
                            ZMActivity activity = (ZMActivity)listener;
                            InConfActivityHandler rc =
                                    ContextGroupSessionManager.getInstance()
                                            .getUISessionNode(activity, getSessionType());
                            if (rc instanceof AbstractActivityEventHandler) {
                                ((AbstractActivityEventHandler) rc).dispatchUserEvents(userEventType,
                                        isSilentModeNow, result, infoList);
                                return;
                            } else {
                                ZMLog.e(getLogTag(), "onUserEvents");
                            }
                        } else {
                            ZMLog.e(getLogTag(), "activity onUserEvents");
                        }
                        ErrorReporter.reportNullPointer("onUserEvents");
                    }
                });
        return true;
    }

    @MainThread
    @Override
    public boolean onUserStatusChanged(int status,
            int option, long userId, int result) {
        if (activity == null) {
            return false;
        }
        // Key is built from option, user id and result, e.g. option 1, user 42, result 0 give
        // "A_onUserStatusChanged_1_42_0".
        final String uiCmdKey = getLogTag() + "_onUserStatusChanged_" + option
                + "_" + userId + "_" + result;
        activity.getNonNullEventTaskManagerOrThrowException()
                .push(uiCmdKey, new EventAction() {
                    @Override
                    public void run(@NonNull IUIElement listener) {
                        if (listener instanceof ZMActivity) {
                            ZMActivity activity = (ZMActivity)listener;
                            InConfActivityHandler rc =
                                    ContextGroupSessionManager.getInstance()
                                            .getUISessionNode(activity, getSessionType());
                            if (rc instanceof AbstractActivityEventHandler) {
                                ((AbstractActivityEventHandler) rc).dispatchUserStatusChanged(status,
                                        option, userId, result);
                                return;
                            } else {
                                ZMLog.e(getLogTag(), "onUserStatusChanged");
                            }
                        } else {
                            ZMLog.e(getLogTag(), "activity onUserStatusChanged");
                        }
                        ErrorReporter.reportNullPointer("onUserStatusChanged");
                    }
                });
        return true;
    }

    @MainThread
    @Override
    public boolean onUsersStatusChanged(int status,
            boolean isSilentModeNow,
            int option, @NonNull final List<Long> lstUsers) {
        if (activity == null) {
            return false;
        }
        // Key combines silent-mode flag, option and the user list's hash code.
        final String uiCmdKey = getLogTag() + "_onUsersStatusChanged_" + isSilentModeNow
                + "_" + option + "_" + lstUsers.hashCode();
        activity.getNonNullEventTaskManagerOrThrowException()
                .push(uiCmdKey, new EventAction() {
                    @Override
                    public void run(@NonNull IUIElement listener) {
                        if (listener instanceof ZMActivity) {
                            ZMActivity activity = (ZMActivity)listener;
                            InConfActivityHandler rc =
                                    ContextGroupSessionManager.getInstance()
                                            .getUISessionNode(activity, getSessionType());
                            if (rc instanceof AbstractActivityEventHandler) {
                                ((AbstractActivityEventHandler) rc).dispatchUsersStatusChanged(status,
                                        isSilentModeNow, option, lstUsers);
                                return;
                            } else {
                                ZMLog.e(getLogTag(), "onUsersStatusChanged");
                            }
                        } else {
                            ZMLog.e(getLogTag(), "activity onUsersStatusChanged");
                        }
                        ErrorReporter.reportNullPointer("onUsersStatusChanged");
                    }
                });
        return true;
    }

    private boolean dispatchUserStatusChanged(int status, int option, long userId, int result) {
        // Both results are stored before combining with ||, so the inherited handling and the hook
        // always both run, inherited first.
        boolean ret = super.onUserStatusChanged(status, option, userId, result);
        boolean ret2 = handleUserStatusChanged(option, userId, result);
        return ret || ret2;
    }

    private boolean dispatchUserEvents(int userEventType, boolean isSilentModeNow, int result,
            @NonNull List<UserEventInfo> infoList) {
        // Same order as the other dispatchers: inherited handling, then the subclass hook, OR of
        // both results.
        boolean ret = super.onUserEvents(userEventType, isSilentModeNow, result, infoList);
        boolean ret2 = handleUserEvents(isSilentModeNow, result, infoList);
        return ret || ret2;
    }

    private <T> boolean dispatchInnerMsg(@NonNull ConfInnerMsg<T> event) {
        boolean ret = super.handleInnerMsg(event);
        // The hook runs even when the inherited handling already returned true.
        boolean ret2 = handleInnerMessageHook(event);
        return ret || ret2;
    }


    private boolean dispatchUsersStatusChanged(int status,
            boolean isSilentModeNow, int option, @NonNull List<Long> lstUsers) {
        boolean ret = super.onUsersStatusChanged(status, isSilentModeNow, option, lstUsers);
        boolean ret2 = handleUsersStatusChanged(isSilentModeNow, option, lstUsers);
        return ret || ret2;
    }

    private <T> boolean dispatchUICommand(@NonNull ConfUICmd<T> cmd) {
        boolean ret = super.handleUICommand(cmd);
        boolean ret2 = handleUICommandHook(cmd);
        return ret || ret2;
    }

    /**
     * Default hooks do nothing and return false, so the dispatch result comes from the inherited
     * handling alone unless a subclass overrides them.
     */
    protected boolean handleUserStatusChanged(int option, long userId, int result) {
        return false;
    }

    protected boolean handleUserEvents(boolean isSilentModeNow, int result,
            @NonNull List<UserEventInfo> infoList) {
        return false;
    }

    protected boolean handleUsersStatusChanged(boolean isSilentModeNow, int option, @NonNull List<Long> lstUsers) {
        return false;
    }

    /**
     * Subclass hook for inner messages, called after the inherited handling for the same message.
     */
    protected <T> boolean handleInnerMessageHook(@NonNull ConfInnerMsg<T> event) {
        return false;
    }

    protected <T> boolean handleUICommandHook(@NonNull ConfUICmd<T> cmd) {
        return false;
    }
}
