/*
 * Reacts to BO events in a conference activity by showing tips, an on-hold user-list dialog and a
 * joining/leaving panel inside the container. attachToContainer registers several groups of
 * observers through mPrimaryState: BO live data, conference command 8, the session-ready signal,
 * and a forever observer on conference command 2. Each observer only null-checks its payload and
 * then hands off to a private helper, and most helpers re-read getActivity() and stop when it is
 * null. showBoStatusChangeUI and hideBoStatusChangeUI form a pair: the first sets the window
 * fullscreen and posts creation of the dynamicJoinBo panel, the second updates the status bar and
 * removes that panel.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.ZmBoMasterConfInst;
import com.belrozo.videobox.conference.ui.ZmBaseConfActivity;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.BOLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.view.tips.TipType;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class BoContainerFragment extends ZmBaseContainer {
    /**
     * Created lazily on the first update that needs it and then reused, so later user-list updates
     * go to the same dialog instance.
     */
    private WaitingRoomEntryDialog boUserListDialog;

    private static final String TAG_END_ALL_BO_IN_BO = "bo_end_all_bo_in_bo_tag";
    private static final String TAG_END_ALL_BO_IN_MASTER = "bo_end_all_bo_in_master_tag";
    public static final String TAG_LEAVE_BO = "bo_leave_bo_tag";
    private static final String TAG_INVITE_RETURN_TO_MAIN_SESSION = "bo_invite_return_to_main_session_tag";
    private CustomAlertDialog leaveBoTip = null;
    private CustomAlertDialog inviteReturnTip = null;
    private CustomAlertDialog endAllInBoTip = null;
    private CustomAlertDialog endAllInMasterTip = null;


    /**
     * Attached in attachToContainer through observeForeverWrapped, with the returned binding kept
     * in mPrimaryState; the Long's value is never read, so any non-null status hides the BO status
     * panel and a null one is only reported.
     */
    @NonNull
    private androidx.lifecycle.Observer<Long> failObserver = new androidx.lifecycle.Observer<Long>() {
        @Override
        public void onChanged(Long status) {
            ZMLog.i(getLogTag(), "sinkConfFail");
            if (status == null) {
                ErrorReporter.reportNullPointer("sinkConfFail");
                return;
            }
            hideBoStatusChangeUI();
        }
    };

    /**
     * Shows a tip for a broadcast whose text is the message name. It returns with no tip when the
     * name is empty, the activity is gone, the scene manager says tips should be hidden, or this
     * is a direct-share client.
     */
    private void onBroadcastMessageReceived(BoBroadcastMessage broadcastMessage) {
        ZMLog.i(getLogTag(), "sinkBONewBroadcastMessageReceived start");
        if (StringUtils.isEmptyOrNull(broadcastMessage.getName())) {
            return;
        }

        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        SceneConfModel sceneController = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, SceneConfModel.class.getName());
        if (sceneController != null && sceneController.getSceneManager().shouldHideTips()) {
            return;
        } else if (ZmCommonShareUtils.isDirectShareClient()) {
            return;
        }

        // The sender is looked up by the message timestamp; when no user is found the title is
        // still formatted, with an empty name, and the avatar passes through safeString.
        CmmUser boUser = ZmBoMasterConfInst.getInstance().getBOUser(broadcastMessage.getTimestamp());
        String title = "";
        String boUserAvatar = null;
        if (boUser != null) {
            title = boUser.getScreenName();
            boUserAvatar = boUser.getSmallPicPath();
        }
        title = activity.getString(R.string.zm_bo_msg_to_everyone, title);

        PollingMessageArgs messageArgs = new PollingMessageArgs.Builder(TipType.TIP_MESSAGE.name(), 5000L)
                .setTitle(title).setMessage(broadcastMessage.getName())
                .setAvatar(StringUtils.safeString(boUserAvatar))
                .build();
        MessageTipFragment.show(activity.getSupportFragmentManager(), messageArgs);
        ZMLog.i(getLogTag(), "sinkBONewBroadcastMessageReceived end");
    }

    /**
     * Builds one observer per BOLiveDataType and hands the whole map to mPrimaryState in a single
     * call, with the activity passed as both leading arguments. Each observer reports a null
     * payload to ErrorReporter and returns. For Boolean payloads only null-ness is checked, so a
     * posted false triggers the same action as true; the user-list update is the exception, since
     * it passes the flag on.
     */
    private void observeBoLiveData(ZMActivity activity) {
        HashMap<BOLiveDataType, androidx.lifecycle.Observer> liveDataHashMap = new HashMap<>();
        liveDataHashMap.put(BOLiveDataType.CLEAR_ALL_BOUI, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean canceled) {
                if (canceled == null) {
                    ErrorReporter.reportNullPointer("CLEAR_ALL_BOUI");
                    return;
                }
                clearAllBoUi();
            }
        });
        liveDataHashMap.put(BOLiveDataType.HIDE_NORMAL_MESSAGE_BUTTON_TIP, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String key) {
                // The key names the tip to look up in the activity's fragment manager; a null key
                // or a missing activity is reported instead.
                FragmentActivity activity = getActivity();
                if (key == null || activity == null) {
                    ErrorReporter.reportNullPointer("HIDE_NORMAL_MESSAGE_BUTTON_TIP");
                    return;
                }
                TipDialogHelper.hasTip(activity.getSupportFragmentManager(), key);
            }
        });

        liveDataHashMap.put(BOLiveDataType.SHOW_TIP_BO_HOST_IN_CURRENT_MEETING, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                if (status == null) {
                    ErrorReporter.reportNullPointer("SHOW_TIP_BO_HOST_IN_CURRENT_MEETING");
                    return;
                }
                showHostInCurrentMeeting();
            }
        });

        liveDataHashMap.put(BOLiveDataType.SHOW_TIP_BO_HELP_REQUEST_NOTIFIED, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                if (status == null) {
                    ErrorReporter.reportNullPointer("SHOW_TIP_BO_HELP_REQUEST_NOTIFIED");
                    return;
                }
                showHelpRequestNotified();
            }
        });

        liveDataHashMap.put(BOLiveDataType.BO_NEW_BROADCAST_MESSAGE_RECEIVED, new androidx.lifecycle.Observer<BoBroadcastMessage>() {
            @Override
            public void onChanged(BoBroadcastMessage broadcastMessage) {
                if (broadcastMessage == null) {
                    ErrorReporter.reportNullPointer("BO_NEW_BROADCAST_MESSAGE_RECEIVED");
                    return;
                }
                onBroadcastMessageReceived(broadcastMessage);
            }
        });

        liveDataHashMap.put(BOLiveDataType.SHOW_NEW_ATTENDEE_WAIT_UNASSIGNED_DIALOG, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                ZMActivity activity = getActivity();
                if (status == null || activity == null) {
                    ErrorReporter.reportNullPointer("SHOW_NEW_ATTENDEE_WAIT_UNASSIGNED_DIALOG");
                    return;
                }
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                TipType tipType = TipType.TIP_BO_NEW_ATTENDEE_UNASSIGNED_TAG;
                // The check on the tip's name skips posting while a tip with that name is still
                // showing, so repeated posts do not stack copies of the wait-for-assignment tip.
                if (!TipDialogHelper.isTipShowing(fragmentManager, tipType.name())) {
                    String title = activity.getString(R.string.zm_bo_lbl_wait_assigned);
                    String btnTxt = activity.getString(R.string.zm_btn_ok);
                    PollingMessageArgs tipArgs = new PollingMessageArgs.Builder(tipType.name(), 0L)
                            .setMessage(title).setGravity(-1).setBtnTxt(btnTxt)
                            .build();
                    NormalMessageTipFragment.showTip(activity.getSupportFragmentManager(), tipArgs);
                }

            }
        });

        liveDataHashMap.put(BOLiveDataType.BO_MASTER_CONF_USER_LIST_UPDATED, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show == null) {
                    ErrorReporter.reportNullPointer("BO_MASTER_CONF_USER_LIST_UPDATED");
                    return;
                }
                // The Boolean is forwarded as it is: true opens or refreshes the list, and false
                // only refreshes a dialog that is already shown.
                showBoUserListDialog(show);
            }
        });

        mPrimaryState.addBoLiveDatas(activity, activity, liveDataHashMap);
    }

    /**
     * Refreshes the on-hold user list dialog, creating it on demand. With show false the call goes
     * on only when the dialog exists and isShown reports true, so a false update never opens a new
     * dialog. For example, show=false with no dialog returns at the guard, while show=false with
     * the dialog open calls showOnHoldUsers again.
     */
    private void showBoUserListDialog(boolean show) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            ErrorReporter.reportNullPointer("onBOMasterConfUserListUpdated");
            return;
        }
        if (!show && (boUserListDialog == null || !boUserListDialog.isShown(activity.getSupportFragmentManager()))) {
            return;
        }
        if (boUserListDialog == null) {
            boUserListDialog = new WaitingRoomEntryDialog();
        }
        boUserListDialog.showOnHoldUsers(activity.getSupportFragmentManager());
    }

    /**
     * Fills the panel with id dynamicJoinBo, got from addPanel, for a join (show true) or a leave
     * (show false). Exactly one image and prompt pair is made visible, and the waiting animation
     * runs in both cases. A null container or a null panel is reported and nothing is shown.
     */
    private void showBoStatusChange(boolean show, int joinReason) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        ZMLog.i(getLogTag(), "showBOStatusChange: show join=%b joinReason=%d", show, joinReason);
        ViewGroup mContainer = this.mContainer;
        if (mContainer == null) {
            ErrorReporter.reportNullPointer("showBOStatusChange");
            return;
        }
        View panelView = addPanel(activity, mContainer, R.id.dynamicJoinBo, R.layout.zm_dynamic_join_bo_panel);
        if (panelView == null) {
            ErrorReporter.reportNullPointer("showBOStatusChange");
            return;
        }

        ImageView joiningImage = panelView.findViewById(R.id.joiningImage);
        ImageView leavingImage = panelView.findViewById(R.id.leavingImage);
        ImageView waitingAnimation = panelView.findViewById(R.id.waitingAnimation);
        TextView joiningPrompt = panelView.findViewById(R.id.txtJoiningPrompt);
        TextView leavingPrompt = panelView.findViewById(R.id.txtLeavingPrompt);
        if (show) {
            joiningImage.setVisibility(View.VISIBLE);
            joiningPrompt.setVisibility(View.VISIBLE);
            leavingImage.setVisibility(View.GONE);
            leavingPrompt.setVisibility(View.GONE);
            IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();

            // A missing conference context leaves boName empty, so the prompt is still formatted,
            // just without a name.
            String boName = "";
            if (confContext != null) {
                boName = confContext.getBOName();
            }

            // joinReason 1 picks the join-by-host wording; any other value, such as 0 or 2, falls
            // back to the general joining prompt.
            int strResId = (joinReason == 1 ? R.string.zm_bo_lbl_join_by_host_prompt : R.string.zm_bo_lbl_joining_prompt_183819);
            String promptStr = activity.getResources().getString(strResId, boName);
            joiningPrompt.setText(promptStr);
        } else {
            joiningImage.setVisibility(View.GONE);
            joiningPrompt.setVisibility(View.GONE);
            leavingImage.setVisibility(View.VISIBLE);
            leavingPrompt.setVisibility(View.VISIBLE);
        }

        // The drawable is set again on every call and started only if it is an AnimationDrawable;
        // any other drawable type is shown still.
        waitingAnimation.setImageResource(R.drawable.zm_bo_connecting);
        Drawable ad = waitingAnimation.getDrawable();
        if (ad instanceof AnimationDrawable) {
            ((AnimationDrawable) ad).start();
        }

    }

    /**
     * Observes conference command 8 through a SparseArray keyed by command code. On a non-null
     * value it asks BoConfModel to show the new-attendee wait dialog if needed; a null value, a
     * missing activity or a missing BoConfModel is reported instead.
     */
    private void observeConfReady(ZMActivity activity) {
        SparseArray<androidx.lifecycle.Observer> liveDataHashMap = new SparseArray<>();
        final int mCode = 8;
        liveDataHashMap.put(mCode, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean canceled) {
                ZMActivity activity = getActivity();
                if (canceled == null || activity == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_READY");
                    return;
                }
                BoConfModel boConfModel = (BoConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), BoConfModel.class.getName());
                if (boConfModel == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_READY");
                    return;
                }
                boConfModel.showNewAttendeeWaitDialogIfNeeded();
            }
        });

        mPrimaryState.addConfCmdLiveDatas(activity, activity, liveDataHashMap);
    }

    private void observeConfSessionReady(ZMActivity activity) {
        HashMap<ZmConfLiveDataType, androidx.lifecycle.Observer> liveDataHashMap = new HashMap<>();

        // The ready value is not checked, so every CONF_SESSION_READY change hides the BO status
        // panel, even false or null.
        liveDataHashMap.put(ZmConfLiveDataType.CONF_SESSION_READY, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ready) {
                hideBoStatusChangeUI();
            }
        });

        mPrimaryState.addConfLiveDatas(activity, activity, liveDataHashMap);
    }

    /**
     * Hands off entirely to BoServiceHelper; it does not touch this container's panel or its
     * dialog fields.
     */
    private void clearAllBoUi() {

        BoServiceHelper.closeAllBoUi();
    }

    /**
     * Shows the host-notified tip, keyed by TIP_BO_HELP_REQUEST_NOTIFIED's name with the default
     * tip duration; with no activity it shows nothing and reports nothing.
     */
    private void showHelpRequestNotified() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        String msg = activity.getString(R.string.zm_bo_msg_host_notified);

        PollingMessageArgs messageArgs = new PollingMessageArgs.Builder(TipMessageType.TIP_BO_HELP_REQUEST_NOTIFIED.name(), TipDefaults.DEFAULT_DURATION_TIP)
                .setMessage(msg)
                .build();
        InviteTipDisplay.show(activity.getSupportFragmentManager(), messageArgs);
    }

    /**
     * Same pattern as showHelpRequestNotified, with the host-in-session message and its own tip
     * key.
     */
    private void showHostInCurrentMeeting() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        String msg = activity.getString(R.string.zm_bo_msg_host_been_in_session);

        PollingMessageArgs messageArgs = new PollingMessageArgs.Builder(TipMessageType.TIP_BO_HOST_IN_CURRENT_MEETING.name(), TipDefaults.DEFAULT_DURATION_TIP)
                .setMessage(msg)
                .build();
        InviteTipDisplay.show(activity.getSupportFragmentManager(), messageArgs);
    }

    @Override
    public void attachToContainer(ViewGroup container) {
        super.attachToContainer(container);
        ZMActivity activity = getActivity();
        // Ensures the BO model exists before the observers below are added.
        ConfViewModelMgr.getInstance().getViewModel(activity, BoConfModel.class.getName());
        if (activity == null) {
            ErrorReporter.reportNullPointer("init");
            return;
        }
        // The three observe calls run before the view-model check below, so if
        // getViewModel(activity) returns null those observers stay registered but failObserver is
        // never attached.
        observeBoLiveData(activity);
        observeConfReady(activity);
        observeConfSessionReady(activity);
        ZmBaseConfViewModel viewModel = ConfViewModelMgr.getInstance().getViewModel(activity);
        if (viewModel == null) {
            ErrorReporter.reportNullPointer("init");
            return;
        }
        // Conference command 2's live data drives failObserver; a null live data is reported and
        // leaves failObserver unattached.
        ZmMutableLiveData buStartFail = viewModel.getLiveDataHolder().getOrCreateConfCmdMutableLiveData(2);
        if (buStartFail != null) {
            mPrimaryState.addBinding(buStartFail, buStartFail.observeForeverWrapped(failObserver));
        } else {
            ErrorReporter.reportNullPointer("init");
        }
    }

    /**
     * Sets the window to fullscreen right away, then posts the panel update to the container so
     * that it runs later on the UI thread. If mContainer is null, the fullscreen flag is still set
     * but no panel is shown.
     */
    public void showBoStatusChangeUI(boolean join, int joinReason) {
        ZMLog.i(getLogTag(), "showBOStatusChangeUI start ");
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (mContainer != null) {
            mContainer.post(new Runnable() {
                @Override
                public void run() {
                    // Checked when the Runnable runs, not when it is posted, so a transition that
                    // starts in between still cancels the panel.
                    if (ConfInstMgr.getInstance().getInstanceCtrl().isInTransition()) {
                        return;
                    }

                    ZMLog.d(getLogTag(), "run: showBOStatusChangeUI");
                    showBoStatusChange(join, joinReason);
                }
            });
        }
        ZMLog.i(getLogTag(), "showBOStatusChangeUI end ");
    }

    @Override
    protected String getLogTag() {
        return "ZmBoContainer";
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Reached from failObserver and from CONF_SESSION_READY. Only a ZmBaseConfActivity gets
     * updateSystemStatusBar, and removePanel is called even when the activity is gone or
     * mContainer is null.
     */
    public void hideBoStatusChangeUI() {
        ZMLog.i(getLogTag(), "hideBOStatusChangeUI");
        ZMActivity activity = getActivity();
        if (activity instanceof ZmBaseConfActivity) {
            ((ZmBaseConfActivity) activity).updateSystemStatusBar();
        }
        removePanel(mContainer, R.id.dynamicJoinBo);
    }
}
