/*
 * Implements the in-meeting live stream controller by passing start, stop, privilege and query
 * calls to the live stream helper and converting its integer return codes into SDK errors. The
 * constructor registers two listeners with shared event handler singletons. Their callbacks turn
 * conference, user and privilege events into calls on the InMeetingLiveStreamListener objects
 * added through addListener, usually after posting to the main thread via mainHandler.
 * pendingReqId links an outgoing privilege request to its result. liveStreamInfoMap caches the
 * latest raw streaming info per user, so a user-left event can tell whether the streaming list
 * changed.
 */
package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.confapp.SDKCmmConfStatus;
import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;
import us.zoom.internal.RTCConference;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.event.SDKCustomEventHandler;
import us.zoom.internal.jni.bean.ReqLocalLiveStreamResult;
import us.zoom.internal.jni.bean.ReqRawLiveStreamPrivilegeParam;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKLiveStreamHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.sdk.InMeetingLiveStreamController;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.RawLiveStreamInfo;

class InMeetingLiveStreamControllerImpl implements InMeetingLiveStreamController {

    private static final String LOG_TAG = "InMeetingLiveStreamControllerImpl";

    /**
     * Holds the id from the last successful requestRawLiveStream. A denial result is reported only
     * when its reqId matches this value. Every privilege result, and every privilege change for
     * the local user, clears it.
     */
    private String pendingReqId = "";
    @NonNull
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    @NonNull
    private Map<Long, RawLiveStreamInfo> liveStreamInfoMap = new HashMap<>();

    @NonNull
    private SDKCustomEventHandler.ISDKCustomEventHandlerListener sdkCustomEventListener =
            new SDKCustomEventHandler.SimpleSDKCustomEventHandlerListener() {
                @Override
                public void onConfCmdRawLiveStreamStatusChangeNotification() {
                    notifyRawLiveStreamingStatusChanged();
                }

                @Override
                public void onRequestRawLiveStreamPrivilegeNotification(
                        ReqRawLiveStreamPrivilegeParam param) {
                    // notifyRawLiveStreamPrivilegeRequested does not post on its own, so the
                    // switch to the main thread happens here.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyRawLiveStreamPrivilegeRequested(param);
                        }
                    });
                }
            };

    @NonNull
    private SDKConfUIEventHandler.ISDKConfUIListener confUIListener =
            new SDKConfUIEventHandler.SimpleSDKConfUIListener() {

                @Override
                public boolean onConfStatusChanged2(int status, long param) {
                    return handleConfStatusChanged(status, param);
                }

                @Override
                public void onRequestLocalLiveStreamPrivilegeResult(
                        ReqLocalLiveStreamResult result) {
                    // Timeouts are reported without checking the request id. A denial is reported
                    // only for the request this instance issued. A grant is not reported here; the
                    // local user's privilege is reported by handleUserStatusChange when status 105
                    // arrives.
                    if (result.isTimeOut) {
                        notifyRawLiveStreamPrivilegeRequestTimeout();
                    } else if (!result.isGrant && pendingReqId.equals(result.param.reqId)) {
                        notifyRawLiveStreamPrivilegeChanged(result.isGrant);
                    }

                    // Cleared after any result, so a repeated result with the same id cannot
                    // report a second denial.
                    pendingReqId = "";
                }

                @Override
                public boolean onUserLeftEvent(List<Long> userList) {
                    boolean liveStreamInfoChanged = false;
                    // Stops at the first departed user that had an entry. One hit is enough
                    // because the notification re-reads the whole list through
                    // getRawLivingInfoList and rebuilds the map. For example, if users 7 and 9
                    // leave and only 9 was streaming, removing 9 triggers exactly one
                    // notification.
                    for (Long userId : userList) {
                        if (liveStreamInfoMap.remove(userId) == null) {
                            continue;
                        }
                        liveStreamInfoChanged = true;
                        break;
                    }
                    if (liveStreamInfoChanged) {
                        notifyRawLiveStreamingStatusChanged();
                    }
                    // Returns true whether or not anything was removed.
                    return true;
                }

                @Override
                public boolean onUserStatusChanged(final int status, final long userId, int cmdType) {
                    // Only statuses 105 and 106 are handled here, on the main thread. Every status
                    // is still passed to the superclass unchanged.
                    if (status == 105 || status == 106) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                handleUserStatusChange(status, userId);
                            }
                        });
                    }
                    return super.onUserStatusChanged(status, userId, cmdType);
                }
            };
    @NonNull
    private ListenerList listeners = new ListenerList();

    private void clearLiveStreamInfos() {
        this.liveStreamInfoMap.clear();
    }

    /**
     * For status 105 the user is looked up, and an unknown id is ignored. For the local user, the
     * pending request is cleared and the user's own privilege is reported. For anyone else, the
     * privilege is reported only when the local user may manage raw live stream privileges. Status
     * 106 publishes the streaming list again.
     */
    private void handleUserStatusChange(int status, long userId) {
        switch (status) {
            case 105:
                CmmUser user = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(userId);
                if (user == null) {
                    return;
                }
                if (ZoomMeetingSDKParticipantHelper.isMyself(user.getNodeId())) {
                    pendingReqId = "";
                    notifyRawLiveStreamPrivilegeChanged(user.hasLocalLiveStreamPrivilege());
                } else if (MeetingUserInfoHelper.canManageRawLiveStreamPrivilege()) {
                    notifyUserRawLiveStreamPrivilegeChanged(userId, user.hasLocalLiveStreamPrivilege());
                }
                break;
            case 106:
                notifyRawLiveStreamingStatusChanged();
                break;
        }
    }

    private void notifyUserRawLiveStreamPrivilegeChanged(long userId, boolean hasPrivilege) {
        // Runs on the main thread because its only caller, handleUserStatusChange, is posted
        // there. When suppression is on, the event is dropped and never queued.
        if (MeetingUserInfoHelper.isLiveStreamEventSuppressed()) {
            return;
        }
        IListener[] listenerArray = this.listeners.getAll();
        if (listenerArray == null) {
            return;
        }
        for (IListener listener : listenerArray) {
            InMeetingLiveStreamControllerImpl.InMeetingLiveStreamListener inListener =
                    (InMeetingLiveStreamControllerImpl.InMeetingLiveStreamListener) listener;
            inListener.onUserRawLiveStreamPrivilegeChanged(userId, hasPrivilege);
        }
    }

    private void notifyRawLiveStreamPrivilegeRequested(@NonNull ReqRawLiveStreamPrivilegeParam param) {
        if (MeetingUserInfoHelper.isLiveStreamEventSuppressed()) {
            return;
        }
        IListener[] listenerArray = this.listeners.getAll();
        if (listenerArray == null) {
            return;
        }
        // One request object is built from the native parameters and the same object is passed to
        // every listener.
        final RawLiveStreamPrivilegeRequest request = new RawLiveStreamPrivilegeRequest(param.reqId, param.userId, param.userName, param.reqURL);
        for (IListener listener : listenerArray) {
            InMeetingLiveStreamControllerImpl.InMeetingLiveStreamListener inListener =
                    (InMeetingLiveStreamControllerImpl.InMeetingLiveStreamListener) listener;
            inListener.onRequestRawLiveStreamPrivilegeRequested(request);
        }
    }

    private void notifyRawLiveStreamPrivilegeChanged(final boolean hasPrivilege) {
        if (MeetingUserInfoHelper.isLiveStreamEventSuppressed()) {
            return;
        }
        // Suppression is checked before posting. The listener snapshot is taken later, when the
        // runnable runs.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IListener[] iListeners = listeners.getAll();
                if (iListeners == null) {
                    return;
                }
                for (IListener listener : iListeners) {
                    InMeetingLiveStreamControllerImpl.InMeetingLiveStreamListener inMeetingLiveStreamListener =
                            (InMeetingLiveStreamControllerImpl.InMeetingLiveStreamListener) listener;
                    inMeetingLiveStreamListener.onRawLiveStreamPrivilegeChanged(hasPrivilege);
                }
            }
        });
    }

    private boolean isHttpUrl(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.length() < 7) {
            return false;
        }

        try {
            // Six characters cover the longer prefix "https:", and "http:" fits within them too.
            // The length check above ensures substring cannot go out of range.
            String protocol = url.substring(0, 6).toLowerCase();
            return protocol.startsWith("http:") || protocol.startsWith("https:");
        } catch (Exception e) {
            // ignore
            return false;
        }
    }

    private void notifyRawLiveStreamPrivilegeRequestTimeout() {
        if (MeetingUserInfoHelper.isLiveStreamEventSuppressed()) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IListener[] iListeners = listeners.getAll();
                if (iListeners == null) {
                    return;
                }
                for (IListener listener : iListeners) {
                    InMeetingLiveStreamControllerImpl.InMeetingLiveStreamListener inMeetingLiveStreamListener =
                            (InMeetingLiveStreamControllerImpl.InMeetingLiveStreamListener) listener;
                    inMeetingLiveStreamListener.onRawLiveStreamPrivilegeRequestTimeout();
                }
            }
        });
    }

    /**
     * Field initialisers run before this body, so both listeners already exist when they are
     * registered with the singletons.
     */
    public InMeetingLiveStreamControllerImpl() {
        SDKConfUIEventHandler.getInstance().addListener(confUIListener);
        SDKCustomEventHandler.getInstance().addListener(sdkCustomEventListener);
    }

    /**
     * On status 1 the cached streaming info is cleared. Statuses then map to listener calls: 54
     * with result 1 reports start success, 56 reports a start timeout and 57 reports start failed
     * or ended. Any other status, or 54 with another result, notifies no one. Unlike the other
     * notifiers, this one calls listeners on the caller's thread and does not check suppression.
     * It always returns true.
     */
    private boolean handleConfStatusChanged(int status, long result) {
        IListener[] listenerArray = this.listeners.getAll();
        switch (status) {
            case 1:
                clearLiveStreamInfos();
                break;
        }

        if (listenerArray != null) {
            InMeetingLiveStreamController.InMeetingLiveStreamListener listener;
            for (IListener item : listenerArray) {
                listener = (InMeetingLiveStreamController.InMeetingLiveStreamListener) item;
                switch (status) {
                    case 54:
                        if (result == 1L) {
                            listener.onLiveStreamStatusChange(
                                    MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartSuccessed);
                        }
                        break;
                    case 56:
                        listener.onLiveStreamStatusChange(MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartTimeout);
                        break;
                    case 57:
                        listener.onLiveStreamStatusChange(MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartFailedOrEnded);
                        break;
                }
            }
        }
        return true;
    }

    private void notifyRawLiveStreamingStatusChanged() {
        // The list is fetched inside the runnable, so listeners get the state as of when the post
        // runs. The fetch also refreshes liveStreamInfoMap.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IListener[] iListeners = listeners.getAll();
                if (iListeners == null) {
                    return;
                }
                // One list instance is shared by all listeners and may be null.
                List<RawLiveStreamInfo> rawLiveStreamInfos = getRawLivingInfoList();
                for (IListener listener : iListeners) {
                    InMeetingLiveStreamControllerImpl.InMeetingLiveStreamListener inListener =
                            (InMeetingLiveStreamControllerImpl.InMeetingLiveStreamListener) listener;
                    inListener.onUserRawLiveStreamingStatusChanged(rawLiveStreamInfos);
                }
            }
        });
    }

    @Override
    public void addListener(InMeetingLiveStreamListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public MobileRTCSDKError canStartRawLiveStream() {
        // A failing code is logged before conversion, and the converted error is returned either
        // way. The other helper-backed methods below follow the same pattern.
        int ret = ZoomMeetingSDKLiveStreamHelper.getInstance().canStartRawLiveStream();
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(LOG_TAG, "canStartRawLiveStream error: " + ret);
        }
        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public List<LiveStreamChannel> getLiveStreamChannels() {
        if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
            return null;
        }
        List<LiveStreamChannel> channelList = new ArrayList();
        CmmConfContext context = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        if (context == null) {
            return null;
        }

        SDKCmmConfStatus confStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
        if (confStatus == null) {
            return null;
        }

        int channelCount = confStatus.getLiveChannelCount();
        for (int i = 0; i < channelCount; i++) {
            String channelKey = ZoomMeetingSDKLiveStreamHelper.getInstance().getLiveChannelKey(i);
            if (channelKey.length() <= 0) {
                continue;
            }
            String channelStreamKey = context.getLiveUrlByKey(channelKey);
            if (channelStreamKey == null || channelStreamKey.length() <= 0) {
                continue;
            }
            channelList.add(new InMeetingLiveStreamController.LiveStreamChannel(channelKey, channelStreamKey));
        }
        return channelList;
    }

    @Override
    public List<Long> getRawLiveStreamPrivilegeUserList() {
        return ZoomMeetingSDKLiveStreamHelper.getInstance().getRawLiveStreamPrivilegeUserList();
    }

    @Override
    public List<RawLiveStreamInfo> getRawLivingInfoList() {
        // Also rebuilds liveStreamInfoMap from the result. A null result leaves the map empty and
        // is returned as null. If a user id appears twice, the later entry wins.
        List<RawLiveStreamInfo> rawLiveStreamInfos = ZoomMeetingSDKLiveStreamHelper.getInstance().getRawLivingInfoList();
        liveStreamInfoMap.clear();
        if (rawLiveStreamInfos != null) {
            for (RawLiveStreamInfo liveStreamInfo : rawLiveStreamInfos) {
                liveStreamInfoMap.put(liveStreamInfo.getUserId(), liveStreamInfo);
            }
        }
        return rawLiveStreamInfos;
    }

    @Override
    public boolean isRawLiveStreamSupported() {
        return ZoomMeetingSDKLiveStreamHelper.getInstance().isSupportRawLiveStream();
    }

    @Override
    public void removeListener(InMeetingLiveStreamListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public MobileRTCSDKError removeRawLiveStreamPrivilege(long userId) {
        // Revoking is a privilege change with false for the given user.
        int ret = ZoomMeetingSDKLiveStreamHelper.getInstance().changeRawLiveStreamPrivilege(userId, false);
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(LOG_TAG, "removeRawLiveStreamPrivilege error: " + ret);
        }
        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public MobileRTCSDKError requestRawLiveStream(String liveStreamUrl) {
        if (!isHttpUrl(liveStreamUrl)) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        String[] reqId = new String[1];
        // The helper writes the new request id into this one-slot array. It is stored only on
        // success, so the later privilege result can be matched against it.
        int ret = ZoomMeetingSDKLiveStreamHelper.getInstance().requestRawLiveStreamPrivilege(liveStreamUrl, reqId);
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(LOG_TAG, "requestRawLiveStream error: " + ret);
        } else {
            pendingReqId = reqId[0];
            ZMLog.e(LOG_TAG, "requestRawLiveStream success reqId: " + reqId[0]);
        }
        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public MobileRTCSDKError startLiveStreamWithStreamingURL(String streamURL, String channelKey, String streamKey) {
        // All three strings must be non-empty. TextUtils.isEmpty also treats null as empty.
        if (TextUtils.isEmpty(channelKey)
                || TextUtils.isEmpty(streamURL)
                || TextUtils.isEmpty(streamKey)) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        int ret = ZoomMeetingSDKLiveStreamHelper.getInstance().startLiveStreamWithSteamingURL(streamURL, channelKey, streamKey);
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(LOG_TAG, "startLiveStreamWithStreamingURL error: " + ret);
        }
        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public MobileRTCSDKError startRawLiveStream(String liveStreamUrl) {
        // The URL is checked the same way as in requestRawLiveStream. When the return code is
        // exactly 0, the video helper is asked to confirm, if a conference instance exists.
        if (!isHttpUrl(liveStreamUrl)) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        int ret = ZoomMeetingSDKLiveStreamHelper.getInstance().startRawLiveStream(liveStreamUrl);
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(LOG_TAG, "startRawLiveStream error: " + ret);
        }
        if (ret == 0) {
            RTCConference conference = RTCConference.getInstance();
            if (conference != null) {
                conference.getVideoHelper().onConfirm();
            }
        }
        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public MobileRTCSDKError stopLiveStream() {
        int ret = ZoomMeetingSDKLiveStreamHelper.getInstance().stopLiveStream();
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(LOG_TAG, "stopLiveStream error: " + ret);
        }
        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public MobileRTCSDKError stopRawLiveStream() {
        int ret = ZoomMeetingSDKLiveStreamHelper.getInstance().stopRawLiveStream();
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(LOG_TAG, "stopRawLiveStream error: " + ret);
        }
        // When the return code is exactly 0, the video helper is told that raw streaming stopped,
        // if a conference instance exists.
        if (ret == 0) {
            RTCConference conference = RTCConference.getInstance();
            if (conference != null) {
                conference.getVideoHelper().onRawLiveStreamStopped();
            }
        }
        return BridgeErrorCodeHelper.toSdkError(ret);
    }
}
