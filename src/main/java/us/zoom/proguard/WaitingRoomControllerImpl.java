/*
 * Implements the waiting-room controller by forwarding commands to a native waiting-room helper
 * and relaying conference events to registered listeners. The constructor subscribes two event
 * listeners. Their callbacks post work to the main thread, where the notify methods read the
 * listener list and call each InMeetingWaitingRoomListener. Admit, put-in-waiting-room and
 * on-entry commands first pass the private getCode check, which requires the local user to be a
 * non-silent host or co-host; the helper's int result is then mapped to MobileRTCSDKError. Join
 * and leave events skip the local user and hosts or co-hosts.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmUser;

import java.util.List;

import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.event.SDKCustomEventHandler;
import us.zoom.internal.jni.bean.WaitingRoomCustomizeDataImpl;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKWaitingRoomHelper;
import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.InMeetingWaitingRoomController;
import us.zoom.sdk.MobileRTCSDKError;

class WaitingRoomControllerImpl implements InMeetingWaitingRoomController {

    private static final String TAG = "InMeetingWaitingRoomControllerImpl";

    /**
     * Holds listeners added through addListener; each notify method reads it with getAll and
     * returns early when that yields null.
     */
    private ListenerList listeners = new ListenerList();

    private SDKConfUIEventHandler.ISDKConfUIListener confUiListener =
            new SDKConfUIEventHandler.SimpleSDKConfUIListener() {

                @Override
                public void onWaitingRoomPresetAudioStatusChanged(final boolean recommendMute) {
                    // Dispatch is posted to the main thread, so listeners run there, not on the
                    // thread that delivered this callback.
                    MainThreadHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            notifyPresetAudioStatus(recommendMute);
                        }
                    });
                }

                @Override
                public void onWaitingRoomPresetVideoStatusChanged(final boolean recommendStopVideo) {
                    MainThreadHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            notifyPresetVideoStatus(recommendStopVideo);
                        }
                    });
                }

                @Override
                public boolean onWaitingRoomUserJoinEvent(final long userId) {
                    MainThreadHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            // The code 0 selects the join branch in notifyUserJoinOrLeft; the left
                            // handler below passes 1.
                            notifyUserJoinOrLeft(0, userId);
                        }
                    });
                    // Returns true at once, because listener notification happens later in the
                    // posted task and its result is not awaited.
                    return true;
                }

                @Override
                public boolean onWaitingRoomUserLeftEvent(final long userId) {
                    MainThreadHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            notifyUserJoinOrLeft(1, userId);
                        }
                    });
                    return true;
                }
            };

    private SDKCustomEventHandler.ISDKCustomEventHandlerListener customEventListener =
            new SDKCustomEventHandler.SimpleSDKCustomEventHandlerListener() {
                @Override
                public void onWaitingRoomCustomizeDataInfoUpdated(final int status) {
                    MainThreadHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            // The current customize data is read only when the posted task runs,
                            // and it is then stamped with the status carried by the event.
                            WaitingRoomCustomizeDataImpl customizeData =
                                    ZoomMeetingSDKWaitingRoomHelper.getInstance().getCurrentWaitingRoomCustomizeData();
                            if (customizeData == null) {
                                ZMLog.e(TAG, "onWaitingRoomCustomizeDataInfoUpdated getWaitingRoomCustomizeData fail for null");
                                return;
                            }
                            customizeData.setStatus(status);

                            WaitingRoomDownloadHandler downloadHandler = null;
                            // Only status 3 attaches a download handler; for every other status,
                            // listeners receive a null handler.
                            if (status == 3) {
                                downloadHandler = new WaitingRoomDownloadHandler();
                            }
                            // notifyCustomDataUpdated posts again, so listeners run in a later
                            // main-thread message than this task.
                            notifyCustomDataUpdated(customizeData, downloadHandler);
                        }
                    });
                }
            };

    /**
     * Subscribing in the constructor means events start flowing to this instance's listeners as
     * soon as it is created.
     */
    public WaitingRoomControllerImpl() {
        // listen to Zoom Conf UI event
        SDKConfUIEventHandler.getInstance().addListener(confUiListener);
        SDKCustomEventHandler.getInstance().addListener(customEventListener);
    }


    @Override
    public void addListener(InMeetingWaitingRoomListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(InMeetingWaitingRoomListener listener) {
        listeners.remove(listener);
    }


    @Override
    public MobileRTCSDKError admitToMeeting(long userId) {
        // Without host or co-host rights, or when the local user is in silent mode, this returns
        // NO_PERMISSION and the helper is never called.
        if (!getCode()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        // A failing result is logged, and the result is converted to the SDK enum whether or not
        // it succeeded.
        int result = ZoomMeetingSDKWaitingRoomHelper.getInstance().admitToMeeting(userId);
        if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(TAG, "admitToMeeting result: " + result);
        }
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    @Override
    public MobileRTCSDKError putInWaitingRoom(long userId) {
        if(!getCode()){
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        
        int result = ZoomMeetingSDKWaitingRoomHelper.getInstance().putInWaitingRoom(userId);
        if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(TAG, "putInWaitingRoom result: " + result);
        }
        return BridgeErrorCodeHelper.toSdkError(result);    
    }
    
    @Override
    public MobileRTCSDKError admitAllToMeeting() {
        // Unlike the single-user commands, this checks only canShowFeature and not the host role,
        // and it reports failure as SDKERR_WRONG_USEAGE.
        if(!MeetingUserInfoHelper.canShowFeature(true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        int result = ZoomMeetingSDKWaitingRoomHelper.getInstance().admitAllToMeeting();
        // Any nonzero result is logged as an error; the returned value still comes from
        // toSdkError.
        if (result != 0) {
            ZMLog.e(TAG, "admitAllToMeeting error: " + result);
        }
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    @Override
    public List<Long> getWaitingRoomUserLst() {
        // Callers without permission get null, not an empty list.
        if(!getCode()){
            return null;
        }
        // The waiting list is read from the conf UI event handler, not from the waiting-room
        // helper.
        return SDKConfUIEventHandler.getInstance().geWatingRoomList();
    }

	@Override
	public InMeetingUserInfo getWaitingRoomUserInfoByID(long userId) {
		if (!getCode()) {
			return null;
		}
		// getWaitingRoomUserLst repeats the permission check. A user who is in the meeting but not
		// in this list yields null, and contains autoboxes userId to Long for the comparison.
		List<Long> waitlist = getWaitingRoomUserLst();
		if (waitlist != null && waitlist.contains(userId)) {
			CmmUser user = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(userId);
			if (user == null) {
				return null;
			}
			return MeetingUserInfoHelper.toInMeetingUserInfo(user);
		}
		return null;
	}

    @Override
    public boolean isSupportWaitingRoom() {
        // A one-element array serves as an out parameter. The return value is whatever the helper
        // left in element 0, which is false if it wrote nothing, and a failure is only logged.
        boolean[] supportWaitroomFlag = new boolean[1];
        int result = ZoomMeetingSDKWaitingRoomHelper.getInstance().isSupportWaitingRoom(supportWaitroomFlag);
        if(!BridgeErrorCodeHelper.isSuccess(result)){
            ZMLog.e(TAG, "isSupportWaitingRoom result: " + result);
        }
        return supportWaitroomFlag[0];
    }

    @Override
    public boolean isWaitingRoomOnEntryFlagOn() {
        // Same out-parameter pattern: element 0 starts false, and a failing result only produces a
        // log line.
        boolean[] waitroomOnEntryFlagOn = new boolean[1];
        int result = ZoomMeetingSDKWaitingRoomHelper.getInstance().isWaitingRoomOnEntryFlagOn(waitroomOnEntryFlagOn);
        if(!BridgeErrorCodeHelper.isSuccess(result)){
            ZMLog.e(TAG, "isWaitingRoomOnEntryFlagOn result: " + result);
        }
        return waitroomOnEntryFlagOn[0];
    }

    @Override
    public MobileRTCSDKError enableWaitingRoomOnEntry(boolean enabled) {
        if(!getCode()){
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        
        int result = ZoomMeetingSDKWaitingRoomHelper.getInstance().enableWaitingRoomOnEntry(enabled);
        if(!BridgeErrorCodeHelper.isSuccess(result)){
            ZMLog.e(TAG, "enableWaitingRoomOnEntry result: " + result);
        }
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    @Override
    public MobileRTCSDKError requestCustomWaitingRoomData() {
        // The layout type is read first, and it selects which customize data to fetch.
        int[] waitingRoomType = new int[1];
        int result = ZoomMeetingSDKWaitingRoomHelper.getInstance().getWaitingRoomLayoutType(waitingRoomType);
        // If the type lookup fails, listeners are not notified, and that failure code is converted
        // and returned.
        if (result != 0) {
            ZMLog.e(TAG, "getWaitingRoomLayoutType error: " + result);
        } else {
            WaitingRoomCustomizeDataImpl customizeData =
                    ZoomMeetingSDKWaitingRoomHelper.getInstance().getWaitingRoomCustomizeData(waitingRoomType[0]);
            if (customizeData == null) {
                ZMLog.e(TAG, "getWaitingRoomCustomizeData fail for null");
                return MobileRTCSDKError.SDKERR_OTHER_ERROR;
            }
            // Listeners are notified now in only two cases: layout type 0, whose status is forced
            // to 0, or data already at Download_OK. Neither case passes a download handler. For
            // example, type 2 with a status other than Download_OK gets no callback here, yet the
            // method still returns the success mapped from result 0.
            if (waitingRoomType[0] == 0 || customizeData.getStatus() == CustomWaitingRoomDataStatus.CustomWaitingRoomDataStatus_Download_OK) {
                if (waitingRoomType[0] == 0) {
                    customizeData.setStatus(0);
                }
                notifyCustomDataUpdated(customizeData, null);
            }
        }
        // The returned code reflects only the layout-type call; the null-data case has already
        // returned SDKERR_OTHER_ERROR.
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    @Override
    public boolean isSupportWaitingRoomUponEntryFeature() {
        CmmConfContext context = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        // A null conference context yields false, not an exception.
        return context != null && context.supportPutUserinWaitingListUponEntryFeature();
    }

    @Override
    public boolean isAudioEnabledInWaitingRoom() {
        // Returns false before the conf app exists instead of asking the helper.
        if(!MeetingUserInfoHelper.isConfAppCreated()){
            return false;
        }
        return ZoomMeetingSDKWaitingRoomHelper.getInstance().isAudioEnabledInWaitingRoom();
    }

    @Override
    public boolean isVideoEnabledInWaitingRoom() {
        if(!MeetingUserInfoHelper.isConfAppCreated()){
            return false;
        }
        return ZoomMeetingSDKWaitingRoomHelper.getInstance().isVideoEnabledInWaitingRoom();
    }

    /**
     * Detect whether the user has the authority to perform admit operations
     */
	private boolean getCode() {
		// Returns true only when canShowFeature(true) passes, the current user is non-null and is
		// host or co-host by node id, and that user is not in silent mode.
		if (!MeetingUserInfoHelper.canShowFeature(true)) {
			return false;
		}

		CmmUser selfUser = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
		// whether for host/ cohost
		boolean isHostCoHost = selfUser != null
				&& ZoomMeetingSDKParticipantHelper.getInstance().isHostCoHost(selfUser.getNodeId());
		// isHostCoHost can only be true when selfUser is non-null, so the short-circuit keeps
		// inSilentMode from being called on null.
		if (!isHostCoHost || selfUser.inSilentMode()) {
			return false;
		}
		return true;
	}


    private void notifyPresetVideoStatus(boolean recommendStopVideo) {
        // Runs on the main thread, posted from the conf UI callback, and each entry is cast
        // directly to the listener type.
        Object[] listenerArray = listeners.getAll();
        if (listenerArray == null) {
            return;
        }
        for (Object listener : listenerArray) {
            InMeetingWaitingRoomListener myListener = (InMeetingWaitingRoomListener) listener;
            myListener.onWaitingRoomPresetVideoStatusChanged(recommendStopVideo);
        }
    }

    private void notifyPresetAudioStatus(boolean recommendMute) {
        Object[] listenerArray = listeners.getAll();
        if (listenerArray == null) {
            return;
        }
        for (Object listener : listenerArray) {
            InMeetingWaitingRoomListener myListener = (InMeetingWaitingRoomListener) listener;
            myListener.onWaitingRoomPresetAudioStatusChanged(recommendMute);
        }
    }

    /**
     * joinOrLeft uses 0 for join and 1 for left; any other value reaches no listener call. The
     * method returns true on every path, and its caller ignores the result.
     */
    private boolean notifyUserJoinOrLeft(int joinOrLeft, long userId) {
        CmmUser user = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(userId);
        // Events about the local user are dropped before any lookup-based filtering or permission
        // check.
        if (userId == ZoomMeetingSDKBridgeHelper.getInstance().getSelfNodeId()) {
            return true;
        }
        // Not to monitor the status changes of Host/Cohost
        if (user != null
                && ZoomMeetingSDKParticipantHelper.getInstance().isHostCoHost(user.getNodeId())) {
            return true;
        }


        // The user's node id is reported when the user record is found; otherwise the raw event id
        // is passed on unchanged.
        long codeUser = userId;
        if (user != null) {
            codeUser = user.getNodeId();
        }
        // Only a non-silent host or co-host hears join and leave events; for everyone else the
        // event is dropped.
        if (!getCode()) {
            return true;
        }

        Object[] listenerArray = listeners.getAll();
        if (listenerArray == null) {
            return true;
        }

        for (Object listener : listenerArray) {
            InMeetingWaitingRoomListener myListener = (InMeetingWaitingRoomListener) listener;
            switch (joinOrLeft) {
                case 0://join
                    myListener.onWatingRoomUserJoin(codeUser);
                    break;
                case 1://left
                    myListener.onWatingRoomUserLeft(codeUser);
                    break;
            }
        }
        return true;
    }

    private void notifyCustomDataUpdated(final WaitingRoomCustomizeDataImpl customizeData, final
    IWaitingRoomDataDownloadHandler downloadHandler) {
        // Posting again means listeners run in a later main-thread message, even when the caller
        // is already on the main thread, as with requestCustomWaitingRoomData.
        MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Object[] listenerArray = listeners.getAll();
                if (listenerArray == null) {
                    return;
                }
                for (Object listener : listenerArray) {
                    // Entries that are not InMeetingWaitingRoomListener are skipped rather than
                    // cast.
                    if(listener instanceof InMeetingWaitingRoomListener){
                        InMeetingWaitingRoomListener myListener = (InMeetingWaitingRoomListener) listener;
                        myListener.onCustomWaitingRoomDataUpdated(customizeData, downloadHandler);
                    }
                }
            }
        });
    }
}
