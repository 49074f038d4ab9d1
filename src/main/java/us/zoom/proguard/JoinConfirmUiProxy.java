package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.broadcast.ZmPtBroadCastReceiver;
import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.model.data.ZmConfViewMode;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmJoinConfirmMLiveDataType;

import java.util.HashMap;

import us.zoom.core.data.common.ZmIntParam;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Presenter that turns join-confirmation UI commands and live-data events into dialogs on the
 * attached activity.
 */
class JoinConfirmUiProxy extends BaseActivityPresenter {
    private CustomAlertDialog dialog;

    private void joinWithScreenName(NamePassCode namePassCode) {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Closes the real-name dialog before showing the name and passcode dialog, so the two are
        // not on screen together.
        VerifyPhoneDialog.dismiss2(activity, true);
        NamePassCodeDialog.show(activity, namePassCode);
    }

    /**
     * A false result reopens the passcode dialog with the screen-name field hidden and the
     * incorrect-password flag set; a true result does nothing here.
     */
    private void handlePasswordResult(boolean z) {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!z) {
            VerifyPhoneDialog.dismiss2(activity, true);
            NamePassCode namePassCode = new NamePassCode();
            namePassCode.setShowScreenName(false);
            namePassCode.setIncorrectPassword(true);
            NamePassCodeDialog.show(activity, namePassCode);
        }
    }

    /**
     * Registers one observer per conference UI command, bound to the activity's lifecycle.
     */
    private void observeConfUiCommands(ZMActivity activity) {
        HashMap<ZmConfUICmdType, Observer> map = new HashMap<>();
        map.put(ZmConfUICmdType.JB_CONFIRM_UNRELIABLE_VANITY_URL, new Observer<CustomizeInfo>() {
            @Override
            public void onChanged(CustomizeInfo customizeInfo) {
                FragmentActivity activity = JoinConfirmUiProxy.this.getActivity();
                // A null payload or a detached activity is reported rather than shown.
                if (customizeInfo == null || activity == null) {
                    ErrorReporter.reportNullPointer("JB_CONFIRM_UNRELIABLE_VANITY_URL");
                } else {
                    CustomizeInfoDialog.show(activity.getSupportFragmentManager(), customizeInfo);
                }
            }
        });
        map.put(ZmConfUICmdType.JB_CONFIRM_MULTI_VANITY_URLS, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                FragmentActivity activity = JoinConfirmUiProxy.this.getActivity();
                if (bool == null || activity == null) {
                    ErrorReporter.reportNullPointer("JB_CONFIRM_MULTI_VANITY_URLS");
                } else {
                    SelectPersonalLinkToJoinDialog.show(activity.getSupportFragmentManager());
                }
            }
        });
        map.put(ZmConfUICmdType.JB_CONFIRM_VERIFY_MEETING_INFO, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                ZMActivity activity = JoinConfirmUiProxy.this.getActivity();
                if (bool == null || activity == null) {
                    ErrorReporter.reportNullPointer("JB_CONFIRM_VERIFY_MEETING_INFO");
                } else {
                    VerifyPhoneDialog.show26(activity);
                }
            }
        });
        map.put(ZmConfUICmdType.JB_CONFIRM_MEETING_INFO, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                JoinConfirmUiProxy.this.joinMeetingWithScreenName();
            }
        });
        map.put(ZmConfUICmdType.JB_REAUEST_WAITING_FOR_HOST, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                // Uses the activity passed to this method, not the current one, and casts the
                // ConfStateModel view model to ConfStatePipModel.
                ConfStatePipModel confStatePipModel = (ConfStatePipModel) ConfViewModelMgr.getInstance().getViewModel(activity, ConfStateModel.class.getName());
                if (confStatePipModel != null) {
                    confStatePipModel.switchViewMode(ZmConfViewMode.WAITING_JOIN_VIEW);
                }
            }
        });
        map.put(ZmConfUICmdType.JB_CONFIRM_PASSWORD_VALIDATE_RESULT, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                // A null value throws here, because this observer has no null check.
                JoinConfirmUiProxy.this.handlePasswordResult(bool.booleanValue());
            }
        });
        map.put(ZmConfUICmdType.JB_CONFIRM_MEETING_STATUS, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                // The lookup uses the current activity, which may be null at this point.
                JoinConfirmModel joinConfirmModel = (JoinConfirmModel) ConfViewModelMgr.getInstance().getViewModel(JoinConfirmUiProxy.this.getActivity(), JoinConfirmModel.class.getName());
                if (joinConfirmModel == null) {
                    ErrorReporter.reportNullPointer("confirmModel");
                } else {
                    joinConfirmModel.handleJoinConfConfirmMeetingStatus2();
                }
            }
        });
        taskTracker.addConfUICmdLiveDatas(activity, activity, map);
    }

    /**
     * Registers observers for join-confirm live-data events; each reports a null payload or a
     * missing activity instead of acting.
     */
    private void observeJoinConfirmCommands(ZMActivity activity) {
        HashMap<ZmJoinConfirmMLiveDataType, Observer> map = new HashMap<>();
        map.put(ZmJoinConfirmMLiveDataType.SHOW_PRIVACY_DISCLAIMER, new Observer<CustomizeInfo>() {
            @Override
            public void onChanged(CustomizeInfo customizeInfo) {
                ZMActivity activity = JoinConfirmUiProxy.this.getActivity();
                if (activity == null || customizeInfo == null) {
                    ErrorReporter.reportNullPointer("SHOW_PRIVACY_DISCLAIMER");
                } else {
                    DisclaimerDialogFragment.show(activity, customizeInfo);
                }
            }
        });
        map.put(ZmJoinConfirmMLiveDataType.SHOW_NET_ERROR_DIALOG, new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                ZMActivity activity = JoinConfirmUiProxy.this.getActivity();
                if (num == null || activity == null) {
                    ErrorReporter.reportNullPointer("SHOW_NET_ERROR_DIALOG");
                } else {
                    NetworkFailedDialogFragment.showDialog(activity, num.intValue());
                }
            }
        });
        map.put(ZmJoinConfirmMLiveDataType.SHOW_JOIN_WEBINAR_DISCLAIMER, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                FragmentActivity activity = JoinConfirmUiProxy.this.getActivity();
                if (bool == null || activity == null) {
                    ErrorReporter.reportNullPointer("SHOW_JOIN_WEBINAR_DISCLAIMER");
                } else {
                    JoinWebinarPanelistDialog.show(activity.getSupportFragmentManager());
                }
            }
        });
        map.put(ZmJoinConfirmMLiveDataType.SHOW_ON_ZOOM_JOIN_DISCLAIMER, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                FragmentActivity activity = JoinConfirmUiProxy.this.getActivity();
                if (bool == null || activity == null) {
                    ErrorReporter.reportNullPointer("SHOW_ON_ZOOM_JOIN_DISCLAIMER");
                } else {
                    ZoomJoinDisclaimerDialog.show(activity.getSupportFragmentManager());
                }
            }
        });
        map.put(ZmJoinConfirmMLiveDataType.SHOW_LOGIN_WHEN_JOIN, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                if (bool == null) {
                    ErrorReporter.reportNullPointer("SHOW_LOGIN_WHEN_JOIN");
                } else {
                    JoinConfirmUiProxy.this.showJoinAuthFailDialog();
                }
            }
        });
        map.put(ZmJoinConfirmMLiveDataType.RESTERT_PROCESS, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                if (bool == null) {
                    ErrorReporter.reportNullPointer("RESTERT_PROCESS");
                } else {
                    MeetingUtils.checkRestartMeeting(true);
                }
            }
        });
        map.put(ZmJoinConfirmMLiveDataType.SHOW_NAME_PASSWORD, new Observer<NamePassCode>() {
            @Override
            public void onChanged(NamePassCode namePassCode) {
                if (namePassCode == null) {
                    ErrorReporter.reportNullPointer("SHOW_NAME_PASSWORD");
                } else {
                    JoinConfirmUiProxy.this.joinWithScreenName(namePassCode);
                }
            }
        });
        map.put(ZmJoinConfirmMLiveDataType.SHOW_CDPR_CONFIRM_DIALOG, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                ZMActivity activity = JoinConfirmUiProxy.this.getActivity();
                if (activity == null || bool == null) {
                    ErrorReporter.reportNullPointer("SHOW_CDPR_CONFIRM_DIALOG");
                } else {
                    ChinaPrivacyDialog.show(activity);
                }
            }
        });
        map.put(ZmJoinConfirmMLiveDataType.SHOW_GDPR_CONFIRM_DIALOG, new Observer<GdprConfirmData>() {
            @Override
            public void onChanged(GdprConfirmData gdprConfirmData) {
                ZMActivity activity = JoinConfirmUiProxy.this.getActivity();
                if (activity == null || gdprConfirmData == null) {
                    ErrorReporter.reportNullPointer("SHOW_GDPR_CONFIRM_DIALOG");
                    return;
                }
                // Dismisses any GDPR dialog already showing so that only the newest data is
                // displayed.
                GdprConfirmDialog existingDialog = GdprConfirmDialog.findDialog(activity.getSupportFragmentManager());
                if (existingDialog != null) {
                    existingDialog.dismiss();
                }
                // Type 0 passes 2 as the third argument; any other type passes 3.
                GdprConfirmDialog.show(activity, gdprConfirmData.getType(), gdprConfirmData.getType() == 0 ? 2 : 3, gdprConfirmData.getPrivacyUrl(), gdprConfirmData.getTosUrl());
            }
        });
        map.put(ZmJoinConfirmMLiveDataType.SHOW_GUEST_PARTICIPANT_LOGIN_WHEN_JOIN, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                if (bool == null) {
                    ErrorReporter.reportNullPointer("SHOW_GUEST_PARTICIPANT_LOGIN_WHEN_JOIN");
                } else {
                    JoinConfirmUiProxy.this.showGuestSignInDialog();
                }
            }
        });
        // A null string is passed through to the dialog, since only the activity is checked.
        map.put(ZmJoinConfirmMLiveDataType.SHOW_UNMUTE_AUDIO_PRIVACY_WHEN_JOIN_MEETING, new Observer<String>() {
            @Override
            public void onChanged(String name) {
                FragmentActivity activity = JoinConfirmUiProxy.this.getActivity();
                if (activity == null) {
                    ErrorReporter.reportNullPointer("SHOW_UNMUTE_AUDIO_PRIVACY_WHEN_JOIN_MEETING");
                } else {
                    HostMuteDialog.showDialog(activity.getSupportFragmentManager(), name);
                }
            }
        });
        map.put(ZmJoinConfirmMLiveDataType.SHOW_PREVIEW_VIDEO_DIALOG, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                ZMActivity activity = JoinConfirmUiProxy.this.getActivity();
                if (activity == null || bool == null) {
                    ErrorReporter.reportNullPointer("SHOW_PREVIEW_VIDEO_DIALOG");
                } else if (MeetingUiHelper.isCombineWaitingEnabled()) {
                    PreviewVideoDialog.show(activity);
                } else {
                    ConfPreviewVideoDialog.show(activity);
                }
            }
        });
        eventTracker.addJoinConfirmLiveDatas(activity, activity, map);
    }

    /**
     * Prompts for a screen name only when needed, prefilling the saved preference value and
     * marking the name dialog as shown, then stops any active auto-started video.
     */
    private void joinMeetingWithScreenName() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        JoinConfirmModel joinConfirmModel = (JoinConfirmModel) ConfViewModelMgr.getInstance().getViewModel(activity, JoinConfirmModel.class.getName());
        if (joinConfirmModel == null) {
            return;
        }
        VerifyPhoneDialog.dismiss2(activity, true);
        NamePassCode namePassCode = new NamePassCode();
        if (!ZmMeetingHelper.needsScreenNamePrompt()) {
            namePassCode.setShowScreenName(false);
        } else {
            namePassCode.setScreenName(PreferenceUtil.readStringValue("screen_name", ""));
            joinConfirmModel.setNameDialogShown(true);
        }
        NamePassCodeDialog.show(activity, namePassCode);
        // This lookup reads the current activity again rather than reusing the local one.
        AutoStartVideoController autoStartVideoController = (AutoStartVideoController) ConfViewModelMgr.getInstance().getViewModel(getActivity(), AutoStartVideoController.class.getName());
        if (autoStartVideoController != null) {
            autoStartVideoController.stopActiveVideo();
        }
    }

    /**
     * Builds the guest sign-in dialog once and reuses it, and does nothing if it is already
     * showing. It cannot be cancelled, so the user must choose a button.
     */
    private void showGuestSignInDialog() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Dialog dialog = this.dialog;
        if (dialog == null) {
            this.dialog = new CustomAlertDialog.Builder(activity).setWindowFlag(true).setMessageRes(R.string.zm_alert_join_tip_87408).setTitle(R.string.zm_alert_join_the_meeting_title_87408).setCancelable(false).setPositiveButtonRes(R.string.zm_alert_sign_in_to_join_title_87408, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // Sends the IPC broadcast before the login request, so the other process is
                    // notified first.
                    ZmPtBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), new ZmIpcData(13, new ZmIntParam(47)));
                    ConfInstMgr.getInstance().getDefaultConfInst().loginToJoinMeetingForGuest();
                }
            }).setNeutralButtonRes(R.string.zm_btn_join_as_guest_87408, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    ConfInstMgr.getInstance().getDefaultConfInst().continueJoinAsGuest();
                }
            }).setNegativeButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // Reports leave reason 1 before leaving, and leaves only when the activity
                    // implements ClosableMeetingActivity.
                    ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason(String.valueOf(1), true);
                    ZMActivity activity = JoinConfirmUiProxy.this.getActivity();
                    if (activity instanceof ClosableMeetingActivity) {
                        ZmMeetingHelper.leaveCall((ClosableMeetingActivity) activity);
                    }
                }
            }).create();
        } else if (dialog.isShowing()) {
            return;
        }
        this.dialog.show();
    }

    /**
     * Shows either the cross-cloud cannot-join notice or a sign-in or switch-account prompt;
     * nothing is shown when there is no activity or conference context.
     */
    private void showJoinAuthFailDialog() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext == null) {
            return;
        }
        // The cross-cloud case offers only Cancel, and Cancel leaves the call.
        if (defaultConfContext.needPromptCannotJoinDifferentMeeting()) {
            String message = activity.getString(R.string.zm_join_meeting_fail_dialog_intercloud_msg_364406);
            CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity);
            if (message != null) {
                builder.setMessage(message);
            }
            builder.setNegativeButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    ZMActivity activity = JoinConfirmUiProxy.this.getActivity();
                    if (activity instanceof ClosableMeetingActivity) {
                        ZmMeetingHelper.leaveCall((ClosableMeetingActivity) activity);
                    }
                }
            });
            CustomAlertDialog alertDialog = builder.create();
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            return;
        }
        String title = null;
        String message;
        int positiveTextRes = R.string.zm_btn_login;
        // A user who is already signed in is offered to switch account; otherwise the button is
        // Login. Both cases share the same message.
        if (defaultConfContext.isConfUserLogin()) {
            title = activity.getString(R.string.zm_join_auth_fail_switch_title_164979);
            message = activity.getString(R.string.zm_join_auth_fail_msg_164979);
            positiveTextRes = R.string.zm_switch_account_129757;
        } else {
            String signInTitle = activity.getString(R.string.zm_join_auth_fail_sign_title_164979);
            message = activity.getString(R.string.zm_join_auth_fail_msg_164979);
            title = signInTitle;
        }
        String positiveText = activity.getString(positiveTextRes);
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity);
        if (title != null) {
            builder.setTitleText(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    ConfInstMgr.getInstance().getDefaultConfInst().loginToJoinMeeting();
                }
            });
        }
        builder.setNegativeButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                ZMActivity activity = JoinConfirmUiProxy.this.getActivity();
                if (activity instanceof ClosableMeetingActivity) {
                    ZmMeetingHelper.leaveCall((ClosableMeetingActivity) activity);
                }
            }
        });
        CustomAlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @Override
    public void attach(ZMActivity activity) {
        super.attach(activity);
        // Observers are registered on every attach; attaching twice registers them twice.
        observeConfUiCommands(activity);
        observeJoinConfirmCommands(activity);
    }

    @Override
    protected String getScreenName() {
        return "ZmJoinConfirmUIProxy";
    }
}
