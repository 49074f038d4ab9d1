/*
 * Tracks the join or leave of a conference sub-instance as a State plus a bit set of UI flags, and
 * restarts the conference activity once the transition succeeds. setState records the outcome. The
 * activity callbacks onConfUIStarted, onConfUIReceiveJoinOrLeaveEnd, onConfUICreated,
 * onConfUIDestroyed and onConfUICreateTimeOut then advance the flags. recreate restarts the
 * activity and posts a timeout. Whenever the state shows the joining or leaving UI should be
 * hidden, onStateOrUIStateChanged tells the registered listener. Subclasses supply the log tag,
 * the begin UI, the result check and whether a transform activity is showing.
 */
package us.zoom.common.model;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.jni.confinst.IJoinOrLeaveSubConf;

import java.lang.ref.WeakReference;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ActivityLifecycleMgr;
import us.zoom.proguard.ActivityStringUtil;
import us.zoom.proguard.BoServiceHelper;
import us.zoom.proguard.ConfPipMgr;
import us.zoom.proguard.JoinOrLeaveStateListener;
import us.zoom.proguard.ErrorReporter;
import us.zoom.proguard.MeetingCommonUtils;
import us.zoom.proguard.MeetingServiceHelper;
import us.zoom.proguard.StringBuilderHelper;

public abstract class ZmBaseJoinOrLeaveState implements JoinOrLeaveStateListener {
    /**
     * Milliseconds that recreate waits before calling onConfUICreateTimeOut.
     */
    public static final long RECREATE_TIME_OUT = 3000L;
    /**
     * Bound to the main looper, so timeouts run on the UI thread; onConfUIDestroyed removes every
     * pending callback.
     */
    protected final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Weak, so holding the last recreated activity does not keep it alive; replaced on each
     * recreate.
     */
    protected WeakReference<FragmentActivity> mReferenceActivity;
    private State mState = State.None;
    // Bit set of UIStateFlags values
    private int mUIState = 0;
    /**
     * Set when a recreate is retried after a timeout, so a second timeout sets flag 4 instead of 8
     * and the UI can be hidden.
     */
    private boolean mTryRecreateInTimeout = false;
    private boolean isJoin;
    private JoinOrLeaveListener mJoingOrLeaveStateListener = null;

    public ZmBaseJoinOrLeaveState() {
    }

    /**
     * Returns the state from BoServiceHelper only for confInstType 2, and null for all other
     * values.
     */
    public static JoinOrLeaveStateListener getJoinOrLeaveState(int confInstType) {
        return confInstType == 2 ? BoServiceHelper.getJoinLeaveState() : null;
    }

    public abstract void checkResult();

    public State getState() {
        return this.mState;
    }

    protected abstract String getTag();

    protected abstract boolean hasTransformActivity();

    public boolean isJoin() {
        return this.isJoin;
    }

    public boolean isNoneUIState() {
        return this.mUIState == 0;
    }

    /**
     * True when the state is failed or None, when flag 4 or 8 is set, or when the state is success
     * with flag 16. For example, BeginJoinOrleave with flags 1 gives false.
     */
    public boolean needHideJoinOrLeavingUI() {
        return this.mState == State.JoinOrleavedFailed || this.mState == State.None || (this.mUIState & 4) == 4 || (this.mUIState & 8) == 8 || this.mState == State.JoinOrleavedSucess && (this.mUIState & 16) == 16;
    }

    /**
     * An activity without IJoinOrLeaveSubConf is only reported, not thrown, so recreate still goes
     * on.
     */
    protected void onBeforeConfUIRecreate(FragmentActivity activity) {
        if (activity instanceof IJoinOrLeaveSubConf) {
            ((IJoinOrLeaveSubConf)activity).onBeforeConfUIRecreate();
        } else {
            ErrorReporter.reportRuntimeException(new ClassCastException("recreate activity=" + activity));
        }

    }

    /**
     * Acts only in the success state. The first timeout sets 8, and the next onConfUIStarted
     * retries with mTryRecreateInTimeout true. A second timeout then sets 4.
     */
    public void onConfUICreateTimeOut() {
        ZMLog.d(this.getTag(), StringBuilderHelper.createStringBuilder("onConfUICreateTimeOut =").append(this.toString()).toString());
        if (this.mState == State.JoinOrleavedSucess) {
            if (this.mTryRecreateInTimeout) {
                this.mTryRecreateInTimeout = false;
                this.mUIState |= 4;
                this.onStateOrUIStateChanged();
            } else {
                this.mUIState |= 8;
                this.onStateOrUIStateChanged();
            }
        }
    }

    public void onConfUICreated() {
        ZMLog.d(this.getTag(), StringBuilderHelper.createStringBuilder("onConfUICreated =").append(this.toString()).toString());
        if (this.mState == State.JoinOrleavedSucess) {
            this.mTryRecreateInTimeout = false;
            this.mUIState |= 4;
            this.onStateOrUIStateChanged();
        }

    }

    /**
     * Removing callbacks cancels a pending timeout. Flag 2 stops onConfUIStarted from recreating
     * again.
     */
    public void onConfUIDestroyed() {
        ZMLog.d(this.getTag(), StringBuilderHelper.createStringBuilder("onConfUIDestroyed =").append(this.toString()).toString());
        this.mMainThreadHandler.removeCallbacksAndMessages((Object)null);
        if (this.mState == State.JoinOrleavedSucess) {
            this.mTryRecreateInTimeout = false;
            this.mUIState |= 2;
        }

    }

    /**
     * On success, this recreates only when the begin UI was shown and no recreate has started; it
     * only logs when no begin UI or transform activity exists. On failure, it returns to None with
     * no flags.
     */
    @Override
    public void onConfUIReceiveJoinOrLeaveEnd(FragmentActivity activity) {
        if (this.mState == State.JoinOrleavedSucess) {
            if (this.hasTransformActivity() || (this.mUIState & 1) != 0) {
                if ((this.mUIState & 1) == 1 && (this.mUIState & 2) == 0) {
                    this.mUIState |= 2;
                    this.recreate(activity);
                }

                return;
            }

            ZMLog.d(this.getTag(), StringBuilderHelper.createStringBuilder("onConfUIReceiveJoinOrLeaveEnd GreenRoomTransformActivity is not show =").append(this.toString()).toString());
        } else if (this.mState == State.JoinOrleavedFailed) {
            this.mState = State.None;
            this.mUIState = 0;
            this.onStateOrUIStateChanged();
        }

    }

    /**
     * Trace on success with flags 0: show the begin UI (1), then recreate (3). Once
     * onConfUICreated adds 4, giving 7, a later call sees 4. It cleans up, runs checkResult and
     * resets to None with flags 0.
     */
    @Override
    public void onConfUIStarted(FragmentActivity activity) {
        ZMLog.d(this.getTag(), "onConfUIStarted =" + this, new Object[0]);
        if (this.mState == State.None) {
            MeetingServiceHelper.cleanUpEventTasks();
        } else if (this.mState == State.BeginJoinOrleave) {
            if (this.mUIState == 0) {
                this.mUIState |= 1;
                this.showBeginLeaveOrJoin(activity);
            }
        } else {
            if (this.mState == State.JoinOrleavedSucess) {
                if ((this.mUIState & 1) == 0) {
                    this.showBeginLeaveOrJoin(activity);
                    this.mUIState |= 1;
                }

                if ((this.mUIState & 2) == 0) {
                    this.mUIState |= 2;
                    this.recreate(activity);
                }

                if ((this.mUIState & 4) == 4) {
                    MeetingServiceHelper.cleanUpEventTasks();
                    this.checkResult();
                    this.mUIState = 0;
                    ZMLog.i(this.getTag(), "onConfUIStarted0000 mState");
                    this.mState = State.None;
                    this.onStateOrUIStateChanged();
                } else if ((this.mUIState & 8) == 8) {
                    this.mUIState |= 2;
                    this.mTryRecreateInTimeout = true;
                    this.recreate(activity);
                }
            } else if (this.mState == State.JoinOrleavedFailed) {
                ZMLog.i(this.getTag(), "onConfUIStarted1111 mState");
                this.mState = State.None;
                this.mUIState = 0;
                this.onStateOrUIStateChanged();
            }

        }
    }

    protected void onStateOrUIStateChanged() {
        ZMLog.d(this.getTag(), "onStateOrUIStateChanged state=%s " + this + ", mJoingOrLeaveStateListener=" + this.mJoingOrLeaveStateListener, new Object[0]);

        // The listener is notified only when the UI should be hidden; changes that keep it shown
        // are silent.
        if (this.mJoingOrLeaveStateListener != null && this.needHideJoinOrLeavingUI()) {
            this.mJoingOrLeaveStateListener.onJoinOrLeaveUIChanged();
        }

    }

    /**
     * Stores the activity and notifies it before recreating it, then posts the timeout whether or
     * not recreation threw.
     */
    protected void recreate(FragmentActivity activity) {
        if (this.mReferenceActivity != null) {
            this.mReferenceActivity.clear();
        }

        this.mReferenceActivity = new WeakReference<>(activity);
        this.onBeforeConfUIRecreate(activity);
        ZMLog.d(this.getTag(), "recreate start state=%s activity=" + activity, new Object[]{this.toString()});

        try {
            // The manual-recreate mark is set before activity.recreate and reset if it throws, so
            // it does not stay set after a failed attempt.
            ConfDataHelper.getInstance().setManulRecreate();
            activity.recreate();
            ConfPipMgr.onRecreate(true);
        } catch (Exception e) {
            ErrorReporter.reportRuntimeException(new RuntimeException(e));
            ConfDataHelper.getInstance().resetManulRecreate();
        }

        // If the new activity does not report its UI created in time, the timeout marks it.
        this.mMainThreadHandler.postDelayed(this::onConfUICreateTimeOut, RECREATE_TIME_OUT);
        ZMLog.d(this.getTag(), "recreate end state=%s activity=" + activity, new Object[]{this.toString()});
    }

    /**
     * Clears state and flags without notifying the listener or removing pending handler callbacks.
     */
    public void reset() {
        ZMLog.d(this.getTag(), "reset =" + this, new Object[0]);
        ZMLog.i(this.getTag(), "reset mState");
        this.mTryRecreateInTimeout = false;
        this.mState = State.None;
        this.mUIState = 0;
    }

    public void setJoin(boolean isJoin) {
        this.isJoin = isJoin;
    }

    public void setJoingOrLeaveStateListener(JoinOrLeaveListener listener) {
        this.mJoingOrLeaveStateListener = listener;
    }

    public void setState(State state) {
        ZMLog.i(this.getTag(), "setState mState =%s, state=%s", new Object[]{this.mState.name(), state.name()});
        this.mState = state;
        Activity activity;
        // If the conference activity class is unknown or no live instance is found, flags 2 and 16
        // are set. No recreate is then attempted, and needHideJoinOrLeavingUI returns true.
        if (this.mState == State.JoinOrleavedSucess) {
            Class activityClass = MeetingCommonUtils.getConfActivityClass();
            if (activityClass != null) {
                activity = ActivityLifecycleMgr.getInstance().findActivityByClassName(activityClass.getName());
                ZMLog.i(this.getTag(), ActivityStringUtil.concatWithActivity("setState activity=%s", activity));
                if (activity == null) {
                    this.mUIState |= 2;
                    this.mUIState |= 16;
                }
            } else {
                this.mUIState |= 2;
                this.mUIState |= 16;
            }
        } else if (this.mState == State.JoinOrleavedFailed || this.mState == State.BeginJoinOrleave) {
            // Begin and failure both clear pending event tasks and the BoServiceHelper UI proxy
            // state.
            MeetingServiceHelper.cleanUpEventTasks();
            BoServiceHelper.clearBoUiProxyState();
        }

        ZMLog.d(this.getTag(), "setState: " + this, new Object[0]);
        // Runs for every new state, after the flags for that state are set.
        this.onStateOrUIStateChanged();
    }

    protected abstract void showBeginLeaveOrJoin(Activity activity);

    @Override
    public String toString() {
        return this.getTag() + "{mState=" + this.mState + ", mUIState=" + this.mUIState + ", mTryRecreateInTimeout=" + this.mTryRecreateInTimeout + ", isJoin=" + this.isJoin + ", mJoingOrLeaveStateListener=" + this.mJoingOrLeaveStateListener + '}';
    }

    public interface JoinOrLeaveListener {
        void onJoinOrLeaveUIChanged();
    }

    public static enum State {
        None,
        BeginJoinOrleave,
        JoinOrleavedSucess,
        JoinOrleavedFailed;

        private State() {
        }
    }

    /**
     * Names for the bits in mUIState; the methods test the matching literal values 1, 2, 4, 8 and
     * 16.
     */
    public static class UIStateFlags {
        public static final int FLAG_NONE = 0;
        public static final int FLAG_BEGIN_SHOWN = 1;
        public static final int FLAG_DESTROYED = 2;
        public static final int FLAG_CREATED = 4;
        public static final int FLAG_TIMEOUT = 8;
        public static final int FLAG_SUCCESS_HIDDEN = 16;
    }
}
