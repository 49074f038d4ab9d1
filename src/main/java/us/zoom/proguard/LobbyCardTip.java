/*
 * Runs a lobby tip fragment that listens for two conference UI command types while it is resumed,
 * and closes itself when the lobby state changes. onResume registers a LobbyCardTipHandler for
 * those types through ConfUiDispatcher, and onPause removes the same handler and set, so commands
 * arrive only between those two calls. A CONF_CMD_STATUS_CHANGED event with command 59 becomes
 * updateStartState. That method queues a named task on the event task manager, and when the task
 * runs on this fragment it calls dismissOnLobbyChange. User status commands 1, 50 and 51 call
 * refreshTitleOrDismiss instead.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.view.tips.TipType;

import java.util.HashSet;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;

public class LobbyCardTip extends BaseLobbyStartTipFragment {
    private static final String TAG = "ZmLobbyCardViewTip";

    /**
     * A single static set is passed unchanged to both the add and remove calls, so registration
     * and removal always cover the same command types.
     */
    private static final HashSet<ZmConfUICmdType> CONF_UI_COMMANDS = new HashSet<>();

    static {
        CONF_UI_COMMANDS.add(ZmConfUICmdType.USER_STATUS_CHANGED);
        CONF_UI_COMMANDS.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
    }

    /**
     * Created on the first resume and reused after that. It is kept across pauses so that onPause
     * removes exactly the handler that onResume added.
     */
    private LobbyCardTipHandler commandHandler;

    /**
     * Returns at once unless the host is a ConfActivity. When isInLobby is true and no tip tagged
     * TIP_LOBBY is showing, it returns without dismissing. Otherwise it shows the toolbar,
     * schedules hiding it after 5000 ms, closes the dialog if one exists, and then dismisses. When
     * isInLobby is false it skips the toolbar and dialog steps and only dismisses.
     */
    private void dismissOnLobbyChange(boolean isInLobby) {
        if (!(getActivity() instanceof ConfActivity)) {
            return;
        }

        ConfActivity activity = (ConfActivity) getActivity();
        if (isInLobby) {
            if (!TipDialogHelper.isTipShowing(activity.getSupportFragmentManager(), TipType.TIP_LOBBY.name())) {
                return;
            }
            activity.showToolbar(true, false);
            activity.hideToolbarDelayed(5000L);
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
        }
        this.dismiss();
    }

    @Override
    protected void updateStartState(boolean isInLobby) {
        // The work is pushed as a named event action rather than run inline, so it happens when
        // the task manager delivers it to a UI element. If the element is not a LobbyCardTip, an
        // error is reported and nothing is dismissed.
        getNonNullEventTaskManagerOrThrowException().push("sinkLobbyChanged", new EventAction(
                "sinkLobbyChanged") {
            @Override
            public void run(IUIElement listener) {
                if (listener instanceof LobbyCardTip) {
                    ((LobbyCardTip) listener).dismissOnLobbyChange(isInLobby);
                } else {
                    ErrorReporter.reportNullPointer(getLogTag() + " sinkConfLobbyStatusChanged");
                }
            }
        });
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public void onPause() {
        super.onPause();
        ZMLog.i(getLogTag(), "onPause");
        if (this.commandHandler != null) {
            ConfUiDispatcher.removeConfUICommands(
                    this,
                    ZmUISessionType.Tip,
                    this.commandHandler,
                    CONF_UI_COMMANDS
            );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With a non-null tipState the fragment dismisses itself on resume and never registers the
        // handler.
        if (tipState != null) {
            this.dismiss();
            return;
        }
        if (this.commandHandler == null) {
            this.commandHandler = new LobbyCardTipHandler(this);
        } else {
            // A reused handler is pointed back at this instance, so its reference stays current
            // after the fragment resumes again.
            this.commandHandler.setTarget(this);
        }
        ConfUiDispatcher.addConfUICommands(
                this,
                ZmUISessionType.Tip,
                this.commandHandler,
                CONF_UI_COMMANDS
        );
    }

    /**
     * Holds its fragment in mRef and returns false whenever mRef or the fragment it yields is
     * null, so no command reaches a fragment that is gone.
     */
    private static class LobbyCardTipHandler extends UICallback<LobbyCardTip> {
        public LobbyCardTipHandler(LobbyCardTip tipFragment) {
            super(tipFragment);
        }

        @Override
        public <T> boolean handleUICommand(final ConfUICmd<T> uiCmd) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", uiCmd.toString());
            if (mRef == null) {
                return false;
            }
            final LobbyCardTip lobbyTip = mRef.get();
            if (lobbyTip == null) {
                return false;
            }
            final ZmConfUICmdType cmd = uiCmd.getTypeInfo().getType();
            final T data = uiCmd.getData();
            // Handles only command 59 of a conf status event. A value of 1 calls
            // updateStartState(true), any other value calls updateStartState(false), and the
            // command counts as consumed. Any other command or data type returns false.
            if (cmd == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED && data instanceof ConfStatusEvent) {
                final ConfStatusEvent statusData = (ConfStatusEvent) data;
                if (statusData.getCmd() == 59) {
                    if (statusData.getValue() == 1) {
                        lobbyTip.updateStartState(true);
                    } else {
                        lobbyTip.updateStartState(false);
                    }
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onUserStatusChanged(int status, int nResult, long nUserId, int value) {
            ZMLog.d(TAG, "onUserStatusChanged: instType: " + status + ", cmd = " + nResult + ", userId = " + nUserId);
            // Returns true for every status command, including those other than 1, 50 and 51 that
            // trigger no refresh. It returns false only when one of those three arrives and the
            // fragment is unreachable.
            if (nResult == 1 || nResult == 50 || nResult == 51) {
                if (mRef == null) {
                    return false;
                }
                final LobbyCardTip fragment = mRef.get();
                if (fragment == null) {
                    return false;
                }
                fragment.refreshTitleOrDismiss();
            }
            return true;
        }
    }
}
