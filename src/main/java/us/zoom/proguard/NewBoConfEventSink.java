/*
 * Turns join, leave and switch callbacks for new BO rooms into state changes and messages. A begin
 * callback with a non-zero reason resets the shared ZmNewBOJoinOrLeaveState, fills it with a
 * ZmNewBOBeginJoinOrLeaveInfo and posts ON_BEGIN_JOIN_LEAVE_NEW_BO to ConfStateManager. A result
 * callback marks the state succeeded or failed, posts ON_NEW_BO_JOIN_LEAVE_RESULT and, on success
 * with the app visible, returns the resumed activity to the conference. onBeginSwitchFeature
 * records the old and new feature and onSwitchFeature clears them; in between, joins are reported
 * as switches, and leave callbacks are dropped while going from feature 2 to 1.
 */
package us.zoom.proguard;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ConfAppProtos.FeatureDetailsListProto;
import com.belrozo.videobox.confapp.ConfAppProtos.FeatureDetailsProto;
import com.belrozo.videobox.confapp.ConfAppProtos.FeatureSwitchDetailsProto;
import com.belrozo.videobox.conference.jni.ZmConfNewBoMasterCallback;
import com.belrozo.videobox.conference.model.message.ZmConfNativeMsgType;

import com.google.protobuf.InvalidProtocolBufferException;
import us.zoom.common.model.ZmBaseJoinOrLeaveState;
import us.zoom.core.helper.ZMLog;
import us.zoom.feature.bo.model.ZmNewBOBeginJoinOrLeaveInfo;
import us.zoom.feature.newbo.ZmNewBOMgr;
import us.zoom.feature.newbo.view.ZmNewBORoomTransformActivity;

public abstract class NewBoConfEventSink {

    private final static String TAG = "ZmNewMultiConfEventSink";

    /**
     * Switch fields: set by onBeginSwitchFeature, cleared together by resetSwitchFeatureStatus
     * when onSwitchFeature arrives, and read by getBeginJoinInfo, beginLeaveRoom and
     * isSwitchingFromNewBOToGR.
     */
    private boolean mIsSwitchingFeature = false;
    private int mOldFeature = 0;
    private int mNewFeature = 0;

    /**
     * Taken from the last entry of the feature details list; an empty list leaves the previous
     * value in place.
     */
    private long mSwitchNewBOToGR_oldRoom = 0L;//切换前的旧房间号，用于 getSwitchToGRRoomName()

    // 新BO的加入/离开状态
    private final ZmNewBOJoinOrLeaveState mZmNewBOJoinOrLeaveState;

    public NewBoConfEventSink() {
        // One state object per sink, handed out by getZmNewBOJoinOrLeaveStateInfo and only ever
        // reset, never replaced, so anyone holding it sees every later change.
        mZmNewBOJoinOrLeaveState = new ZmNewBOJoinOrLeaveState();
    }

    // region private

    private void beginJoinRoom(long roomID, int join_or_leave_reason, long nSponsorJoinIndex) {
        // A reason of 0 makes the begin call a no-op: the state is not reset and no message is
        // posted; beginLeaveRoom and beginSwitchRoom keep the same rule.
        if (join_or_leave_reason == 0) {
            return;
        }
        mZmNewBOJoinOrLeaveState.reset();
        // Join info comes from getBeginJoinInfo, so during a feature switch a join is reported
        // with the recorded features.
        ZmNewBOBeginJoinOrLeaveInfo info = getBeginJoinInfo(roomID, join_or_leave_reason, nSponsorJoinIndex);
        mZmNewBOJoinOrLeaveState.setJoin(true);
        mZmNewBOJoinOrLeaveState.setState(ZmBaseJoinOrLeaveState.State.BeginJoinOrleave);
        mZmNewBOJoinOrLeaveState.setBeginJoinOrLeaveInfo(info);

        // The same info object is both stored in the state and sent in the message.
        ConfStateManager.getInstance().onResultReceived(
                new ZmConfNativeMsg(new ZmConfNativeMsgTypeInfo(1, ZmConfNativeMsgType.ON_BEGIN_JOIN_LEAVE_NEW_BO), info));
    }


    private void beginLeaveRoom(long roomID, int join_or_leave_reason, long nSponsorJoinIndex) {
        if (join_or_leave_reason == 0) {
            return;
        }
        mZmNewBOJoinOrLeaveState.reset();
        // A leave reports the room as both old and new room and passes the current switch
        // features, which are 0 and 0 when no switch is in progress.
        ZmNewBOBeginJoinOrLeaveInfo info = new ZmNewBOBeginJoinOrLeaveInfo(
                ZmNewBOBeginJoinOrLeaveInfo.JoinOrLeaveType.isLeave.ordinal(),
                join_or_leave_reason,
                nSponsorJoinIndex,
                roomID,
                roomID,
                mOldFeature,
                mNewFeature);
        mZmNewBOJoinOrLeaveState.setJoin(false);
        mZmNewBOJoinOrLeaveState.setState(ZmBaseJoinOrLeaveState.State.BeginJoinOrleave);
        mZmNewBOJoinOrLeaveState.setBeginJoinOrLeaveInfo(info);
        ConfStateManager.getInstance().onResultReceived(
                new ZmConfNativeMsg(new ZmConfNativeMsgTypeInfo(1, ZmConfNativeMsgType.ON_BEGIN_JOIN_LEAVE_NEW_BO), info));
    }


    private void beginSwitchRoom(long nNewRoomID, long nOldRoomID, int join_or_leave_reason, long nSponsorJoinIndex) {
        if (join_or_leave_reason == 0) {
            return;
        }
        mZmNewBOJoinOrLeaveState.reset();
        // Unlike join and leave, a room switch always reports feature 2 for both the old and the
        // new feature and does not read the switch fields.
        ZmNewBOBeginJoinOrLeaveInfo info = new ZmNewBOBeginJoinOrLeaveInfo(
                ZmNewBOBeginJoinOrLeaveInfo.JoinOrLeaveType.isSwitch.ordinal(),
                join_or_leave_reason,
                nSponsorJoinIndex,
                nOldRoomID,
                nNewRoomID,
                2,
                2
        );
        mZmNewBOJoinOrLeaveState.setJoin(true);
        mZmNewBOJoinOrLeaveState.setState(ZmBaseJoinOrLeaveState.State.BeginJoinOrleave);
        mZmNewBOJoinOrLeaveState.setBeginJoinOrLeaveInfo(info);
        ConfStateManager.getInstance().onResultReceived(
                new ZmConfNativeMsg(new ZmConfNativeMsgTypeInfo(1, ZmConfNativeMsgType.ON_BEGIN_JOIN_LEAVE_NEW_BO), info));
    }

    /**
     * Only local states 4 and 5 touch sharing: with a direct-share client the share and room
     * presentation are stopped and true tells onLocalStateChanged to stop; otherwise screen
     * sharing is sent back to the conference and false lets the caller go on.
     */
    private boolean checkShare(int newLocalState) {
        if (newLocalState == 4
                || newLocalState == 5) {
            if (ZmCommonShareUtils.isDirectShareClientInConfContext()) {
                ZmCommonShareUtils.onClickStopShare();
                MeetingCommonUtils.stopPresentToRoom(true);
                return true;
            } else {
                ZmCommonShareUtils.returnToConfWhenScreenSharing();
            }
        }
        return false;
    }

    private ZmNewBOBeginJoinOrLeaveInfo getBeginJoinInfo(long roomID, int join_or_leave_reason, long nSponsorJoinIndex) {

        // Defaults describe a plain join: old room 0, feature 0 to 2. During a switch the action
        // and features come from the fields, e.g. after onBeginSwitchFeature recorded 1 to 2, a
        // join to room 5 gives isSwitch, room 0 to 5, feature 1 to 2.
        int nAction = ZmNewBOBeginJoinOrLeaveInfo.JoinOrLeaveType.isJoin.ordinal();
        int nOldFeature = 0;
        int nNewFeature = 2;

        if (mIsSwitchingFeature) {
            nAction = ZmNewBOBeginJoinOrLeaveInfo.JoinOrLeaveType.isSwitch.ordinal();
            nOldFeature = mOldFeature;
            nNewFeature = mNewFeature;
        }

        return new ZmNewBOBeginJoinOrLeaveInfo(
                nAction,
                join_or_leave_reason,
                nSponsorJoinIndex,
                0,
                roomID,
                nOldFeature,
                nNewFeature);
    }

    /**
     * Error code 0 means success. The result is stored only on success; a failure sets the failed
     * state but leaves any earlier stored result, and the message is posted either way.
     */
    private void handleLeaveResult(long nRoomID, int errorCode) {
        boolean bsuc = errorCode == 0;

        // Called before the result is built, whether or not the leave succeeded.
        ConfInstMgr.getInstance().onConfInstTypeChanged();
        ZmNewBOJoinOrLeaveResult info = new ZmNewBOJoinOrLeaveResult();
        info.setFlag(false);
        info.setRoomId(nRoomID);
        info.setJoin(false);
        info.setSuccess(bsuc);
        if (bsuc) {
            mZmNewBOJoinOrLeaveState.setJoinOrLeaveResult(info);
            mZmNewBOJoinOrLeaveState.setState(ZmBaseJoinOrLeaveState.State.JoinOrleavedSucess);
        } else {
            mZmNewBOJoinOrLeaveState.setState(ZmBaseJoinOrLeaveState.State.JoinOrleavedFailed);
        }
        ConfStateManager.getInstance().onResultReceived(
                new ZmConfNativeMsg(new ZmConfNativeMsgTypeInfo(1, ZmConfNativeMsgType.ON_NEW_BO_JOIN_LEAVE_RESULT), info));
        if (bsuc) {
            final ActivityLifecycleMgr activityLifecycle = ActivityLifecycleMgr.getInstance();
            // Only when the app is visible is the resumed activity sent back to the conference.
            if (activityLifecycle.isAppVisible()) {
                goConfForNewBOjoin(activityLifecycle.getResumedActivity());
            }
        }
    }

    /**
     * Same steps as handleLeaveResult, except that the result is marked as a join.
     */
    private void handleSwitchResult(long nRoomID, int errorCode) {
        boolean bsuc = errorCode == 0;

        ConfInstMgr.getInstance().onConfInstTypeChanged();
        ZmNewBOJoinOrLeaveResult info = new ZmNewBOJoinOrLeaveResult();
        info.setFlag(false);
        info.setRoomId(nRoomID);
        info.setJoin(true);
        info.setSuccess(bsuc);
        if (bsuc) {
            mZmNewBOJoinOrLeaveState.setJoinOrLeaveResult(info);
            mZmNewBOJoinOrLeaveState.setState(ZmBaseJoinOrLeaveState.State.JoinOrleavedSucess);
        } else {
            mZmNewBOJoinOrLeaveState.setState(ZmBaseJoinOrLeaveState.State.JoinOrleavedFailed);
        }
        ConfStateManager.getInstance().onResultReceived(
                new ZmConfNativeMsg(new ZmConfNativeMsgTypeInfo(1, ZmConfNativeMsgType.ON_NEW_BO_JOIN_LEAVE_RESULT), info));
        if (bsuc) {
            final ActivityLifecycleMgr activityLifecycle = ActivityLifecycleMgr.getInstance();
            if (activityLifecycle.isAppVisible()) {
                goConfForNewBOjoin(activityLifecycle.getResumedActivity());
            }
        }
    }

    private void handlejoinResult(long nRoomID, int errorCode) {
        boolean bsuc = errorCode == 0;

        ConfInstMgr.getInstance().onConfInstTypeChanged();
        ZmNewBOJoinOrLeaveResult info = new ZmNewBOJoinOrLeaveResult();
        info.setFlag(false);
        info.setRoomId(nRoomID);
        info.setJoin(true);
        info.setSuccess(bsuc);
        if (bsuc) {
            // The one step that sets the join result apart from the switch and leave results: a
            // successful join also initializes ZmConfNewBoMasterCallback before the result is
            // stored.
            ZmConfNewBoMasterCallback.getInstance().initialize();
            mZmNewBOJoinOrLeaveState.setJoinOrLeaveResult(info);
            mZmNewBOJoinOrLeaveState.setState(ZmBaseJoinOrLeaveState.State.JoinOrleavedSucess);
        } else {
            mZmNewBOJoinOrLeaveState.setState(ZmBaseJoinOrLeaveState.State.JoinOrleavedFailed);
        }
        ConfStateManager.getInstance().onResultReceived(
                new ZmConfNativeMsg(new ZmConfNativeMsgTypeInfo(1, ZmConfNativeMsgType.ON_NEW_BO_JOIN_LEAVE_RESULT), info));
        if (bsuc) {
            final ActivityLifecycleMgr activityLifecycle = ActivityLifecycleMgr.getInstance();
            if (activityLifecycle.isAppVisible()) {
                goConfForNewBOjoin(activityLifecycle.getResumedActivity());
            }
        }
    }

    private void resetSwitchFeatureStatus() {
        mIsSwitchingFeature = false;
        mOldFeature = 0;
        mNewFeature = 0;
        // Also clears the recorded room, so getSwitchToGRRoomName afterwards looks up room 0.
        mSwitchNewBOToGR_oldRoom = 0L;
    }

    private void updateSwitchFeatureStatus(int nOldFeature, int nNewFeature) {
        ZMLog.d(TAG, "updateSwitchFeatureStatus() called with: oldFeature = [" + nOldFeature + "], newFeature = [" + nNewFeature + "]");
        // Only this method and onBeginSwitchFeature set the flag; only resetSwitchFeatureStatus
        // clears it.
        mIsSwitchingFeature = true;
        mOldFeature = nOldFeature;
        mNewFeature = nNewFeature;
    }

    // endregion

    public String getSwitchToGRRoomName() {
        return BOUtils.getRoomName(mSwitchNewBOToGR_oldRoom);
    }

    // 新BO的加入/离开状态
    public ZmNewBOJoinOrLeaveState getZmNewBOJoinOrLeaveStateInfo() {
        return mZmNewBOJoinOrLeaveState;
    }

    public void goConfForNewBOjoin(Activity activity) {
        // Does nothing for a null activity or when the resumed activity is already a
        // ZmNewBORoomTransformActivity.
        if (!(activity instanceof ZmNewBORoomTransformActivity)
                && activity != null) {
            MeetingServiceHelper.returnToConfByIntegration(activity);
        }
    }

    public boolean isSwitchingFromNewBOToGR() {
        return mIsSwitchingFeature && mOldFeature == 2 && mNewFeature == 1;//从新BO切到GR
    }

    protected void onBeginJoinSub(long roomID, int join_or_leave_reason, long nSponsorJoinIndex) {
        ZMLog.d(TAG, "onBeginJoinSub roomID==" + roomID + " join_or_leave_reason==" + join_or_leave_reason + " nSponsorJoinIndex==" + nSponsorJoinIndex);
        try {
            ZmNewBOBeginJoinOrLeaveInfo info = new ZmNewBOBeginJoinOrLeaveInfo(
                    ZmNewBOBeginJoinOrLeaveInfo.JoinOrLeaveType.isJoin.ordinal(),
                    join_or_leave_reason,
                    nSponsorJoinIndex,
                    0,
                    roomID,
                    0,
                    2
            );
            // The join info that gets posted is the one beginJoinRoom builds through
            // getBeginJoinInfo, which follows the switch fields.
            beginJoinRoom(roomID, join_or_leave_reason, nSponsorJoinIndex);
        } catch (Throwable t) {
            // Any Throwable is handed to the default uncaught exception handler rather than thrown
            // to the caller; the other join, leave and switch callbacks do the same.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    t);
        }
    }

    protected void onBeginLeaveSub(long nRoomID, int reason, long nSponsorJoinIndex) {
        ZMLog.d(TAG, "onBeginLeaveSub nRoomID==" + nRoomID + " reason==" + reason + " nSponsorJoinIndex==" + nSponsorJoinIndex);
        // While switching from feature 2 to 1, a begin-leave is dropped: the state is not reset
        // and no message is posted.
        if (isSwitchingFromNewBOToGR()) {
            ZMLog.d(TAG, "onBeginLeaveSub isSwitchingFromNewBOToGR==");
            return;
        }
        try {
            beginLeaveRoom(nRoomID, reason, nSponsorJoinIndex);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    t);
        }
    }

    public void onBeginSwitchFeature(@Nullable byte[] featureBytes, @Nullable byte[] featureDetailsBytes, @Nullable byte[] switchDetailsBytes) {
        ZMLog.d(TAG, "OnBeginSwitchFeature: ");
        // The flag is set before parsing, so it stays true even when the reason is 0 or parsing
        // fails, with the old and new features left as they were.
        mIsSwitchingFeature = true;
        try {
            FeatureSwitchDetailsProto switchDetails = FeatureSwitchDetailsProto.parseFrom(switchDetailsBytes);
            // A reason of 0 ends here with only the flag changed.
            if (switchDetails.getReseaon() == 0) {
                return;
            }
            FeatureDetailsProto featureDetails = FeatureDetailsProto.parseFrom(featureBytes);
            FeatureDetailsListProto featureDetailsList = FeatureDetailsListProto.parseFrom(featureDetailsBytes);
            int oldFeature = 0;
            // The loop keeps only the last entry: with entries of features 1 and 2, oldFeature
            // ends as 2 and the room is that entry's; an empty list gives oldFeature 0. With a new
            // feature of 1, old 2 makes isSwitchingFromNewBOToGR true.
            for (FeatureDetailsProto item : featureDetailsList.getDetailsList()) {
                oldFeature = item.getFeatureType();
                mSwitchNewBOToGR_oldRoom = item.getRoomId();//记录切换前的旧房间
            }

            updateSwitchFeatureStatus(oldFeature, featureDetails.getFeatureType());

        } catch (InvalidProtocolBufferException e) {
            // A malformed payload is only printed; the switch fields keep what they held.
            e.printStackTrace();
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    protected void onBeginSwitchSub(long nNewRoomID, long nOldRoomID, int join_or_leave_reason, long nSponsorJoinIndex) {
        ZMLog.d(TAG, "onBeginSwitchSub newRoomID==" + nNewRoomID + ",oldRoomID==" + nOldRoomID + " join_or_leave_reason==" + join_or_leave_reason + " nSponsorJoinIndex==" + nSponsorJoinIndex);
        try {
            beginSwitchRoom(nNewRoomID, nOldRoomID, join_or_leave_reason, nSponsorJoinIndex);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    t);
        }
    }

    protected void onJoinSub(long nRoomID, int errorCode) {
        ZMLog.d(TAG, "onJoinSub nRoomID==" + nRoomID + " errorCode==" + errorCode + " getLocalState" + ZmNewBOMgr.getInstance().getLocalState());
        try {
            handlejoinResult(nRoomID, errorCode);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    t);
        }
    }

    protected void onLeaveSub(long nRoomID, int errorCode) {
        ZMLog.d(TAG, "onLeaveSub nRoomID==" + nRoomID + " errorCode==" + errorCode);
        // As with onBeginLeaveSub, a leave result during a switch from feature 2 to 1 is dropped,
        // so no result message is posted and the state is unchanged.
        if (isSwitchingFromNewBOToGR()) {
            ZMLog.d(TAG, "onLeaveSub isSwitchingFromNewBOToGR==");
            return;
        }
        ZMLog.i(
                TAG,
                "onLeaveSub %b ,localState %d",
                errorCode == 0,
                ZmNewBOMgr.getInstance().getLocalState()
        );

        try {
            handleLeaveResult(nRoomID, errorCode);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    t);
        }
    }

    protected void onLocalStateChanged(boolean hasOldState, int oldLocalState, int newLocalState) {
        ZMLog.d(TAG, "OnLocalStateChanged() called with: hasOldState = [" + hasOldState + "], oldLocalState = [" + oldLocalState + "], newLocalState = [" + newLocalState + "]");
        // The new state is stored first, before checkShare can return early.
        ConfInstMgr.getInstance().getFeatureManager().setLocalState(newLocalState);
        if (checkShare(newLocalState)) return;

        // States 2, 4 and 5 skip the instance-type change. Example: 3 changes the type and calls
        // onSubConfJoined, 1 only changes the type, 2 does nothing more.
        if (newLocalState != 2
                && newLocalState != 4
                && newLocalState != 5) {
            ConfInstMgr.getInstance().onConfInstTypeChanged();
            if (newLocalState == 3) {
                ZmNewBOMgr.getInstance().onSubConfJoined();
            }
        }
    }

    /**
     * This callback, onSubConfCreated and onSubConfDestroying only log.
     */
    protected void onPrepareSubConfMaterial(long roomID) {
        ZMLog.d(TAG, "onPrepareSubConfMaterial nRoomID==" + roomID);
    }

    protected void onSignDisclaimer(long roomID, int nReason, long nSponsorJoinIndex) {
        ZMLog.d(TAG, "onSignDisclaimer nRoomID==" + roomID + "nReason ==" + nReason + " nSponsorJoinIndex==" + nSponsorJoinIndex);
        // Passed straight to ZmNewBOMgr with the same arguments.
        ZmNewBOMgr.getInstance().onSignDisclaimer(roomID, nReason, nSponsorJoinIndex);
    }

    protected void onSubConfCreated(boolean isOk, long roomID, long pSubConfInsHandle) {
        ZMLog.d(TAG, "onSubConfCreated nRoomID==" + roomID + " pSubConfInsHandle==" + pSubConfInsHandle + " isOk==" + isOk);
    }

    protected void onSubConfDestroying(long roomID, long pSubConfInsHandle) {
        ZMLog.d(TAG, "onSubConfDestroying nRoomID==" + roomID + " pSubConfInsHandle==" + pSubConfInsHandle);
    }

    public void onSwitchFeature(@Nullable byte[] featureBytes, @Nullable byte[] featureDetailsBytes) {
        ZMLog.d(TAG, "onSwitchFeature: ");
        // Ends the switch by clearing all four switch fields; the byte arrays are not read.
        resetSwitchFeatureStatus();
    }

    protected void onSwitchSub(long nRoomID, int errorCode) {
        ZMLog.d(TAG, "onSwitchSub nRoomID==" + nRoomID + " errorCode==" + errorCode + " getLocalState" + ZmNewBOMgr.getInstance().getLocalState());
        try {
            // Unlike leave results, switch results are not gated by isSwitchingFromNewBOToGR.
            handleSwitchResult(nRoomID, errorCode);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    t);
        }
    }

    public void releaseConfResource() {
        // Resets only the join or leave state; the switch fields stay until onSwitchFeature.
        mZmNewBOJoinOrLeaveState.reset();
    }

}
