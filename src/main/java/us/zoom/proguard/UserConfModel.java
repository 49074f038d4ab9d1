/*
 * Extends the user-event handling of UserConfPipViewModel; each override lets the parent run first
 * and then adds its own reactions. Sibling models are reached through viewModel2.getConfModel,
 * keyed by class name, and results are pushed into conf live data for the UI. handleUserEvent
 * reacts to the page total and to the hidden state of ON_USER_UI_EVENTS. onUserStatusChanged maps
 * command codes to live data, onUserEvents sets STOP_PLAY_DUDU_VOICE and the on-hold summary, and
 * onUserStatusNotify refreshes the raise-hand tip. Steps needing viewModel2 are skipped when it is
 * null, while a missing sibling model is reported through ErrorReporter.
 */
package us.zoom.proguard;

import androidx.lifecycle.LiveData;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;

public class UserConfModel extends UserConfPipViewModel {
    public UserConfModel(ZmBaseConfViewModel zmBaseConfViewModel) {
        super(zmBaseConfViewModel);
    }

    @Override // us.zoom.proguard.UserConfPipViewModel
    protected String getLogTag() {
        return "ZmUserConfModel";
    }

    @Override // us.zoom.proguard.UserConfPipViewModel
    public void handleUserEvent(ItemPage itemPage) {
        // getTotal is read from the same page the parent just handled. Total 0 with exactly two
        // non-on-hold clients asks SceneConfModel to check driving mode. Total 1 calls
        // refreshFeccUi on CameraControlModel. Any other total skips both.
        super.handleUserEvent(itemPage);
        int total = itemPage.getTotal();
        if (total == 0) {
            // The count must equal exactly 2; three or more clients do not trigger the
            // driving-mode check.
            if (ConfInstMgr.getInstance().getBaseDefaultConfInst().getClientWithoutOnHoldUserCount(true) == 2) {
                ZmBaseConfViewModel zmBaseConfViewModel = this.viewModel2;
                if (zmBaseConfViewModel != null) {
                    // The controller is fetched under SceneConfModel's class name and cast to
                    // SceneConfModel. A missing entry is reported, not thrown.
                    SceneConfModel drivingModeSceneController = (SceneConfModel) zmBaseConfViewModel.getConfModel(SceneConfModel.class.getName());
                    if (drivingModeSceneController != null) {
                        drivingModeSceneController.checkStartDrivingMode();
                    } else {
                        ErrorReporter.reportNullPointer("handleOnUserEvent");
                    }
                }
            }
        } else if (total == 1) {
            ZmBaseConfViewModel zmBaseConfViewModel2 = this.viewModel2;
            if (zmBaseConfViewModel2 != null) {
                CameraControlModel cameraControlModel = (CameraControlModel) zmBaseConfViewModel2.getConfModel(CameraControlModel.class.getName());
                if (cameraControlModel != null) {
                    cameraControlModel.refreshFeccUi();
                } else {
                    ErrorReporter.reportNullPointer("handleOnUserEvent");
                }
            }
        }
        LiveData confLiveData = getConfLiveData(ZmConfLiveDataType.ON_USER_UI_EVENTS);
        if (confLiveData != null) {
            ConfViewPageState pageState = (ConfViewPageState) confLiveData.getValue();
            // Continues only when the UI-events value exists and reports hidden. A null value or a
            // visible page returns here, so notifyUnencryptedDataChange runs only for a hidden
            // page.
            if (pageState == null || !pageState.isHidden()) {
                return;
            }
            ZmBaseConfViewModel zmBaseConfViewModel3 = this.viewModel2;
            if (zmBaseConfViewModel3 != null) {
                CommonConfViewModel commonConfViewModel = (CommonConfViewModel) zmBaseConfViewModel3.getConfModel(CommonConfViewModel.class.getName());
                if (commonConfViewModel != null) {
                    commonConfViewModel.notifyUnencryptedDataChange();
                } else {
                    ErrorReporter.reportNullPointer("handleOnUserEvent");
                }
            }
        }
    }

    @Override // us.zoom.proguard.UserConfPipViewModel
    public boolean onUserStatusChanged(int instType, int cmd, long userId, int userAction) {
        // A true result from the parent means it consumed the command, so none of the codes below
        // are acted on.
        if (super.onUserStatusChanged(instType, cmd, userId, userAction)) {
            return true;
        }
        ZMLog.d(getLogTag(), "onUserStatusChanged instType=%d cmd=%d userId=%d userAction=%d", Integer.valueOf(instType), Integer.valueOf(cmd), Long.valueOf(userId), Integer.valueOf(userAction));
        // Code 1 skips this block and reaches the record-status step at the end. Every recognised
        // code returns true even when its live data or viewModel2 is absent; only an unrecognised
        // code returns false.
        if (cmd != 1) {
            if (cmd == 74) {
                ZmBaseConfViewModel zmBaseConfViewModel = this.viewModel2;
                if (zmBaseConfViewModel == null) {
                    return true;
                }
                ZmCommonShareUtils.onPTAskShareFile(zmBaseConfViewModel);
                return true;
            }
            if (cmd == 96) {
                // Codes 96, 98, 27, 28 and 62 to 64 publish a ShareSourceInfo of instType and
                // userId with setValue, which LiveData requires on the main thread.
                ZmMutableLiveData liveDataByIndex = getLiveDataByIndex(96);
                if (liveDataByIndex == null) {
                    return true;
                }
                liveDataByIndex.setValue(new ShareSourceInfo(instType, userId));
                return true;
            }
            if (cmd == 98) {
                ZmMutableLiveData liveDataByIndex2 = getLiveDataByIndex(98);
                if (liveDataByIndex2 == null) {
                    return true;
                }
                liveDataByIndex2.setValue(new ShareSourceInfo(instType, userId));
                return true;
            }
            if (cmd == 27) {
                // Code 27 sets REFRESH_TOOLBAR before publishing its source info, so toolbar
                // observers are notified first.
                ZmMutableLiveData confLiveData = getConfLiveData(ZmConfLiveDataType.REFRESH_TOOLBAR);
                if (confLiveData != null) {
                    confLiveData.setValue(Boolean.TRUE);
                }
                ZmMutableLiveData liveDataByIndex3 = getLiveDataByIndex(27);
                if (liveDataByIndex3 == null) {
                    return true;
                }
                liveDataByIndex3.setValue(new ShareSourceInfo(instType, userId));
                return true;
            }
            if (cmd == 28) {
                ZmMutableLiveData liveDataByIndex4 = getLiveDataByIndex(28);
                if (liveDataByIndex4 == null) {
                    return true;
                }
                liveDataByIndex4.setValue(new ShareSourceInfo(instType, userId));
                return true;
            }
            if (cmd == 41) {
                ZmMutableLiveData liveDataByIndex5 = getLiveDataByIndex(41);
                if (liveDataByIndex5 == null) {
                    return true;
                }
                // Codes 41, 42 and 45 use postValue instead. It may be called off the main thread
                // and delivers later, and several posts before delivery keep only the last value.
                liveDataByIndex5.postValue(new ShareSourceInfo(instType, userId));
                return true;
            }
            if (cmd != 42) {
                if (cmd != 45) {
                    // cmd 50 falls through to hiding the record status view, like cmd 1
                    if (cmd != 50) {
                        switch (cmd) {
                            case 62:
                            case 63:
                            case 64:
                                // Codes 62, 63 and 64 share the live data at index 62. For
                                // example, cmd 63 with userId 7 sets a ShareSourceInfo(instType,
                                // 7) there, and observers cannot tell the three codes apart.
                                ZmMutableLiveData liveDataByIndex6 = getLiveDataByIndex(62);
                                if (liveDataByIndex6 == null) {
                                    return true;
                                }
                                liveDataByIndex6.setValue(new ShareSourceInfo(instType, userId));
                                return true;
                            default:
                                return false;
                        }
                    }
                } else {
                    ZmMutableLiveData liveDataByIndex7 = getLiveDataByIndex(45);
                    if (liveDataByIndex7 == null) {
                        return true;
                    }
                    liveDataByIndex7.postValue(new ShareSourceInfo(instType, userId));
                    return true;
                }
            } else {
                ZmMutableLiveData liveDataByIndex8 = getLiveDataByIndex(42);
                if (liveDataByIndex8 == null) {
                    return true;
                }
                liveDataByIndex8.postValue(new ShareSourceInfo(instType, userId));
                return true;
            }
        }
        ZmMutableLiveData confLiveData2 = getConfLiveData(ZmConfLiveDataType.CENTER_HIDE_RECORD_STATUS_VIEW);
        if (confLiveData2 != null) {
            confLiveData2.setValue(Boolean.TRUE);
        }
        return true;
    }

    @Override // us.zoom.proguard.UserConfPipViewModel
    public boolean onUserEvents(int instType, boolean eventFlag, int eventType, List<UserEventInfo> list) {
        // The parent's return value is ignored, and this method always returns true.
        super.onUserEvents(instType, eventFlag, eventType, list);
        // eventType 0 with at least two attendees sets STOP_PLAY_DUDU_VOICE; a single attendee
        // leaves it untouched.
        if (eventType == 0 && ConfStatusMgr.getInstance().getAttendeeCount() >= 2) {
            ZmMutableLiveData confLiveData = getConfLiveData(ZmConfLiveDataType.STOP_PLAY_DUDU_VOICE);
            if (confLiveData != null) {
                confLiveData.setValue(Boolean.TRUE);
            }
        }
        new ArrayList<>(list);
        ZmMutableLiveData confLiveData2 = getConfLiveData(ZmConfLiveDataType.ON_USER_EVENTS_AX);
        // The on-hold summary is set only when ON_USER_EVENTS_AX has active observers, eventType
        // is 0 and the current user can admit.
        if (confLiveData2 != null && confLiveData2.hasActiveObservers() && eventType == 0 && ConfHelper.canCurrentUserAdmit()) {
            List<CmmUser> clientOnHoldUserList = ConfInstMgr.getInstance().getDefaultConfInst().getClientOnHoldUserList();
            // One on-hold user yields that user's screen name, two or more yield only the count,
            // and an empty list returns without touching the live data. Example: three on-hold
            // users set a TextCountHolder with count 3 and no text.
            int size = clientOnHoldUserList.size();
            TextCountHolder textCountHolder = new TextCountHolder();
            if (size == 1) {
                textCountHolder.setText(clientOnHoldUserList.get(0).getScreenName());
            } else {
                if (size <= 1) {
                    return true;
                }
                textCountHolder.setCount(size);
            }
            confLiveData2.setValue(textCountHolder);
        }
        return true;
    }

    @Override // us.zoom.proguard.UserConfPipViewModel
    public void onUserStatusNotify(ShareSourceInfo shareSourceInfo) {
        // After the parent's handling, asks CommonConfViewModel to update the raise-hand tip. A
        // missing model is reported with the same handleOnUserEvent label used elsewhere in this
        // class.
        super.onUserStatusNotify(shareSourceInfo);
        ZmBaseConfViewModel zmBaseConfViewModel = this.viewModel2;
        if (zmBaseConfViewModel != null) {
            CommonConfViewModel commonConfViewModel = (CommonConfViewModel) zmBaseConfViewModel.getConfModel(CommonConfViewModel.class.getName());
            if (commonConfViewModel != null) {
                commonConfViewModel.updateRaiseHandTip();
            } else {
                ErrorReporter.reportNullPointer("handleOnUserEvent");
            }
        }
    }
}
