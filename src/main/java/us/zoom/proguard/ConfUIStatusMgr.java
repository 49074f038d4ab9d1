/*
 * Holds conference UI state in one eagerly created instance: the task to raise after
 * picture-in-picture, an event task manager, the broadcast receivers it registers, and a countdown
 * before leaving GR. registerReceivers installs lifecycle and native-event hooks and three
 * receivers, which unregisterReceivers later removes through the stored fields.
 * onPictureInPictureModeChanged2 moves the conference screen back on entering picture-in-picture,
 * and on leaving it brings the stored task forward or reopens the conference. startWaitingLeaveGR
 * runs a timer whose remaining time drives isWaitingLeaveGR and which ends by leaving GR.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.broadcast.ZmConfBroadCastReceiver;
import com.belrozo.videobox.broadcast.ZmUsbBroadCastReceiver;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.ui.ZmBaseConfActivity;
import com.belrozo.videobox.conference.ui.ZmConfPipActivity;
import com.belrozo.videobox.conference.ui.ZmFoldableConfActivity;
import com.belrozo.videobox.emoji.ZmConfEmojiBroadCastReceiver;
import com.belrozo.videobox.util.NotificationMgr;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;

public class ConfUIStatusMgr implements ConfResourceReleaser {
    private static final String TAG = "ZmConfUIStatusMgr";
    /**
     * Created when the class loads; with the constructor private, getInstance always returns this
     * one object.
     */
    private static ConfUIStatusMgr INSTANCE = new ConfUIStatusMgr();
    /**
     * Milliseconds left before leaving GR; it is positive only while a countdown runs.
     */
    private long remainingLeaveTime = 0;
    /**
     * Kept so that starting a new countdown can cancel the previous timer before replacing it.
     */
    private CountDownTimer leaveTimer;
    /**
     * The receiver fields are set by registerReceivers and read by unregisterReceivers; they stay
     * null until registration.
     */
    private ZmConfBroadCastReceiver confBroadCastReceiver;
    private ZmConfEmojiBroadCastReceiver emojiBroadCastReceiver;
    private ZmUsbBroadCastReceiver usbBroadCastReceiver;

    // Task brought to front when picture-in-picture mode ends; -1 when unset
    private int taskId = -1;
    private EventTaskManager eventTasks;

    /**
     * Registers with ConfInstMgr as a child listener, once, when the single instance is built.
     */
    private ConfUIStatusMgr() {
        ConfInstMgr.getInstance().addChildListener(this);
    }

    public static ConfUIStatusMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Tells the current conference activity that the conference is ending, then closes the
     * picture-in-picture activity if it is found. Only the two activity types checked below get
     * onBeforeEndConf; an activity of any other type is left alone.
     */
    public void finishConfActivities() {
        Class<?> confTopClass = MeetingUiHelper.getConfActivityImplClass2();
        Activity activity = ActivityLifecycleMgr.getInstance().findActivityByClassName(confTopClass.getName());
        if(activity instanceof ConfActivityNormal) {
            ConfActivityNormal confActivityNormal = (ConfActivityNormal) activity;
            confActivityNormal.onBeforeEndConf();
        } else if(activity instanceof ZmFoldableConfActivity) {
            ZmFoldableConfActivity foldableConfActivity = (ZmFoldableConfActivity) activity;
            foldableConfActivity.onBeforeEndConf();
        }
        Activity confPipActivity = ActivityLifecycleMgr.getInstance().findActivityByClassName(ZmConfPipActivity.class.getName());
        if(confPipActivity instanceof ZmConfPipActivity) {
            ZmConfPipActivity zmConfPipActivity = (ZmConfPipActivity) confPipActivity;
            // isInPictureInPictureMode exists from Android N on, so the version check guards the
            // call. The flag is recorded only when the activity is still alive and floating, and
            // it is set before finish.
            if(!zmConfPipActivity.isFinishing() && !zmConfPipActivity.isDestroyed() && ZmOsUtils.isAtLeastN() && zmConfPipActivity.isInPictureInPictureMode()){
                ConfDataHelper.getInstance().setLeaveMeetingInPip(true);
            }
            zmConfPipActivity.finish(true);
        }
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    /**
     * Logs the call stack on every set, so each replacement of the manager can be traced.
     */
    public void setEventTasks(EventTaskManager eventTasks) {
        this.eventTasks = eventTasks;
        AppUtils.logCallStack("setEventTasks eventTasks=" + eventTasks);
    }

    /**
     * On entering picture-in-picture, the conference activity is moved back only if autoMoveToBack
     * is set and it is at least STARTED. On leaving, the resumed activity decides the route;
     * without one, the stored task is brought forward and the conference is reopened when its
     * activity is gone or the PT UI state holds.
     */
    public void onPictureInPictureModeChanged2(boolean isPictureInPictureMode, boolean autoMoveToBack) {
        if (isPictureInPictureMode) {
            Class<?> confTopClass = MeetingUiHelper.getConfActivityImplClass2();
            Activity activity = ActivityLifecycleMgr.getInstance().findActivityByClassName(confTopClass.getName());
            if (activity instanceof ZmBaseConfActivity) {
                ComponentActivity baseConfActivity = (ZmBaseConfActivity) activity;
                ZMLog.d(TAG,
                    "onPictureInPictureModeChanged baseConfActivity autoMoveToBack=%b currentState=%s",
                    autoMoveToBack, baseConfActivity.getLifecycle().getCurrentState().name());
                if (autoMoveToBack) {
                    if (baseConfActivity.getLifecycle().getCurrentState().isAtLeast(
                        androidx.lifecycle.Lifecycle.State.STARTED)) {
                        AppUtils.moveActivityToBack(activity, true);
                    }
                }
            }
        } else {
            if (ActivityLifecycleMgr.getInstance().isAppVisible()) {
                Activity topActivity = ActivityLifecycleMgr.getInstance().getResumedActivity();
                ZMLog.d(TAG,
                    "onPictureInPictureModeChanged baseConfActivity start getTopActivity=" + topActivity + " isNeedToConf="
                        + LifecycleHandler.isInPTUIState());
                if (topActivity != null) {
                    // A conference or picture-in-picture screen is already in front, so only the
                    // integration entry or the stored task needs raising; any other screen returns
                    // to the conference through an intent from that screen.
                    if (MeetingUiHelper.isConfActivity(topActivity) || topActivity instanceof ZmConfPipActivity) {
                        ConfPipMgr.setReturningFromPip(true);
                        boolean isInPTUIState = LifecycleHandler.isInPTUIState();
                        if (isInPTUIState) {
                            MeetingUiHelper.returnToConfByIntegration(VideoBoxApplication.getNonNullInstance(), Intent.FLAG_ACTIVITY_NEW_TASK);
                        } else {
                            // Uses the id saved by setTaskId, which may still be the unset value
                            // -1.
                            AppUtils.bringTaskToFront(VideoBoxApplication.getNonNullInstance(), taskId, 1);
                        }
                    } else {
                        MeetingUiHelper.returnToConfWithIntent(topActivity);
                    }
                    // Returning here skips the fallback below, which would bring the task forward
                    // a second time.
                    return;
                }
            }

            // Reached when the app is not visible or no activity is resumed.
            ConfPipMgr.setReturningFromPip(true);
            AppUtils.bringTaskToFront(VideoBoxApplication.getNonNullInstance(), taskId, 1);
            Class<?> confTopClass = MeetingUiHelper.getConfActivityImplClass2();
            Activity confActivity = ActivityLifecycleMgr.getInstance().findActivityByClassName(confTopClass.getName());
            // Raising the task cannot show a conference activity that is not in the stack, so in
            // that case the conference is started again.
            if (confActivity == null || LifecycleHandler.isInPTUIState()) {
                ZMLog.d(TAG, "onPictureInPictureModeChanged() called, confActivity isn't in the stack");
                MeetingUiHelper.returnToConfByIntegration(VideoBoxApplication.getNonNullInstance(), Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ZMLog.d(TAG, "onPictureInPictureModeChanged baseConfActivity end getTopActivity=" + ActivityLifecycleMgr.getInstance().getResumedActivity());
        }
    }

    public int getTaskId() {
        return taskId;
    }

    /**
     * Must run before unregisterReceivers. Installs the native event proxy and the lifecycle
     * handler, creates and registers the three receivers, prepares notifications and marks
     * ZmConfPipActivity as blocked in ActivityStarter.
     */
    public void registerReceivers(@NonNull Context context) {
        ConfStateManager.getInstance().setConfNativeEventImpl(new ConfStateProxy());
        ActivityLifecycleMgr.getInstance().setListener(new LifecycleHandler());

        // Each receiver is kept in its field so that unregisterReceivers can hand the same object
        // back to the context.
        confBroadCastReceiver = new ZmConfBroadCastReceiver();
        confBroadCastReceiver.register(context);
        emojiBroadCastReceiver = new ZmConfEmojiBroadCastReceiver();
        emojiBroadCastReceiver.register(context);
        usbBroadCastReceiver = new ZmUsbBroadCastReceiver();
        usbBroadCastReceiver.register(context);

        NotificationMgr.prepare(context);

        ActivityStarter.addBlockedClass(ZmConfPipActivity.class);
    }

    /**
     * Clears the lifecycle listener first, then unregisters each receiver that was created.
     * Exceptions thrown while unregistering are caught and dropped.
     */
    public void unregisterReceivers(Context context) {
        ActivityLifecycleMgr.getInstance().setListener(null);
        try {
            if (confBroadCastReceiver != null) {
                context.unregisterReceiver(confBroadCastReceiver);
            }
            if (emojiBroadCastReceiver != null) {
                context.unregisterReceiver(emojiBroadCastReceiver);
            }
            if (usbBroadCastReceiver!= null) {
                context.unregisterReceiver(usbBroadCastReceiver);
            }

        } catch (Exception ex) {
        }
    }

    @Override
    public void releaseConfResource() {
    }

    public EventTaskManager getEventTasks() {
        return eventTasks;
    }

    public long getRemainingLeaveTime() {
        return remainingLeaveTime;
    }

    /**
     * -1 is the unset value, as in the field's initializer.
     */
    public boolean hasTaskId() {
        return taskId != -1;
    }

    /**
     * A call made while a countdown still runs is ignored. The taskId parameter only tags the
     * dispatched commands and leaves the field unchanged. Example: leaveTime 5000 sets
     * remainingLeaveTime to 5000 and dispatches ON_WAITING_LEAVE_GR_CHANGED. Ticks about every
     * second then lower the value, until onFinish sets 0, dispatches again and calls leaveGR.
     */
    public void startWaitingLeaveGR(final int taskId, long leaveTime) {
        if (isWaitingLeaveGR()) {
            // ignore duplicate start leave
            return;
        }
        // Set before the dispatch, so handlers of the command already read the new remaining time.
        remainingLeaveTime = leaveTime;
        // 发送倒计时更新
        ConfStateManager.getInstance().getDispatcher().dispatch(new ConfUICmd(new ConfUICmdData(taskId, ZmConfUICmdType.ON_WAITING_LEAVE_GR_CHANGED), null));
        // A finished timer can still be held here; cancelling it before replacement keeps only one
        // countdown alive.
        if (leaveTimer != null) {
            leaveTimer.cancel();
        }
        leaveTimer = new CountDownTimer(leaveTime, 1000) {
            @Override public void onTick(long millisUntilFinished) {
                // Each tick only updates the stored value; no command is sent until the finish.
                remainingLeaveTime = millisUntilFinished;
            }

            @Override public void onFinish() {
                // Zero is set before the dispatch, so listeners that check isWaitingLeaveGR see
                // false.
                remainingLeaveTime = 0;
                ConfStateManager.getInstance().getDispatcher().dispatch(new ConfUICmd(new ConfUICmdData(taskId, ZmConfUICmdType.ON_WAITING_LEAVE_GR_CHANGED), null));
                GRMgr.getInstance().leaveGR();
            }
        };
        leaveTimer.start();
    }

    /**
     * Zero or negative means no countdown, so a leaveTime of 0 never counts as waiting and does
     * not block a later start.
     */
    public boolean isWaitingLeaveGR() {
        return remainingLeaveTime > 0;
    }

}
