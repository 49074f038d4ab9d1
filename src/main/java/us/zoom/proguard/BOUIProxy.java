/*
 * Turns breakout-room state from ZmBOViewModel into dialogs on the attached activity. attach3
 * stores the activity weakly and then calls observeViewModel, which gets the view model scoped to
 * that activity and registers observers tied to its lifecycle. Each observer reports a null value
 * through ErrorReporter; otherwise it either passes the value back to a view model handler or
 * calls one of the private show or dismiss methods here. Fragment dialogs are found again by tag
 * so that duplicates are not stacked. CustomAlertDialog instances live in fields and are cleared
 * when their buttons fire or when dismissAllBOUI runs. Most UI methods read the activity through
 * getActivity and return silently once detach has cleared it.
 */
package us.zoom.proguard;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.lang.ref.WeakReference;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.bo.ZmBOViewModel;
import us.zoom.module.ZmModules;
import us.zoom.module.data.types.ZmBOExternalMsgType;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class BOUIProxy {
    private static final String TAG = "ZmBOUIProxy";

    /**
     * Fragment tags used both when showing a BoRequestDialog and when looking it up later, so each
     * tag identifies one dialog slot; dismissAllBOUI closes every one of them.
     */
    private static final String inviteReturnToMainSessionTag = "bo_invite_return_to_main_session_tag";
    public static final String leaveBoTag = "bo_leave_bo_tag";
    private static final String endAllBoInBoTag = "bo_end_all_bo_in_bo_tag";
    private static final String endAllBoInMasterTag = "bo_end_all_bo_in_master_tag";

    /**
     * The activity is held weakly so this proxy does not keep it alive; it is null before attach3
     * and after detach, and getActivity then returns null.
     */
    private WeakReference<ZMActivity> activityRef;
    /**
     * Plain alert dialogs are not fragments, so they cannot be found by tag and are tracked here;
     * a non-null field means one was built and has not been cleared yet.
     */
    private CustomAlertDialog askForHelpDialog = null;
    private CustomAlertDialog hostCannotHelpDialog = null;
    private CustomAlertDialog beenEndedDialog = null;
    private CustomAlertDialog runTimeUpDialog = null;

    /**
     * Set by observeViewModel; stays null if attach3 ran without a live activity, which is why the
     * button lambdas and observers check it.
     */
    private ZmBOViewModel viewModel;

    private void showActDisclaimerDialog() {
        // Nothing is shown unless ConfHelper reports that the disclaimer still needs prompting.
        if (ConfHelper.needPromptViewBOActDisclaimer()) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            MeetingServiceHelper.showBOActDisclaimer(fragmentManager);
        }
    }

    /**
     * Shows the return-to-main-session dialog for the inviting user; the int id is widened to long
     * for the BoUtils name lookup.
     */
    private void showReturnToMainSessionDialog(int nFromUserid) {
        ZMLog.d(TAG, "onBOReturnToMainSession: ");
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        String userName = BoUtils.getBoUserName((long) nFromUserid);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(inviteReturnToMainSessionTag);
        // A dialog already under this tag is kept as is, so repeated invitations do not stack
        // dialogs.
        if (fragment instanceof BoRequestDialog) {
            return;
        }

        BoRequestDialog.show(activity.getSupportFragmentManager(),
                userName, false, 2, inviteReturnToMainSessionTag);
    }

    /**
     * Unlike the return dialog, an existing switch-request dialog is dismissed and replaced, so
     * the most recent BO id and name are the ones on screen.
     */
    private void showBOSwitchRequestedUI2(BoSwitchRequestUiInfo startRequestUIInfo) {
        ZMLog.d(TAG, "showBOSwitchRequestedUI() called with: startRequestUIInfo = [" + startRequestUIInfo + "]");
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(BoSwitchRequestDialog.class.getName());
        if (fragment instanceof BoSwitchRequestDialog) {
            ((BoSwitchRequestDialog) fragment).dismiss();
        }
        BoSwitchRequestDialog.show(activity.getSupportFragmentManager(),
                startRequestUIInfo.getBoId(),
                startRequestUIInfo.getBoName());
    }

    /**
     * Closes the five tagged fragment dialogs and the four tracked alert dialogs, then nulls those
     * fields so the next show call builds fresh ones; showBORunTimeUpDialog2 depends on this reset
     * to show again.
     */
    private void dismissAllBOUI() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(BoSwitchRequestDialog.class.getName());
        if (fragment instanceof BoSwitchRequestDialog) {
            ((BoSwitchRequestDialog) fragment).dismiss();
        }

        fragment = fragmentManager.findFragmentByTag(leaveBoTag);
        if (fragment instanceof BoRequestDialog) {
            ((BoRequestDialog) fragment).dismiss();
        }

        fragment = fragmentManager.findFragmentByTag(endAllBoInBoTag);
        if (fragment instanceof BoRequestDialog) {
            ((BoRequestDialog) fragment).dismiss();
        }

        fragment = fragmentManager.findFragmentByTag(endAllBoInMasterTag);
        if (fragment instanceof BoRequestDialog) {
            ((BoRequestDialog) fragment).dismiss();
        }

        fragment = fragmentManager.findFragmentByTag(inviteReturnToMainSessionTag);
        if (fragment instanceof BoRequestDialog) {
            ((BoRequestDialog) fragment).dismiss();
        }
        if (askForHelpDialog != null) {
            if (askForHelpDialog.isShowing()) {
                askForHelpDialog.dismiss();
            }
            askForHelpDialog = null;
        }
        if (runTimeUpDialog != null) {
            if (runTimeUpDialog.isShowing()) {
                runTimeUpDialog.dismiss();
            }
            runTimeUpDialog = null;
        }
        if (hostCannotHelpDialog != null) {
            if (hostCannotHelpDialog.isShowing()) {
                hostCannotHelpDialog.dismiss();
            }
            hostCannotHelpDialog = null;
        }
        if (beenEndedDialog != null) {
            if (beenEndedDialog.isShowing()) {
                beenEndedDialog.dismiss();
            }
            beenEndedDialog = null;
        }
    }

    /**
     * All BO UI and tips are cleared before the meeting check, so a stop request wipes the dialogs
     * even when the user is no longer in a BO meeting.
     */
    private void handleStopRequest(int code) {
        ZMLog.i(TAG, "onBOStopRequestReceived start waitSeconds=%d", code);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        dismissAllBOUI();
        clearBOTips();
        if (!ConfHelper.isInBOMeeting()) {
            return;
        }

        // A code of zero or less skips the leave dialog and goes straight to BoUtils.tryStartBo; a
        // positive code, which the log line calls wait seconds, is passed to the leave dialog.
        if (code <= 0) {
            BoUtils.tryStartBo();
            return;
        }
        // A leave dialog that is already showing is left alone, so later stop requests do not
        // replace it.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(leaveBoTag);
        if (fragment instanceof BoRequestDialog) {
            return;
        }
        BoRequestDialog.show(activity.getSupportFragmentManager(),
                code,
                true,
                0, leaveBoTag);
        ZMLog.i(TAG, "onBOStopRequestReceived end");
    }

    /**
     * Tablets get the grey-background dialog fragment and phones get BoRoomSelectFragment, both on
     * the activity's fragment manager.
     */
    private void showBORoomSelectFragment(ZMActivity activity) {
        ZMLog.d(TAG, "showBORoomSelectFragment: ");

        boolean isTablet = DeviceUtils.isTablet(activity);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (isTablet) {
            GrayBackgroundDialogFragment.showDialog(fragmentManager);
        } else {
            BoRoomSelectFragment.show(fragmentManager);
        }
    }

    private void clearBOTips() {
        // The module and message type are sent as enum ordinals, so the receiving side must read
        // them with the same enum order.
        ExternalMsgEvent externalMsgAction = new ExternalMsgEvent(ZmModules.MODULE_BO.ordinal(),
                ZmBOExternalMsgType.EXT_MSG_BO_CLEAR_BO_TIPS.ordinal(), null);
        // The event is handed to MainThreadFacade instead of being handled here.
        MainThreadFacade.getInstance().addCallback(externalMsgAction);
    }

    private void showBORunTimeUpDialog2(int scheduleTime) {
        ZMLog.d(TAG, "showBORunTimeUpDialog() called with: scheduleTime = [" + scheduleTime + "]");
        // While a time-up dialog is tracked, new schedule times are ignored; only dismissAllBOUI,
        // the close button, or a start request with a BO id clears the field.
        if (runTimeUpDialog != null) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        dismissAllBOUI();
        clearBOTips();
        // Integer division truncates: scheduleTime 150 gives 2 minutes in the message, and
        // anything under 60 gives 0.
        int minutes = scheduleTime / 60;
        String msg = activity.getResources().getString(R.string.zm_bo_msg_time_up_notification_34298, minutes);
        runTimeUpDialog = new CustomAlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButtonRes(R.string.zm_btn_keep_open_34298, (d,i)->{
                })
                .setPositiveButtonRes(R.string.zm_btn_close_now_34298, (d,i)->{
                    // Close now ends every BO through the view model; if the view model was never
                    // set, it only clears the field.
                    if (viewModel != null) {
                        viewModel.endAllBO();
                    }
                    runTimeUpDialog = null;
                })
                .create();
        runTimeUpDialog.show();
        ZMLog.d(TAG, "showBORunTimeUpDialog end ");
    }

    /**
     * Shows or updates the end-all countdown inside a BO. An existing dialog is only updated; a
     * new one is shown only while the view model is not yet ending.
     */
    private void showBOStoppingTick2(int leftSeconds) {
        if (viewModel == null) {
            return;
        }
        ZMLog.d(TAG, "showBOStoppingTick() called with: leftSeconds = [" + leftSeconds + "]");
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(endAllBoInBoTag);
        if (fragment instanceof BoRequestDialog) {
            BoRequestDialog boRequestDialog = (BoRequestDialog) fragment;
            boRequestDialog.updateLeftSeconds(leftSeconds);
        } else {
            // Example: at tick 30 no dialog exists and isEnding is false, so one is shown. If the
            // user then dismisses it, ticks 29, 28 and so on find no dialog, but isEnding is now
            // true, so it is not shown again.
            if (!viewModel.isEnding()) {
                BoRequestDialog.show(activity.getSupportFragmentManager(),
                        leftSeconds,
                        false,
                        0, endAllBoInBoTag);
            }
        }
        // Set on every tick, not only when a dialog is shown, so only the first tick can open the
        // dialog.
        viewModel.setEnding(true);
    }

    private void showEndAllBODialogInMasterConf2(int stopWaitingTime) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ZMLog.d(TAG, "showEndAllBODialogInMasterConf() called with: stopWaitingTime = [" + stopWaitingTime + "]");
        // In the master conference only the first end-all notice is shown; later timeouts do not
        // update or replace it.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(endAllBoInMasterTag);
        if (fragment instanceof BoRequestDialog) {
            return;
        }
        BoRequestDialog.show(activity.getSupportFragmentManager(),
                stopWaitingTime,
                true,
                1, endAllBoInMasterTag);
    }

    private void showHostCannotHelpDialog() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // A showing instance is dismissed before the field is overwritten, so at most one of these
        // dialogs is tracked at a time.
        if (hostCannotHelpDialog != null && hostCannotHelpDialog.isShowing()) {
            hostCannotHelpDialog.dismiss();
        }
        hostCannotHelpDialog = new CustomAlertDialog.Builder(activity)
                .setMessageRes(R.string.zm_bo_msg_host_cannot_help)
                .setCancelable(false)
                .setPositiveButtonRes(R.string.zm_btn_ok, (d, i) -> {
                    hostCannotHelpDialog = null;
                })
                .create();
        hostCannotHelpDialog.show();
    }

    private void observeViewModel() {
        // Everything below needs the activity as both ViewModelStoreOwner and LifecycleOwner, so a
        // missing activity is reported and no observers are registered.
        ZMActivity owner = getActivity();
        if (owner == null) {
            ErrorReporter.reportNullPointer("init");
            return;
        }
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        // The provider is scoped to the activity's view model store, so repeated attaches to the
        // same activity get the same ZmBOViewModel instance.
        ViewModelProvider viewModelProvider = new ViewModelProvider(owner, factory);
        viewModel = viewModelProvider.get(ZmBOViewModel.class);

        // Observers are bound to the activity's lifecycle, so they only receive values while it is
        // active and are dropped when it is destroyed.
        viewModel.getControlStatusChanged().observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ZMLog.d(TAG, "getMasterConfHostOrBocontrolChanged onChanged: ");
                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("getMasterConfHostOrBocontrolChanged");
                    return;
                }
                if (viewModel != null) {
                    viewModel.checkHideNormalMessageTip();
                }
            }
        });

        viewModel.getEndTimeout().observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                ZMLog.d(TAG, "getShowEndAllBoDialogInMasterConf onChanged: ");
                if (integer == null) {
                    ErrorReporter.reportNullPointer("getShowEndAllBoDialogInMasterConf");
                    return;
                }
                showEndAllBODialogInMasterConf2(integer);
            }
        });

        viewModel.getScheduledTime().observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                ZMLog.d(TAG, "getShowBoRuntimeUpDialogimeUpDialog onChanged: ");
                if (integer == null) {
                    ErrorReporter.reportNullPointer("getShowBoRuntimeUpDialogimeUpDialog");
                    return;
                }
                showBORunTimeUpDialog2(integer);
            }
        });

        // The raw stopping tick goes back to the view model; the seconds it derives arrive through
        // getStoppingSeconds and drive showBOStoppingTick2.
        viewModel.getStoppingTick().observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                ZMLog.d(TAG, "getOnBostoppingTick onChanged: ");
                if (integer == null) {
                    ErrorReporter.reportNullPointer("getOnBostoppingTick");
                    return;
                }
                if (viewModel != null) {
                    viewModel.onStoppingTick(integer);
                }
            }
        });

        viewModel.getStoppingSeconds().observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                ZMLog.d(TAG, "getOnBostoppingTick onChanged: ");
                if (integer == null) {
                    ErrorReporter.reportNullPointer("getOnBostoppingTick");
                    return;
                }
                showBOStoppingTick2(integer);
            }
        });

        // A start request that carries a BO id forgets the tracked time-up dialog without
        // dismissing it, so a later schedule time can raise a new one.
        viewModel.getStartRequest().observe(owner, new Observer<BoStartRequest>() {
            @Override
            public void onChanged(BoStartRequest startRequest) {
                ZMLog.d(TAG, "getBoStartRequest onChanged: ");
                if (startRequest == null) {
                    ErrorReporter.reportNullPointer("getBoStartRequest");
                    return;
                }
                if (startRequest.getBoId() != null) {
                    runTimeUpDialog = null;
                }
                if (viewModel != null) {
                    viewModel.handleStartRequest(startRequest);
                }
            }
        });

        viewModel.getJoinRequest().observe(owner, new Observer<BoSwitchRequestUiInfo>() {
            @Override
            public void onChanged(BoSwitchRequestUiInfo boSwitchRequestUiInfo) {
                ZMLog.d(TAG, "getShowBoSwitchRequestedUI onChanged: ");
                if (boSwitchRequestUiInfo == null) {
                    ErrorReporter.reportNullPointer("getShowBoSwitchRequestedUI");
                    return;
                }
                showBOSwitchRequestedUI2(boSwitchRequestUiInfo);
            }
        });

        viewModel.getStopRequestCode().observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                ZMLog.d(TAG, "getBoStopRequest onChanged: ");
                if (integer == null) {
                    ErrorReporter.reportNullPointer("getBoStopRequest");
                    return;
                }
                handleStopRequest(integer);
            }
        });

        viewModel.getHelpRequestResult().observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer ret) {
                ZMLog.d(TAG, "getBoHelpRequestHandle onChanged: ");
                if (ret == null) {
                    ErrorReporter.reportNullPointer("getBoHelpRequestHandle");
                    return;
                }
                if (viewModel != null) {
                    viewModel.handleHelpRequestResult(ret);
                }
            }
        });

        // Whatever Boolean arrives, true or false, opens the host-cannot-help dialog; only null is
        // filtered out.
        viewModel.getHelpRequestHandled().observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ZMLog.d(TAG, "getShowHostCannotForHelpDialog onChanged: ");
                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("getShowHostCannotForHelpDialog");
                    return;
                }
                showHostCannotHelpDialog();
            }
        });

        viewModel.getSwitchRequest().observe(owner, new Observer<BoStartRequest>() {
            @Override
            public void onChanged(BoStartRequest startRequest) {
                ZMLog.d(TAG, "getBoSwitchRequest onChanged: ");
                if (startRequest == null) {
                    ErrorReporter.reportNullPointer("getBoSwitchRequest");
                    return;
                }
                if (viewModel != null) {
                    viewModel.handleSwitchRequest(startRequest);
                }
            }
        });

        viewModel.getReturnToMainSession().observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                ZMLog.d(TAG, "onChanged: getBoReturnToMainSession");
                if (integer == null) {
                    ErrorReporter.reportNullPointer("getBoReturnToMainSession");
                    return;
                }
                showReturnToMainSessionDialog(integer);
            }
        });

        viewModel.getBOCountChanged().observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ZMLog.d(TAG, "getShowBORoomSelectFragment onChanged: ");

                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("getShowBORoomSelectFragment");
                    return;
                }
                // Re-checks the weak reference before showing but passes the captured owner,
                // because the activity may have been detached while the observer is still
                // registered.
                if (getActivity() != null) {
                    showBORoomSelectFragment(owner);
                } else {
                    ErrorReporter.reportNullPointer("getShowBORoomSelectFragment activity1");
                }
            }
        });

        // A BO-ended value opens the ask-for-help dialog, not a meeting-ended dialog.
        viewModel.getBOEnded().observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ZMLog.d(TAG, "getShowBOHelpDialog onChanged: ");

                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("getShowBOHelpDialog");
                    return;
                }
                showAskForHelpDialog();
            }
        });

        // A blocked BO start opens the been-ended dialog.
        viewModel.getBOStartBlocked().observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ZMLog.d(TAG, "onChanged: getShowBOMeetingHasEndDialog");
                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("getShowBOMeetingHasEndDialog");
                    return;
                }
                showBOMeetingHasEndDialog();
            }
        });

        // A BO-ready value closes every BO dialog through dismissAllBOUI.
        viewModel.getBOReady().observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ZMLog.d(TAG, "onChanged: getCloseAllBOUI");
                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("getCloseAllBOUI");
                    return;
                }
                dismissAllBOUI();
            }
        });

        viewModel.getBOConfReady().observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ZMLog.d(TAG, "onChanged: getNeedPromptViewBOActDisclaimerDialog");
                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("getNeedPromptViewBOActDisclaimerDialog");
                    return;
                }
                showActDisclaimerDialog();
            }
        });
    }

    /**
     * Uses the same replace-then-track pattern as the host-cannot-help dialog; the OK button only
     * clears the field.
     */
    private void showBOMeetingHasEndDialog() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (beenEndedDialog != null && beenEndedDialog.isShowing()) {
            beenEndedDialog.dismiss();
        }
        beenEndedDialog = new CustomAlertDialog.Builder(activity)
                .setMessageRes(R.string.zm_bo_msg_been_ended)
                .setCancelable(false)
                .setPositiveButtonRes(R.string.zm_btn_ok, (d, i) -> {
                    beenEndedDialog = null;
                })
                .create();
        beenEndedDialog.show();
    }

    private void showAskForHelpDialog() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (askForHelpDialog != null && askForHelpDialog.isShowing()) {
            askForHelpDialog.dismiss();
        }
        askForHelpDialog = new CustomAlertDialog.Builder(activity)
                .setMessageRes(R.string.zm_bo_msg_ask_for_help)
                .setCancelable(false)
                .setNegativeButtonRes(R.string.zm_btn_cancel, (d, i) -> {
                    askForHelpDialog = null;
                })
                .setPositiveButtonRes(R.string.zm_bo_btn_ask_for_help, (d, i) -> {
                    // Asking for help stops the BO through BoUtils before the field is cleared;
                    // Cancel only clears it.
                    BoUtils.stopBo();
                    askForHelpDialog = null;
                })
                .create();
        askForHelpDialog.show();
    }

    /**
     * The reference must be stored before observeViewModel runs, because that method reads the
     * activity through getActivity.
     */
    public void attach3(ZMActivity activity) {
        ZMLog.d(TAG, "attach() called with: activity = [" + activity + "]");
        activityRef = new WeakReference<>(activity);

        observeViewModel();
    }

    public void detach(){
        // Only the activity reference is released; the observers stay bound to the activity's
        // lifecycle, and later UI calls return early because getActivity yields null.
        ZMLog.d(TAG, "dettach: ");
        if (activityRef != null) {
            activityRef.clear();
        }
        activityRef = null;
    }

    public ZMActivity getActivity() {
        // Returns null both before attach3 and after the referenced activity has been collected.
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }
}
