/*
 * Holds the state of a Gr join or leave transition for the base join/leave state machine. The base
 * class calls its hooks to show the begin screen, check for the transform activity, and deliver
 * the result. A begin-info object, set from outside, decides what GreenRoomTransformActivity
 * shows. A single result object is filled by copying, sent to the UI at most once through
 * checkResult, and cleared by reset.
 */
package com.belrozo.videobox.confapp.gr;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.GreenRoomTransformActivity;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import us.zoom.common.model.ZmBaseJoinOrLeaveState;
import us.zoom.proguard.BeginJoinLeaveInfo;
import us.zoom.proguard.ConfInstTypeKt;
import us.zoom.proguard.ConfStateManager;
import us.zoom.proguard.ConfUICmd;
import us.zoom.proguard.ConfUICmdData;
import us.zoom.proguard.ActivityLifecycleMgr;
import us.zoom.proguard.MoveGrResultInfo;
import us.zoom.uicommon.activity.ZMActivity;

public class ZmJoinOrLeaveGrState extends ZmBaseJoinOrLeaveState {
    private static final String TAG = "ZmJoinOrLeaveGrState";
    /**
     * This one instance lives for the whole life of the state and is never reassigned, so the
     * object sent in checkResult is always this field.
     */
    private MoveGrResultInfo mMoveGrResultInfo = new MoveGrResultInfo();
    @Nullable
    private BeginJoinLeaveInfo mBeginJoinOrLeaveInfo = null;

    @Override
    protected String getTag() {
        return TAG;
    }

    /**
     * The base state is reset before both local fields are cleared, and listeners are told only
     * after everything is cleared.
     */
    @Override
    public void reset() {
        super.reset();
        this.mMoveGrResultInfo.reset();
        this.mBeginJoinOrLeaveInfo = null;
        onStateOrUIStateChanged();
    }

    @Override
    protected void showBeginLeaveOrJoin(@NonNull Activity activity) {
        BeginJoinLeaveInfo beginJoinLeaveInfo = this.mBeginJoinOrLeaveInfo;
        // If no begin info has been set, nothing is shown.
        if (beginJoinLeaveInfo != null) {
            GreenRoomTransformActivity.show(activity, beginJoinLeaveInfo);
        }
    }

    @Override // us.zoom.common.model.ZmBaseJoinOrLeaveState
    protected boolean hasTransformActivity() {
        // True while any GreenRoomTransformActivity instance is known to the lifecycle manager,
        // found by its class name.
        return ActivityLifecycleMgr.getInstance().findActivityByClassName(GreenRoomTransformActivity.class.getName()) != null;
    }

    @Override // us.zoom.common.model.ZmBaseJoinOrLeaveState
    public void onConfUIReceiveJoinOrLeaveEnd(@NonNull FragmentActivity joinOrLeaveTransformActivity) {
        // onConfUIStarted runs only for an active ZMActivity; in every case the base handling runs
        // afterwards.
        if ((joinOrLeaveTransformActivity instanceof ZMActivity) && ((ZMActivity) joinOrLeaveTransformActivity).isActive()) {
            onConfUIStarted(joinOrLeaveTransformActivity);
        }
        super.onConfUIReceiveJoinOrLeaveEnd(joinOrLeaveTransformActivity);
    }

    @Override // us.zoom.common.model.ZmBaseJoinOrLeaveState
    public void checkResult() {
        // The result is delivered to the UI only once until reset
        if (!this.mMoveGrResultInfo.getHasConsume()) {
            this.mMoveGrResultInfo.setHasConsume(true);
            // The command carries the current conference instance type and the shared result
            // object itself.
            ConfStateManager.getInstance().getStatusHolder().dispatchUICmd(new ConfUICmd(new ConfUICmdData(ConfInstTypeKt.getConfInstType(), ZmConfUICmdType.ON_UI_JOIN_LEAVE_BACKSTAGE_RESULT), this.mMoveGrResultInfo));
        }
    }

    /**
     * Fills the held object instead of swapping the reference, so the field stays the same single
     * instance.
     */
    public void setMoveGrResultInfo(@NonNull MoveGrResultInfo moveGrResultInfo) {
        this.mMoveGrResultInfo.copyFrom(moveGrResultInfo);
    }

    @Nullable
    public BeginJoinLeaveInfo getBeginJoinOrLeaveInfo() {
        return this.mBeginJoinOrLeaveInfo;
    }

    public void setBeginJoinOrLeaveInfo(@Nullable BeginJoinLeaveInfo beginJoinOrLeaveInfo) {
        this.mBeginJoinOrLeaveInfo = beginJoinOrLeaveInfo;
    }

    @Override
    @NonNull
    public String toString() {
        return super.toString() + "mMoveGrResultInfo=" + this.mMoveGrResultInfo + ", mBeginJoinOrLeaveInfo=" + this.mBeginJoinOrLeaveInfo + '}';
    }
}
