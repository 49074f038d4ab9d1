/*
 * Holds the live data that the breakout-room UI observes, and fills it from two directions.
 * ZmNewBOMgr calls the show, start, notify and clear methods directly. An inner ZmBOControlSink
 * listener, added in onCreate and removed in onDestroy, turns native control callbacks into
 * values. Room callbacks also update the list cached in ZmNewBOMgr, after parsing the serialized
 * room protos. Some fields can be swapped through set...Source methods, after which both the
 * getters and the listener use the replacement object.
 */
package us.zoom.feature.newbo;

import com.belrozo.videobox.confapp.ConfAppProtos;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;
import us.zoom.libtools.lifecycle.viewmodel.ZmBaseViewModel;
import us.zoom.proguard.BOUtils;
import us.zoom.proguard.BoRoom;
import us.zoom.proguard.BoRoomList;
import us.zoom.proguard.BreakoutRoomConfigs;
import us.zoom.proguard.BroadMessage;
import us.zoom.proguard.IboRoomGroups;
import us.zoom.proguard.UserEventData;
import us.zoom.proguard.ZmMutableLiveData;

public class ZmNewBOViewModel extends ZmBaseViewModel {
    private static final String TAG = "ZmNewBOViewModel";

    ZmMutableLiveData<Boolean> mBackToMainSession = new ZmMutableLiveData<>();

    ZmMutableLiveData<Integer> mCountdownSeconds = new ZmMutableLiveData<>();

    ZmMutableLiveData<BreakoutRoomConfigs> mBOStatus = new ZmMutableLiveData<>();

    ZmMutableLiveData<Boolean> mUserAudioChanged = new ZmMutableLiveData<>();

    ZmMutableLiveData<Boolean> mHostControlState = new ZmMutableLiveData<>();

    ZmMutableLiveData<Boolean> mParticipantStatus = new ZmMutableLiveData<>();

    ZmMutableLiveData<Boolean> mSwitchRoomStatus = new ZmMutableLiveData<>();

    ZmMutableLiveData<Boolean> mUserVideoStatus = new ZmMutableLiveData<>();

    ZmMutableLiveData<Boolean> mUserAudioStatus = new ZmMutableLiveData<>();

    ZmMutableLiveData<Boolean> mJoinEnabled = new ZmMutableLiveData<>();

    ZmMutableLiveData<UserEventData> mUserJoinEvent = new ZmMutableLiveData<>();

    ZmMutableLiveData<UserEventData> mUserLeaveEvent = new ZmMutableLiveData<>();

    ZmMutableLiveData<BoRoom> mRoomEvent = new ZmMutableLiveData<>();

    ZmMutableLiveData<IboRoomGroups> mRoomListSource = new ZmMutableLiveData<>();

    ZmMutableLiveData<Boolean> mRoomListUpdated = new ZmMutableLiveData<>();

    ZmMutableLiveData<IboRoomGroups> mRoomListResult = new ZmMutableLiveData<>();

    ZmMutableLiveData<BroadMessage> mJoinFailure = new ZmMutableLiveData<>();

    ZmMutableLiveData<Boolean> mShowJoinPanel = new ZmMutableLiveData<>();

    ZmMutableLiveData<Boolean> mEndAllPanel = new ZmMutableLiveData<>();

    ZmMutableLiveData<Boolean> mClearState = new ZmMutableLiveData<>();

    /**
     * The private fields below can be reached only through their getters or the trigger methods.
     * The fields above are package-visible.
     */
    private final ZmMutableLiveData<Boolean> mSelectPanelState = new ZmMutableLiveData<>();

    private final ZmMutableLiveData<Boolean> mLoadingState = new ZmMutableLiveData<>();

    private final ZmMutableLiveData<Boolean> mEnableState = new ZmMutableLiveData<>();

    private final ZmMutableLiveData<Boolean> mPendingState = new ZmMutableLiveData<>();

    private final ZmMutableLiveData<Boolean> mReturnState = new ZmMutableLiveData<>();

    private final ZmMutableLiveData<UserEventData> mUserEventValue = new ZmMutableLiveData<>();

    /** Set when the breakout room's own meeting is joined and ready. */
    private final ZmMutableLiveData<Boolean> mBOConfReady = new ZmMutableLiveData<>();

    /** Set when the breakout rooms' timer is up. */
    private final ZmMutableLiveData<Boolean> mBORoomTimerUpdate = new ZmMutableLiveData<>();

    /**
     * Receives callbacks only between onCreate and onDestroy. Most callbacks write one value into
     * a field of this view model; the room callbacks also change the manager's cached list.
     */
    ZmBOControlSink.ZmBOControlSinkListener mControlListener = new ZmBOControlSink.ZmBOControlSinkListener() {
        @Override
        public void onLeaveBO(long roomId, long userId) {
            ZmNewBOViewModel.this.mUserLeaveEvent.setValue(new UserEventData(roomId, userId));
        }

        @Override
        public void onRemoveBO2(long userId, boolean state) {
            ZmNewBOViewModel.this.mUserVideoStatus.setValue(state);
        }

        @Override
        public void onBOConfigsChanged2(BreakoutRoomConfigs oldConfigs, BreakoutRoomConfigs newConfigs) {
            // The new configs are published before the cached list is updated. getBOListData() may
            // refetch, and may return null, in which case no cached list is updated.
            ZmNewBOViewModel.this.mBOStatus.setValue(newConfigs);
            BoRoomList roomList = ZmNewBOMgr.getInstance().getBOListData();
            if (roomList != null) {
                roomList.setConfigs(newConfigs);
            }
        }

        @Override
        public void onControlChanged2(boolean first, boolean second, boolean enabled) {
            ZmNewBOViewModel.this.mBackToMainSession.setValue(enabled);
        }

        @Override
        public void onBOUserUpdate2(byte[] data) {
        }

        @Override
        public void onBORoomUpdate2(byte[] firstRooms, byte[] secondRooms, byte[] thirdRooms) {
            // Each array is parsed on its own into a list of room protos, and the three lists
            // together form the groups that are applied to the cached list.
            List<ConfAppProtos.IBORoomProto> firstList = BOUtils.parseRoomList(firstRooms);
            List<ConfAppProtos.IBORoomProto> secondList = BOUtils.parseRoomList(secondRooms);
            List<ConfAppProtos.IBORoomProto> thirdList = BOUtils.parseRoomList(thirdRooms);
            BoRoomList roomList = ZmNewBOMgr.getInstance().getBOListData();
            // Without a cached list, even after the refetch inside getBOListData(), the update is
            // dropped and nothing is published.
            if (roomList != null) {
                IboRoomGroups groups = new IboRoomGroups(firstList, secondList, thirdList);
                // Observers are told about an update only when applyRoomUpdate reports a change.
                if (roomList.applyRoomUpdate(groups)) {
                    ZmNewBOViewModel.this.mRoomListUpdated.setValue(Boolean.TRUE);
                }
                // The groups are published as a result whenever the third array is non-null, even
                // if applyRoomUpdate reported no change.
                if (thirdRooms != null) {
                    ZmNewBOViewModel.this.mRoomListResult.setValue(groups);
                }
            }
        }

        @Override
        public void onJoinBO(long roomId, long userId) {
            ZmNewBOViewModel.this.mUserJoinEvent.setValue(new UserEventData(roomId, userId));
        }

        @Override
        public void onClearAll2(long userId, boolean state) {
            ZmNewBOViewModel.this.mHostControlState.setValue(state);
        }

        @Override
        public void onBOMessage2(String message, long senderId) {
            ZmNewBOViewModel.this.mJoinFailure.setValue(new BroadMessage(message, senderId));
        }

        @Override
        public void onBORoomAttrUpdate2(byte[] data) {
            // A null payload is ignored before any parsing is attempted.
            if (data == null) {
                return;
            }
            try {
                // A malformed payload throws here, before the cached list is touched. The
                // exception is only printed, so no room event is posted.
                BoRoom room = BoRoom.fromProto(ConfAppProtos.IBORoomProto.parseFrom(data));
                BoRoomList roomList = ZmNewBOMgr.getInstance().getBOListData();
                // The room event is posted only when a cached list exists and updateRoom reports
                // that it changed.
                if (roomList != null && roomList.updateRoom(room)) {
                    ZmNewBOViewModel.this.mRoomEvent.setValue(room);
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBOStatusChanged2(int oldSeconds, int newSeconds) {
            // Only the new countdown value is published; the old one is dropped.
            ZmNewBOViewModel.this.mCountdownSeconds.setValue(newSeconds);
        }

        @Override
        public void onRenameBO2(long userId, boolean state) {
            ZmNewBOViewModel.this.mUserAudioStatus.setValue(state);
        }

        @Override
        public void onMoveUserToBO2(long userId, boolean state) {
            ZmNewBOViewModel.this.mParticipantStatus.setValue(state);
        }

        @Override
        public void onStop2(boolean state) {
            ZmNewBOViewModel.this.mReturnState.setValue(state);
        }

        @Override
        public void onMoveUserToMainSession2(long userId, boolean state) {
            ZmNewBOViewModel.this.mSwitchRoomStatus.setValue(state);
        }

        @Override
        public void onSetRoomUserLimits2(long userId, boolean state) {
            ZmNewBOViewModel.this.mUserAudioChanged.setValue(state);
        }
    };

    public void postUserEvent(long roomId, int event, long userId) {
        this.mUserEventValue.setValue(new UserEventData(roomId, userId));
    }

    /**
     * Replaces the live-data object itself. Later onBOMessage2 values go to the new object, so
     * observers of the old one stop receiving them.
     */
    public void setJoinFailureSource(ZmMutableLiveData<BroadMessage> source) {
        this.mJoinFailure = source;
    }

    public boolean confirmEndAllBO() {
        // Returns true every time after setting the enable state. As a result, the manager's
        // endAllBO() reports true whenever it is initialised and has a view model.
        this.mEnableState.setValue(true);
        return true;
    }

    public ZmMutableLiveData<Boolean> getClearState() {
        return this.mClearState;
    }

    public ZmMutableLiveData<Boolean> getEndAllPanel() {
        return this.mEndAllPanel;
    }

    public ZmMutableLiveData<Boolean> getEnableState() {
        return this.mEnableState;
    }

    public ZmMutableLiveData<BoRoom> getRoomEvent() {
        return this.mRoomEvent;
    }

    public ZmMutableLiveData<Boolean> getHostControlState() {
        return this.mHostControlState;
    }

    public ZmMutableLiveData<BroadMessage> getJoinFailure() {
        return this.mJoinFailure;
    }

    public ZmMutableLiveData<Boolean> getLoadingState() {
        return this.mLoadingState;
    }

    /**
     * Swaps the object that onClearAll2 writes to and that getHostControlState() returns.
     * Observers must attach to the new object.
     */
    public void setHostControlSource(ZmMutableLiveData<Boolean> source) {
        this.mHostControlState = source;
    }

    public ZmMutableLiveData<Integer> getCountdownSeconds() {
        return this.mCountdownSeconds;
    }

    public ZmMutableLiveData<IboRoomGroups> getRoomListResult() {
        return this.mRoomListResult;
    }

    public ZmMutableLiveData<IboRoomGroups> getRoomListSource() {
        return this.mRoomListSource;
    }

    public ZmMutableLiveData<UserEventData> getUserEventValue() {
        return this.mUserEventValue;
    }

    public ZmMutableLiveData<Boolean> getSelectPanelState() {
        return this.mSelectPanelState;
    }

    public ZmMutableLiveData<Boolean> getRoomListUpdated() {
        return this.mRoomListUpdated;
    }

    /**
     * Swaps the object that onBORoomUpdate2 writes its result groups to. Observers of the previous
     * object stop receiving them.
     */
    public void setRoomListResultSource(ZmMutableLiveData<IboRoomGroups> source) {
        this.mRoomListResult = source;
    }

    @Override // us.zoom.libtools.lifecycle.viewmodel.ZmBaseViewModel
    protected String getTag() {
        return TAG;
    }

    public void startLoading() {
        // Set through ZmNewBOMgr.showJoinPanel().
        this.mLoadingState.setValue(true);
    }

    public ZmMutableLiveData<Boolean> getReturnState() {
        return this.mReturnState;
    }

    public ZmMutableLiveData<UserEventData> getUserJoinEvent() {
        return this.mUserJoinEvent;
    }

    public ZmMutableLiveData<UserEventData> getUserLeaveEvent() {
        return this.mUserLeaveEvent;
    }

    public ZmMutableLiveData<Boolean> getmOnBOConfReady() {
        return this.mBOConfReady;
    }

    public ZmMutableLiveData<Boolean> getmOnBORoomTimerUpdate() {
        return this.mBORoomTimerUpdate;
    }

    public void notifyBOConfReady() {
        // Set by ZmNewBOMgr.onSubConfJoined() after it refreshes the cached room list.
        this.mBOConfReady.setValue(true);
    }

    public void clearBOUI() {
        // Set through ZmNewBOMgr.clearBOUIProxyState() while an activity is bound.
        this.mClearState.setValue(true);
    }

    /**
     * Swaps the object returned by getRoomListSource(). Nothing in this class writes to it.
     */
    public void setRoomListSource(ZmMutableLiveData<IboRoomGroups> source) {
        this.mRoomListSource = source;
    }

    public ZmMutableLiveData<Boolean> getShowJoinPanel() {
        return this.mShowJoinPanel;
    }

    public void showEndAllPanel() {
        this.mEndAllPanel.setValue(true);
    }

    public void showJoinPanel() {
        this.mShowJoinPanel.setValue(true);
    }

    public void showSelectRoomPanel() {
        // Set through ZmNewBOMgr.showEndAllPanel().
        this.mSelectPanelState.setValue(true);
    }

    @Override // us.zoom.libtools.lifecycle.viewmodel.ZmBaseViewModel
    public void onCreate() {
        super.onCreate();
        // Subscribes the listener to the control sink. onDestroy removes it, and without that the
        // sink would keep referencing this view model after its activity is gone.
        ZmBOControlSink.getsInstance().addListener(this.mControlListener);
    }

    @Override // us.zoom.libtools.lifecycle.viewmodel.ZmBaseViewModel
    public void onDestroy() {
        super.onDestroy();
        ZmBOControlSink.getsInstance().removeListener(this.mControlListener);
    }
}
