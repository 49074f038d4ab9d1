/*
 * Connects one ZMActivity to breakout-room events. attach keeps the activity through a weak
 * reference and subscribes handlers to the streams of the activity-scoped ZmNewBOViewModel. Each
 * handler shows, replaces or dismisses a dialog found by fragment tag, or calls ZmBOControl to
 * join, leave or stop rooms. Two one-second timer chains share a lazily created Handler: one
 * counts down to an automatic leave, and the other publishes the time left before the rooms stop
 * and then may offer room selection. The endByMe flag ties a successful end-all request to the
 * later stop and status events, so the client that ended the rooms gets the end-all dialog rather
 * than the leave prompt. clearState and detach stop both timers and reset the flag; after detach,
 * methods that need the activity return early.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.conference.model.message.ZmConfNativeMsgType;

import java.lang.ref.WeakReference;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.newbo.ZmBOControl;
import us.zoom.feature.newbo.ZmNewBOMgr;
import us.zoom.feature.newbo.ZmNewBOViewModel;
import us.zoom.module.ZmModules;
import us.zoom.module.data.types.ZmBOExternalMsgType;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class BoUiProxy {
    private static final String TAG = "ZmNewBOUIProxy";
    /**
     * Fragment tags for BoRequestDialog instances. Each show method looks up its tag first, so at
     * most one dialog per tag is open, and dismissAllDialogs closes them by the same tags.
     */
    private static final String BO_MEETING_INVITE_RETURN_TO_MAIN_SESSION_TAG = "bo_invite_return_to_main_session_tag";
    private static final String BO_MEETING_END_ALL_BO_IN_BO_TAG = "bo_end_all_bo_in_bo_tag";
    private static final String BO_MEETING_END_ALL_BO_IN_MASTER_TAG = "bo_end_all_bo_in_master_tag";
    private static final String BO_MEETING_TIMER_UP_TAG = "bo_timer_up_tag";
    /**
     * Public, unlike the other tags; showLeaveBo, needAutoLeaveBo and dismissAllDialogs all use it
     * to find the leave prompt.
     */
    public static final String BO_MEETING_LEAVE_BO_TAG = "bo_leave_bo_tag";

    /**
     * Activity-scoped view model whose streams observeViewModel subscribes to; it is only set once
     * attach has run.
     */
    private ZmNewBOViewModel viewModel;
    /**
     * Held weakly so the proxy does not keep a finished activity alive; getActivity yields null
     * once detach clears it or it is collected.
     */
    private WeakReference<ZMActivity> activityRef;
    /**
     * Created lazily by checkShowCountdown or startCountDown on the calling thread's looper and
     * shared by both runnables; the stop methods allow it to still be null.
     */
    private Handler handler;
    /**
     * Seconds left before the rooms stop, decremented once per remainStopRunnable tick; zero means
     * the remaining-time timer is idle.
     */
    private long remainStopTime;
    /**
     * Seconds left before the automatic leave; stopCountDown resets it to zero.
     */
    private long countDownTime;
    /**
     * Milliseconds between countdown ticks, so countDownTime counts whole seconds.
     */
    private final long countDownInterval = 1000;
    /**
     * Set when this client's stop request is accepted. handleStopStatus consumes it, and
     * onBoStatusChanged skips the leave prompt while it is set.
     */
    private boolean endByMe = false;
    // Ticks once per second; leaves the room when the countdown reaches zero
    private final Runnable countDownRunnable =  new Runnable() {
        @Override
        public void run() {
            // Example: startCountDown(3) runs this at once with 3, then with 2 and 1 after
            // one-second delays; the run that sees 0, three seconds in, may leave and then ends
            // the chain.
            if (countDownTime <= 0) {
                ZMLog.d(TAG, "mBoCountDownHandler ");
                // The automatic leave is skipped while a leave or in-room end-all BoRequestDialog
                // is showing, as needAutoLeaveBo checks; the timer stops either way.
                if (needAutoLeaveBo()) {
                    ZmBOControl.getInstance().leaveBO2();
                }
                // Resets the counter and removes any pending tick, so the chain ends here.
                stopCountDown();
            } else {
                ZMLog.d(TAG, "mBOCountDownTime== " + countDownTime);
                countDownTime--;
                // Re-posts itself, forming the once-per-second chain until the count reaches zero
                // or stopCountDown removes it.
                handler.postDelayed(countDownRunnable, countDownInterval);
            }
        }
    };
    /**
     * Counts remainStopTime down once per second and publishes the formatted remaining time on
     * each tick; at zero it may open the room selection panel.
     */
    private final Runnable remainStopRunnable =  new Runnable() {
        @Override
        public void run() {
            // Example: with remainStopTime 2, the first run publishes 1 and the next publishes 0;
            // the third run, about two seconds after the start, sees 0 and ends the chain.
            if (remainStopTime <= 0) {
                // Room selection is offered only when BOUtils allows it; the timer stops in both
                // cases.
                if (BOUtils.isCanOpenSelectRoomPanelInNewBO()) {
                    ZmNewBOMgr.getInstance().showSelectRoomPanel();
                }
                stopRemainTimer();
            } else {
                updateRemainTimerTime();
            }
        }
    };

    /**
     * Reads the activity stored by attach; without one, nothing is subscribed and the null is
     * reported. Every subscription uses that activity as its owner.
     */
    private void observeViewModel() {
        ZMActivity zmActivity = getActivity();
        if (zmActivity == null) {
            ErrorReporter.reportNullPointer("init");
            return;
        }
        // NewInstanceFactory builds the view model through its no-argument constructor; because
        // the activity is the store, every lookup with the same activity returns the same
        // instance.
        ViewModelProvider viewModelProvider =
                new ViewModelProvider(zmActivity, new ViewModelProvider.NewInstanceFactory());
        viewModel = viewModelProvider.get(ZmNewBOViewModel.class);
        viewModel.getSelectPanelState().observeWrapped(zmActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ZMLog.d(TAG, "getShowBORoomSelectFragment onChanged: ");
                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("getShowBORoomSelectFragment");
                    return;
                }
                // Any non-null value, true or false, opens room selection. The captured activity
                // is used only after getActivity confirms the proxy is still attached.
                if (getActivity() != null) {
                    showBoRoomSelect(zmActivity);
                } else {
                    ErrorReporter.reportNullPointer("getShowBORoomSelectFragment activity1");
                }

            }
        });
        viewModel.getLoadingState().observeWrapped(zmActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ZMLog.d(TAG, "getJoinAssignedRoom onChanged: ");
                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("getJoinAssignedRoom");
                    return;
                }
                // As above, any non-null value triggers joinAssignedRoom.
                if (getActivity() != null) {
                    joinAssignedRoom(zmActivity);
                } else {
                    ErrorReporter.reportNullPointer("getJoinAssignedRoom activity1");
                }
            }
        });

        viewModel.getJoinFailure().observeWrapped(zmActivity, new Observer<BroadMessage>() {
            @Override
            public void onChanged(BroadMessage broadMessage) {
                ZMLog.d(TAG, "getmOnBOMessage s: " + broadMessage);
                ZMActivity activity = getActivity();
                if (activity != null) {
                    showBoMessage(broadMessage, activity);
                } else {
                    ErrorReporter.reportNullPointer("getJoinAssignedRoom activity1");
                }
            }
        });

        viewModel.getmOnBOConfReady().observeWrapped(zmActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ZMLog.d(TAG, "OnBOConfReady: ");
                // The value is not read. A ready conference starts the remaining-time timer when
                // it applies, and enables direct share for a client in conference context.
                checkShowCountdown();
                enableDirectShareOnGreenRoom();
            }
        });

        viewModel.getUserJoinEvent().observeWrapped(zmActivity, new Observer<UserEventData>() {
            @Override
            public void onChanged(UserEventData userEventData) {
                ZMLog.d(TAG, "getmOnRecvJoinBONotify: ");
                handleJoinBoNotify(userEventData);
            }
        });

        viewModel.getUserLeaveEvent().observeWrapped(zmActivity, new Observer<UserEventData>() {
            @Override
            public void onChanged(UserEventData userEventData) {
                ZMLog.d(TAG, "getmOnRecvLeaveBONotify: ");
                handleLeaveBoNotify(userEventData);
            }
        });

        viewModel.getCountdownSeconds().observeWrapped(zmActivity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer newBOStatus) {
                ZMLog.d(TAG, "getmOnBOStatusChanged onChanged:newBOStatus== " + newBOStatus);
                // The Integer carries a BoStatus code, and onBoStatusChanged acts only on
                // STOPPING.
                onBoStatusChanged(newBOStatus);
            }
        });

        viewModel.getClearState().observeWrapped(zmActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ZMLog.d(TAG, "getClearBOUIProxyState  ");
                // Every emission, whatever its value, resets the timers, the dialogs and the end
                // flag.
                clearState();
            }
        });

        viewModel.getEnableState().observeWrapped(zmActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ZMLog.d(TAG, "getEndAllBo  ");
                // Each emission sends a stop request for all rooms through handleEndAllBo.
                handleEndAllBo();
            }
        });
        viewModel.getReturnState().observeWrapped(zmActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ZMLog.d(TAG, "getmOnStop  value==" + aBoolean);
                // Carries the stop result, which handleStopStatus only acts on when endByMe is
                // set.
                handleStopStatus(aBoolean);
            }
        });

        viewModel.getUserEventValue().observeWrapped(zmActivity, new Observer<UserEventData>() {
            @Override
            public void onChanged(UserEventData joinOrLeaveData) {
                ZMLog.d(TAG, "getOnSignDisclaimer  joinOrLeaveData==" + joinOrLeaveData.getRoomId());
                handleSignDisclaimer(joinOrLeaveData);
            }
        });
        viewModel.getRoomListResult().observeWrapped(zmActivity, new Observer<IboRoomGroups>() {
            @Override
            public void onChanged(IboRoomGroups boRoomGroups) {
                ZMLog.d(TAG, "getmOnBORoomUpdate onChanged: ");
                if (boRoomGroups == null) {
                    ErrorReporter.reportNullPointer("getmOnBORoomUpdate");
                    return;
                }
                // Only the group's other rooms are passed on, so open request or disclaimer
                // dialogs for those room IDs are dismissed.
                closeUiForRooms(boRoomGroups.getOtherRooms());
            }
        });
        viewModel.getmOnBORoomTimerUpdate().observeWrapped(zmActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                ZMLog.d(TAG, "getmOnBORoomTimerUpdate value: ");
                // The value is ignored; onBoRoomTimeUpdate decides whether the timer-up dialog is
                // shown.
                onBoRoomTimeUpdate();
            }
        });
    }

    /**
     * Only viewers of a view-only main conference get the join disclaimer here; everyone else
     * returns without any UI.
     */
    private void handleSignDisclaimer(UserEventData joinOrLeaveData) {
        boolean isAttendee = ZmConfMultiInstHelper.getInstance().getDefaultSetting().isMainConfViewOnlyMeeting();
        ZMLog.d(TAG, "onSignDisclaimer  isAttendee==" + isAttendee);
        if (!isAttendee) {
            return;
        }
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        showJoinDisclaimer(activity, joinOrLeaveData.getRoomId());
    }

    /**
     * Returns true only when it has just shown a disclaimer. It returns false when no webinar
     * disclaimer prompt is needed or one is already open, and callers then continue with their own
     * action.
     */
    private boolean showJoinDisclaimer(ZMActivity zmActivity, long roomId) {
        if (ZmConfMultiInstHelper.getInstance().getDefaultSetting().needPromptWebinarBODisclaimer()) {
            Fragment disclaimerFragment = zmActivity.getSupportFragmentManager()
                    .findFragmentByTag(BreakoutDisclaimerDialog.class.getName());
            if (disclaimerFragment instanceof BreakoutDisclaimerDialog) {
                return false;
            }
            Bundle bundle = new Bundle();
            // The arguments carry the disclaimer kind and the room the user would join.
            bundle.putString("disclaimer_type", "host_invite_disclaimer_tag");
            bundle.putLong("join_room_id", roomId);
            BreakoutDisclaimerDialog.show(zmActivity.getSupportFragmentManager(), bundle);
            ZMLog.i(TAG, "disClaimerJoin disclaimer");
            return true;
        }
        return false;
    }

    private void closeUiForRooms(List<ConfAppProtos.IBORoomProto> rooms) {
        // Null or empty lists are ignored; otherwise each room's ID is checked against the open
        // dialogs in turn.
        if (rooms == null || rooms.isEmpty()) {
            return;
        }
        ZMLog.d(TAG, "checkIfNeedCloseUIFragment ");
        for (ConfAppProtos.IBORoomProto room : rooms) {
            long removeId = room.getID();
            ZMLog.d(TAG, "checkIfNeedCloseUIFragment removeId==" + removeId);
            closeRemovedRoomDialogs(removeId);
        }
    }

    /**
     * Two dialogs can refer to a room, the join request and the disclaimer, and each is dismissed
     * only when it reports this ID as its current room. Returns early when detached.
     */
    private void closeRemovedRoomDialogs(long removeId) {
        ZMLog.d(TAG, "checkNeedCloseRequestFragment begin removeId==" + removeId);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();

        Fragment requestFragment = fm.findFragmentByTag(BoJoinRequestDialog.class.getName());

        if (requestFragment instanceof BoJoinRequestDialog) {
            ZMLog.d(TAG, "checkNeedCloseRequestFragment begin ZmNewBOStartRequestDialog");
            BoJoinRequestDialog requestDialog = (BoJoinRequestDialog)requestFragment;
            if (requestDialog.isCurrentRoom(removeId)) {
                ZMLog.d(TAG, "checkNeedCloseRequestFragment ZmNewBOStartRequestDialog isRoomRemoved");
                requestDialog.dismiss();
            }
        }
        Fragment disclaimerFragment = fm.findFragmentByTag(BreakoutDisclaimerDialog.class.getName());
        if (disclaimerFragment instanceof BreakoutDisclaimerDialog) {
            ZMLog.d(TAG, "checkNeedCloseRequestFragment begin mAttendeeConfirmJoinWebinarBODisclaimerDialog");
            BreakoutDisclaimerDialog disclaimerDialog = (BreakoutDisclaimerDialog) disclaimerFragment;
            if (disclaimerDialog.isCurrentRoom(removeId)) {
                ZMLog.d(TAG, "checkNeedCloseRequestFragment mAttendeeConfirmJoinWebinarBODisclaimerDialog isRoomRemoved");
                disclaimerDialog.dismiss();
            }
        }
    }

    private void handleStopStatus(Boolean aBoolean) {
        // Acts only on a true result after this client issued the stop. Non-hosts return before
        // endByMe is cleared. Otherwise all dialogs close, and the next steps depend on whether
        // the client is in the main conference or inside a room.
        if (aBoolean && endByMe) {
            if (!ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().isMyselfHostCoHost()) {
                ZMLog.d(TAG, "onStop myself is not isMySelfHostCohost");
                return;
            }
            endByMe = false;
            boolean isNewBOMeeting = BoServiceHelper.isInNewBoMeeting();
            long countdownSeconds = BOUtils.getSecondsForConfigsCountdown();
            dismissAllDialogs();
            if (!isNewBOMeeting) {
                // In the main conference, a countdown of zero or less shows no end-all dialog.
                if (countdownSeconds > 0) {
                    ZMLog.d(TAG, "OnBOStatusChanged not in new bo and isMySelfHostCohost");
                    endAllBoInMainConf(countdownSeconds);
                }
            } else {
                // Inside a room, the remaining-time updates stop even when no countdown follows; a
                // positive countdown starts the auto-leave timer and the in-room end-all dialog.
                stopRemainTimer();
                if (countdownSeconds > 0) {
                    startCountDown(countdownSeconds);
                    endAllBoInBoMeeting(countdownSeconds);
                }
            }
        } else {
            ZMLog.d(TAG, "onStop  failed isEndByMe==" + endByMe);
        }
    }

    /**
     * endByMe is set only when ZmBOControl accepts the stop, so a rejected request leaves later
     * stop events unclaimed.
     */
    private void handleEndAllBo() {
        boolean stop = ZmBOControl.getInstance().stop();
        if (!stop) {
            ZMLog.d(TAG, "getEndAllBo stop false ");
        } else {
            endByMe = true;
        }
    }

    private void onBoStatusChanged(Integer newBOStatus) {
        // Every status except STOPPING is ignored. On STOPPING, dialogs close before the leave
        // handling.
        if (newBOStatus.intValue() == BoStatus.STOPPING) {
            ZMLog.d(TAG, "OnBOStatusChanged boroom close ");
        } else {
            ZMLog.d(TAG, "OnBOStatusChanged !stopping ");
            return;
        }
        dismissAllDialogs();
        boolean isNewBOMeeting = BoServiceHelper.isInNewBoMeeting();
        // When endByMe is set, handleStopStatus owns the end-all flow, so this path only logs.
        if (isNewBOMeeting && !endByMe) {
            ZMLog.d(TAG, "OnBOStatusChanged in new bo ");
            stopRemainTimer();
            long countdownSeconds = BOUtils.getSecondsForConfigsCountdown();
            // Example: a countdown of 0 with BO state 1 leaves at once, while BO state 2 returns
            // without leaving; a countdown of 10 starts a ten-second timer and shows the leave
            // dialog with 10.
            if (countdownSeconds <= 0) {
                ZMLog.d(TAG, "OnBOStatusChanged in new bo countdownSeconds==" + countdownSeconds + " ZmConfInstMgr.getInstance().getFeatureManager().getBOState()==" + ConfInstMgr.getInstance().getFeatureManager().getBOState());
                if (ConfInstMgr.getInstance().getFeatureManager().getBOState() == 2) {
                    return;
                }
                ZmBOControl.getInstance().leaveBO2();
            } else {
                startCountDown(countdownSeconds);
                showLeaveBo(countdownSeconds);
            }
        } else {
            ZMLog.d(TAG, "OnBOStatusChanged isInNewBo== " + isNewBOMeeting + " isEndByMe==" + endByMe);
        }
    }

    private void showBoRoomSelect(ZMActivity zmActivity) {
        // View-only attendees who must accept the webinar disclaimer see it instead of the room
        // list; if a disclaimer is already open, nothing new appears.
        if (ZmConfMultiInstHelper.getInstance().getDefaultSetting().isMainConfViewOnlyMeeting()
                && ZmConfMultiInstHelper.getInstance().getDefaultSetting().needPromptWebinarBODisclaimer()) {
            Fragment disclaimerFragment = zmActivity.getSupportFragmentManager()
                    .findFragmentByTag(BreakoutDisclaimerDialog.class.getName());
            if (disclaimerFragment instanceof BreakoutDisclaimerDialog) {
                return;
            }
            Bundle bundle = BundleUtils.createSingleBundle("disclaimer_type", "select_room_disclaimer_tag");
            BreakoutDisclaimerDialog.show(zmActivity.getSupportFragmentManager(), bundle);
            ZMLog.i(TAG, "showBORoomSelectFragment disclaimer");
        } else {
            BoRoomsListFragment.show(zmActivity.getSupportFragmentManager());
        }
    }

    private void joinAssignedRoom(ZMActivity activity) {
        // The current room ID stays 0 outside a new BO meeting.
        long mCurrentBoId = 0;
        if (ConfInstMgr.getInstance().getFeatureManager().isInNewBOMeeting()) {
            mCurrentBoId = ZmNewBOMgr.getInstance().getCurrentRoomId();
        }
        long assignRoomId = ZmBOControl.getInstance().getAssignedRoomId();
        ZMLog.d("joinAssignedRoom", " assignRoomId1==" + assignRoomId + " currentRoomId==" + mCurrentBoId);
        // Example: an assigned ID of 0, or assigned 5 while already in room 5, shows the waiting
        // tip; assigned 7 while in room 0 joins 7, or shows the disclaimer first for view-only
        // attendees.
        if (assignRoomId == 0L || mCurrentBoId == assignRoomId) {
            MeetingServiceHelper.showWaitingBOAssignTip(activity);
        } else if (ZmConfMultiInstHelper.getInstance().getDefaultSetting().isMainConfViewOnlyMeeting()) {
            // Joins directly whenever showJoinDisclaimer returns false, which includes the case
            // where a disclaimer is already open.
            if (!showJoinDisclaimer(activity, assignRoomId)) {
                ZmBOControl.getInstance().joinBO2(assignRoomId);
            } else {
                ZMLog.i(TAG, "joinAssignedRoom disClaimerJoin");
            }
        } else {
            ZmBOControl.getInstance().joinBO2(assignRoomId);
        }
    }

    private void showBoMessage(BroadMessage broadMessage, ZMActivity activity) {
        String message = broadMessage.getMessage();
        // Empty or null text is dropped. An unknown sender gives an empty name and no picture in
        // the broadcast.
        if (StringUtils.isEmptyOrNull(message)) {
            ZMLog.d(TAG, "showBOMessage message null ");
            return;
        }
        CmmUser user = BoServiceHelper.getUserByJoinIndex(broadMessage.getUniqIndexWhoSend());
        String userName = user != null ? user.getScreenName() : "";
        String pic = user != null ? user.getSmallPicPath() : null;
        String safeMessage = StringUtils.safeString(message);
        // The sender's name fills the format argument of the to-everyone label, and the message
        // body is passed separately.
        String text = activity.getString(R.string.zm_bo_msg_to_everyone, userName);
        MeetingServiceHelper.showNewBOBroadcast(text, pic, safeMessage, activity);
    }

    private void handleJoinBoNotify(UserEventData recvJoinOrLeaveData) {
        ZMLog.d(TAG, "onRecvJoinBONotify() ");
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
       // View-only attendees may get the disclaimer instead, which ends the handling here.
       if (ZmConfMultiInstHelper.getInstance().getDefaultSetting().isMainConfViewOnlyMeeting()) {
           if (showJoinDisclaimer(activity, recvJoinOrLeaveData.getRoomId())) {
               ZMLog.i(TAG, "onRecvJoinBONotify disClaimerJoin");
               return;
           }
       }
        Fragment joinReqFragment = activity.getSupportFragmentManager()
                .findFragmentByTag(BoJoinRequestDialog.class.getName());
        // Any open join request is dismissed so the new invitation replaces it.
        if (joinReqFragment instanceof BoJoinRequestDialog) {
            BoJoinRequestDialog dialog = (BoJoinRequestDialog) joinReqFragment;
            dialog.dismiss();
        }
        long roomId = recvJoinOrLeaveData.getRoomId();
        long requestorId = recvJoinOrLeaveData.getUserJoinIndex();
        String mHostName = "";
        // A requester index of 0 is labeled with the host string; an unknown user leaves the name
        // empty.
        if (requestorId == 0) {
            mHostName = activity.getString(R.string.zm_lbl_waiting_room_chat_title_host);
        } else {
            CmmUser user = BoServiceHelper.getUserByJoinIndex(requestorId);
            if (user != null) {
                mHostName = user.getScreenName();
            }
        }
        BoJoinRequestDialog.show(activity.getSupportFragmentManager(), roomId, mHostName);
    }

    private void handleLeaveBoNotify(UserEventData recvJoinOrLeaveData) {
        ZMLog.d(TAG, "onRecvLeaveBONotify() ");
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The inviter name is built as in handleJoinBoNotify: index 0 gives the host label and an
        // unknown user an empty name.
        long mHostUniId = recvJoinOrLeaveData.getUserJoinIndex();
        String mHostName = "";
        if (mHostUniId == 0) {
            mHostName = activity.getString(R.string.zm_lbl_waiting_room_chat_title_host);
        } else {
            CmmUser user = BoServiceHelper.getUserByJoinIndex(mHostUniId);
            if (user != null) {
                mHostName = user.getScreenName();
            }
        }
        Fragment inviteReturnFragment = activity.getSupportFragmentManager().findFragmentByTag(BO_MEETING_INVITE_RETURN_TO_MAIN_SESSION_TAG);
        // The return-to-main-session request is not shown again while one is open under its tag.
        if (inviteReturnFragment instanceof BoRequestDialog) {
            return;
        }
        BoRequestDialog.show(activity.getSupportFragmentManager(), mHostName, false, 2, BO_MEETING_INVITE_RETURN_TO_MAIN_SESSION_TAG);
    }

    private void enableDirectShareOnGreenRoom() {
        // Enables sharing and notifies ConfStateManager with a DIRECTSHARE_ON_GREENROOM message
        // for the current conference instance type, but only for a direct-share client in
        // conference context.
        if (ZmCommonShareUtils.isDirectShareClientInConfContext()) {
            ConfInstMgr.getInstance().getUiCtrl().setShareEnabled(true);
            ZmConfNativeMsg nativeMsg = new ZmConfNativeMsg(new ZmConfNativeMsgTypeInfo(ConfInstTypeKt.getConfInstType(), ZmConfNativeMsgType.DIRECTSHARE_ON_GREENROOM));
            ConfStateManager.getInstance().onResultReceived(nativeMsg);
        }
    }

    private void checkShowCountdown() {
        // The remaining-time chain starts only inside a new BO meeting with countdown enabled and
        // a positive remaining time.
        if (!BoServiceHelper.isInNewBoMeeting()) {
            return;
        }
        if (!BOUtils.isCountdownEnabled()) {
            return;
        }
        remainStopTime = BOUtils.getRemainStopTime();
        ZMLog.d(TAG, "checkShowCountdown bORemainStopTime== " + remainStopTime);
        if (remainStopTime > 0) {
            if (handler == null) {
                handler = new Handler();
            }
            // Removing the pending runnable first stops a repeated ready event from running two
            // chains, which would count down twice per second.
            handler.removeCallbacks(remainStopRunnable);
            handler.postDelayed(remainStopRunnable, 0);
        }
    }

    private void endAllBoInMainConf(long stopWaitingTime) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ZMLog.d(TAG, "endAllBoInMainConf() called with: stopWaitingTime = [" + stopWaitingTime + "]");
        // Shows the main-conference end-all dialog with the wait time, unless one is already open
        // under this tag.
        Fragment endAllBoInMaster = activity.getSupportFragmentManager().findFragmentByTag(BO_MEETING_END_ALL_BO_IN_MASTER_TAG);
        if (endAllBoInMaster instanceof BoRequestDialog) {
            return;
        }
        BoRequestDialog.show(activity.getSupportFragmentManager(), stopWaitingTime, true, 1, BO_MEETING_END_ALL_BO_IN_MASTER_TAG);
    }

    private void showLeaveBo(long stopWaitingTime) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Fragment leaveBoFragment = activity.getSupportFragmentManager().findFragmentByTag(BO_MEETING_LEAVE_BO_TAG);
        // The leave prompt opens alongside the countdown; while it is open, needAutoLeaveBo also
        // blocks the automatic leave.
        if (leaveBoFragment instanceof BoRequestDialog) {
            return;
        }
        BoRequestDialog.show(activity.getSupportFragmentManager(), stopWaitingTime, true, 0, BO_MEETING_LEAVE_BO_TAG);
        ZMLog.i(TAG, "showLeaveBOInBOMeeting end");
    }

    private void startCountDown(long stopWaitingTime) {
        // Cancels any running countdown first, so only one chain is posted; the first tick runs
        // right away through post rather than after a second.
        stopCountDown();
        if (handler == null) {
            handler = new Handler();
        }
        ZMLog.d(TAG, "startCountDownRunnable countdownSeconds== " + stopWaitingTime);
        countDownTime = stopWaitingTime;
        handler.post(countDownRunnable);
    }

    /**
     * True only when attached and neither the leave dialog nor the in-room end-all dialog is
     * showing, so a detached proxy never leaves automatically.
     */
    private boolean needAutoLeaveBo() {
        ZMLog.d(TAG, "needAutoLeaveBO ");
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        Fragment leaveBoFragment = activity.getSupportFragmentManager().findFragmentByTag(BO_MEETING_LEAVE_BO_TAG);
        if (leaveBoFragment instanceof BoRequestDialog) {
            ZMLog.d(TAG, "needAutoLeaveBO BO_MEETING_LEAVE_BO_TAG");
            return false;
        }
        Fragment endBoFragment = activity.getSupportFragmentManager().findFragmentByTag(BO_MEETING_END_ALL_BO_IN_BO_TAG);
        if (endBoFragment instanceof BoRequestDialog) {
            ZMLog.d(TAG, "needAutoLeaveBO BO_MEETING_END_ALL_BO_IN_BO_TAG");
            return false;
        }
        return true;
    }

    private void endAllBoInBoMeeting(long stopWaitingTime) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ZMLog.d(TAG, "endAllBoInBOMeeting() called with: stopWaitingTime = [" + stopWaitingTime + "]");

        // The in-room end-all dialog is shown at most once per tag.
        Fragment endAllBoInBoFragment = activity.getSupportFragmentManager().findFragmentByTag(BO_MEETING_END_ALL_BO_IN_BO_TAG);
        if (endAllBoInBoFragment instanceof BoRequestDialog) {
            return;
        }
        BoRequestDialog.show(activity.getSupportFragmentManager(), stopWaitingTime, true, 3, BO_MEETING_END_ALL_BO_IN_BO_TAG);
    }

    private void stopCountDown() {
        // Can run before the handler exists; in that case it only resets the count.
        countDownTime = 0;
        if (handler != null) {
            handler.removeCallbacks(countDownRunnable);
        }
    }

    private void stopRemainTimer() {
        // Zeroing the count and removing the runnable both end the remaining-time chain; with no
        // handler, only the count resets.
        remainStopTime = 0;
        if (handler != null) {
            handler.removeCallbacks(remainStopRunnable);
        }
    }

    /**
     * Closes every breakout dialog this proxy may have opened, looked up by class name or tag, and
     * does nothing when detached or without a fragment manager.
     */
    private void dismissAllDialogs() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm == null) {
            return;
        }
        Fragment fragmentByTag0 = fm.findFragmentByTag(BoRoomsListFragment.class.getName());
        if (fragmentByTag0 instanceof BoRoomsListFragment) {
            BoRoomsListFragment panel = (BoRoomsListFragment) fragmentByTag0;
            panel.dismiss();
        }
        Fragment fragmentByTag = fm.findFragmentByTag(BoJoinRequestDialog.class.getName());
        if (fragmentByTag instanceof BoJoinRequestDialog) {
            BoJoinRequestDialog panel = (BoJoinRequestDialog) fragmentByTag;
            panel.dismiss();
        }
        Fragment fragmentByTag2 = fm.findFragmentByTag(BO_MEETING_LEAVE_BO_TAG);
        if (fragmentByTag2 instanceof BoRequestDialog) {
            ((BoRequestDialog) fragmentByTag2).dismiss();
        }
        Fragment fragmentByTag3 = fm.findFragmentByTag(BO_MEETING_END_ALL_BO_IN_BO_TAG);
        if (fragmentByTag3 instanceof BoRequestDialog) {
            ((BoRequestDialog) fragmentByTag3).dismiss();
        }
        Fragment fragmentByTag4 = fm.findFragmentByTag(BO_MEETING_END_ALL_BO_IN_MASTER_TAG);
        if (fragmentByTag4 instanceof BoRequestDialog) {
            ((BoRequestDialog) fragmentByTag4).dismiss();
        }
        Fragment fragmentByTag5 = fm.findFragmentByTag(BO_MEETING_TIMER_UP_TAG);
        if (fragmentByTag5 instanceof BoRequestDialog) {
            ((BoRequestDialog) fragmentByTag5).dismiss();
        }
        Fragment fragmentByTag6 = fm.findFragmentByTag(BO_MEETING_INVITE_RETURN_TO_MAIN_SESSION_TAG);
        if (fragmentByTag6 instanceof BoRequestDialog) {
            ((BoRequestDialog) fragmentByTag6).dismiss();
        }
        Fragment fragmentByTag7 = fm.findFragmentByTag(BreakoutDisclaimerDialog.class.getName());
        if (fragmentByTag7 instanceof BreakoutDisclaimerDialog) {
            ((BreakoutDisclaimerDialog) fragmentByTag7).dismiss();
        }
    }

    private void updateRemainTimerTime() {
        ZMLog.d(TAG, "updateBORemainTimerTime bORemainStopTime== " + remainStopTime);
        // Decrements before publishing, so the text shows the time left after this tick. It is
        // sent to the BO module as an EXT_MSG_BO_COUNTDOWN external message, and the next tick is
        // scheduled one second later.
        remainStopTime--;
        MainThreadFacade.getInstance().addCallback(new ExternalMsgEvent(ZmModules.MODULE_BO.ordinal(), ZmBOExternalMsgType.EXT_MSG_BO_COUNTDOWN.ordinal(), TimeFormatUtils.formatDhms(remainStopTime)));
        handler.postDelayed(remainStopRunnable, 1000);
    }

    private void onBoRoomTimeUpdate() {
        ZMLog.d(TAG, "onBORoomTimeUpdate begin");
        // Only hosts and co-hosts see the timer-up dialog, filled with the last BO duration, and
        // only once while it stays open.
        if (!ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().isMyselfHostCoHost()) {
            ZMLog.d(TAG, "onBORoomTimeUpdate !isMyselfHostCoHost");
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Fragment timerFragment = activity.getSupportFragmentManager().findFragmentByTag(BO_MEETING_TIMER_UP_TAG);
        if (timerFragment instanceof BoRequestDialog) {
            return;
        }

        long mLastBODuration = BOUtils.getLastBODuration();
        BoRequestDialog.show(activity.getSupportFragmentManager(), mLastBODuration, false, 4, BO_MEETING_TIMER_UP_TAG);
    }

    private void clearState() {
        // Full reset of both timers, every dialog and the end flag.
        stopCountDown();
        stopRemainTimer();
        dismissAllDialogs();
        endByMe = false;
    }

    public void attach(ZMActivity activity) {
        ZMLog.d(TAG, "attach() called with: activity = [" + activity + "]");
        // The activity must be stored before observeViewModel runs, since it reads it back through
        // getActivity.
        this.activityRef = new WeakReference<>(activity);
        observeViewModel();
    }

    public void detach() {
        ZMLog.d(TAG, "dettach: ");
        // Stops both timers and clears the flag but leaves dialogs open; afterwards getActivity
        // returns null.
        stopCountDown();
        stopRemainTimer();
        endByMe = false;
        if (this.activityRef != null) {
            this.activityRef.clear();
        }
        this.activityRef = null;
    }

    public ZMActivity getActivity() {
        return this.activityRef == null ? null : this.activityRef.get();
    }
}
