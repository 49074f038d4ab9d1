/*
 * Keeps a participant-list view in step with meeting events by choosing one scene object that
 * holds the list rows, then feeding it user changes. Conference UI commands, breakout, Q&A,
 * attention and share callbacks arrive through listeners registered in start and removed in stop.
 * Small user changes go into mUserEventPolicy, which calls back through onSmallBatchUsers and
 * onRefreshAll. Large or forced changes trigger a full reload, which is posted later on mHandler
 * when the participant count reaches the device grid limit. The scene, the normalized search key
 * and the sort flag are shared by every path, and each path ends by refreshing and notifying the
 * scene.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.accessibility.AccessibilityManager;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.meeting.actionsheet.PListItemActionSheet;

import com.belrozo.videobox.PListActivity;
import com.belrozo.videobox.confapp.AttentionTrackEventSinkUI;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.optimize.ZMConfPListUserEventPolicy;
import com.belrozo.videobox.confapp.meeting.plist.ZmPListMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.plist.ZmPListSettingByScene;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.confapp.qa.ZoomQAUI;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst;
import com.belrozo.videobox.conference.jni.share.SimpleZoomShareUIListener;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.plist.ZmPListRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;
import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.module.ZmModules;
import us.zoom.uicommon.activity.ZMActivity;

/**
 *
 * ZmNewPListModel 负责PList界面的数据管理
 */
public class ZmNewPListModel implements ZMConfPListUserEventPolicy.CallBack{

    private static final String LOG_TAG = "ZmNewPListModel";

    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that builds this
     * model; every delayed refresh and the breakout update runnable run there, and stop clears
     * them all at once.
     */
    private Handler mHandler = new Handler();

    /**
     * Static and shared by every instance: the set of UI command types the tip listener subscribes
     * to in start and unsubscribes from in stop.
     */
    private static final HashSet<ZmConfUICmdType> tipCmdTypes = new HashSet<ZmConfUICmdType>();

    /**
     * Set once in initScene and stays null when the conference context is missing, which is why
     * most methods return early on a null scene.
     */
    private BasePListScene scene;

    /**
     * Set only in initScene while the scene kind is chosen; when true, user events bypass the
     * policy and go straight to the E2EE scene.
     */
    private boolean mIsE2EEMeeting = false;

    /**
     * True only for a connected webinar whose GR manager reports it is in GR or has GR enabled;
     * selects GRPListScene and its panel refresh.
     */
    private boolean mIsInGR = false;

    private boolean mIsWebinar = false;

    private boolean mIsInNewBO = false;

    /**
     * Stored inverted from setAllowSort, and read by every applySort call after a batch update so
     * that later refreshes keep the caller's choice.
     */
    private boolean mIsSortDisabled = false;

    /**
     * Collects single-user events and reports them back through this object's CallBack methods,
     * which the constructor wires up.
     */
    private ZMConfPListUserEventPolicy mUserEventPolicy = new ZMConfPListUserEventPolicy();

    /**
     * Remembered in start; while it is null, chat and user-event handlers return true without
     * doing anything.
     */
    private ZmPListRecyclerView recyclerView;

    static {
        // 列出感兴趣的UI 消息
        tipCmdTypes.add(ZmConfUICmdType.LEAVING_SILENT_MODE_STATUS_CHANGED);
        tipCmdTypes.add(ZmConfUICmdType.CHAT_MESSAGES_RECEIVED);
        tipCmdTypes.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
        tipCmdTypes.add(ZmConfUICmdType.USER_EVENTS);
        tipCmdTypes.add(ZmConfUICmdType.USER_STATUS_CHANGED);
        tipCmdTypes.add(ZmConfUICmdType.USERS_STATUS_CHANGED);
        tipCmdTypes.add(ZmConfUICmdType.NEW_EMOJI_REACTION_RECEIVED);
    }

    /**
     * Outside a new breakout meeting every inst type passes; inside one only inst type 5 does, so
     * batches for other inst types are dropped in onSmallBatchUsers.
     */
    private boolean isInstTypeValid(int instType) {
        // Do NOT blocking event for the no-bo instType
        if (!mIsInNewBO || instType == 5)
            return true;
        else
            return false;
    }

    /**
     * Returns false only when a bulk refresh is needed but the activity has no task manager, and
     * true otherwise, including when there is no view or activity. Webinars ignore chat messages
     * here.
     */
    private boolean handleChatMessages(final int instType, boolean forceRefresh, final List<ChatMessage> messages) {
        if (recyclerView == null) {
            return true;
        }
        ZMActivity zmActivity = ZmViewUtil.getActivity(recyclerView);
        if (zmActivity == null) {
            return true;
        }
        if (!mIsWebinar) {
            // More than 100 messages, or a forced refresh, rebuilds the whole list; for example
            // 150 messages queue one full refresh instead of 300 single-user updates.
            if (forceRefresh || messages.size() > 100) {
                // 更新多条消息时直接处理全局刷新
                EventTaskManager taskManager = zmActivity.getEventTaskManager();
                if (taskManager != null) {
                   // The task is pushed under a fixed key; it refreshes only when run with a
                   // ZMActivity and throws otherwise.
                   taskManager.push("sinkPlistRefreshAllNow", new EventAction("sinkPlistRefreshAllNow") {
                        @Override
                        public void run(IUIElement listener) {
                            if (listener instanceof ZMActivity)
                                refreshAll();
                            else
                                throw new NullPointerException("ZmNewPListModel > MAX_USER_EVENT_UPDATE_COUNT");
                        }
                    });
                } else {
                    return false;
                }
            } else {
                // 更新单条消息时处理单个条目刷新
                for (ChatMessage msg: messages) {
                    // Both sender and receiver are queued with event type -10, which
                    // onSmallBatchUsers sends to updateUsersNotResort once the policy flushes
                    // them.
                    mUserEventPolicy.onReceiveUserEvent(instType, -10, msg.getSender());
                    mUserEventPolicy.onReceiveUserEvent(instType, -10, msg.getReceiver());
                }
            }
        }
        return true;
    }

    /**
     * The scene must exist before the policy callback is set, since callbacks go straight to
     * methods that use the scene.
     */
    public ZmNewPListModel(Context context) {

        // 初始化PList 对应的实例 Scene
        initScene(context);
        mUserEventPolicy.setmCallBack(this);
    }

    private void addAttentionTrackListener() {
        // Created once and reused, so the same instance added here is the one stop removes, even
        // after several start calls.
        if (attentionTrackListener == null) {
            attentionTrackListener = new AttentionTrackEventSinkUI.SimpleAttentionTrackEventSinkUIListener() {
                @Override
                public void OnConfAttentionTrackStatusChanged(boolean disabled) {
                    // A meeting-wide attention tracking change can affect any row, so the whole
                    // list is refreshed, delayed for large meetings.
                    refreshWithDelay(false);
                }

                @Override
                public void OnUserAttentionStatusChanged(int userID, boolean disabled) {
                    handleUserAttentionChanged(userID);
                }
            };
        }
        AttentionTrackEventSinkUI.getInstance().addListener(attentionTrackListener);
    }

    /**
     * Adds each visible user matching the search key, looking first in the live list of the given
     * inst type, then in the left-user list. When a new breakout is active and this model is not
     * in it, users filtered out by that lookup are skipped instead of being searched among left
     * users.
     */
    private void updateAddedUsers(final int instType, int  eventType, Collection<Long> users) {
        if (scene == null || users == null || users.isEmpty()) {
            return;
        }
        boolean needScroll = false;

        IConfInst conf = ZmPListMultiInstHelper.getInstance().getSettingsByInstType().getConfInst(instType);
        for (Long userID : users) {
            CmmUser user;
            if (!mIsInNewBO && BoServiceHelper.isNewBoActive()) {
                user = conf.getUserByIdBeFilteredByEnterNewBO(userID);
                if (user == null) {
                    continue;
                }
            } else {
                user = conf.getUserById(userID);
            }
            boolean leftRemoved = false;
            if (user == null) {
                CmmUserList userList = conf.getUserList();
                if (userList != null) {
                    user = userList.getLeftUserById(userID);
                    // A user found only among left users is passed to the scene with leftRemoved
                    // set, so the scene can tell a returning user from a new one.
                    leftRemoved = (user != null);
                }
            }
            if (user == null || !MeetingUtils.isUserVisibleInMeeting(user))
                continue;
            if (!user.containsKeyInScreenName(searchKey)) continue;

            // addUser is evaluated before needScroll, so it still runs for every user after the
            // flag is already true; the flag only records whether any call changed the list.
            if (scene.addUser(instType, user, leftRemoved) || needScroll) {
                needScroll = true;
            }
        }
        // The scene is refreshed, rebuilt, notified and sorted once per batch rather than once per
        // user.
        if (needScroll) {
            scene.refresh();
            scene.rebuildItems();
            scene.notifyDataSetChanged();
            scene.applySort(!mIsSortDisabled);
        }
    }

    private void dispatchUserEvents(int instType, int eventType, List<UserEventInfo> userEvents) {

        // E2EE scenes take the raw event list and do their own handling, so nothing reaches the
        // policy.
        if (mIsE2EEMeeting && scene instanceof E2eePListScene) {
            ((E2eePListScene) scene).handleUserEvents(eventType, userEvents);
            return ;
        }

        if (mIsInNewBO) {
            handleOnUserEvent(instType, eventType, userEvents);
            return;
        }

        // Only event types 0, 1 and 2 are forwarded to the policy with the user info; any other
        // type is dropped here.
        switch(eventType) {
            case 0:
                mUserEventPolicy.onReceiveUserEventForUserInfo(instType, 0, userEvents);
                break;
            case 1:
                mUserEventPolicy.onReceiveUserEventForUserInfo(instType, 1, userEvents);
                break;
            case 2:
                mUserEventPolicy.onReceiveUserEventForUserInfo(instType, 2, userEvents);
                break;
            default:
                break;
        }
    }

    /**
     * Queues the user as event type 2, which onSmallBatchUsers handles through updateUsers with a
     * resort.
     */
    private void notifyUserEvent(int instType, long userId) {
        mUserEventPolicy.onReceiveUserEvent(instType, 2, userId);
    }

    /**
     * Does nothing inside a new breakout meeting. In a breakout meeting users are looked up on the
     * master conference; a user found only among left users is passed to the scene with event 1
     * instead of 2.
     */
    private void handleLeavingSilentModeUsers(int instType, Collection<Long> users) {

        if (users == null || users.isEmpty() || mIsInNewBO) {
            return;
        }

        ZMLog.d(LOG_TAG, " onLeavingSilentModeStatusChanged start");

        ZmPListSettingByScene rosterInterface = ZmPListMultiInstHelper.getInstance().getSettingsByScene();
        IConfInst conf = rosterInterface.getConfInst();
        boolean needAddLine = false;
        for (long userId : users) {

            ZMLog.d(LOG_TAG, " onLeavingSilentModeStatusChanged userId==" + userId);
            CmmUser user = null;
            if (BoServiceHelper.isInBoMeeting()) {
                user = ZmCmmUserMultiHelper.getInstance().getMasterUserById(userId);
            } else {
                user = conf.getUserById(userId);
            }
            int userEvent = 2;
            if (user == null) {
                CmmUserList leftUserList = conf.getUserList();
                if (leftUserList != null) {
                    user = leftUserList.getLeftUserById(userId);
                }
                if (user != null) {
                    ZMLog.d(LOG_TAG, " onLeavingSilentModeStatusChanged user!=null");
                    userEvent = 1;
                }
            }
            if (user == null || !MeetingUtils.isUserVisibleInMeeting(user))
                continue;
            if (!user.containsKeyInScreenName(searchKey)) continue;

            // updateLeavingSilentModeUser runs before the flag is tested, so every matching user
            // is applied; the list is rebuilt once at the end, and this path does not re-sort.
            if (scene.updateLeavingSilentModeUser(user, userEvent) || needAddLine) {
                needAddLine = true;
            }
        }
        if (needAddLine) {
            scene.refresh();
            scene.rebuildItems();
            scene.notifyDataSetChanged();

        }
    }

    private void initScene(Context context) {
        ZMLog.d(LOG_TAG, "initPListScene");
        // The assignment inside the condition also records mIsInNewBO, so the later inst type
        // checks know which scene was chosen.
        if (mIsInNewBO = BoServiceHelper.isInNewBoMeeting()) {
            ZMLog.d(LOG_TAG, "init ZmNewBoPlistScene");
            scene = new NewBoPlistScene(context);
            return;
        }

        // Order decides the scene: new breakout first, then E2EE, then a connected webinar (GR or
        // plain), and the normal scene last. A missing conference context leaves scene null.
        IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();
        CmmConfContext confContext = confInst.getConfContext();
        if (confContext == null)
            return;
        // The assignment records the E2EE flag before returning, so mIsWebinar stays false for
        // E2EE meetings.
        if (mIsE2EEMeeting = confContext.isE2EEncMeeting()) {
            scene = new E2eePListScene(context);
            return;
        }
        mIsWebinar = confContext.isWebinar();
        // A webinar that is not yet connected falls through to the normal scene while mIsWebinar
        // stays true.
        if (confInst.isConfConnected() && mIsWebinar) {
            mIsInGR = GRMgr.getInstance().isInGR() || GRMgr.getInstance().isGREnable();
            scene = mIsInGR ? new GRPListScene(context) : new WebinarPListScene(context);
            return;
        }

        scene = new NormalPListScene(context);
    }

    private void registerTipListener(ZmPListRecyclerView view) {
        // The listener is kept across start calls and only retargeted, so the instance removed in
        // stop matches the one registered here.
        if (tipListener == null) {
            tipListener = new TipListener(view);
        } else {
            tipListener.setTarget(view);
        }

        ConfUiDispatcher.addConfUICommands(view, ZmUISessionType.Tip,
                tipListener, tipCmdTypes);
    }

    /**
     * 注册监听器
     */
    public void start(ZmPListRecyclerView view) {
        // The view must be stored before refreshWithDelay, because chat and user-event handlers
        // return early while it is null.
        recyclerView = view;
        registerTipListener(view);
        addQaListener();
        addAttentionTrackListener();
        addShareListener();
        CallbackRegistry.addListener(ZmModules.MODULE_BO.toString(), boListener);
        // Passing true makes the first load immediate whatever the participant count; the policy
        // is started last, so queued events meet a filled list.
        refreshWithDelay(true);
        mUserEventPolicy.start();
    }

    /**
     * Always trimmed and lower-cased by setSearchKey; the empty string means no filter and is
     * passed to containsKeyInScreenName and reloadUsers as is.
     */
    private String searchKey = "";

    /**
     * Narrows the rows the scene already holds without reloading users, so it is only valid when
     * the new key is stricter than the old one.
     */
    private void applySearchFilter(String keyword) {
        if (scene == null) {
            return;
        }
        scene.setSearchKeyword(keyword);
    }

    /**
     * Null is treated as empty, and an unchanged key after normalizing does nothing. Clearing the
     * key reloads and re-sorts. A key containing the old one filters in place, for example "an" to
     * "ann" or "dan". Any other change, such as "ann" to "bo", reloads everything.
     */
    public void setSearchKey(String key) {
        String oldKey = searchKey;
        if (key == null) {
            key = "";
        }
        String newKey = key.trim().toLowerCase(RegionUtils.getCurrentLocale());
        if (oldKey.equals(newKey)) return;
        searchKey = newKey;
        // The reload is immediate here regardless of meeting size, because refreshAllDelayed is
        // passed true.
        if (StringUtils.isEmptyOrNull(newKey)) {
            refreshAllDelayed(true);
            if (scene != null) {
                scene.applySort(!mIsSortDisabled);
            }
        } else if (!StringUtils.isEmptyOrNull(oldKey) && newKey.contains(oldKey)) {
            applySearchFilter(newKey);
            if (scene == null) {
                return;
            }
            scene.notifyDataSetChanged();
        } else {
            refreshAllDelayed(true);
        }
    }

    /**
     * 注销监听器
     */
    public void stop(ZmPListRecyclerView view) {
        // The tip listener exists only after a start, so its removal is skipped when start was
        // never called.
        if (tipListener != null)
            ConfUiDispatcher.removeConfUICommands(view, ZmUISessionType.Tip, tipListener, tipCmdTypes, true);

        // Null removes every pending callback and message, including delayed refreshes and a
        // pending breakout user-list update, so none of them touches the scene after stop.
        mHandler.removeCallbacksAndMessages(null);
        mUserEventPolicy.end();

        CallbackRegistry.removeListener(ZmModules.MODULE_BO.toString(), boListener);
        ShareUiNotifier.getInstance().removeListener(shareListener);
        ZoomQAUI.getInstance().removeListener(qaListener);
        AttentionTrackEventSinkUI.getInstance().removeListener(attentionTrackListener);
    }

    /**
     * Without a scene the call is ignored and the flag is not stored either, so later batches keep
     * the previous sort setting.
     */
    public void setAllowSort(boolean allow) {
        if (scene == null) {
            return;
        }
        mIsSortDisabled = !allow;
        scene.applySort(allow);
    }

    @Override
    public void onPerformExtraActionForUsers(int instType, int eventType) {
        // do nothing
    }

    /**
     * Builds an empty ConcatAdapter and lets the scene attach its content to it; returns null when
     * no scene was created.
     */
    public androidx.recyclerview.widget.ConcatAdapter createItemAnimator() {
        if (scene == null) {
            return null;
        }
        androidx.recyclerview.widget.ConcatAdapter itemAnimator = new androidx.recyclerview.widget.ConcatAdapter();
        scene.attachItemAnimator(itemAnimator);
        return itemAnimator;
    }

    /**
     * Created with the model and registered in start under the breakout module's name.
     */
    private BOEventListener boListener = new BOEventListener() {
        @Override
        public void onBODataReceived(byte[] data) {
            ZMLog.d(LOG_TAG, "onInMainSessionStateChanged");
            // Breakout data is only parsed for webinars outside a new breakout meeting.
            if (!mIsWebinar || mIsInNewBO) {
                return;
            }
            /**use java protocol object to parse*/
            handleBOUserUpdate(data);
        }

        // Updates are buffered in pendingUserListUpdate and applied 50 ms after the last one: each
        // call merges into the buffer and restarts the timer, so a burst of updates costs one
        // scene update.
        @Override
        public void onBOMasterConfUserListUpdated(BOMasterConfUser boMasterConfUser) {
            ZMLog.d(LOG_TAG, "addWaitingUser addedUser==" + boMasterConfUser.getAddedUsers() + " removedUsers==" + boMasterConfUser.getRemovedUsers() + " modifiedUsers==" + boMasterConfUser.getModifiedUsers());
            // 写缓存，然后通知刷新列表
            if (pendingUserListUpdate == null) {
                pendingUserListUpdate = new BOMasterConfUser(
                        boMasterConfUser.getAddedUsers(),
                        boMasterConfUser.getRemovedUsers(),
                        boMasterConfUser.getModifiedUsers(), boMasterConfUser.isWaitCountAdd());
            } else {
                pendingUserListUpdate.merge(boMasterConfUser);
            }
            mHandler.removeCallbacks(applyUserListUpdateRunnable);
            mHandler.postDelayed(
                applyUserListUpdateRunnable,50);

        }
    };

    /**
     * Applies and clears the buffer in one go, so updates merged after it runs start a new buffer.
     */
    Runnable applyUserListUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            if (scene != null) {
                if(pendingUserListUpdate!=null) {
                    scene.applyMasterConfUserUpdate(pendingUserListUpdate);
                    pendingUserListUpdate = null;
                }
            }
        }
    };

    /**
     * Parses the payload as a main participant list. View-only entries only refresh the webinar
     * panel. Other entries are matched by unique join index: users in the main session are updated
     * with event 0 and the rest are removed. A parse failure is reported and leaves the list
     * unchanged.
     */
    private void handleBOUserUpdate(byte[] data) {

        if (scene == null) {
            return;
        }
        try {
            ZMLog.d(LOG_TAG, "onBOUserUpdate begain");
            ConfAppProtos.mainParticipantList participantList = ConfAppProtos.mainParticipantList.parseFrom(data);
            if (participantList == null) {
                ZMLog.d(LOG_TAG, "onBOUserUpdate participantList=null");
                return;
            }


            // The repeated field is copied into a new list before it is iterated.
            List<ConfAppProtos.mainParticipantProto> participantProtoList = new ArrayList<>(participantList.getParticipantListList());

            // An empty list is only logged; the loop then does nothing and no refresh happens.
            if (participantProtoList.isEmpty()) {
                ZMLog.d(LOG_TAG, "onBOUserUpdate getParticipantListList=null");
            }

            boolean needAddLine = false;
            Iterator iterator = participantProtoList.iterator();

            while (iterator.hasNext()) {
                ConfAppProtos.mainParticipantProto mainParticipantProto = (ConfAppProtos.mainParticipantProto) iterator.next();
                ZMLog.d(LOG_TAG, "onBOUserUpdate mainParticipantProto==" + mainParticipantProto.toString());

                if (mainParticipantProto.getViewOnly()) {
                    refreshWebinarPanel();
                    continue;
                }

                ZMLog.d(LOG_TAG, "onBOUserUpdate mainParticipantProto.getUniqueJoinIndex()==" + mainParticipantProto.getUniqueJoinIndex());
                CmmUser cmmUser = BoServiceHelper.getUserByJoinIndex(mainParticipantProto.getUniqueJoinIndex());
                if (cmmUser == null) {
                    ZMLog.d(LOG_TAG, "onBOUserUpdate cmmUser==null");
                    continue;
                }


                if (mainParticipantProto.getInMainSession()) {
                    ZMLog.d(LOG_TAG, "onBOUserUpdate cmmUser userIsInMainConfMode");
                    if (scene.updateUser(ZmPListMultiInstHelper.getInstance().getCurrentConfInstType(), cmmUser, 0) || needAddLine) {
                        needAddLine = true;
                    }
                } else {
                    ZMLog.d(LOG_TAG, "onBOUserUpdate cmmUser userIsNotInMainConfMode cmmUser.getNodeId()==" + cmmUser.getNodeId());
                    if (scene.removeUser(ZmPListMultiInstHelper.getInstance().getCurrentConfInstType(), cmmUser, cmmUser.getNodeId()) || needAddLine) {
                        needAddLine = true;
                    }
                }
            }

            // One refresh, rebuild, notify and sort covers the whole payload, followed by a
            // webinar panel refresh.
            if (needAddLine) {
                scene.refresh();
                scene.rebuildItems();
                scene.notifyDataSetChanged();
                scene.applySort(!mIsSortDisabled);
                refreshWebinarPanel();
            }
        } catch (InvalidProtocolBufferException e) {
            ErrorReporter.reportRuntimeException(new RuntimeException(e));
        }

    }

    /**
     * Always returns true, even when nothing is queued because the view, activity or task manager
     * is missing. Up to 100 unforced events are dispatched one by one in a queued task; more than
     * 100, or a forced refresh, queue one full refresh.
     */
    private boolean handleUserEvents(final int instType, boolean forceRefresh, int eventType, List<UserEventInfo> userEvents) {
        if (recyclerView == null)
            return true;
        ZMActivity zmActivity = ZmViewUtil.getActivity(recyclerView);
        if (zmActivity == null)
            return true;

        EventTaskManager taskManager = zmActivity.getEventTaskManager();
        if (taskManager == null) {
            return true;
        }
        if (!forceRefresh && userEvents.size() <= 100) {

            // The events are copied because the task runs later, after the caller may have reused
            // its list.
            final List<UserEventInfo> copiedTeventList = new ArrayList<>(userEvents);
            taskManager.push(new EventAction() {

                @Override
                public void run(IUIElement listener) {
                    if (listener instanceof ZMActivity) {
                        dispatchUserEvents(instType, eventType, copiedTeventList);
                    } else {
                        throw new NullPointerException("ZmNewPListModel < MAX_USER_EVENT_UPDATE_COUNT");
                    }
                }
            });
        } else {
            taskManager.push("sinkPlistRefreshAllNow", new EventAction("sinkPlistRefreshAllNow") {
                @Override
                public void run(IUIElement listener) {
                    if (listener instanceof ZMActivity) {
                        refreshAll();
                    } else {
                        throw new NullPointerException("ZmNewPListModel > MAX_USER_EVENT_UPDATE_COUNT");
                    }
                }
            });
        }
        return true;
    }

    /**
     * Receives the UI commands in tipCmdTypes for the registered recycler view; each handler
     * returns false when the target reference is missing or cleared.
     */
    private class TipListener extends UICallback<ZmPListRecyclerView> {

        public TipListener(ZmPListRecyclerView target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(ConfUICmd<T> cmd) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", cmd.toString());
            ZmConfUICmdType lType = cmd.getTypeInfo().getType();
            Object data = cmd.getData();
            if (mRef == null)
                return false;
            ZmPListRecyclerView target = mRef.get();

            if (target == null)
                return false;

            // For conference status commands the result of handleConfCmd is returned, so unknown
            // status codes report as unhandled.
            if (lType == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
                if (data instanceof ConfStatusEvent) {
                    return handleConfCmd((ConfStatusEvent)data);
                }
                return false;
            }

            // Silent mode and emoji commands always report handled, even when the data has another
            // type or the user is not leaving silent mode.
            if (lType == ZmConfUICmdType.LEAVING_SILENT_MODE_STATUS_CHANGED) {
                if (data instanceof SilentModeStatusEvent) {
                    final SilentModeStatusEvent evt = (SilentModeStatusEvent) data;
                    if (evt.isLeavingSilentMode()) {
                        handleLeavingSilentModeUser(cmd.getTypeInfo().getInstType(), evt.getUserId());
                    }
                }
                return true;
            }
            if (lType == ZmConfUICmdType.NEW_EMOJI_REACTION_RECEIVED) {
                if (data instanceof ShareSourceInfo) {
                    refreshOnEmojiReaction();
                }
                return true;
            }

            return false;
        }

        @Override
        public boolean onChatMessagesReceived(int instType, boolean forceRefresh, List<ChatMessage> messages) {
            if (mRef == null)
                return false;
            ZmPListRecyclerView target = mRef.get();

            if (target == null)
                return false;

            return handleChatMessages(instType, forceRefresh, messages);
        }

        @Override
        public boolean onUserEvents(int instType, boolean forceRefresh, int eventType, List<UserEventInfo> userEvents) {
            if (mRef == null)
                return false;
            ZmPListRecyclerView target = mRef.get();

            if (target == null)
                return false;

            return handleUserEvents(instType, forceRefresh, eventType, userEvents);
        }

        @Override
        public boolean onUserStatusChanged(int instType, int statusCode, long userID, int extra) {
            if (mRef == null)
                return false;
            ZmPListRecyclerView target = mRef.get();

            if (target == null)
                return false;

            return handleUserStatusChanged(instType, statusCode, userID);
        }

        @Override
        public boolean onUsersStatusChanged(int instType, boolean forceRefresh, int eventType, List<Long> users) {
            if (mRef == null)
                return false;
            ZmPListRecyclerView target = mRef.get();

            if (target == null)
                return false;

            return handleUsersStatusChanged(instType, forceRefresh, eventType, users);
        }
    }

    /**
     * Maps a few conference status codes to actions and returns true for them; any other code
     * returns false. Codes 186 and 211 both close the participant action sheet, differing only in
     * its tag.
     */
    private boolean handleConfCmd(ConfStatusEvent evt) {
        final int cmd = evt.getCmd();
        if (cmd == 168) {
            if (scene != null)
                scene.notifyDataSetChanged();
            return true;
        }
        if (cmd == 186) {
            dismissItemDialog(true);
            return true;
        }
        if (cmd == 211) {
            dismissItemDialog(false);
            return true;
        }
        if (cmd == 110) {
            refreshWebinarPanel();
            return true;
        }
        if (cmd == 117) {
            refreshWebinarPanel();
            refreshAllDelayed(false);
            return true;
        }
        if (cmd == 92) {
            refreshAllDelayed(false);
            return true;
        }
        if (cmd == 150) {
            refreshAllDelayed(false);
            return true;
        }
        return false;
    }

    /**
     * The action sheet is dismissed only when the front activity is a PListActivity, but the list
     * is refreshed in either case.
     */
    private void dismissItemDialog(boolean isAdmin) {
        FragmentActivity frontActivity = ZMActivity.getFrontActivity();
        if (frontActivity instanceof PListActivity) {
            PListItemActionSheet.dismiss(frontActivity.getSupportFragmentManager(), isAdmin ? "adminitem" : "assistantitem");
        }
        refreshAllDelayed(false);
    }

    /**
     * Called by the policy when it wants a full refresh instead of per-user updates.
     */
    @Override
    public void onRefreshAll(boolean immdiate) {
        refreshWithDelay(immdiate);
    }

    /**
     * Counts attendees through ConfStatusMgr; below the grid limit, or when immediate, the list is
     * refreshed now. Otherwise the refresh waits count / 10 ms, for example 500 ms for 5000
     * attendees, and a newer request replaces the pending one.
     */
    private void refreshWithDelay(boolean immdiate) {

        int count = ConfStatusMgr.getInstance().getAttendeeCount();

        if (immdiate || count < DeviceCapabilities.getGridLimit()) {
            refreshAll();
        } else {
            mHandler.removeCallbacks(refreshAllNowRunnable);
            mHandler.postDelayed(refreshAllNowRunnable, count / 10);
        }
    }

    /**
     * Receives batches flushed by the policy and routes them by event type: 0 adds, 2 updates with
     * a resort, -10 goes to updateUsersNotResort, -11 handles users leaving silent mode, 1 removes
     * left users. Other types and rejected inst types are ignored.
     */
    @Override
    public void onSmallBatchUsers(int instType, int eventType, Collection<Long> users) {
        ZMLog.d(LOG_TAG, "onSmallBatchUsers eventType==" + eventType + " instType==" + instType);
        if (!isInstTypeValid(instType)) {
            ZMLog.d(LOG_TAG, "onSmallBatchUsers InstTypeValid isInNewBO==" + mIsInNewBO);
            return;
        }
        if (eventType == 0)
            updateAddedUsers(instType, eventType, users);
        else if (eventType == 2)
            updateUsers(instType, users);
        else if (eventType == -10)
            updateUsersNotResort(instType, users);
        else if (eventType == -11)
            handleLeavingSilentModeUsers(instType, users);
        else if (eventType == 1)
            handleUsersLeft(instType, users);
    }

    private Runnable refreshAllNowRunnable = new Runnable() {
        @Override
        public void run() {
            refreshAll();
        }
    };

    /**
     * Only users the scene settings display as host are queued, with event type -10 on the scene's
     * inst type.
     */
    private void handleUserAttentionChanged(int userid) {
        ZmPListSettingByScene rosterInterface = ZmPListMultiInstHelper.getInstance().getSettingsByScene();
        CmmUser user = rosterInterface.getUserById((long)userid);
        if (user != null && ZmPListMultiInstHelper.getInstance().getSettingsByScene().isDisplayAsHost(user))
            mUserEventPolicy.onReceiveUserEvent(ZmPListMultiInstHelper.getInstance().getSceneConfInstType(), -10, (long)userid);
    }

    private SimpleZoomShareUIListener shareListener;

    private void addShareListener() {
        if (shareListener == null) {
            shareListener = new SimpleZoomShareUIListener() {
                @Override
                public void OnStartViewPureComputerAudio(int shareUserInstType, long shareUserId) {
                    refreshWithDelay(false);
                }

                @Override
                public void OnStopViewPureComputerAudio(int shareUserInstType, long shareUserId) {
                    refreshWithDelay(false);
                }
            };
        }
        ShareUiNotifier.getInstance().addListener(shareListener);
    }

    private AttentionTrackEventSinkUI.IAttentionTrackEventSinkUIListener attentionTrackListener;

    private TipListener tipListener;

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshAllDelayed(false);
        }
    };

    /**
     * Any pending run is cancelled, then the refresh runs once now and once more 10.5 seconds
     * later; each new reaction restarts that later run.
     */
    private void refreshOnEmojiReaction() {
        mHandler.removeCallbacks(refreshRunnable);
        mHandler.post(refreshRunnable);
        mHandler.postDelayed(refreshRunnable, 10500L);
    }

    /**
     * 处理列表数据更新 与 列表刷新流程
     */
    private void refreshAll() {
        refreshAllDelayed(true);
        refreshWebinarPanel();
    }

    /**
     * Like refreshWithDelay but counts users of the default conference instance, and posts
     * refreshAllNow without the webinar panel refresh; for example 3000 users wait 300 ms when the
     * limit is lower.
     */
    private void refreshAllDelayed(boolean immdiate) {
        int count = ConfInstMgr.getInstance().getBaseDefaultConfInst().getUserCount(true);
        if (immdiate || count < DeviceCapabilities.getGridLimit()) {
            refreshAllNow();
        } else {
            mHandler.removeCallbacks(updateAllRunnable);
            mHandler.postDelayed(updateAllRunnable, count / 10);
        }
    }

    /**
     * Reloads users with the current search key, then refreshes, rebuilds and notifies; this path
     * does not sort.
     */
    private void refreshAllNow() {
        if (scene == null) {
            return;
        }
        scene.reloadUsers(searchKey);
        scene.refresh();
        scene.rebuildItems();
        scene.notifyDataSetChanged();
    }

    private void refreshSceneData() {
        if (scene == null) {
            return;
        }
        scene.notifyDataSetChanged();
    }

    /**
     * Holds breakout user-list changes merged since the last applied update; null means nothing is
     * pending.
     */
    private BOMasterConfUser pendingUserListUpdate;

    private Runnable updateAllRunnable = new Runnable() {
        @Override
        public void run() {
            refreshAllNow();
        }
    };

    /**
     * Hand raise and lower are queued as event type 2, which leads to updateUsers and a resort.
     */
    private void notifyHandChanged(int instType, long userId) {
        mUserEventPolicy.onReceiveUserEvent(instType, 2, userId);
    }

    /**
     * Event type -11 is routed by onSmallBatchUsers to handleLeavingSilentModeUsers once the
     * policy flushes it.
     */
    private void handleLeavingSilentModeUser(int instType, long userId) {
        mUserEventPolicy.onReceiveUserEvent(instType, -11, userId);
    }

    /**
     * Looks users up through the scene's conference instance, not the one for the passed inst
     * type. A user found neither live nor among left users is removed from the scene; a left user
     * is updated with event 1, a live one with event 2.
     */
    private void updateUsers(final int instType, Collection<Long> users) {
        if (scene == null || users == null || users.isEmpty()) {
            return;
        }
        boolean needAddLine = false;

        IConfInst conf = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getConfInst();
        for (long userId : users) {
            ZMLog.d(LOG_TAG, " updateUser userId==" + userId);
            CmmUser user = null;
            if (!mIsInNewBO && BoServiceHelper.isNewBoActive()) {
                user = conf.getUserByIdBeFilteredByEnterNewBO(userId);
                if (user == null) {
                    continue;
                }
            } else {
                user = conf.getUserById(userId);
            }
            int userEvent = 2;
            if (user == null) {
                CmmUserList userList = conf.getUserList();
                if (userList != null) {
                    user = userList.getLeftUserById(userId);
                    if (user != null) {
                        userEvent = 1;
                    }
                }
            }
            if (user == null) {
                scene.removeUserById(userId);
                continue;
            }
            if (!MeetingUtils.isUserVisibleInMeeting(user))
                continue;
            if (!user.containsKeyInScreenName(searchKey)) continue;
            ZMLog.d(LOG_TAG, " updateUser handleOnUserEvent user==" + user.getScreenName() + " userEvent==" + userEvent + "userId==" + userId);
            if (scene.updateUser(instType, user, userEvent) || needAddLine) {
                needAddLine = true;
            }
        }
        // This path refreshes, notifies and sorts but does not rebuild items.
        if (needAddLine) {
            scene.refresh();
            scene.notifyDataSetChanged();
            scene.applySort(!mIsSortDisabled);
        }
    }

    private void handleUsersLeft(int instType, Collection<Long> users) {

        if (users == null || users.isEmpty()) {
            return;
        }

        if (scene == null) {
            return;
        }
        // In a GR scene, batches for inst type 4 are removed in bulk by id without looking up left
        // users.
        if (instType == 4 && scene instanceof GRPListScene) {
            ((GRPListScene) scene).removeUsers(users);
            return;
        }


        IConfInst confInst = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getConfInst();
        CmmUserList userList = confInst.getUserList();
        if (userList == null) {
            return;
        }
        boolean needAddLine = false;
        for (long userID : users) {
            // Only users present in the left-user list are removed; unknown ids are skipped.
            CmmUser user = userList.getLeftUserById(userID);
            if (user == null) continue;
            if (scene.removeUser(instType, user, userID) || needAddLine) {
                needAddLine = true;
            }
        }
        if (needAddLine) {
            scene.refresh();
            scene.notifyDataSetChanged();
            scene.applySort(!mIsSortDisabled);
        }
    }

    /**
     * Resets the scene, asks for a refresh that may be delayed, and posts refreshRunnable so a
     * second refresh request follows on the next Looper turn.
     */
    private void refreshOnSceneChange() {
        if (scene == null)
            return;
        scene.reset();
        refreshAllDelayed(false);

        mHandler.post(refreshRunnable);
    }

    private ZoomQAUI.IZoomQAUIListener qaListener;

    private void addQaListener() {
        if (qaListener == null) {
            qaListener = new ZoomQAUI.SimpleZoomQAUIListener() {
                @Override
                public void onAttendeeUserListUpdated() {
                    ZMLog.d(LOG_TAG, "onAttendeeUserListUpdated begain");
                    onAttendeeListUpdated();
                }

                @Override
                public void onWebinarAttendeeGuestStatusChanged(long userId, boolean isGuest) {
                    // Webinar attendee events are always queued under inst type 1.
                    notifyUserEvent(1, userId);
                }

                @Override
                public void onWebinarAttendeeLowerHand(long userId) {
                    notifyHandChanged(1, userId);
                }

                @Override
                public void onWebinarAttendeeRaisedHand(long userId) {
                    notifyHandChanged(1, userId);
                }
            };
        }
        ZoomQAUI.getInstance().addListener(qaListener);
    }

    /**
     * Uses the conference instance of the given inst type and, apart from the removal case,
     * follows the same lookup rules as updateUsers; ids not found at all are skipped. Despite the
     * name, a change still leads to a refresh, rebuild, notify and sort with the current sort
     * setting.
     */
    private void updateUsersNotResort(int instType, Collection<Long> users) {
        if (users == null || users.isEmpty() || scene == null) {
            return;
        }

        IConfInst conf = ZmPListMultiInstHelper.getInstance().getSettingsByInstType().getConfInst(instType);
        boolean needScroll = false;
        for (long userId : users) {
            ZMLog.d(LOG_TAG, " updateUserAndNotReSort userId==" + userId);
            CmmUser user = null;
            if (!mIsInNewBO && BoServiceHelper.isNewBoActive()) {
                user = conf.getUserByIdBeFilteredByEnterNewBO(userId);
                if (user == null) {
                    continue;
                }
                ZMLog.d(LOG_TAG, " updateUserAndNotReSort user != null");
            } else {
                user = conf.getUserById(userId);
            }

            int userEvent = 2;
            if (user == null) {
                CmmUserList userList = conf.getUserList();
                if (userList != null) {
                    ZMLog.d(LOG_TAG, " updateUserAndNotReSort userList!=null");
                    user = userList.getLeftUserById(userId);
                    if (user != null) {
                        ZMLog.d(LOG_TAG, " updateUserAndNotReSort user");
                        userEvent = 1;
                    }
                }
            }
            if (user == null) continue;
            if (!MeetingUtils.isUserVisibleInMeeting(user))
                continue;
            if (!user.containsKeyInScreenName(searchKey)) continue;
            if (scene.updateUser(instType, user, userEvent) || needScroll) {
                needScroll = true;
            }

        }
        if (needScroll) {
            scene.refresh();
            scene.rebuildItems();
            scene.notifyDataSetChanged();
            scene.applySort(!mIsSortDisabled);
        }
    }

    /**
     * The scene is refreshed without a user reload, then the webinar or GR panel is updated.
     */
    private void onAttendeeListUpdated() {
        if (scene != null) {
            scene.refresh();
        }
        refreshWebinarPanel();
    }

    /**
     * Only webinar and GR scenes have a panel; for other scenes this does nothing.
     */
    private void refreshWebinarPanel() {
        if (mIsWebinar && scene instanceof WebinarPListScene) {
            ((WebinarPListScene) scene).sortAndRefreshAttendees();
        } else if (mIsInGR && scene instanceof GRPListScene) {
            ((GRPListScene) scene).refreshPanel();
        }
    }

    /**
     * Drops any left-user entry for the id, then, if the user is present in the scene settings,
     * refreshes webinar attendees for view-only users who can talk or rebuilds rows otherwise. The
     * scene is notified even when nothing changed.
     */
    public void onUserUpdated(long userId) {
        if (scene == null) {
            return;
        }

        IConfInst confInst =  ZmPListMultiInstHelper.getInstance().getSettingsByScene().getConfInst();
        CmmUserList userList = confInst.getUserList();
        if (userList == null) {
            return;
        }

        CmmUser user = userList.getLeftUserById(userId);
        if (user != null) {
            scene.removeUser(ZmPListMultiInstHelper.getInstance().getSceneConfInstType(), user, userId);
        }

        user = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getUserById(userId);

        if (user != null) {
            if (scene instanceof WebinarPListScene && user.isViewOnlyUserCanTalk()) {
                ((WebinarPListScene) scene).refreshAttendees();
                refreshWebinarPanel();
            } else {
                scene.rebuildItems();
            }
        }

        scene.notifyDataSetChanged();

    }

    /**
     * Used for new breakout meetings and acts only on inst type 5. Event 1 removes by id; events 0
     * and 2 update users still present, and ids no longer in the conference are skipped; other
     * events change nothing.
     */
    private void handleOnUserEvent(int instType, int eventType, List<UserEventInfo> userEvents) {

        IConfInst confInst = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getConfInst();
        if (scene == null) {
            return;
        }
        if (instType != 5) {

            return;
        }

        boolean needAddLine = false;
        for (UserEventInfo userEvent : userEvents) {
            ZMLog.d(LOG_TAG, "handleOnUserEvent instType==" + instType + " eventType==" + eventType + "userEvent=="
                    + userEvent.getUserId());
            switch (eventType) {
                case 1:
                    if (scene.removeUserById(userEvent.getUserId()) || needAddLine) {
                        needAddLine = true;
                    }
                    break;
                case 0:
                case 2: {
                    CmmUser user = confInst.getUserById(userEvent.getUserId());
                    if (user == null) {
                        continue;
                    }
                    if (scene.updateUser(ZmPListMultiInstHelper.getInstance().getSceneConfInstType(), user, eventType) || needAddLine) {
                        needAddLine = true;
                    }
                    break;
                }
                default:
                    break;
            }
        }
        if (needAddLine) {
            scene.refresh();
            scene.rebuildItems();
            scene.notifyDataSetChanged();
            scene.applySort(!mIsSortDisabled);
        }

    }

    /**
     * Status codes 17 and 18 return false, leaving them unhandled; 103 and 104 always refresh
     * everything.
     */
    private boolean handleUsersStatusChanged(int instType, boolean forceRefresh, int statusCode, List<Long> userIDList) {
        switch (statusCode) {
            case 10:
            case 23:
                // A full refresh is used when forced or above 100 users. Otherwise the users
                // go through the policy as updates with a sort.
                if (forceRefresh || userIDList.size() > 100) {
                    refreshAll();
                } else {
                    mUserEventPolicy.onReceiveUserEvent(instType, 2, userIDList);
                }
                return true;
            case 17:
            case 18:
                return false;
            case 103:
            case 104:
                refreshAll();
                return true;
            default:
                // We always process user events.
                mUserEventPolicy.onReceiveUserEvent(instType, -10, userIDList);
                return true;
        }
    }

    /**
     * Codes 1, 27 and 50 reset the scene and reload. Codes 11, 14, 20 and 68 return false.
     * Unlisted codes queue the user as event type -10.
     */
    private boolean handleUserStatusChanged(int instType, int statusCode, long userID) {
        switch (statusCode) {
            case 1:
            case 27:
            case 50:
                refreshOnSceneChange();
                return true;
            case 13:
            // With no front activity, or with an enabled accessibility service, these codes are
            // handled without queuing the user; otherwise the user is queued as event type 2.
            case 19: {
                Activity frontActivity = ZMActivity.getFrontActivity();
                if (frontActivity == null) {
                    return true;
                }
                AccessibilityManager accessibilityManager = (AccessibilityManager) frontActivity.getSystemService(Context.ACCESSIBILITY_SERVICE);
                if (accessibilityManager != null && accessibilityManager.isEnabled()) {
                    return true;
                }
                mUserEventPolicy.onReceiveUserEvent(instType, 2, userID);
                return true;
            }
            case 52:
                mUserEventPolicy.onReceiveUserEvent(instType, 2, userID);
                return true;
            case 93:
            case 30:
            case 31:
                refreshAllDelayed(false);
                return true;
            // Only notifies the adapter, without reloading or rebuilding rows.
            case 28:
                refreshSceneData();
                return true;
            case 11:
            case 14:
            case 20:
            case 68:
                return false;
            default:
                mUserEventPolicy.onReceiveUserEvent(instType, -10, userID);
                return true;
        }
    }

}
