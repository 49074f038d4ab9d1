/*
 * Presenter attached to a meeting activity. It listens to conference live-data events and reacts
 * with join and leave toasts, a waiting-room dialog, and a delayed call to updateRaiseHandTip.
 * attach registers one command observer and six live-data observers through taskTracker, and hands
 * a refresh to MeetingUiHelper.runOnResume. detach clears every pending Handler callback before
 * the parent detaches. Refreshes go through one shared Runnable on one Handler, and each
 * scheduling call first removes any pending copy, so a burst of events collapses into one refresh.
 * Refreshes are scheduled only while the local user is host or co-host.
 */
package us.zoom.proguard;

import android.os.Handler;
import android.util.SparseArray;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.util.NotificationMgr;

import java.util.HashMap;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * A proxy to handle the UI logic of user action
 */
public class UserUiProxy extends BaseActivityPresenter {

    /**
     * new Handler() binds to the looper of the thread that creates the presenter, so refreshTask
     * runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Created lazily by showDialog and then reused. dismissDialogIfShown uses it only to check
     * whether a dialog is showing.
     */
    private WaitingRoomEntryDialog notificationDialog;
    /**
     * Looks up the view model on each run rather than caching it, and does nothing if none is
     * registered for the current activity.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            CommonConfViewModel vm = (CommonConfViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(),
                    CommonConfViewModel.class.getName());
            if (vm != null) {
                vm.updateRaiseHandTip();
            }
        }
    };

    /**
     * action 0 may create and show the dialog. Any other action only reshows it when it is already
     * visible; for example, showDialog(1) with no visible dialog returns early. Whenever the
     * dialog is shown, the waiting notification is cancelled.
     */
    private void showDialog(int action) {
        FragmentActivity fragmentActivity = getActivity();
        if (null == fragmentActivity) {
            return;
        }
        if (action != 0) {
            if (notificationDialog == null || !notificationDialog.isShown(fragmentActivity.getSupportFragmentManager())) {
                return;
            }
        }
        if (notificationDialog == null) {
            notificationDialog = new WaitingRoomEntryDialog();
        }
        notificationDialog.showOnHoldUsers(fragmentActivity.getSupportFragmentManager());
        NotificationMgr.cancelWaitingNotification(VideoBoxApplication.getGlobalContext());
    }

    /**
     * A non-zero updateTime gives a 1000 ms delay and zero posts at once. For example, an
     * ItemState update time of 5 runs refreshTask one second later.
     */
    private void scheduleRefresh(long updateTime) {
        CmmUser me = CmmUserProvider.getMyself2();
        if (me != null && (me.isHost() || me.isCoHost())) {
            // Removing first keeps at most one refreshTask queued, so the latest call decides the
            // delay.
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, updateTime != 0 ? 1000 : 0);
        }
    }

    @Override
    public String getScreenName() {
        return "ZmUserUIProxy";
    }

    private void registerRaiseHandObserver(ZMActivity ctx) {
        SparseArray<Observer> liveDataType = new SparseArray<>();
        liveDataType.put(
                35,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // A null value is only reported. Any non-null value, true or false,
                        // triggers an immediate refresh.
                        if (aBoolean == null) {
                            ErrorReporter.reportNullPointer("CMD_CONF_ALLOW_RAISE_HAND_STATUS_CHANGED");
                        } else {
                            scheduleRefresh(0L);
                        }
                    }
                }
        );
        taskTracker.addConfCmdLiveDatas(ctx, ctx, liveDataType);
    }

    private void registerLiveDataObservers(ZMActivity ctx) {
        HashMap<ZmConfLiveDataType, Observer> liveDataType = new HashMap<>();

        liveDataType.put(ZmConfLiveDataType.QA_ON_WEBINAR_ATTENDEE_RAISE_LOWER_HAND, new Observer<ItemState>() {
            @Override
            public void onChanged(ItemState data) {
                if (data == null) {
                    ErrorReporter.reportNullPointer("QA_ON_WEBINAR_ATTENDEE_RAISE_LOWER_HAND");
                    return;
                }

                // The update time passes straight through, so a zero time refreshes at once and
                // any other value waits one second.
                scheduleRefresh(data.getUpdateTime());
            }
        });

        liveDataType.put(ZmConfLiveDataType.QA_ON_USER_REMOVED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean data) {
                if (data == null) {
                    ErrorReporter.reportNullPointer("QA_ON_USER_REMOVED");
                    return;
                }

                // User removal always uses the fixed 400 ms delay, whatever the data.
                scheduleDelayedRefresh();
            }
        });

        liveDataType.put(ZmConfLiveDataType.ON_USER_UI_EVENTS, new Observer<ConfViewPageState>() {
            @Override
            public void onChanged(ConfViewPageState data) {
                if (data == null) {
                    ErrorReporter.reportNullPointer("ON_USER_UI_EVENTS");
                    return;
                }
                handleUserUiEvent(data);
            }
        });

        liveDataType.put(ZmConfLiveDataType.ON_USER_EVENTS, new Observer<ItemPage>() {
            @Override
            public void onChanged(ItemPage data) {
                if (data == null) {
                    ErrorReporter.reportNullPointer("ON_USER_EVENTS");
                    return;
                }
                UserConfPipViewModel pipViewModel = (UserConfPipViewModel)ConfViewModelMgr.getInstance().getViewModel(getActivity(), UserConfModel.class.getName());
                // With no view model registered, the event is dropped without a report.
                if (pipViewModel != null) {
                    pipViewModel.handleUserEvent(data);
                }
            }
        });

        liveDataType.put(ZmConfLiveDataType.CO_HOST_CHANGE, new Observer<CoHostChangeInfo>() {
            @Override
            public void onChanged(CoHostChangeInfo data) {
                if (data == null) {
                    ErrorReporter.reportNullPointer("CO_HOST_CHANGE");
                    return;
                }
                // Only an active change refreshes, but the dialog check runs in either case.
                if (data.isActive()) {
                    scheduleRefresh(0L);
                }
                dismissDialogIfShown();
            }
        });

        liveDataType.put(ZmConfLiveDataType.HOST_CHANGE, new Observer<FlagHolder>() {
            @Override
            public void onChanged(FlagHolder data) {
                if (null == data) {
                    ErrorReporter.reportNullPointer("HOST_CHANGE");
                    return;
                }
                dismissDialogIfShown();
            }
        });

        taskTracker.addConfLiveDatas(ctx, ctx, liveDataType);
    }

    /**
     * Decides the flag passed to showToast. A missing scene view model gives false.
     */
    private boolean isDisplayAllowed() {
        SceneConfModel model = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(),
                SceneConfModel.class.getName());
        return model != null && model.getSceneManager().isSceneStable();
    }

    private void handleUserUiEvent(ConfViewPageState data) {
        ZMActivity activity = getActivity();
        if (null == activity) {
            return;
        }
        // getTotal selects the event kind: 0 for join, 1 for leave, 2 for dialog-only handling.
        // Any other value does nothing.
        if (data.getTotal() == 0) { // join
            if (data.isExpanded()) {
                JoinLeaveWaitTip.dismiss(activity.getSupportFragmentManager());
            }
            String title = data.getTitle();
            if (!StringUtils.isEmptyOrNull(title)) {
                TipDialogHelper.showToast(activity.getSupportFragmentManager(), isDisplayAllowed(),
                        activity.getString(R.string.zm_msg_user_joined_41162, title), false, 3000);
            }
            // When locked, a join may open the dialog through showDialog(0), while leave and kind
            // 2 only reshow a dialog that is already visible.
            if (data.isLocked()) {
                showDialog(0);
            }
        } else if (data.getTotal() == 1) { // leave
            // The leave refresh is scheduled before the toast, using the 400 ms path, which has
            // its own host or co-host check.
            scheduleDelayedRefresh();
            String title = data.getTitle();
            if (!StringUtils.isEmptyOrNull(title)) {
                TipDialogHelper.showToast(activity.getSupportFragmentManager(), isDisplayAllowed(),
                        activity.getString(R.string.zm_msg_user_left_41162, title), false, 3000);
            }
            if (data.isLocked()) {
                showDialog(1);
            }
        } else if (data.getTotal() == 2) {
            if (data.isLocked()) {
                showDialog(2);
            }
        }
    }

    private void dismissDialogIfShown() {
        // Dismisses only when the current user cannot admit. Users who can admit keep the dialog
        // after host or co-host changes.
        if (!ConfHelper.canCurrentUserAdmit()) {
            FragmentActivity fragmentActivity = getActivity();
            if (null == fragmentActivity) {
                return;
            }
            if (notificationDialog != null && notificationDialog.isShown(fragmentActivity.getSupportFragmentManager())) {
                WaitingRoomEntryDialog.dismiss(fragmentActivity.getSupportFragmentManager());
            }
        }
    }

    private void scheduleDelayedRefresh() {
        CmmUser me = CmmUserProvider.getMyself2();
        if (me != null && (me.isHost() || me.isCoHost())) {
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, 400);
        }
    }

    @Override
    public void detach() {
        // Passing null removes every pending callback and message, so no queued refreshTask runs
        // after detach.
        handler.removeCallbacksAndMessages(null);
        super.detach();
    }

    @Override
    public void attach(ZMActivity activity) {
        super.attach(activity);
        registerRaiseHandObserver(activity);
        registerLiveDataObservers(activity);
        // The resume callback uses the 400 ms path, which also applies the host or co-host check.
        MeetingUiHelper.runOnResume(activity, new Runnable() {
            @Override
            public void run() {
                scheduleDelayedRefresh();
            }
        });
    }
}
