/*
 * Keeps one process-wide object that forwards conference callbacks to registered
 * ISDKConfUIListener objects. Most callbacks have a wrapper that calls a matching Impl method and
 * sends any Throwable to the thread's default uncaught-exception handler; the Impl then notifies
 * each listener in mListenerList. Before dispatch, user IDs go through getNodeID. Join and leave
 * batches are filtered against two shared lists of node IDs: mUserList for users already reported
 * as present and mWaitingRoomList for users in silent mode, which get their own waiting-room
 * events. initialize creates the native handle, and clear empties both lists and releases that
 * handle.
 */
package us.zoom.internal.event;

import us.zoom.proguard.FoldableConfHelper;
import android.os.Handler;
import android.os.Looper;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.ptapp.ZmPTApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;
import us.zoom.internal.RTCConference;
import us.zoom.internal.jni.bean.ReqLocalLiveStreamParam;
import us.zoom.internal.jni.bean.ReqLocalLiveStreamResult;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKVideoHelper;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.proguard.AudioStatusMgr;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ViewOnlyMeetingUtils;
import us.zoom.proguard.CurrentUserHelper;
import us.zoom.proguard.ConfUiPreloader;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.ZoomQAComponentProvider;
import us.zoom.proguard.GlRenderGate;
import us.zoom.proguard.StringBuilderHelper;
import us.zoom.proguard.ZmMeetingHelper;
import us.zoom.proguard.MeetingUserInfoHelper;
import us.zoom.proguard.CmmUserLookup;
import us.zoom.proguard.MiniMeetingWindowMgr;
import us.zoom.proguard.InstanceHolder;

public class SDKConfUIEventHandler {
    private static final String TAG = "SDKConfUIEventHandler";

    /**
     * Marked volatile so that getInstance's double-checked locking never hands another thread a
     * reference to a half-built object.
     */
    private static volatile SDKConfUIEventHandler instance = null;

    /**
     * Zero means no native peer exists. nativeInit sets it and nativeUninit puts it back to zero,
     * so initialized() and initialize() both test it.
     */
    private long mNativeHandle = 0;
    /**
     * Node IDs already reported to listeners as joined. Join filtering uses it to drop duplicates,
     * and leave and silent-mode handling remove IDs from it. It is read and changed without
     * locking.
     */
    private ArrayList<Long> mUserList = new ArrayList<>();
    /**
     * Node IDs of users seen in silent mode. They are kept apart from mUserList so that listeners
     * get waiting-room join and leave events instead of ordinary user events for them.
     */
    private ArrayList<Long> mWaitingRoomList = new ArrayList<>();
    /**
     * Holds the last status passed to onConfStatusChanged, and isConfConnected reads it.
     * onConfStatusChanged2 does not update it.
     */
    private int mConfStatus;
    /**
     * Bound to the main looper, so runOnGlRunTasksFinished runs its delayed retries on the main
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Set to true inside the cleanup runnable scheduled by onConfStatusChanged2, and set back to
     * false only by clear.
     */
    private boolean mIsSDKCleanUpconfing = false;

    /**
     * addListener only accepts ISDKConfUIListener, which is why the dispatch loops can cast
     * entries without checking them first.
     */
    private ListenerList mListenerList = new ListenerList();

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each building an object.
     */
    public static SDKConfUIEventHandler getInstance() {
        if (instance == null) {
            synchronized (SDKConfUIEventHandler.class) {
                if (instance == null) {
                    instance = new SDKConfUIEventHandler();
                }
            }
        }

        return instance;
    }

    private SDKConfUIEventHandler() {

    }

    /**
     * Turns an incoming ID into a node ID. It first looks for a participant with this user ID. In
     * a webinar with no such participant, it falls back to a Q&A buddy found by node ID. If
     * neither lookup matches, it returns the input unchanged, so callers cannot tell whether a
     * translation took place.
     */
    private long getNodeID(long nodeID) {
        CmmUser pUser = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(nodeID);
        if (pUser != null) {
            nodeID = pUser.getNodeId();
        } else if (MeetingUserInfoHelper.isWebinar()) {
            ZoomQABuddy buddy =  ZoomMeetingSDKParticipantHelper.getInstance().getBuddyByNodeID(nodeID);
            if (buddy !=null) {
                nodeID = buddy.getNodeID();
            }
        }
        return nodeID;
    }

    /**
     * Keeps the two lists in step with one user's silent-mode state and reports the move. A user
     * entering silent mode is first removed from the joined list and then announced as a
     * waiting-room join. A user leaving silent mode is first announced as a waiting-room leave and
     * then as an ordinary join. Listeners therefore never see the same ID as present in both
     * places at the same moment.
     */
    private void handleWatingRoomUser(long nodeID) {
        CmmUser pUser = CmmUserLookup.getUserById2(nodeID);
        boolean userInSilentMode = false;
        boolean isUserJoin = false;
        // When the user cannot be found, the decision rests on the current user's rights: if the
        // current user cannot manage the waiting room, the unknown ID is treated as being in
        // silent mode. If there is no current user either, it is treated as not silent.
        if (pUser == null) {
            CmmUser profile = CurrentUserHelper.getCurrentUser();
            if (profile != null) {
                userInSilentMode = !ZoomMeetingSDKParticipantHelper.getInstance().canManageWaitingRoom(profile.getNodeId());
            }
        } else {
            userInSilentMode = pUser.inSilentMode();
        }
        // If the ID is already in the waiting list, nothing happens, so a repeated silent event
        // produces no second waiting-room join.
        if (userInSilentMode) {
            if (mWaitingRoomList.contains(nodeID)) {
                return;
            }
            mWaitingRoomList.add(nodeID);
            isUserJoin = true;
        } else {
            // remove gets a long here, which cannot narrow to int, so it boxes to Long and removes
            // by value, not by index.
            if (mWaitingRoomList.contains(nodeID)) {
                mWaitingRoomList.remove(nodeID);
            } else if (!mUserList.contains(nodeID)) {
                simulateMeetingUserJoinOrLeft(nodeID, true);
                return;
            } else {
                return;
            }
        }
        IListener[] listeners = mListenerList.getAll();
        if (isUserJoin) {
            // remove user
            simulateMeetingUserJoinOrLeft(nodeID, false);
            if (listeners != null) {
                for (IListener iListener : listeners) {
                    ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                    listener.onWaitingRoomUserJoinEvent(nodeID);
                }
            }
        } else {
            if (listeners != null) {
                for (IListener iListener : listeners) {
                    ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                    listener.onWaitingRoomUserLeftEvent(nodeID);
                }
            }
            simulateMeetingUserJoinOrLeft(nodeID, true);
        }
    }

    /**
     * Adds the ID to the waiting list and fires waiting-room join events, but only if the ID was
     * not there already. It returns whether anything changed. It does not touch mUserList.
     */
    private boolean handleWatingRoomUserJoin(long userID) {
        if (!mWaitingRoomList.contains(userID)) {
            mWaitingRoomList.add(userID);
            IListener[] listeners = mListenerList.getAll();
            if (listeners != null) {
                for (IListener iListener : listeners) {
                    ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                    listener.onWaitingRoomUserJoinEvent(userID);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The counterpart of handleWatingRoomUserJoin. insertUser2Left uses its return value to tell
     * whether the departing ID belonged to the waiting room.
     */
    private boolean handleWatingRoomUserLeft(long nodeID) {
        if (mWaitingRoomList.contains(nodeID)) {
            mWaitingRoomList.remove(nodeID);
            IListener[] listeners = mListenerList.getAll();
            if (listeners != null) {
                for (IListener iListener : listeners) {
                    ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                    listener.onWaitingRoomUserLeftEvent(nodeID);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Can be called more than once: it calls nativeInit only while the handle is zero, so after
     * clear() it will create a new native handle.
     */
    public void initialize() {
        if (!initialized()) {
            init();
        }
    }

    private boolean initialized() {
        return mNativeHandle != 0;
    }

    /**
     * If nativeInit throws, the error is logged and the handle stays zero, so a later initialize()
     * tries again.
     */
    private void init() {
        try {
            mNativeHandle = nativeInit();
        } catch (Throwable e) {
            ZMLog.e(TAG, e, "init SDKCustomEventHandler failed");
        }
    }

    private native long nativeInit();

    /**
     * Filters a batch of joining node IDs in place and returns the same list object, or null when
     * the list is null or empty or when the conference status or context is missing. Outside
     * view-only meetings, silent-mode users are taken out and sent to the waiting room. IDs
     * already in mUserList are dropped. New IDs are recorded, but while other users are hidden
     * only the local user is kept. Example: with [5, 7, 9], 7 already tracked and nobody silent or
     * hidden, the result is [5, 9].
     */
    private List<Long> insertUser2Join(List<Long> list) {
        if (list != null && list.size() > 0) {
            IConfInst instance = ConfInstMgr.getInstance().getCurrentConfInst();
            CmmConfStatus pConfStatus = instance.getConfStatusObj();
            CmmConfContext pConfContext = instance.getConfContext();

            if (pConfStatus != null && pConfContext != null) {
                int size = list.size();
                // Walks backwards so that list.remove(i), which removes by int index here, never
                // shifts an element that has not been visited yet.
                for (int i = size - 1; i >= 0; --i) {
                    long nodeId = list.get(i);
                    CmmUser pUser = CmmUserLookup.getUserById2(nodeId);
                    if (!ViewOnlyMeetingUtils.isViewOnlyMeeting2() && pUser != null && pUser.inSilentMode()) {
                        list.remove(i);
                        handleWatingRoomUserJoin(nodeId);
                    } else {
                        if (!mUserList.contains(nodeId)) {
                            mUserList.add(nodeId);
                            boolean toMyself = pConfStatus.isMyself(nodeId);
                            // The ID is recorded in mUserList even when it is hidden from
                            // listeners, so when hiding ends a later join for the same ID still
                            // counts as a duplicate.
                            if (pConfContext.inSilentMode() || ZoomMeetingSDKMeetingHelper.getInstance().shouldHideOtherUsers()) {
                                if (!toMyself) {
                                    list.remove(i);
                                }
                            }
                            continue;
                        }
                        // Reached for an ID that is already tracked; dropping it keeps a repeated
                        // join from reaching listeners twice.
                        list.remove(i);
                    }
                }
                return list;
            }
        }
        return null;
    }

    /**
     * Filters a batch of leaving node IDs in place, with the same null and return rules as
     * insertUser2Join. IDs found in the waiting list produce a waiting-room leave and are dropped
     * from the batch. Other IDs are taken out of mUserList and stay in the batch unless other
     * users are hidden. An ID is kept in the batch even if mUserList never held it.
     */
    private List<Long> insertUser2Left(List<Long> list, boolean isNeedCheckQA) {
        if (list != null && list.size() > 0) {
            IConfInst instance = ConfInstMgr.getInstance().getCurrentConfInst();
            CmmConfStatus pConfStatus = instance.getConfStatusObj();
            CmmConfContext pConfContext = instance.getConfContext();

            if (pConfStatus != null && pConfContext != null) {
                int size = list.size();
                for (int i = size - 1; i >= 0; --i) {
                    long nodeId = list.get(i);
                    if (!handleWatingRoomUserLeft(nodeId)) {
                        ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
                        boolean shouldFilterOut = true;
                        ZoomQABuddy buddy = null;
                        // With the Q&A check on, a departing node that the Q&A component still
                        // knows as a buddy with role 0 is not treated as gone: it stays in
                        // mUserList and is dropped from the batch.
                        if (isNeedCheckQA) {
                            if (qaComponent != null) {
                                buddy = qaComponent.getBuddyByNodeID(nodeId);
                                if (buddy != null && buddy.getRole() == 0) {
                                    shouldFilterOut = false;
                                }
                            }
                        }

                        if (shouldFilterOut) {
                            mUserList.remove(nodeId);
                            if (pConfContext.inSilentMode() || ZoomMeetingSDKMeetingHelper.getInstance().shouldHideOtherUsers()) {
                                list.remove(i);
                            }
                            continue;
                        }
                    }
                    // Reached both for waiting-room IDs, whose leave was already reported, and for
                    // Q&A buddies that are kept as present.
                    list.remove(i);
                }
                return list;
            }
        }
        return null;
    }

    /**
     * Shows the wrapper pattern used by most callbacks here: the work happens in the Impl method,
     * and any Throwable goes to the default uncaught-exception handler instead of propagating to
     * the caller.
     */
    protected void OnBatchUserStatusChangedNotification(int status, long nodeID, int customID) {
        try {
            OnBatchUserStatusChangedNotificationImpl(status, nodeID, customID);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * Translates the ID through getNodeID before dispatch, so listeners get node IDs and not raw
     * user IDs.
     */
    protected void OnBatchUserStatusChangedNotificationImpl(int status, long nodeID, int customID) {
        nodeID = getNodeID(nodeID);
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                listener.OnBatchUserStatusChangedNotification(status, nodeID, customID);
            }
        }
    }

    /**
     * Does the same as OnBatchUserStatusChangedNotificationImpl but without the try/catch wrapper,
     * so exceptions from listeners reach the caller.
     */
    public void onBatchUserStatusChangedNotification(int status, long nodeID, int customID) {
        nodeID = getNodeID(nodeID);
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                listener.OnBatchUserStatusChangedNotification(status, nodeID, customID);
            }
        }
    }

    /**
     * Returns true once every listener has been notified, and false only when a Throwable was
     * caught and passed to the uncaught-exception handler.
     */
    protected boolean joinConf_ConfirmMeetingStatus(boolean allowJoin, boolean inAllowList) {
        try {
            onJoinConfConfirmMeetingStatusImpl(allowJoin, inAllowList);
            return true;
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

        return false;
    }

    public void onJoinConfConfirmMeetingStatusImpl(boolean allowJoin, boolean AllowList) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for(IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener)iListener;
                listener.onJoinConfConfirmMeetingStatus(allowJoin, AllowList);
            }
        }
    }

    protected boolean joinConf_ConfirmPasswordValidateResult(boolean valid, boolean isWaitingRoomPassword) {
        try {
            onJoinConfConfirmPasswordValidateResultImpl(valid, isWaitingRoomPassword);
            return true;
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

        return false;
    }

    public void onJoinConfConfirmPasswordValidateResultImpl(boolean valid, boolean isWaitingRoomPassword) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for(IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener)iListener;
                listener.onJoinConfConfirmPasswordValidateResult(valid, isWaitingRoomPassword);
            }
        }
    }

    protected boolean joinConf_ConfirmMeetingInfo(boolean result, boolean bNeedCheckLimitTime, boolean bHostInMeeting) {
        try {
            onJoinConfConfirmMeetingInfoImpl(result, bNeedCheckLimitTime, bHostInMeeting);
            return true;
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

        return false;
    }

    /**
     * The parameter names differ from the wrapper's, but the three values are passed to listeners
     * in the order they arrive.
     */
    public void onJoinConfConfirmMeetingInfoImpl(boolean valid, boolean isWaitingRoomPassword, boolean bHostInMeeting) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for(IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener)iListener;
                listener.onJoinConfConfirmMeetingInfo(valid, isWaitingRoomPassword, bHostInMeeting);
            }
        }
    }

    /**
     * The status is stored before dispatch, so a listener that calls isConfConnected during the
     * callback sees the new value.
     */
    protected boolean onConfStatusChanged(int status) {
        try {
            mConfStatus = status;
            return onConfStatusChangedImpl(status);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

        return false;
    }

    public boolean onConfStatusChangedImpl(int status) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for(IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener)iListener;
                listener.onConfStatusChanged(status);
            }
        }

        return true;
    }

    protected boolean onUserStatusChanged(int type, long nodeID, int customID) {
        try {
            return onUserStatusChangedImpl(type, nodeID, customID);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

        return false;
    }

    /**
     * The single case kept raw is type 65 with nodeID 0. Every other combination goes through
     * getNodeID before listeners are told.
     */
    public boolean onUserStatusChangedImpl(int type, long nodeID, int customID) {
        if (nodeID != 0 || type != 65) {
            nodeID = getNodeID(nodeID);
        }
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for(IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener)iListener;
                listener.onUserStatusChanged(type, nodeID, customID);
            }
        }

        return true;
    }

    protected boolean onUserEvent(int event, long lUserID, long lParam, int customID) {
        try {
            return onUserEventImpl(event, lUserID, lParam, customID);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

        return false;
    }

    /**
     * For event 2, it first brings the waiting-room state up to date and then tells listeners.
     * While the conference itself is in silent mode it returns false without notifying listeners,
     * although the waiting-room handling above has already run.
     */
    public boolean onUserEventImpl(int event, long lUserID, long lParam, int customID) {
        lUserID = getNodeID(lUserID);
        // The rebuild applies only when event 2 concerns the current user and that user can manage
        // the waiting room. After that, handleWatingRoomUser runs for the ID whoever it belongs
        // to.
        if (event == 2) {
            CmmUser user = CurrentUserHelper.getCurrentUser();
            if (user != null) {
                if (user.getNodeId() == lUserID) {
                    if (ZoomMeetingSDKParticipantHelper.getInstance().canManageWaitingRoom(user.getNodeId())) {
                        CmmUserList userList = ConfInstMgr.getInstance().getCurrentConfInst().getUserList();
                        int count = userList.getSilentModeUserCount();
                        // A count that differs from the native silent-mode count means the local
                        // list has drifted, so it is rebuilt from the full user list. If the
                        // counts match, the existing entries are trusted and no scan is made.
                        if (count != mWaitingRoomList.size()) {
                            // reset all mWaitingRoomList and get list from CmmUserList
                            mWaitingRoomList.clear();
                            count = userList.getUserCount();
                            // Reuses the variable user for each list entry. The current-user
                            // reference is no longer needed at this point.
                            for (int i = 0; i < count; i++) {
                                user = userList.getUserAt(i);
                                if (user.inSilentMode()) {
                                    mWaitingRoomList.add(user.getNodeId());
                                }
                            }
                        }
                    }
                }
            }
            handleWatingRoomUser(lUserID);
        }
        CmmConfContext pConfContext = ConfInstMgr.getInstance().getCurrentConfInst().getConfContext();
        if (pConfContext != null) {
            if (pConfContext.inSilentMode()) {
                return false;
            }
        }
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for(IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener)iListener;
                listener.onUserEvent(event, lUserID, lParam, customID);
            }
        }

        return true;
    }

    /**
     * Listeners are told first. Then, with the SDK custom UI active and for device 3 with status
     * 2, the local video is stopped if it is being sent.
     */
    protected boolean onDeviceStatusChanged(int device, int deviceStatus) {
        try {
            onDeviceStatusChangedImpl(device, deviceStatus);
            if(ConfUiPreloader.isSdkCustomUi() && device == 3
                    && deviceStatus == 2) {
                VideoSessionMgr sessionObj = ConfInstMgr.getInstance().getCurrentConfInst().getVideoObj();
                if (sessionObj != null && ZoomMeetingSDKVideoHelper.getInstance().isSendingVideo()) {
                    sessionObj.stopMyVideo(0);
                }
            }
            return true;
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

        return false;
    }

    public void onDeviceStatusChangedImpl(int device, int status) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for(IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener)iListener;
                listener.onDeviceStatusChanged(device, status);
            }
        }
    }

    protected boolean onClosedCaptionMessageReceived(String ccContent, String ccSvrTimestamp, long time) {
        try {
            onClosedCaptionMessageReceivedImpl(ccContent, ccSvrTimestamp, time);
            return true;
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

        return false;
    }

    public void onClosedCaptionMessageReceivedImpl(String ccContent, String ccSvrTimestamp, long time) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for(IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener)iListener;
                listener.onClosedCaptionMessageReceived(ccContent, ccSvrTimestamp, time);
            }
        }
    }

    protected boolean onRealtimeClosedCaptionMessageReceived(String ccContent) {
        try {
            onRealtimeClosedCaptionMessageReceivedImpl(ccContent);
            return true;
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

        return false;
    }

    public void onRealtimeClosedCaptionMessageReceivedImpl(String ccContent) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for(IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener)iListener;
                listener.onRealtimeClosedCaptionMessageReceived(ccContent);
            }
        }
    }

    /**
     * Listeners are notified through onConfStatusChanged2Impl before any of the custom-UI handling
     * below, so they see the status before cleanup is scheduled or the conference is left.
     */
    protected boolean onConfStatusChanged2(int status, long errorCode) {
        try {
            // Status 1 turns the mini meeting window back on whichever UI mode is in use.
            if(status == 1){
                MiniMeetingWindowMgr.getInstance().setEnabled(true);
            }
            onConfStatusChanged2Impl(status, errorCode);
            // The custom-UI branch runs when the SDK custom UI is active, or when the app's SDK
            // auth result is -1 and the stored preference asks for the customized UI.
            boolean useCustomeSdkUI = PreferenceUtil.readBooleanValue("sdk_use_customized_meeting_ui", false);
            if (ConfUiPreloader.isSdkCustomUi() ||
                    (ZmPTApp.getInstance().getSdkApp().getSdkAuthResult() == -1 && useCustomeSdkUI)) {
                if (status == 1) {
                    AudioStatusMgr.getInstance().unregisterCallStateListener();
                    // Cleanup waits for pending GL render tasks, or for the 3000 ms limit in
                    // runOnGlRunTasksFinished, so that the conference is not torn down while
                    // rendering work is still queued.
                    runOnGlRunTasksFinished(new Runnable() {
                        @Override
                        public void run() {
                            ZMLog.i(TAG, "onConfLeaveComplete, cleanupConf for new sdk(custom ui)");
                            // The flag is raised just before cleanup starts, so
                            // isSDKCleanUpconfing reports true from then until clear() is called.
                            mIsSDKCleanUpconfing = true;
                            RTCConference.getInstance().onConfirm();
                            ConfInstMgr.getInstance().getDefaultConfInst().cleanupConf();
                            VideoBoxApplication.getInstance().stopConfService();
                        }
                    }, 3000);
                } else if (status == 2) {
                    final ZoomMeetingSDKMeetingHelper helper = ZoomMeetingSDKMeetingHelper.getInstance();
                    // The long error code is narrowed to int. The leave reason helper maps it to a
                    // reason, and the last argument is true only when the value equals 1.
                    final int leaveReasonValue = (int)errorCode;
                    helper.notifyConfLeaveReason(String.valueOf(ZmMeetingHelper.getLeaveReason(leaveReasonValue)), true, leaveReasonValue == 1);
                    ConfInstMgr.getInstance().getDefaultConfInst().leaveConference();
                } else if (status == 7) {
                    // auto open camera
                    VideoSessionMgr sessionObj = ConfInstMgr.getInstance().getCurrentConfInst().getVideoObj();
                    CmmConfContext confContext = ConfInstMgr.getInstance().getCurrentConfInst().getConfContext();
                    // The camera is started only when the video session exists and the conference
                    // context reports video as on.
                    if (sessionObj != null && confContext != null && confContext.isVideoOn()) {
                        sessionObj.startMyVideo(0);
                        ZMLog.e(TAG, "CMD_VIDEO_AUTOSTART, for new sdk(custom ui)");
                    }
                }
            }
            return true;
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

        return false;
    }

    /**
     * For status 2 with error code 23, it records leave reason 29 on the default conference and
     * leaves the call through the new or legacy UI target, chosen by whether the new meeting UI is
     * enabled. Listeners are then notified in every case, and it returns true.
     */
    public boolean onConfStatusChanged2Impl(int status, long errorCode) {
        if(status == 2 && errorCode == 23L) {
            ConfInstMgr mgr = ConfInstMgr.getInstance();
            IConfInst defaultConfInst = mgr.getDefaultConfInst();
            defaultConfInst.notifyConfLeaveReason(String.valueOf(29), true);
            ZmMeetingHelper.leaveCall(InstanceHolder.getInstance().isNewMeetingUIEnabled() ? FoldableConfHelper.getInstance().getNewUiTarget() : FoldableConfHelper.getInstance().getLegacyUiTarget());
        }
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for(IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener)iListener;
                listener.onConfStatusChanged2(status, errorCode);
            }
        }

        return true;
    }

    /**
     * Unlike most wrappers, this one passes on the Impl's result, which is true once every
     * listener has been notified.
     */
    protected boolean notifyChatMessageReceived(String msgId, long senderId, String senderGUID, long receiverID, String receiverGUID, String content, long timestamp) {
        try {
            return onChatMessageReceivedImpl(msgId, senderId, senderGUID, receiverID, receiverGUID, content, timestamp);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

        return false;
    }

    public boolean onChatMessageReceivedImpl(String msgId, long senderId, String senderGUID, long receiverID, String receiverGUID, String content, long timestamp) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for(IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener)iListener;
                listener.onChatMessageReceived(msgId, senderId, senderGUID, receiverID, receiverGUID, content, timestamp);
            }
        }

        return true;
    }

    protected void onEmojiReactionReceived(long senderNodeID, int type, int index) {
        try {
            onEmojiReactionReceivedImpl(senderNodeID, type, index);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void onEmojiReactionReceivedImpl(long senderNodeID, int type, int index) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for(IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener)iListener;
                listener.onEmojiReactionReceived(senderNodeID, type, index);
            }
        }
    }

    /**
     * Logs the sender and the payload before dispatch. safeString keeps a null payload from
     * breaking the format call.
     */
    protected void onEmojiReactionReceived(long senderNodeID, String emData) {
        ZMLog.i(TAG, "onEmojiReactionReceived userId=%d content=%s", senderNodeID, StringUtils.safeString(emData));
        try {
            onEmojiReactionReceivedImpl(senderNodeID, emData);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void onEmojiReactionReceivedImpl(long senderNodeID, String emData) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for(IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener)iListener;
                listener.onEmojiReactionReceived(senderNodeID, emData);
            }
        }
    }

    /**
     * The three arrays are handed to listeners as they are. Nothing here checks that their lengths
     * match.
     */
    protected void onEmojiReactionReceivedInWebinar(int[] userIds, int[] types, int[] counts) {
        ZMLog.i(TAG, "onEmojiReactionReceivedInWebinar");
        try {
            onEmojiReactionReceivedInWebinarImpl(userIds, types, counts);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    private void onEmojiReactionReceivedInWebinarImpl(int[] userIds, int[] types, int[] counts) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for(IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener)iListener;
                listener.onEmojiReactionReceivedInWebinar(userIds, types, counts);
            }
        }
    }

    protected void onAnnotateStartedUp(boolean disabled, long confOption) {
        try {
            onAnnotateStartedUpImpl(disabled, confOption);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void onAnnotateStartedUpImpl(boolean disabled, long confOption) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for(IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener)iListener;
                listener.onAnnotateStartedUp(disabled, confOption);
            }
        }
    }

    /**
     * Private, and not called anywhere in this class.
     */
    private void onPromoteConfirmReceive(boolean confirmed, long userId) {
        try {
            onPromoteConfirmReceiveImpl(confirmed, userId);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    private void onPromoteConfirmReceiveImpl(boolean confirmed, long userId) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for(IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener)iListener;
                listener.onPromoteConfirmReceive(confirmed, userId);
            }
        }
    }

    protected void onAnnotateShutDown() {
        try {
            onAnnotateShutDownImpl();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void onAnnotateShutDownImpl() {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for(IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener)iListener;
                listener.onAnnotateShutDown();
            }
        }
    }

    protected void onWBPageChanged(int currentPageNo, int totalPages, int currentPageId, int shareUserId) {
        try {
            onWBPageChangedImpl(currentPageNo, totalPages, currentPageId, shareUserId);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void onWBPageChangedImpl(int currentPageNo, int totalPages, int currentPageId, int shareUserId) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for(IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener)iListener;
                listener.onWBPageChanged(currentPageNo, totalPages, currentPageId, shareUserId);
            }
        }
    }

    protected void onWebinarNeedRegister(boolean bRegFailed) {
        try {
            onWebinarNeedRegisterImpl(bRegFailed);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void onWebinarNeedRegisterImpl(boolean bRegFailed) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for(IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener)iListener;
                listener.onWebinarNeedRegister(bRegFailed);
            }
        }
    }

    /**
     * Returns a copy, so callers can change it without touching the internal list. Later updates
     * to the internal list do not show up in the copy.
     */
    public List<Long> getUserList() {
        ArrayList<Long> array = new ArrayList<>();
        array.addAll(mUserList);
        return array;
    }

    /**
     * A snapshot of the waiting-room node IDs, copied the same way as getUserList.
     */
    public List<Long> geWatingRoomList() {
        ArrayList<Long> array = new ArrayList<>();
        array.addAll(mWaitingRoomList);
        return array;
    }

    /**
     * Listeners are called only when filtering leaves at least one ID, and the return value tells
     * the caller whether that happened. The list passed in is changed in place by insertUser2Join.
     */
    public boolean handleUserJoinEvent(List<Long> userlist) {
        List<Long> userList = insertUser2Join(userlist);
        if (userList != null && userList.size() > 0) {
            IListener[] listeners = mListenerList.getAll();
            if (listeners != null) {
                for(IListener iListener : listeners) {
                    ISDKConfUIListener listener = (ISDKConfUIListener)iListener;
                    listener.onUserJoinEvent(userList);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Same as handleUserJoinEvent for departures. isNeedCheckQA controls whether Q&A buddies with
     * role 0 are kept as present.
     */
    public boolean handleUserLeftEvent(List<Long> userlist, boolean isNeedCheckQA) {
        List<Long> userList = insertUser2Left(userlist, isNeedCheckQA);
        if (userList != null && userList.size() > 0) {
            IListener[] listeners = mListenerList.getAll();
            if (listeners != null) {
                for(IListener iListener : listeners) {
                    ISDKConfUIListener listener = (ISDKConfUIListener)iListener;
                    listener.onUserLeftEvent(userList);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Builds a new list of translated node IDs, so the caller's list is left alone. A null input
     * gives an empty list, which ends in false. The translation runs before the try block, so a
     * Throwable thrown there is not passed to the uncaught-exception handler.
     */
    protected boolean onBatchUserEvent(int eventType, List<Long> nodeList) {
        ArrayList<Long> nodeIds = new ArrayList<>();
        if (nodeList != null) {
            Iterator<Long> it = nodeList.iterator();
            while (it.hasNext()) {
                long nodeId = getNodeID(it.next().longValue());
                nodeIds.add(Long.valueOf(nodeId));
            }
        }
        try {
            return onBatchUserEventImpl(eventType, nodeIds);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
        return false;
    }

    /**
     * Event type 0 is a join. Type 1 is a leave with the Q&A check turned on. Any other type is
     * ignored and gives false.
     */
    public boolean onBatchUserEventImpl(int eventType, List<Long> nodeList) {
        if (eventType != 0) {
            if (eventType != 1) {
                return false;
            }
            return handleUserLeftEvent(nodeList, true);
        }
        return handleUserJoinEvent(nodeList);
    }

    public boolean isSDKCleanUpconfing() {
        return mIsSDKCleanUpconfing;
    }

    /**
     * Releases the native handle if the object is ever collected. clear() is the explicit path for
     * the same release.
     */
    @Override
    protected void finalize() throws Throwable {
        nativeUninit();
        super.finalize();
    }

    /**
     * The zero check makes this safe to call twice: once the handle has been released, a second
     * call does nothing.
     */
    private void nativeUninit() {
        if (mNativeHandle != 0) {
            nativeUninit(mNativeHandle);
            mNativeHandle = 0;
        }
    }

     private native void nativeUninit(long handle);

    public long getNativeHandle() {
        return mNativeHandle;
    }

    /**
     * Resets all tracked state and releases the native peer. initialize() must run again before
     * the native handle is usable.
     */
    public void clear() {
        mIsSDKCleanUpconfing = false;
        mUserList.clear();
        mWaitingRoomList.clear();
        nativeUninit();
    }

    /**
     * If this listener is already registered, it is removed and added again, so it appears only
     * once and moves to the end of the dispatch order.
     */
    public void addListener(ISDKConfUIListener listener) {
        if (listener == null)
            return;

        IListener[] listeners = mListenerList.getAll();
        for (int i = 0; i < listeners.length; i++) {
            if (listeners[i] == listener) {
                removeListener((ISDKConfUIListener) listeners[i]);
            }
        }
        mListenerList.add(listener);
    }

    /**
     * Only category 5 reaches listeners, and the category value itself is not passed on. Other
     * categories are only logged.
     */
    private void onFaceMakeupDataDownloaded(boolean ret, int type, int index, int cate) {
        ZMLog.i(TAG, "onFaceMakeupDataDownloaded result: " + ret + ",type: " + type + " ,index: " + index + ",cate: " + cate);
        if (5 == cate) {
            IListener[] listeners = mListenerList.getAll();
            if (listeners != null) {
                for (IListener iListener : listeners) {
                    if (iListener instanceof ISDKConfUIListener) {
                        ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                        listener.onFaceMakeupDataDownloaded(ret, type, index);
                    }
                }
            }
        }
    }

    public void removeListener(ISDKConfUIListener listener) {
        mListenerList.remove(listener);
    }

    /**
     * This and the similar no-argument callbacks below check each listener with instanceof before
     * casting.
     */
    public void onRequestPassword() {
        ZMLog.i(TAG, "OnRequestPassword nothing to do");
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener iListener : listeners) {
                if (iListener instanceof ISDKConfUIListener) {
                    ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                    listener.onRequestPassword();
                }
            }
        }
    }

    public void onVerifyPasswordResult(boolean bSuccess) {
        ZMLog.i(TAG, "OnVerifyPasswordResult nothing to do");
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener iListener : listeners) {
                if (iListener instanceof ISDKConfUIListener) {
                    ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                    listener.onVerifyPasswordResult(bSuccess);
                }
            }
        }
    }

    public void onRequestWaitingForHost() {
        ZMLog.i(TAG, "OnRequestWaitingForHost nothing to do");
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener iListener : listeners) {
                if (iListener instanceof ISDKConfUIListener) {
                    ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                    listener.onRequestWaitingForHost();
                }
            }
        }
    }

    public void onRequestUserConfirm() {
        ZMLog.i(TAG, "onRequestUserConfirm nothing to do");
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener iListener : listeners) {
                if (iListener instanceof ISDKConfUIListener) {
                    ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                    listener.onRequestUserConfirm();
                }
            }
        }
    }

    public void onConnectingMMR() {
        ZMLog.i(TAG, "onConnectingMMR nothing to do");
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener iListener : listeners) {
                if (iListener instanceof ISDKConfUIListener) {
                    ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                    listener.onConnectingMMR();
                }
            }
        }
    }

    /**
     * isOn is only logged; listeners receive just canTurnOn.
     */
    public void onWaitingRoomPresetAudioStatusChanged(boolean isOn, boolean canTurnOn) {
        ZMLog.i(TAG, "OnWaitingRoomPresetAudioStatusChanged " + isOn + " can_turn_on:" + canTurnOn);
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener iListener : listeners) {
                if (iListener instanceof ISDKConfUIListener) {
                    ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                    listener.onWaitingRoomPresetAudioStatusChanged(canTurnOn);
                }
            }
        }
    }

    public void onWaitingRoomPresetVideoStatusChanged(boolean isOn, boolean canTurnOn) {
        ZMLog.i(TAG, "OnWaitingRoomPresetVideoStatusChanged " + isOn + " can_turn_on:" + canTurnOn);
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener iListener : listeners) {
                if (iListener instanceof ISDKConfUIListener) {
                    ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                    listener.onWaitingRoomPresetVideoStatusChanged(canTurnOn);
                }
            }
        }
    }

    /**
     * Private and not called in this class. It forwards the host's name and ID unchanged.
     */
    private void onRequestLocalRecordingPrivilegeReceived(String hostName, long hostId) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener iListener : listeners) {
                if (iListener instanceof ISDKConfUIListener) {
                    ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                    listener.onRequestLocalRecordingPrivilegeReceived(hostName, hostId);
                }
            }
        }
    }

    private void onRequestLocalLiveStreamPrivilegeReceived(ReqLocalLiveStreamParam param) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener iListener : listeners) {
                if (iListener instanceof ISDKConfUIListener) {
                    ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                    listener.onRequestLocalLiveStreamPrivilegeReceived(param);
                }
            }
        }
    }

    private void onRequestLocalLiveStreamPrivilegeResult(ReqLocalLiveStreamResult result) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener iListener : listeners) {
                if (iListener instanceof ISDKConfUIListener) {
                    ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                    listener.onRequestLocalLiveStreamPrivilegeResult(result);
                }
            }
        }
    }

    /**
     * Like the other private callbacks here, it is not called from within this class.
     */
    private void notifyLiveTranscriptionClosedCaptionMessageReceived(String msg, int type) {
        try {
            notifyLiveTranscriptionClosedCaptionMessageReceivedImpl(msg, type);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    private void notifyLiveTranscriptionClosedCaptionMessageReceivedImpl(String msg, int type) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                listener.notifyLiveTranscriptionClosedCaptionMessageReceived(msg, type);
            }
        }
    }

    /**
     * Has no try/catch wrapper, so an exception from a listener reaches whoever called it.
     */
    public void onAudioSourceTypeChanged(int type) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                listener.onAudioSourceTypeChanged(type);
            }
        }
    }

    private void onStartLiveTranscriptRequestReceived(long senderNodeID, boolean status) {
        try {
            onStartLiveTranscriptRequestReceivedImpl(senderNodeID, status);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    private void onStartLiveTranscriptRequestReceivedImpl(long senderNodeID, boolean status) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                listener.onStartLiveTranscriptRequestReceived(senderNodeID, status);
            }
        }
    }

    private void onChatMessageDeleted(String msgID, int deletedBy) {
        try {
            onChatMessageDeletedImpl(msgID, deletedBy);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    private void onChatMessageDeletedImpl(String msgID, int deletedBy) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener iListener : listeners) {
                if (iListener instanceof ISDKConfUIListener) {
                    ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                    listener.onChatMessageDeleted(msgID, deletedBy);
                }
            }
        }
    }

    /**
     * Rebuilds both lists when the conference enters or leaves silent mode and sends listeners the
     * resulting list. When entering, the list sent out is the given IDs plus every previously
     * tracked user, and both lists end up empty. When leaving, both lists are rebuilt from
     * userList: silent users go to the waiting list and the rest to mUserList.
     */
    public void onConfSilentModeChangedNotification(boolean inSilent, List<Long> userList, boolean isWaitingRoom) {
        IListener[] listeners = mListenerList.getAll();
        List<Long> list = null;
        mWaitingRoomList.clear();
        IConfInst siObj = ConfInstMgr.getInstance().getCurrentConfInst();

        if (inSilent) {
            if (userList == null) {
                userList = new ArrayList<>();
            }
            // Adds tracked users missing from the incoming list, so listeners get a single list
            // covering both the given and the tracked users. A null userList is replaced first by
            // an empty one.
            Iterator<Long> it = mUserList.iterator();
            while (it.hasNext()) {
                Long userId = it.next();
                if (!userList.contains(userId)) {
                    userList.add(userId);
                }
            }
            mUserList.clear();
            mWaitingRoomList.clear();
            list = userList;
        } else {
            // This branch iterates userList directly, so it must be non-null here. IDs with no
            // matching user are dropped from both lists.
            mUserList.clear();
            list = new ArrayList<>();
            for (Long userId : userList) {
                CmmUser cmmUser = siObj.getUserById(userId);
                if (cmmUser != null) {
                    // MMR users are skipped: they go into neither list and are not sent to
                    // listeners.
                    if (cmmUser.isMMRUser()) continue;
                    if (cmmUser.inSilentMode()) {
                        mWaitingRoomList.add(userId);
                    } else {
                        mUserList.add(userId);
                        list.add(userId);
                    }
                }
            }
        }
        if (listeners != null) {
            for (IListener iListener : listeners) {
                ISDKConfUIListener listener = (ISDKConfUIListener) iListener;
                listener.onConfSilentModeChangedNotification(inSilent, list, isWaitingRoom);
            }
        }
    }

    /**
     * Runs the task as soon as no GL render tasks are pending. Otherwise it checks again every 20
     * ms through the main-thread handler, taking 20 from the time left on each retry. With a
     * timeout of 3000 that allows 150 retries, after which pending tasks are cancelled and the
     * task runs anyway. The first check runs on the calling thread and later checks on the main
     * thread.
     */
    private void runOnGlRunTasksFinished(final Runnable runnable, final long timeout) {
        ZMLog.i(TAG, StringBuilderHelper.createStringBuilder("Wait GL Run tasks count = ").append(GlRenderGate.getPendingCount()).toString());
        if (GlRenderGate.getPendingCount() <= 0) {
            runnable.run();
        } else {
            if (timeout > 0) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnGlRunTasksFinished(runnable, timeout - 20);
                    }
                }, 20);
            } else {
                // On timeout, pending render tasks are cancelled before the task runs, so cleanup
                // does not overlap with queued GL work.
                GlRenderGate.cancelRunTasks();
                runnable.run();
                ZMLog.e(TAG, "Wait GL Run tasks timeout!!!!");
            }
        }
    }


    /**
     * Reports a single user joining or leaving through the ordinary join and leave callbacks.
     * mUserList decides whether anything happens: a join for an ID already tracked, or a leave for
     * an ID not tracked, returns quietly. The list change happens before the hidden-users check,
     * so it is recorded even when listeners are not told.
     */
    private void simulateMeetingUserJoinOrLeft(long nodeid, boolean isJoin) {
        ArrayList<Long> mOperationList = new ArrayList<>(1);
        mOperationList.add(Long.valueOf(nodeid));
        IListener[] listeners;
        int len;

        IConfInst sdkConfInstObj = ConfInstMgr.getInstance().getCurrentConfInst();
        CmmConfStatus pConfStatus = sdkConfInstObj.getConfStatusObj();
        CmmConfContext pConfContext = sdkConfInstObj.getConfContext();

        if (pConfStatus != null && pConfContext != null) {
            boolean toMyself = pConfStatus.isMyself(nodeid);
            boolean hasUserInFilter = mUserList.contains(nodeid);
            if (isJoin) {
                if (hasUserInFilter) {
                    return;
                }
                mUserList.add(nodeid);
            } else {
                if (hasUserInFilter) {
                    mUserList.remove(nodeid);
                } else {
                    return;
                }
            }
            if (mOperationList.size() <= 0) {
                return;
            }
            // While the conference is silent or other users are hidden, the event reaches
            // listeners only when the ID is the local user's own node.
            if (pConfContext.inSilentMode() || ZoomMeetingSDKMeetingHelper.getInstance().shouldHideOtherUsers()) {
                if (!toMyself) {
                    return;
                }
            }
            listeners = mListenerList.getAll();
            if (listeners != null) {
                len = listeners.length;
                for (int i = 0; i < len; i++) {
                    // The same one-element list object goes to every listener, so a change one
                    // listener makes is seen by the next.
                    if (isJoin) {
                        ((ISDKConfUIListener) listeners[i]).onUserJoinEvent(mOperationList);
                    } else {
                        ((ISDKConfUIListener) listeners[i]).onUserLeftEvent(mOperationList);
                    }
                }
            }
        }
    }

    /**
     * Uses the status stored by onConfStatusChanged. It returns true for the values 13 and 15 and
     * false for any other value, including before any status has arrived.
     */
    public boolean isConfConnected() {
        return mConfStatus == 13
                || mConfStatus == 15;
    }

    /**
     * ISDK custom UI listener.
     */
    public interface ISDKConfUIListener extends IListener {

        boolean onConfStatusChanged2(int status, long errorCode);

        void onConfSilentModeChangedNotification(boolean inSilent, List<Long> userlist, boolean isWaitingRoom);

        boolean onConfStatusChanged(int status);

        boolean onUserStatusChanged(int type, long userId, int customID);

        boolean onUserEvent(int type, long userId, long param, int customID);

        /**
         * Sent by handleWatingRoomUser and handleWatingRoomUserJoin when a node ID enters the
         * waiting list. The return value is not read by this class.
         */
        boolean onWaitingRoomUserJoinEvent(long userid);

        boolean onWaitingRoomUserLeftEvent(long userid);

        /**
         * Receives the filtered list from insertUser2Join, or a one-element list from
         * simulateMeetingUserJoinOrLeft, with duplicates and hidden users already taken out.
         */
        boolean onUserJoinEvent(List<Long> userlist);

        boolean onUserLeftEvent(List<Long> userlist);

        void onRequestPassword();

        void OnBatchUserStatusChangedNotification(int type, long userId, int customID);

        void onDeviceStatusChanged(int deviceType, int status);

        boolean notifyLiveTranscriptionClosedCaptionMessageReceived(String msg, int type);

        void onAudioSourceTypeChanged(int audioSourceType);

        void onClosedCaptionMessageReceived(String ccContent, String ccSvrTimestamp, long time);

        void onRealtimeClosedCaptionMessageReceived(String ccContent);

        boolean onChatMessageReceived(String msgId, long senderId, String senderGUID, long receiverID, String receiverGUID, String content, long timestamp);

        void onJoinConfConfirmMeetingStatus(boolean allowJoin, boolean inAllowList);

        void onJoinConfConfirmMeetingInfo(boolean result, boolean bNeedCheckLimitTime, boolean bHostInMeeting);

        void onJoinConfConfirmPasswordValidateResult(boolean valid, boolean isWaitingRoomPassword);

        void onVerifyPasswordResult(boolean success);

        void onWebinarNeedRegister(boolean bRegFailed);

        void onRequestWaitingForHost();

        void onWaitingRoomPresetAudioStatusChanged(boolean canTurnOn);

        void onWaitingRoomPresetVideoStatusChanged(boolean canTurnOn);

        void onRequestUserConfirm();

        void onConnectingMMR();

        void onWBPageChanged(int currentPageNo, int totalPages, int currentPageId, int shareUserId);

        void onAnnotateShutDown();

        void onPromoteConfirmReceive(boolean confirmed, long userId);

        void onAnnotateStartedUp(boolean disabled, long confOption);

        void onEmojiReactionReceivedInWebinar(int[] userIds, int[] types, int[] counts);

        void onEmojiReactionReceived(long senderNodeID, String emData);

        void onEmojiReactionReceived(long senderNodeID, int type, int index);

        void onFaceMakeupDataDownloaded(boolean ret, int type, int index);

        void onRequestLocalRecordingPrivilegeReceived(String hostName, long hostId);

        void onRequestLocalLiveStreamPrivilegeResult(ReqLocalLiveStreamResult result);

        void onRequestLocalLiveStreamPrivilegeReceived(ReqLocalLiveStreamParam param);

        void onStartLiveTranscriptRequestReceived(long senderNodeID, boolean status);

        void onChatMessageDeleted(String msgID, int deletedBy);
    }

    /**
     * Does-nothing implementation of every callback. Each boolean method returns false, so a
     * subclass can override just the events it needs.
     */
    public static class SimpleSDKConfUIListener implements ISDKConfUIListener{

        @Override
        public boolean onConfStatusChanged2(int status, long errorCode) {
            return false;
        }

        @Override
        public void onConfSilentModeChangedNotification(boolean inSilent, List<Long> userlist, boolean isWaitingRoom) {
        }

        @Override
        public boolean onConfStatusChanged(int status) {
            return false;
        }

        @Override
        public boolean onUserStatusChanged(int type, long userId, int customID) {
            return false;
        }

        @Override
        public boolean onUserEvent(int type, long userId, long param, int customID) {
            return false;
        }

        @Override
        public boolean onWaitingRoomUserJoinEvent(long userid) {
            return false;
        }

        @Override
        public boolean onWaitingRoomUserLeftEvent(long userid) {
            return false;
        }

        @Override
        public boolean onUserJoinEvent(List<Long> userlist) {
            return false;
        }

        @Override
        public boolean onUserLeftEvent(List<Long> userlist) {
            return false;
        }

        @Override
        public void onRequestPassword() {
        }

        @Override
        public void OnBatchUserStatusChangedNotification(int type, long userId, int customID) {
        }

        @Override
        public void onDeviceStatusChanged(int deviceType, int status) {

        }

        @Override
        public boolean notifyLiveTranscriptionClosedCaptionMessageReceived(String msg, int type) {
            return false;
        }

        @Override
        public void onAudioSourceTypeChanged(int audioSourceType) {

        }

        @Override
        public void onClosedCaptionMessageReceived(String ccContent, String ccSvrTimestamp, long time) {

        }

        @Override
        public void onRealtimeClosedCaptionMessageReceived(String ccContent) {

        }

        @Override
        public boolean onChatMessageReceived(String msgId, long senderId, String senderGUID, long receiverID, String receiverGUID, String content,  long timestamp) {
            return false;
        }

        @Override
        public void onJoinConfConfirmMeetingStatus(boolean allowJoin, boolean inAllowList) {

        }

        @Override
        public void onJoinConfConfirmMeetingInfo(boolean result, boolean bNeedCheckLimitTime, boolean bHostInMeeting) {

        }

        @Override
        public  void onJoinConfConfirmPasswordValidateResult(boolean bResult, boolean isWaitingRoomPassword) {
        }

        @Override
        public void onVerifyPasswordResult(boolean result) {

        }

        @Override
        public void onWebinarNeedRegister(boolean bRegFailed) {

        }

        @Override
        public void onRequestWaitingForHost() {

        }

        @Override
        public void onWaitingRoomPresetAudioStatusChanged(boolean canTurnOn) {

        }

        @Override
        public void onWaitingRoomPresetVideoStatusChanged(boolean canTurnOn) {

        }

        @Override
        public void onRequestUserConfirm() {
        }

        @Override
        public void onConnectingMMR() {

        }

        @Override
        public void onWBPageChanged(int currentPageNo, int totalPages, int currentPageId, int shareUserId) {
        }

        @Override
        public void onAnnotateShutDown() {

        }

        @Override
        public void onPromoteConfirmReceive(boolean confirmed, long userId) {

        }

        @Override
        public void onAnnotateStartedUp(boolean disabled, long confOption) {
        }

        @Override
        public void onEmojiReactionReceivedInWebinar(int[] userIds, int[] types, int[] counts) {

        }

        @Override
        public void onEmojiReactionReceived(long senderNodeID, int type, int index) {

        }

        @Override
        public void onEmojiReactionReceived(long senderNodeID, String emData) {

        }

        @Override
        public void onFaceMakeupDataDownloaded(boolean ret, int type, int index) {

        }

        @Override
        public void onRequestLocalRecordingPrivilegeReceived(String hostName, long hostId) {

        }

        @Override
        public void onStartLiveTranscriptRequestReceived(long senderNodeID, boolean status) {

        }

        @Override
        public void onRequestLocalLiveStreamPrivilegeResult(ReqLocalLiveStreamResult result) {

        }

        @Override
        public void onRequestLocalLiveStreamPrivilegeReceived(ReqLocalLiveStreamParam param) {

        }

        @Override
        public void onChatMessageDeleted(String msgID, int deletedBy) {

        }
    }
}
