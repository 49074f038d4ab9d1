/*
 * Turns meeting events into toasts, reminders, dialogs, share resets and call exits for the
 * meeting screen, on top of ConfStatusPipUIProxy. attach subscribes the suspend observer to the
 * conference view model's UI command store. The overridden register hooks each build a table of
 * observers, keyed by integer command id or by enum type, and hand the whole table to taskTracker,
 * which holds the bindings. Every callback reads getActivity() when it fires, not when it is
 * registered, and returns early on a missing activity or null payload, usually reporting it
 * through ErrorReporter. Most handlers fetch a view model by class name from ConfViewModelMgr and
 * delegate the work to it.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.MeetingEndMessageActivity;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionMgr;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType;

import java.util.HashMap;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ConfStatusUIProxy extends ConfStatusPipUIProxy {

    /**
     * Bound in attach to the suspend-meeting command; each emission shows a long confirmation
     * toast. A null value or missing activity is reported and ignored, so no toast appears.
     */
    private Observer<Boolean> suspendObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            Activity activity = getActivity();
            if (aBoolean == null || activity == null) {
                ErrorReporter.reportNullPointer("CMD_CONF_AVATAR_PERMISSION_CHANGED");
                return;
            }
            ZMToast.showToast(activity.getString(R.string.zm_lbl_suspend_success_toast_200528), Toast.LENGTH_LONG);
        }
    };


    /**
     * Runs for the info-barrier command with a share data type. Nothing happens unless an activity
     * exists and isShareBlockedByInfoBarrier reports the type as blocked; in that case sharing may
     * be stopped, the share state is reset and an unable-to-share tip is shown.
     */
    private void showShareUnavailableTip(long dataType) {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!ZmCommonShareUtils.isShareBlockedByInfoBarrier(dataType)) {
            return;
        }
        // stopShare2 runs only when this user is the visible sender and the barrier reports
        // sharing as blocked. resetShareState below runs either way, so local share state is
        // cleared even when nothing was being sent.
        if (ZmCommonShareUtils.isVisibleShareSender() && !ZmCommonShareUtils.isShareNotBlockedByInfoBarrier()) {
            ZmCommonShareUtils.stopShare2(MeetingUiHelper.getConfViewModel((Activity) activity));
        }
        ZmCommonShareUtils.resetShareState(MeetingUiHelper.getConfViewModel((Activity) activity));
        String tip = activity.getString(R.string.zm_unable_to_share_in_meeting_msg_93170);
        PollingMessageArgs params = new PollingMessageArgs.Builder(TipMessageType.TIP_UNABLE_TO_SHARE.name())
                .setMessage(tip)
                .build();
        InviteTipDisplay.show(activity.getSupportFragmentManager(),
                params);
    }

    /**
     * Opens the URL only when it is non-empty, but leaves the call whenever the activity is a
     * ClosableMeetingActivity. An empty or null URL therefore still ends the meeting on such
     * activities.
     */
    private void jumpToExternalUrl(String url) {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (!StringUtils.isEmptyOrNull(url)) {
            ZmIntentUtils.openUrl(activity, url, true);
        }
        //finish the conf
        if (activity instanceof ClosableMeetingActivity) {
            ZmMeetingHelper.leaveCall((ClosableMeetingActivity) activity);
        }

    }

    /**
     * The superclass attach runs first. If the activity has no conference view model, or the store
     * has no live data for SUSPEND_MEETING_RECEIVED, the failure is reported and the suspend
     * observer is not registered.
     */
    @Override
    public void attach(@NonNull ZMActivity activity) {
        super.attach(activity);

        ZmBaseConfViewModel confSinkModel = ConfViewModelMgr.getInstance().getViewModel(activity);
        if (confSinkModel == null) {
            ErrorReporter.reportNullPointer("attach");
            return;
        }
        ZmMutableLiveData liveData = confSinkModel.getConfUICmdStore().getUICmdLiveData(ZmConfUICmdType.SUSPEND_MEETING_RECEIVED);
        if (liveData == null) {
            ErrorReporter.reportNullPointer("attach");
        } else {
            // observeForeverWrapped registers with no lifecycle owner, so the live data and the
            // returned wrapper are stored together in taskTracker.
            taskTracker.addBinding(liveData, liveData.observeForeverWrapped(suspendObserver));
        }
    }

    /**
     * A long toast appears only when avatars are being disallowed; allowing them shows none. A
     * missing activity also skips the superclass handling.
     */
    @Override
    protected void sinkAvatarPermissionChanged(boolean allowAvatar) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!allowAvatar) {
            ZMToast.showToast(activity.getString(R.string.zm_lbl_hide_profile_picture_success_toast_200528), Toast.LENGTH_LONG);
        }
        super.sinkAvatarPermissionChanged(allowAvatar);
    }


    /**
     * Adds four conference command observers, keyed 92, 85, 117 and 189, after the superclass
     * ones, and registers them in one call at the end.
     */
    @Override
    protected void registerConfFailObserver(ZMActivity activity) {
        super.registerConfFailObserver(activity);
        SparseArray<Observer> confCmdObserverArr = new SparseArray<>();

        confCmdObserverArr.put(92, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRecording) {
                ZMActivity activity = getActivity();
                if (isRecording == null || activity == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_RECORD_STATUS");
                    return;
                }
                // With no RecordMgr the event is dropped silently, unlike the null payload case
                // above, which is reported.
                RecordMgr recordMgr = RecordMgrHelper.getRecordMgr2();
                if (recordMgr == null) {
                    return;
                }
                // The reminder follows the record manager's current state; the Boolean payload is
                // only checked for null.
                if (recordMgr.theMeetingisBeingRecording()) {
                    ConfReminderViewModel navChannel =
                            (ConfReminderViewModel) ConfViewModelMgr.getInstance().getViewModel(activity, ConfReminderViewModel.class.getName());
                    if (navChannel == null) {
                        return;
                    }
                    navChannel.showReminder(R.string.zm_alert_remind_recording_title_webinar_68355, TipDefaults.RECORDING_REMINDER);
                }
            }
        });

        confCmdObserverArr.put(85, new Observer<Long>() {
            @Override
            public void onChanged(Long timeRemaining) {
                if (timeRemaining == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_PAYREMINDER");
                    return;
                }
                CommonConfViewModel navChannel =
                        (CommonConfViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), CommonConfViewModel.class.getName());
                if (navChannel == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_PAYREMINDER");
                    return;
                }
                navChannel.handleFreeMeetingStatus(timeRemaining.longValue());
            }
        });

        confCmdObserverArr.put(117, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean canUnMuteVideo) {
                if (canUnMuteVideo == null) {
                    ErrorReporter.reportNullPointer("CMD_ROSTER_ATTRIBUTE_CHANGED_FORALL");
                    return;
                }
                // Dispatches an emoji reaction event for the default conference instance type with
                // -1 as the second argument, then refreshes the raise-hand tip. The payload value
                // itself is not used.
                ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl().
                        dispatchEmojiReactionEvent(new ShareSourceInfo(ConfInstMgr.getInstance().getDefaultConfInst().getConfinstType(), -1L));
                CommonConfViewModel navChannel =
                        (CommonConfViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), CommonConfViewModel.class.getName());
                if (navChannel != null) {
                    navChannel.updateRaiseHandTip();
                }
            }
        });
        confCmdObserverArr.put(189, new Observer<Long>() {

            @Override
            public void onChanged(Long dataType) {
                if (dataType == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_INFO_BARRIER_CHANGED");
                    return;
                }
                showShareUnavailableTip(dataType.longValue());
            }
        });

        // The same activity is passed as both arguments. Every entry has to be in the array before
        // this call, because the table is handed over only once.
        taskTracker.addConfCmdObservers(activity, activity, confCmdObserverArr);
    }

    @Override
    protected String getTag() {
        return "ZmConfStatusUIProxy";
    }

    /**
     * Unlike the other register overrides here, this one does not call the superclass version. It
     * maps two UI command types to observers.
     */
    @Override
    protected void registerBackstageObserver(ZMActivity activity) {
        HashMap<ZmConfUICmdType, Observer> liveDataCmdObserverArr = new HashMap<>();
        liveDataCmdObserverArr.put(ZmConfUICmdType.JUMP_TO_EXTERNAL_URL, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                jumpToExternalUrl(url);
            }
        });
        // The Boolean payload is ignored: any emission, even null, calls onShareActiveUser with
        // the activity's conference view model.
        liveDataCmdObserverArr.put(ZmConfUICmdType.USER_SWITCH_SHARE_SOURCE, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                ZMActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                ZmCommonShareUtils.onShareActiveUser(
                        MeetingUiHelper.getConfViewModel((Activity) activity));
            }
        });
        taskTracker.addConfUICmdObservers(activity, activity, liveDataCmdObserverArr);

    }

    /**
     * Adds one leave-error observer after the superclass ones. showTokenExpired is called before
     * leaveCall, so the token-expired message is launched before the meeting activity leaves.
     */
    @Override
    protected void registerLeaveErrorObserver(ZMActivity activity) {
        super.registerLeaveErrorObserver(activity);
        HashMap<LeaveLiveDataType, Observer> liveDataCmdObserverArr = new HashMap<>();
        liveDataCmdObserverArr.put(LeaveLiveDataType.CONF_CANNOT_START_TOKENEXPIRE, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                ZMActivity activity = getActivity();
                if (b == null || activity == null) {
                    ErrorReporter.reportNullPointer("CONF_CANNOT_START_TOKENEXPIRE");
                    return;
                }
                MeetingEndMessageActivity.showTokenExpired(activity);
                if (activity instanceof ClosableMeetingActivity) {
                    ZmMeetingHelper.leaveCall((ClosableMeetingActivity) activity);
                }
            }
        });
        taskTracker.addLeaveLiveDatas(activity, activity, liveDataCmdObserverArr);
    }


    /**
     * Adds eight user command observers on top of the superclass ones, each receiving a
     * ShareSourceInfo. A missing view model is skipped without a report, while a null payload is
     * reported for every entry except 62.
     */
    @Override
    protected void registerUserNameObserver(ZMActivity activity) {
        super.registerUserNameObserver(activity);
        SparseArray<Observer> cmdObserverArr = new SparseArray<>();

        cmdObserverArr.put(26, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo shareSourceInfo) {

                if (shareSourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_VIDEO_REQUEST_UNMUTE_BYHOST");
                    return;
                }
                // The model is looked up under the VideoConfModel name but cast to
                // VideoConfPipModel. The dialog appears only when the instance is also a
                // VideoConfModel.
                VideoConfPipModel videoConfModel =
                        (VideoConfPipModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), VideoConfModel.class.getName());
                if (videoConfModel instanceof VideoConfModel) {
                    ((VideoConfModel) videoConfModel).showAskStartVideoDialog(shareSourceInfo);
                }
            }
        });
        cmdObserverArr.put(62, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo shareSourceInfo) {

                // The payload is not null-checked here, because refreshStatus does not take it.
                CommonConfViewModel navChannel =
                        (CommonConfViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), CommonConfViewModel.class.getName());
                if (navChannel != null) {
                    navChannel.refreshStatus();
                }
            }
        });

        cmdObserverArr.put(1, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo shareSourceInfo) {
                if (shareSourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_HOST_CHANGED");
                    return;
                }
                // Looked up under the UserConfModel name and cast to UserConfPipViewModel before
                // the payload is passed to onHostChanged.
                UserConfPipViewModel confSinkModel = (UserConfPipViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), UserConfModel.class.getName());
                if (confSinkModel != null) {
                    confSinkModel.onHostChanged(shareSourceInfo);
                }
            }
        });

        cmdObserverArr.put(50, new Observer<ShareSourceInfo>() {
                    @Override
                    public void onChanged(ShareSourceInfo shareSourceInfo) {
                        if (shareSourceInfo == null) {
                            ErrorReporter.reportNullPointer("CMD_USER_ASSIGNCOHOST");
                            return;
                        }
                        CommonConfViewModel navChannel =
                                (CommonConfViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), CommonConfViewModel.class.getName());
                        if (navChannel != null) {
                            navChannel.handleCoHostChange(shareSourceInfo);
                        }
                    }
                }
        );
        // Ids 41 and 42 have identical bodies: both refresh the raise-hand tip on
        // CommonConfViewModel.
        cmdObserverArr.put(41, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo shareSourceInfo) {
                if (shareSourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_RAISE_HAND");
                    return;
                }
                CommonConfViewModel navChannel =
                        (CommonConfViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), CommonConfViewModel.class.getName());
                if (navChannel != null) {
                    navChannel.updateRaiseHandTip();
                }
            }
        });

        cmdObserverArr.put(42, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo shareSourceInfo) {
                if (shareSourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_LOWER_HAND");
                    return;
                }
                CommonConfViewModel navChannel =
                        (CommonConfViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), CommonConfViewModel.class.getName());
                if (navChannel != null) {
                    navChannel.updateRaiseHandTip();
                }
            }
        });

        cmdObserverArr.put(45, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo shareSourceInfo) {
                if (shareSourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_LOWER_HAND");
                    return;
                }

            }
        });

        cmdObserverArr.put(57, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo shareSourceInfo) {
                if (shareSourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_AUDIO_HOST_ASK_UNMUTE");
                    return;
                }

                // Looked up under the AudioConfViewModel name and cast to AudioConfPipModel before
                // the payload goes to onUserAudioStatus.
                AudioConfPipModel confSinkModel = (AudioConfPipModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), AudioConfViewModel.class.getName());
                if (confSinkModel != null) {
                    confSinkModel.onUserAudioStatus(shareSourceInfo);
                }
            }
        });
        taskTracker.addUserCmdObservers(activity, activity, cmdObserverArr);

    }
}
