/*
 * Turns breakout-room events and button actions into values on live-data slots that the conference
 * UI observes. An anonymous listener is registered under the breakout module key in onCreated and
 * removed in clear, so callbacks only arrive between those two calls. Each callback, and most
 * public methods, looks up a breakout, conference or leave slot by type and sets a value on it.
 * When the lookup returns null, the value is dropped. Start, leave and end actions go straight to
 * BoServiceHelper, except leave-meeting and end-meeting, which post a LeaveCallInfo for observers
 * to act on.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.BOLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.view.panel.LeaveBtnAction;
import com.belrozo.videobox.view.tips.TipType;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.ZmModules;

public class BoConfModel extends BaseConfUiController {

    /**
     * Held in a field so that clear can remove the same instance that onCreated registered.
     */
    private BOEventListener boListener = new BOEventListener() {
        @Override
        public void onHideNormalMsgBtnTip() {
            BoConfModel.this.hideNormalMessageButtonTip();
        }

        @Override
        public void onShowBOHelpRequestNotified() {
            // Each callback uses the same pattern: if no slot exists for the type, the event is
            // dropped without error.
            ZmMutableLiveData liveData = BoConfModel.this.getBOLiveData(BOLiveDataType.SHOW_TIP_BO_HELP_REQUEST_NOTIFIED);
            if (liveData != null) {
                liveData.setValue(Boolean.TRUE);
            }
        }

        @Override
        public void onBOUpdateBtn() {
            BoConfModel.this.updateBoButton();
        }

        @Override
        public void onPendingBOStartRequest() {
            BoConfModel.this.notifyPendingBoStartRequest();
        }

        @Override
        public void onBOStopRequestReceived(int i) {
            // The integer from the callback is boxed and passed through unchanged.
            ZmMutableLiveData liveData = BoConfModel.this.getBOLiveData(BOLiveDataType.BO_STOP_REQUEST);
            if (liveData != null) {
                liveData.setValue(Integer.valueOf(i));
            }
        }

        @Override
        public void OnBOTitleChangedWhenStarted(String title) {
            ZmMutableLiveData liveData = BoConfModel.this.getBOLiveData(BOLiveDataType.BO_ROOM_TITLE_UPDATE);
            if (liveData != null) {
                liveData.setValue(title);
            }
        }

        @Override
        public void onBONewBroadcastMessageReceived(BoBroadcastMessage message) {
            ZmMutableLiveData liveData = BoConfModel.this.getBOLiveData(BOLiveDataType.BO_NEW_BROADCAST_MESSAGE_RECEIVED);
            if (liveData != null) {
                liveData.setValue(message);
            }
        }

        @Override
        public void onBOMasterConfUserListUpdated(BOMasterConfUser q) {
            // Only the hasChanged flag is forwarded, not the user object, and q must be non-null
            // because it is dereferenced directly.
            BoConfModel.this.notifyMasterUserListUpdated(q.hasChanged());
        }

        @Override
        public void onBOCountDown(String roomID) {
            // The countdown goes to the conference slot, not a breakout slot, and carries the room
            // ID string.
            ZmMutableLiveData liveData = BoConfModel.this.getConfLiveData(ZmConfLiveDataType.BO_COUNT_DOWN);
            if (liveData != null) {
                liveData.setValue(roomID);
            }
        }
    };

    private void updateBoButton() {
        ZmMutableLiveData liveData = getConfLiveData(ZmConfLiveDataType.UPDATE_BO_BUTTON);
        if (liveData != null) {
            // TRUE is only a signal to refresh; the value itself carries no button state.
            liveData.setValue(Boolean.TRUE);
        }
    }

    private void hideNormalMessageButtonTip() {
        ZmMutableLiveData liveData = getBOLiveData(BOLiveDataType.HIDE_NORMAL_MESSAGE_BUTTON_TIP);
        if (liveData != null) {
            // Posts the enum constant's name as a String, so observers must compare by name rather
            // than by enum value.
            liveData.setValue(TipType.TIP_BO_NEW_ATTENDEE_UNASSIGNED_TAG.name());
        }
        // Runs even when the tip slot is missing, so the button is still refreshed.
        updateBoButton();
    }

    private void notifyPendingBoStartRequest() {
        boolean sceneActive;
        ZmMutableLiveData liveData = getBOLiveData(BOLiveDataType.PENDING_BOSTART_REQUEST);
        if (liveData != null) {
            boolean showRequest = true;
            boolean active = false;
            // If viewModel2 is null, the scene counts as inactive.
            if (this.viewModel2 != null) {
                SceneConfModel sceneConfModel = (SceneConfModel) this.viewModel2.getConfModel(SceneConfModel.class.getName());
                if (sceneConfModel == null) {
                    // A missing SceneConfModel is reported, then treated as an idle scene rather
                    // than stopping the method.
                    ErrorReporter.reportNullPointer("sinkConfRecordStatus");
                }
                if (sceneConfModel != null && !sceneConfModel.getSceneManager().isIdle()) {
                    active = true;
                }
                sceneActive = active;
            } else {
                sceneActive = false;
            }
            // The request is shown only when all three hold: the join button is needed, this user
            // is not sharing, and the scene is idle. For example, if the join button is needed but
            // a share is being sent, the value is false.
            if (!BoServiceHelper.isBoJoinButtonNeedShow() || ZmCommonShareUtils.isVisibleShareSender() || sceneActive) {
                showRequest = false;
            }
            // False is also posted, so observers can hide a request that was shown earlier.
            liveData.setValue(Boolean.valueOf(showRequest));
        }
    }

    public void onStartBoClicked() {
        // A host who is already in this breakout room gets a tip instead of joining again.
        if (BoServiceHelper.isHostInThisBo()) {
            hostInCurrentMeeting();
        } else {
            BoServiceHelper.clickJoinBo();
        }
    }

    private void hostInCurrentMeeting() {
        ZmMutableLiveData liveData = getBOLiveData(BOLiveDataType.SHOW_TIP_BO_HOST_IN_CURRENT_MEETING);
        if (liveData != null) {
            liveData.setValue(Boolean.TRUE);
        }
    }

    private void notifyMasterUserListUpdated(boolean changed) {
        ZmMutableLiveData liveData = getBOLiveData(BOLiveDataType.BO_MASTER_CONF_USER_LIST_UPDATED);
        if (liveData != null) {
            liveData.setValue(Boolean.valueOf(changed));
        }
    }

    public BoConfModel(ZmBaseConfViewModel zmBaseConfViewModel) {
        super(zmBaseConfViewModel);
    }

    public void showNewAttendeeWaitDialogIfNeeded() {
        CmmUser user = CurrentUserHelper.getCurrentUser();
        // With no current user, or one in silent mode, nothing happens, not even a button refresh.
        if (user != null && !user.inSilentMode()) {
            // A started breakout that has no assignment for this user gets the wait dialog, unless
            // the user is host or co-host; every other case only refreshes the button.
            if (BoServiceHelper.isBoStartedAndUnassigned() && !ConfHelper.isSceneMyselfHostCoHost()) {
                ZmMutableLiveData liveData = getBOLiveData(BOLiveDataType.SHOW_NEW_ATTENDEE_WAIT_UNASSIGNED_DIALOG);
                if (liveData != null) {
                    liveData.setValue(Boolean.TRUE);
                }
            } else {
                updateBoButton();
            }
        }
    }

    @Override
    protected String getLogTag() {
        return "ZmBoConfModel";
    }

    @Override
    public void onCreated() {
        super.onCreated();
        // The key is the module's string form; clear must use the same key to remove the listener.
        CallbackRegistry.addListener(ZmModules.MODULE_BO.toString(), this.boListener);
    }

    @Override
    public void clear() {
        super.clear();
        CallbackRegistry.removeListener(ZmModules.MODULE_BO.toString(), this.boListener);
    }

    public boolean endAllBo() {
        ZMLog.i(getLogTag(), "endAllBO start ", new Object[0]);
        // Returns the helper's result unchanged; the log line is the only extra work.
        return BoServiceHelper.endAllBo();
    }

    public void refreshBoButton() {
        updateBoButton();
    }

    public void clearAllBoUi() {
        ZmMutableLiveData liveData = getBOLiveData(BOLiveDataType.CLEAR_ALL_BOUI);
        if (liveData != null) {
            liveData.setValue(Boolean.TRUE);
        }
    }

    public void handleLeaveAction(LeaveBtnAction leaveBtnAction) {
        // Only four actions are handled; any other value does nothing.
        if (leaveBtnAction == LeaveBtnAction.BO_LEAVE_BO_BTN) {
            BoServiceHelper.leaveBo();
        } else if (leaveBtnAction == LeaveBtnAction.BO_TYPE_END_ALL_BO_BTN) {
            endAllBo();
        } else {
            if (leaveBtnAction == LeaveBtnAction.BO_LEAVE_MEETING_BTN) {
                // The leave and end branches differ only in which flag is set on the
                // LeaveCallInfo; if the leave slot is missing, nothing is posted.
                LeaveCallInfo fw = new LeaveCallInfo();
                fw.setLeaveMeeting(true);
                ZmMutableLiveData liveData = getLeaveLiveData(LeaveLiveDataType.LEAVE_CALL_WITH_INFO);
                if (liveData == null) {
                    return;
                }
                liveData.setValue(fw);
            } else if (leaveBtnAction == LeaveBtnAction.BO_END_MEETING_BTN) {
                LeaveCallInfo fw = new LeaveCallInfo();
                fw.setEndMeeting(true);
                ZmMutableLiveData liveData = getLeaveLiveData(LeaveLiveDataType.LEAVE_CALL_WITH_INFO);
                if (liveData == null) {
                    return;
                }
                liveData.setValue(fw);
            }
        }
    }
}
