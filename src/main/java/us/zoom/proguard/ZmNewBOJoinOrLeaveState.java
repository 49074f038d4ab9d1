/*
 * Keeps two nullable values for a move into, between or out of new breakout rooms: the begin info,
 * set before the move, and the result, set once it ends. showBeginLeaveOrJoin opens the transform
 * activity with the begin info. checkResult dispatches ON_UI_JOIN_LEAVE_NEWBO_RESULT only after
 * both have been set, and reset clears both. The begin info must be set before the result, or
 * checkResult sends nothing.
 */
package us.zoom.proguard;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import us.zoom.common.model.ZmBaseJoinOrLeaveState;
import us.zoom.feature.bo.model.ZmNewBOBeginJoinOrLeaveInfo;
import us.zoom.feature.newbo.view.ZmNewBORoomTransformActivity;

/**
 * Join-or-leave state for moving into, between or out of new breakout rooms: the begin info the
 * transform screen shows and the result of the move.
 */
public class ZmNewBOJoinOrLeaveState extends ZmBaseJoinOrLeaveState {
    private static final String TAG = "ZmNewBOJoinOrLeaveState";
    @Nullable
    private ZmNewBOBeginJoinOrLeaveInfo mBeginJoinOrLeaveInfo = null;
    @Nullable
    private ZmNewBOJoinOrLeaveResult mJoinOrLeaveResult = null;

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    public void reset() {
        super.reset();
        // The base state is reset first; then both values are cleared and listeners are told, so
        // they read the cleared state.
        mBeginJoinOrLeaveInfo = null;
        mJoinOrLeaveResult = null;
        onStateOrUIStateChanged();
    }

    @Override
    protected void showBeginLeaveOrJoin(@NonNull Activity activity) {
        // With no begin info set, no screen is opened.
        if (mBeginJoinOrLeaveInfo != null) {
            ZmNewBORoomTransformActivity.start(activity, mBeginJoinOrLeaveInfo);
        }
    }

    @Override
    protected boolean hasTransformActivity() {
        // True while the lifecycle manager still finds any activity with the transform activity's
        // class name.
        return ActivityLifecycleMgr.getInstance().findActivityByClassName(ZmNewBORoomTransformActivity.class.getName()) != null;
    }

    /** The UI hears once per move that it is over, with the move it began from. */
    @Override
    public void checkResult() {
        if (mJoinOrLeaveResult != null && mBeginJoinOrLeaveInfo != null) {
            // The result is cleared before dispatching, so a second checkResult does nothing until
            // a new result is set; the begin info stays, and it is what the command carries.
            mJoinOrLeaveResult = null;
            ConfStateManager.getInstance().getStatusHolder().dispatchUICmd(new ConfUICmd(new ConfUICmdData(ConfInstTypeKt.getConfInstType(), ZmConfUICmdType.ON_UI_JOIN_LEAVE_NEWBO_RESULT), mBeginJoinOrLeaveInfo));
        }
    }

    @Nullable
    public ZmNewBOBeginJoinOrLeaveInfo getBeginJoinOrLeaveInfo() {
        return mBeginJoinOrLeaveInfo;
    }

    public void setBeginJoinOrLeaveInfo(@Nullable ZmNewBOBeginJoinOrLeaveInfo info) {
        mBeginJoinOrLeaveInfo = info;
    }

    public void setJoinOrLeaveResult(@Nullable ZmNewBOJoinOrLeaveResult result) {
        mJoinOrLeaveResult = result;
    }

}
