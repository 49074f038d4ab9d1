/*
 * Keeps one lazily built ZmMutableLiveData per event key, in nine separate tables keyed either by
 * enum constants or by integer command ids, so that every caller asking for the same key gets the
 * same instance. Each getOrCreate method looks in its table first. Otherwise it builds an instance
 * only for keys it lists, caches it, and, in five of the nine tables, also records it in a shared
 * sticky set when isSticky() is true. The plain getters only read. The observe methods and the two
 * int-keyed setters take an entry out of its table and out of the sticky set, so the next
 * getOrCreate call for that key yields a new instance. clearAllLiveData empties every table and
 * the sticky set at once.
 */
package us.zoom.proguard;

import android.util.SparseArray;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.livedata.BOLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;

import java.util.HashMap;
import java.util.HashSet;

import us.zoom.core.helper.ZMLog;

/**
 * Implements three interfaces over one shared set of tables, so an instance created through one
 * interface method is the one later read or removed through another. No field is synchronized; the
 * main-thread checks in the getOrCreate methods and several getters are what keep access on one
 * thread.
 */
public class ZmConfMutableLiveDataImpl
        implements ConfLiveDataProvider, MutableLiveDataRegistry, ConfLiveDataSource {

    /**
     * Tag passed to ZMLog.d by the removal paths when a sticky instance leaves the cache, and by
     * the two int-keyed removal methods on entry.
     */
    private static final String logTag = "ZmConfMutableLiveDataImpl";

    /**
     * Filled only by getOrCreateConfMutableLiveData, read by getConfLiveData, and emptied one key
     * at a time by observeConfLiveData; a null lookup result means the key was never created, was
     * removed, or was cleared.
     */
    private final HashMap<ZmConfLiveDataType, ZmMutableLiveData> confLiveDatas =
            new HashMap<>();
    /**
     * Filled by getOrCreateConfUiCmdMutableLiveData, read by getUICmdLiveData, and emptied per key
     * by observeUiCmd.
     */
    private final HashMap<ZmConfUICmdType, ZmMutableLiveData> confUiCmdLiveDatas =
            new HashMap<>();
    /**
     * Int-keyed table filled by getOrCreateConfCmdMutableLiveData, read by getLiveDataById and
     * emptied per key by setConfUiState; its ids form their own key space, so the same number used
     * in userCmdLiveDatas maps to a different instance.
     */
    private final SparseArray<ZmMutableLiveData> confCmdLiveDatas =
            new SparseArray<>();
    /**
     * Int-keyed table filled by getOrCreateUserCmdMutableLiveData, read by getLiveDataByIndex and
     * emptied per key by setConfViewType; for example id 7 here and id 7 in confCmdLiveDatas are
     * two unrelated instances.
     */
    private final SparseArray<ZmMutableLiveData> userCmdLiveDatas =
            new SparseArray<>();
    /**
     * Filled by getOrCreateLeaveMutableLiveData, read by getLeaveLiveData and emptied per key by
     * observeLeaveLiveData; creation here never adds to the sticky set.
     */
    private final HashMap<LeaveLiveDataType, ZmMutableLiveData> leaveLiveDatas =
            new HashMap<>();
    /**
     * Filled by getOrCreateBoMutableLiveData, which also records sticky instances, read by
     * getBOLiveData and emptied per key by observeBoLiveData.
     */
    private final HashMap<BOLiveDataType, ZmMutableLiveData> boLiveDatas =
            new HashMap<>();
    /**
     * Filled by getOrCreateShareMutableLiveData, read by getShareLiveData and emptied per key by
     * observeShareLiveData; holds at most two entries, one per accepted constant.
     */
    private final HashMap<ZmShareLiveDataType, ZmMutableLiveData> shareLiveDatas =
            new HashMap<>();
    /**
     * Filled by getOrCreateSceneMutableLiveData, read by getSceneLiveData and emptied per key by
     * observeSceneLiveData; holds at most four entries, one per accepted constant.
     */
    private final HashMap<ZmSceneLiveDataType, ZmMutableLiveData> sceneLiveDatas =
            new HashMap<>();
    /**
     * Filled by getOrCreateDialogMutableLiveData, which accepts a single constant, so this map
     * holds zero or one entry until cleared.
     */
    private final HashMap<ZmConfDialogLiveDataType, ZmMutableLiveData> dialogLiveDatas =
            new HashMap<>();
    // Live data created as sticky, tracked across all maps above.
    private final HashSet<ZmMutableLiveData> stickyLiveDatas = new HashSet<>();

    /**
     * Returns the set object itself rather than a copy, so anything a caller adds or removes
     * changes what this class later removes in its observe methods and what clearAllLiveData
     * empties.
     */
    public HashSet<ZmMutableLiveData> getStickyLiveDatas() {
        return stickyLiveDatas;
    }

    @Override
    public ZmMutableLiveData observeUiCmd(ZmConfUICmdType type) {
        // HashMap.remove returns the cached instance or null and drops the mapping in the same
        // step, so the caller receives the instance while this table forgets it; a following
        // getOrCreateConfUiCmdMutableLiveData for the same type builds a fresh one.
        ZmMutableLiveData mutableLiveData = confUiCmdLiveDatas.remove(type);
        // The sticky set holds its own reference, so it must be removed here as well; otherwise an
        // instance no longer in any table would stay reachable through getStickyLiveDatas until
        // clearAllLiveData.
        if (mutableLiveData != null && mutableLiveData.isSticky()) {
            stickyLiveDatas.remove(mutableLiveData);
            ZMLog.d(logTag, "removeMutableLiveData remove from cache type=%s", type.name());
        }
        return mutableLiveData;
    }

    @Override
    public ZmMutableLiveData observeBoLiveData(BOLiveDataType type) {
        // Takes the breakout-type entry out of boLiveDatas; if nothing was cached, null is
        // returned and neither the set nor the log is touched.
        ZmMutableLiveData mutableLiveData = boLiveDatas.remove(type);
        // Pairs with the add in getOrCreateBoMutableLiveData: an instance that was recorded there
        // as sticky leaves the set here, keeping the set limited to instances still held in some
        // table.
        if (mutableLiveData != null && mutableLiveData.isSticky()) {
            stickyLiveDatas.remove(mutableLiveData);
            ZMLog.d(logTag, "removeMutableLiveData remove from cache type=%s", type.name());
        }
        return mutableLiveData;
    }

    @Override
    public ZmMutableLiveData getOrCreateLeaveMutableLiveData(LeaveLiveDataType type) {
        // Only reports a call from another thread through ErrorReporter instead of throwing,
        // unlike the scene and dialog creators, which throw IllegalThreadStateException.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("getOrCreateMutableLiveData does not run in main thread");
        }
        // Cache hit returns the existing instance without reaching the constant chain, so repeated
        // calls with the same type share one instance until observeLeaveLiveData or
        // clearAllLiveData removes it.
        ZmMutableLiveData mutableLiveData = leaveLiveDatas.get(type);
        if (mutableLiveData != null) {
            return mutableLiveData;
        }
        // All twelve accepted constants build the instance the same way, with the no-argument
        // constructor; the chain only decides which types are accepted at all.
        if (type == LeaveLiveDataType.LEAVE_TIP_SWITCH_TO_ASSIGN_HOST) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == LeaveLiveDataType.LEAVE_TIP_REFRESH_ASSIGN_HOST) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == LeaveLiveDataType.LEAVE_TIP_DISMISS) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == LeaveLiveDataType.LEAVE_TIP_HIDE_CANCEL_BUTTON) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == LeaveLiveDataType.LEAVE_CALL_WITH_INFO) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == LeaveLiveDataType.LEAVE_WITH_ERROR_CODE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == LeaveLiveDataType.SHOW_LEAVE_MEETING_UI) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == LeaveLiveDataType.FOREVER_LEAVE_WITH_NORMAL) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == LeaveLiveDataType.CONF_CANNOT_START_TOKENEXPIRE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == LeaveLiveDataType.SWITCH_CALL) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == LeaveLiveDataType.PT_ASK_TO_LEAVE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == LeaveLiveDataType.LEAVE_HIDE_LEAVE_MEETING) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else {
            // Reached for a constant outside the list; mutableLiveData stays null, nothing is
            // cached, and each later call with the same type reports again. A null type misses the
            // map and every comparison, then type.name() throws NullPointerException.
            ErrorReporter.reportNullPointer("getOrCreateMutableLiveData type=" + type.name());
        }
        // Only a successful creation is cached, so a rejected type never occupies a slot.
        if (mutableLiveData != null) {
            leaveLiveDatas.put(type, mutableLiveData);
        }
        return mutableLiveData;
    }

    @Override
    public ZmMutableLiveData observeDialogLiveData(ZmConfDialogLiveDataType type) {
        // Removes the single possible dialog entry; after this, getDialogLiveData returns null
        // until the dialog creator or getConfDialogLiveData builds a new instance.
        ZmMutableLiveData mutableLiveData = dialogLiveDatas.remove(type);
        // Instances from getOrCreateDialogMutableLiveData are added to the sticky set when
        // isSticky() holds, so they must be taken out of it here too.
        if (mutableLiveData != null && mutableLiveData.isSticky()) {
            stickyLiveDatas.remove(mutableLiveData);
            ZMLog.d(logTag, "removeMutableLiveData remove from cache type=%s", type.name());
        }
        return mutableLiveData;
    }

    @Override
    public ZmMutableLiveData getConfLiveData(ZmConfLiveDataType type) {
        // Reports, without throwing here, a call made off the main thread.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("getMutableLiveData does not run in main thread");
        }
        // Read-only: returns null for a type that was never created through
        // getOrCreateConfMutableLiveData or was already taken by observeConfLiveData.
        return confLiveDatas.get(type);
    }

    @Override
    public ZmMutableLiveData getOrCreateSceneMutableLiveData(ZmSceneLiveDataType type) {
        // Throws instead of reporting, so a scene instance can never be built or cached from a
        // background thread.
        if (!AppUtils.isMainThread()) {
            throw new IllegalThreadStateException("getOrCreateMutableLiveData does not run in main thread");
        }
        // Existing instance wins; the chain below runs only on the first request for a type or
        // after the entry was observed or cleared.
        ZmMutableLiveData mutableLiveData = sceneLiveDatas.get(type);
        if (mutableLiveData != null) {
            return mutableLiveData;
        }
        // Four constants are accepted, each with the no-argument constructor; any other scene type
        // falls through to the report below.
        if (type == ZmSceneLiveDataType.ON_SCENE_CHANGING) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmSceneLiveDataType.ON_SCENE_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmSceneLiveDataType.SCENE_UIPOS_INFO_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmSceneLiveDataType.SCENE_UIPOS_RESOTRE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else {
            // Unlisted scene type: reported, nothing cached, and null returned if the report
            // returns normally.
            ErrorReporter.reportNullPointer("getOrCreateMutableLiveData type=" + type.name());
        }
        // Caches without checking isSticky(), so scene instances never enter the sticky set.
        if (mutableLiveData != null) {
            sceneLiveDatas.put(type, mutableLiveData);
        }
        return mutableLiveData;
    }

    @Override
    public ZmMutableLiveData observeShareLiveData(ZmShareLiveDataType type) {
        // Removes the share entry and returns it, or returns null if none is cached.
        ZmMutableLiveData mutableLiveData = shareLiveDatas.remove(type);
        // Uses the same sticky removal as the other observe methods, although share creation never
        // adds to the set.
        if (mutableLiveData != null && mutableLiveData.isSticky()) {
            stickyLiveDatas.remove(mutableLiveData);
            ZMLog.d(logTag, "removeMutableLiveData remove from cache type=%s", type.name());
        }
        return mutableLiveData;
    }

    @Override
    public void setConfUiState(int cmd) {
        // Logs on entry with the raw id before any lookup, so even ids that were never cached
        // leave a trace.
        ZMLog.d(logTag, "removeConfCmdMutableLiveData start confcmd=" + cmd);
        // The instance is fetched before the SparseArray removal because the sticky set is keyed
        // by instance, not by id; reversing the order would leave a sticky instance in the set
        // with no way to find it.
        ZmMutableLiveData mutableLiveData = confCmdLiveDatas.get(cmd);
        if (mutableLiveData != null && mutableLiveData.isSticky()) {
            stickyLiveDatas.remove(mutableLiveData);
            // Logged only when a sticky instance actually left the set, e.g. id 93, the one
            // conference command id created with two constructor arguments.
            ZMLog.d(logTag, "removeConfCmdMutableLiveData remove from cache usercmd=" + cmd);
        }
        // SparseArray.remove on an id with no mapping does nothing, so calling this for an unknown
        // or already removed id is harmless.
        confCmdLiveDatas.remove(cmd);
    }

    @Override
    public ZmMutableLiveData getOrCreateUserCmdMutableLiveData(int cmd) {
        // Reports an off-main-thread call through ErrorReporter instead of throwing.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("getOrCreateUserCmdMutableLiveData does not run in main thread");
        }
        // SparseArray.get returns null for an id with no mapping, which is the signal to try
        // creating one.
        ZmMutableLiveData mutableLiveData = userCmdLiveDatas.get(cmd);
        if (mutableLiveData != null) {
            return mutableLiveData;
        }

        // Only the listed user command ids get a live data.
        if (cmd == 62) {
            // Every accepted user command id gets a no-argument instance. For example, the first
            // call with 62 builds and caches one, and a second call with 62 returns that same
            // object from the lookup above.
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 1) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 50) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 51) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 27) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 93) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 94) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 41) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 42) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 45) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 60) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 46) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 88) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 99) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 16) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 23) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 13) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 98) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 28) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 5) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 18) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 17) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 10) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 57) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 26) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 11) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 7) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 19) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 25) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 78) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 68) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 96) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 106) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else {
            // An id outside the list, such as 0 or a negative number, is reported and yields null
            // without being cached.
            ErrorReporter.reportNullPointer("getOrCreateUserCmdMutableLiveData usercmd=" + cmd);
        }
        // Caches without a sticky check, so user command instances never enter the sticky set, yet
        // setConfViewType still checks on removal.
        if (mutableLiveData != null) {
            userCmdLiveDatas.put(cmd, mutableLiveData);
        }
        return mutableLiveData;
    }

    @Override
    public ZmMutableLiveData getUICmdLiveData(ZmConfUICmdType type) {
        // Read-only lookup; returns null until getOrCreateConfUiCmdMutableLiveData has run for the
        // type, and again after observeUiCmd removed it.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("getMutableLiveData does not run in main thread");
        }
        return confUiCmdLiveDatas.get(type);
    }

    @Override
    public ZmMutableLiveData getOrCreateBoMutableLiveData(BOLiveDataType type) {
        // Reports, without throwing here, a call made off the main thread.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("getOrCreateMutableLiveData does not run in main thread");
        }
        // Returns the cached breakout instance directly, so the flag read below applies only to
        // newly built instances.
        ZmMutableLiveData mutableLiveData = boLiveDatas.get(type);
        if (mutableLiveData != null) {
            return mutableLiveData;
        }
        // Read once per creation, before the chain, even when the chosen branch does not use it;
        // the value passed to a constructor is whatever the flag was at that moment, so a cached
        // instance keeps that value.
        boolean isCoreConfFeatureOn = MeetingCommonUtils.isCoreConfFeatureOn();
        if (type == BOLiveDataType.UPDATE_BOUSER_LIST) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == BOLiveDataType.MASTER_CONF_HOST_OR_BOCONTROL_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == BOLiveDataType.BO_ROOM_CHANGE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == BOLiveDataType.BO_ROOM_TITLE_UPDATE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == BOLiveDataType.SHOW_BORUN_TIME_UP_DIALOG) {
            // One of nine breakout constants built with the two-argument constructor, passing true
            // and the flag read above; the others use the no-argument constructor.
            mutableLiveData = new ZmMutableLiveData<>(true, isCoreConfFeatureOn);
        } else if (type == BOLiveDataType.ON_BOSTOPPING_TICK) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == BOLiveDataType.SHOW_BO_STOPPING_TICK) {
            mutableLiveData = new ZmMutableLiveData<>(true, isCoreConfFeatureOn);
        } else if (type == BOLiveDataType.BO_STOP_REQUEST) {
            mutableLiveData = new ZmMutableLiveData<>(true, isCoreConfFeatureOn);
        } else if (type == BOLiveDataType.BO_HELP_REQUEST_HANDLE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == BOLiveDataType.BO_NEW_BROADCAST_MESSAGE_RECEIVED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == BOLiveDataType.BO_RETURN_TO_MAIN_SESSION) {
            mutableLiveData = new ZmMutableLiveData<>(true, isCoreConfFeatureOn);
        } else if (type == BOLiveDataType.BO_MASTER_CONF_USER_LIST_UPDATED) {
            mutableLiveData = new ZmMutableLiveData<>(true, isCoreConfFeatureOn);
        } else if (type == BOLiveDataType.SHOW_BOSWITCH_REQUESTED_UI) {
            mutableLiveData = new ZmMutableLiveData<>(true, isCoreConfFeatureOn);
        } else if (type == BOLiveDataType.HIDE_NORMAL_MESSAGE_BUTTON_TIP) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == BOLiveDataType.SHOW_END_ALL_BO_DIALOG_IN_MASTER_CONF) {
            mutableLiveData = new ZmMutableLiveData<>(true, isCoreConfFeatureOn);
        } else if (type == BOLiveDataType.SHOW_HOST_CANNOT_FOR_HELP_DIALOG) {
            mutableLiveData = new ZmMutableLiveData<>(true, isCoreConfFeatureOn);
        } else if (type == BOLiveDataType.SHOW_BOMEETING_HAS_ENDED_DIALOG) {
            mutableLiveData = new ZmMutableLiveData<>(true, isCoreConfFeatureOn);
        } else if (type == BOLiveDataType.SHOW_TIP_BO_HOST_IN_CURRENT_MEETING) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == BOLiveDataType.SHOW_TIP_BO_HELP_REQUEST_NOTIFIED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == BOLiveDataType.SHOW_BO_REQUEST_HELP_DIALOG) {
            mutableLiveData = new ZmMutableLiveData<>(true, isCoreConfFeatureOn);
        } else if (type == BOLiveDataType.CLEAR_ALL_BOUI) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == BOLiveDataType.PENDING_BOSTART_REQUEST) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == BOLiveDataType.SHOW_NEW_ATTENDEE_WAIT_UNASSIGNED_DIALOG) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else {
            // Unlisted breakout type: reported, nothing cached, and null returned if reporting
            // returns.
            ErrorReporter.reportNullPointer("getOrCreateMutableLiveData");
        }
        // Caches first and then records sticky instances, so every sticky breakout instance in the
        // set is also in boLiveDatas until an observe call or clearAllLiveData removes both.
        if (mutableLiveData != null) {
            boLiveDatas.put(type, mutableLiveData);
            // Whether an instance counts as sticky is decided by ZmMutableLiveData itself; this
            // class only mirrors the answer into the shared set.
            if (mutableLiveData.isSticky()) {
                stickyLiveDatas.add(mutableLiveData);
            }
        }
        return mutableLiveData;
    }

    @Override
    public ZmMutableLiveData getLeaveLiveData(LeaveLiveDataType type) {
        // Reports, without throwing here, a call made off the main thread.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("getMutableLiveData does not run in main thread");
        }
        // Read-only; never creates, so a caller that needs the instance must use
        // getOrCreateLeaveMutableLiveData first.
        return leaveLiveDatas.get(type);
    }

    @Override
    public ZmMutableLiveData getDialogLiveData(ZmConfDialogLiveDataType type) {
        // No thread check here, unlike the dialog creator, which throws when called off the main
        // thread.
        return dialogLiveDatas.get(type);
    }

    @Override
    public ZmMutableLiveData getOrCreateConfMutableLiveData(ZmConfLiveDataType type) {
        // Reports, without throwing here, a call made off the main thread.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("getOrCreateMutableLiveData does not run in main thread");
        }
        // A hit returns immediately, so the feature flag is never read for cached types.
        ZmMutableLiveData mutableLiveData = confLiveDatas.get(type);
        if (mutableLiveData != null) {
            return mutableLiveData;
        }
        // Read once before the chain; only three branches below pass it to the constructor.
        boolean isCoreConfFeatureOn = MeetingCommonUtils.isCoreConfFeatureOn();
        // Of the constants accepted here, only WAIT_ROOM_UN_READ_MSG_CHANGED,
        // FECC_USER_REQEST_CONTROL_MY_CAM and ON_POLLING_STATUS_CHANGED use the two-argument
        // constructor; every other accepted type gets a no-argument instance.
        if (type == ZmConfLiveDataType.ON_USER_EVENTS) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.ON_USER_EVENTS_AX) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.ON_USER_UI_EVENTS) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.CHAT_MESSAGES_RECEIVED_AX) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.CHAT_MESSAGES_RECEIVED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.FECC_SWITCH_CAMERA_AX) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.ON_TOOLBAR_VISIBILITY) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.ON_FOLD_STATUS_CHANGE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.ON_TOOLBAR_OR_RAISE_HAND_TIP_VISIBILITY) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.HIDE_TOOLBAR_DELAYED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.SWITCH_CONF_VIEW_MODE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.ON_CONF_VIEW_MODE_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.UPDATE_UI_STATUS) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.SHOW_AVATAR_IN_CALL_CONNECTING) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.CONF_READY) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.CONF_ENTER_SILENT_MODE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.CONF_SILENT_MODE_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.PRESENT_ROOM_UICHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.WAIT_ROOM_UN_READ_MSG_CHANGED) {
            // Built with true and the flag read above; if isSticky() then reports true, the
            // instance is also added to the sticky set after caching.
            mutableLiveData = new ZmMutableLiveData<>(true, isCoreConfFeatureOn);
        } else if (type == ZmConfLiveDataType.CENTER_HIDE_RECORD_STATUS_VIEW) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.CENTER_STARTING_RECORD) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.CONF_SESSION_READY) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.UPDATE_UI_WHEN_SESSION_READY) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.KUBI_UI_UPDATE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.UPDATE_BO_BUTTON) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.BO_COUNT_DOWN) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.UPDATE_ACTIVE_SCENE_AVATAR) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.IN_FORNT_MY_AUDIO_STATUS_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.REFRESH_TOOLBAR) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.STOP_PLAY_DUDU_VOICE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.ON_UNENCRYPTED_CHANGE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.SINK_UNENCRYPTED_CHANGE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.ON_MESH_BADGE_CHANGE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.CONF_APP_LIST_UPDATED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.MEETING_STATUS_REFRESH_ARCHIVE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.MEETING_STATUS_HANDLE_ARCHIVE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.MEETING_STATUS_HANDLE_ACR) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.DISMISS_TEMP_TIPS) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.REFRESH_INTERPRETATION) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.ON_INTERPRETATION_STARTED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.SIGN_LANGUAGE_CHANGE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.REFRESH_SIGN_LANGUAGE_INTERPRETATION) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.ON_SIGNLANGUAGE_INTERPRETATION_STATUS_CHANGE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.ON_SIGNLANGUAGE_INTERPRETATION_USER_STATUS_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.ON_SIGN_LANGUAGE_INTERPRETER_ALLOWED_TO_TALK) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.CLOSED_CAPTION_MESSAGE_RECEIVED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.SPEAKING_LANGUAGE_INCORRECT) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.RETURN_TO_CONF_MAIN) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.FECC_GIVE_UP) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.FECC_APPROVED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.FECC_USER_CONTROL_MY_CAM) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.FECC_DECLINE_DBY_OTHER) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.FECC_USER_REQEST_CONTROL_MY_CAM) {
            // Second of the three conference types built with two arguments, so it may end up in
            // the sticky set after caching.
            mutableLiveData = new ZmMutableLiveData<>(true, isCoreConfFeatureOn);
        } else if (type == ZmConfLiveDataType.REFRESH_FECC_UI) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.INTERPRETATION_CHANGE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.SWITCH_TOOLBAR) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.SHOW_TOOLBAR) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.PROCESS_SPOKEN_ACCESSIBILITY_FOR_USER_CMD) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.PROCESS_SPOKEN_ACCESSIBILITY_FOR_CONF_CMD) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.SHOW_AUDIO_SELECTION_DLG) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.CHECK_PERMISSION_AND_DO_UNMUTE_BY_REQUEST) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.AUDIO_STATUS_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.SHOW_AUDIO_CONNECT_STATUS) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.SHOW_PLIST) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.ON_LEAVE_VIDEO_COMPANION_MODE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.CONF_SESSION_READY_UI) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.ON_NETWORK_RESTRICTION_MODE_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.CONF_SILENT_MODE_SCENE_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.MutedOrUnMutedVideo) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.IN_SCENE_BEFORE_SWITCH_CAMERA) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.MY_VIDEO_ROTATION_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.MY_VIDEO_STARTED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.HOST_CHANGE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.CO_HOST_CHANGE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.ON_POLLING_STATUS_CHANGED) {
            // Last of the three two-argument conference types; the remaining branches below all
            // use the no-argument constructor.
            mutableLiveData = new ZmMutableLiveData<>(true, isCoreConfFeatureOn);
        } else if (type == ZmConfLiveDataType.USER_VIDEO_ORDER_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.USER_ACTIVE_VIDEO_FOR_DECK) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.ACTIVE_VIDEO_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.AUTO_MY_START_VIDEO) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.MOCK_FODLABLE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.PIN_VIDEO) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.REMOVE_FADEVIEW) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.PT_CUSTOM_EVENT_CALL_ERROR) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.QA_ON_WEBINAR_ATTENDEE_RAISE_LOWER_HAND) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.UPDATE_QABUTTON) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.QA_ON_RECEIVE_ANSWER) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.QA_ON_RECEIVE_ANSWER_MEETING) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.QA_ON_USER_REMOVED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.QA_ON_RECEIVE_QUESTION) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.LEAVE_DRIVE_MODE_UNMUTE_VIDEO) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.ON_ENABLED_RC) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.DISABLE_TOOLBAR_AUTOHIDE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.HIDE_TOOLBAR_DEFAULT_DELAYED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.ON_IDP_VERIFY_RESULT) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.ON_CC_OPTION_CHANGE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.ON_WAITING_LEAVE_GR_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.PIP_REQUEST_PERMISSION) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.DIM_SHARE_VIDEO) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfLiveDataType.ON_CAPTION_STATUS_UPDATE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else {
            // Unlisted conference type: reported with its name, nothing cached, and null returned
            // if reporting returns.
            ErrorReporter.reportNullPointer("getOrCreateMutableLiveDatasss type=" + type.name());
        }
        if (mutableLiveData != null) {
            // Caches the new instance so later calls share it; a rejected type skips both the
            // cache and the sticky set.
            confLiveDatas.put(type, mutableLiveData);
            // Adds sticky instances to the shared set; observeConfLiveData later removes them from
            // both places together.
            if (mutableLiveData.isSticky()) {
                stickyLiveDatas.add(mutableLiveData);
            }
        }
        return mutableLiveData;
    }

    @Override
    public ZmMutableLiveData observeSceneLiveData(ZmSceneLiveDataType type) {
        // Removes and returns the scene entry, or returns null if the type was never created.
        ZmMutableLiveData mutableLiveData = sceneLiveDatas.remove(type);
        if (mutableLiveData != null && mutableLiveData.isSticky()) {
            stickyLiveDatas.remove(mutableLiveData);
            ZMLog.d(logTag, "removeMutableLiveData remove from cache type=%s", type.name());
        }
        return mutableLiveData;
    }

    @Override
    public ZmMutableLiveData getOrCreateShareMutableLiveData(ZmShareLiveDataType type) {
        // Reports, without throwing here, a call made off the main thread.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("getOrCreateMutableLiveData does not run in main thread");
        }
        ZmMutableLiveData mutableLiveData = shareLiveDatas.get(type);
        if (mutableLiveData != null) {
            return mutableLiveData;
        }
        // Only two share constants are accepted, each with the no-argument constructor.
        if (type == ZmShareLiveDataType.SHARE_SOURCE_VIDEO_MERGE_STATUS_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmShareLiveDataType.PRESENTER_SHARE_ACTIVITY_REQUEST) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else {
            ErrorReporter.reportNullPointer("getOrCreateMutableLiveData type=" + type.name());
        }
        if (mutableLiveData != null) {
            // Caches without a sticky check, so share instances never enter the sticky set.
            shareLiveDatas.put(type, mutableLiveData);
        }
        return mutableLiveData;
    }

    public void clearAllLiveData() {
        // Drops every reference this class holds; instances already handed to callers stay usable
        // by them but are no longer shared, so the next getOrCreate for any key builds a new
        // instance.
        confLiveDatas.clear();
        confUiCmdLiveDatas.clear();
        confCmdLiveDatas.clear();
        leaveLiveDatas.clear();
        boLiveDatas.clear();
        userCmdLiveDatas.clear();
        shareLiveDatas.clear();
        sceneLiveDatas.clear();
        dialogLiveDatas.clear();
        // Cleared with the tables so the set never holds an instance that no table holds.
        stickyLiveDatas.clear();
    }

    @Override
    public ZmMutableLiveData getLiveDataById(int cmd) {
        // Read-only lookup in the conference command table; returns null for an id never created
        // through getOrCreateConfCmdMutableLiveData or already removed by setConfUiState.
        return confCmdLiveDatas.get(cmd);
    }

    @Override
    public ZmMutableLiveData getOrCreateConfUiCmdMutableLiveData(ZmConfUICmdType type) {
        // Reports, without throwing here, a call made off the main thread.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("getOrCreateMutableLiveData does not run in main thread");
        }
        ZmMutableLiveData mutableLiveData = confUiCmdLiveDatas.get(type);
        if (mutableLiveData != null) {
            return mutableLiveData;
        }
        // Read once before the chain; five branches below pass it to the constructor.
        boolean isCoreConfFeatureOn = MeetingCommonUtils.isCoreConfFeatureOn();
        if (type == ZmConfUICmdType.JB_CONFIRM_VERIFY_MEETING_INFO) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.JB_CONFIRM_MULTI_VANITY_URLS) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.JB_CONFIRM_UNRELIABLE_VANITY_URL) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.JB_CONFIRM_MEETING_INFO) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.JB_REAUEST_WAITING_FOR_HOST) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.JB_ON_CONNECTING_MMR) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.JB_ON_WaitingRoomPresetAudioStatusChanged) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.JB_ON_WaitingRoomPresetVideoStatusChanged) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.JB_CONFIRM_PASSWORD_VALIDATE_RESULT) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.JB_CONFIRM_MEETING_STATUS) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.JB_REQUEST_REAL_NAME_AUTH_SMS) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.JB_CONFIRM_VERIFY_MEETING_INFO_RESULT) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.JB_WEBINAR_NEED_REGISTER) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.JB_WEBINAR_LITE_REGREQUIRED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.CHANGE_WEBINAR_ROLE_RECEIVE) {
            // The two-argument branches here are CHANGE_WEBINAR_ROLE_RECEIVE,
            // JB_CONFIRM_VERIFY_MY_GUEST_ROLE_RESULT, IMMERSE_MODE_SHOW_DOWNLOAD_BAR,
            // IMMERSE_MODE_HIDE_DOWNLOAD_BAR and WAITING_ROOM_VIDEO_DOWNLOADING_PROGRESS; every
            // other accepted constant gets the no-argument constructor.
            mutableLiveData = new ZmMutableLiveData<>(true, isCoreConfFeatureOn);
        } else if (type == ZmConfUICmdType.JUMP_TO_EXTERNAL_URL) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.UPGRADE_THIS_FREE_MEETING) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.SUSPEND_MEETING_RECEIVED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.GALLERY_DATA_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.RENDER_SCROLL_ITEM_COUNT_UPDATE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.PT_INVITATION_SENT) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.PT_COMMON_EVENT) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.MY_AUDIO_STATUS_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.SIP_CALL_EVENT) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.JB_CONFIRM_VERIFY_MY_GUEST_ROLE_RESULT) {
            mutableLiveData = new ZmMutableLiveData<>(true, isCoreConfFeatureOn);
        } else if (type == ZmConfUICmdType.HOST_BIND_TEL_NOTIFICATION) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.DOWNLOAD_TEMP_VB_STATUS) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.SETTING_STATUS_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.BACKSPLASH_DOWNLOAD_RESULT) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.SHOW_WEBINAR_REACTION_SELF_FEEDBACK) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.USER_SWITCH_SHARE_SOURCE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.SHARE_SOURCE_CHANGE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.SHOW_OR_HIDE_WEBINAR_EMOJI_SENDING_PANEL) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.SHOW_OR_HIDE_BULLET_EMOJI_VIEW) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.MY_AUDIO_SOURCE_TYPE_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ACTION_PREEMPTION_AUDIO) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ACTION_SHOW_HIDE_MYSELF) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.MY_VIDEO_STATUS_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.VIDEO_AUTOSTART) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.CALL_TIME_OUT) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.DEVICE_STATUS_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ON_REQUEST_CONF_APP_LIST) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.VIDEO_FECC_CMD) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.CHAT_MESSAGE_DELETED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.SIDECAR_CTA_LIST_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.SIDECAR_CTA_REQUEST_URL_RESULT) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.SIDECAR_CTA_REQUEST_RESOURCE_URL_RESULT) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.MY_AUDIO_TYPE_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.IMMERSE_MODE_CROP_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.IMMERSE_MODE_ENABLE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.IMMERSE_MODE_DISABLE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.IMMERSE_MODE_SHOW_DOWNLOAD_BAR) {
            // Both download-bar constants are built with two arguments, so each may be tracked in
            // the sticky set separately, as two distinct instances.
            mutableLiveData = new ZmMutableLiveData<>(true, isCoreConfFeatureOn);
        } else if (type == ZmConfUICmdType.IMMERSE_MODE_HIDE_DOWNLOAD_BAR) {
            mutableLiveData = new ZmMutableLiveData<>(true, isCoreConfFeatureOn);
        } else if (type == ZmConfUICmdType.IMMERSE_TIP_VERSION_INCOMPATIBLE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.IMMERSE_TIP_DOWNLOAD_FAILED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.IMMERSE_MODE_UPDATE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.IMMERSE_MODE_UPDATE_RELOAD) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ON_CONF_APP_ICON_UPDATED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ON_REQUEST_CONF_APP_LEARN_MORE_LINK) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ON_IDP_VERIFY_RESULT) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.SHARE_ACTIVE_USER_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.MY_VIEW_ONLY_TALK_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.DISMISS_SAVE_ANNOTATIONS_DIALOG) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.UPDATE_SAVE_ANNOTATIONS_DIALOG) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ANNOTATE_ON_ANNO_LINE_WIDTH_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ANNOTATE_ON_TOOL_SELECTED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ANNOTATE_SAVE_ANNOTATION) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.WAITING_ROOM_VIDEO_DOWNLOADING_PROGRESS) {
            mutableLiveData = new ZmMutableLiveData<>(true, isCoreConfFeatureOn);
        } else if (type == ZmConfUICmdType.ON_JOIN_LEAVE_BACKSTAGE_RESULT) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ON_UI_JOIN_LEAVE_BACKSTAGE_RESULT) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ON_REFRESH_PRESENTING_AND_WATCHWEBINAR) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ON_ATTENDEE_USER_LIST_CHANGE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ON_BEGIN_JOIN_LEAVE_BACKSTAGE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ON_NEW_BO_JOIN_LEAVE_RESULT) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ON_BEGIN_JOIN_LEAVE_NEW_BO) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ON_UI_JOIN_LEAVE_NEWBO_RESULT) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.DASHBOARD_LIST) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.CLOUD_WB_TEMPLATE_LIST) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.DASHBOARD_UPDATE_DOC_STATUS) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.CLOUD_WB_TEMPLATE_STATUS) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.DASHBOARD_UPDATE_SESSION_STATUS) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.DASHBOARD_UPDATE_SHARE_STATUS) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.CLOUD_DOCUMENT_UI_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.CLOUD_DOCUMENT_REFRESH_TOOLBAR) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.CLOUD_DOCUMENT_REFRESH_SHARE_ICON) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.CLOUD_DOCUMENT_ON_ACTIVE_SOURCE_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ON_ZOOM_EVENT_LOBBY_PREPARING) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ON_SESSIONBRANDING_APPEARANCEINFO_SET_RESULT) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ON_RECEIVE_LIVE_URL) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ON_REQUEST_LOCAL_LIVESTREAM_PRIVILEGE_RECEIVED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ON_ZR_STATE_CHANGE) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ON_FEATURECREATED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ON_PBX_COMPLIANT_MEETING_CALL_STATUS_CHANGED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ON_MEETING_WEB_INIT_END) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (type == ZmConfUICmdType.ON_LOCAL_RECORD_PERMISSION_REQ_RECEIVED) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else {
            // Unlisted UI command type: reported with its name, nothing cached, and null returned
            // if reporting returns.
            ErrorReporter.reportNullPointer("getOrCreateMutableLiveData type=" + type.name());
        }
        if (mutableLiveData != null) {
            // Caches the instance, then records it as sticky if it reports so; observeUiCmd undoes
            // both.
            confUiCmdLiveDatas.put(type, mutableLiveData);
            if (mutableLiveData.isSticky()) {
                stickyLiveDatas.add(mutableLiveData);
            }
        }
        return mutableLiveData;
    }

    @Override
    public ZmMutableLiveData getBOLiveData(BOLiveDataType type) {
        if (!AppUtils.isMainThread()) {
            // Reports, without throwing here, a call made off the main thread.
            ErrorReporter.reportIllegalThreadState("getMutableLiveData does not run in main thread");
        }
        // Read-only; null until getOrCreateBoMutableLiveData has run for the type, and again after
        // observeBoLiveData removed it.
        return boLiveDatas.get(type);
    }

    @Override
    public ZmMutableLiveData observeLeaveLiveData(LeaveLiveDataType type) {
        // Removes and returns the leave entry, leaving the slot empty for the next
        // getOrCreateLeaveMutableLiveData call.
        ZmMutableLiveData mutableLiveData = leaveLiveDatas.remove(type);
        if (mutableLiveData != null && mutableLiveData.isSticky()) {
            stickyLiveDatas.remove(mutableLiveData);
            ZMLog.d(logTag, "removeMutableLiveData remove from cache type=%s", type.name());
        }
        return mutableLiveData;
    }

    @Override
    public ZmMutableLiveData getOrCreateDialogMutableLiveData(ZmConfDialogLiveDataType type) {
        if (!AppUtils.isMainThread()) {
            // Throws on a background thread, which also applies to getConfDialogLiveData because
            // it delegates here.
            throw new IllegalThreadStateException("getOrCreateMutableLiveData does not run in main thread");
        }
        ZmMutableLiveData mutableLiveData = dialogLiveDatas.get(type);
        if (mutableLiveData != null) {
            return mutableLiveData;
        }
        // Read before the single check; SHOW_ARCHIVE_ERROR_DIALOG is always built with true and
        // this value.
        boolean isCoreConfFeatureOn = MeetingCommonUtils.isCoreConfFeatureOn();
        // SHOW_ARCHIVE_ERROR_DIALOG is the only accepted dialog type; every other constant is
        // reported and yields null.
        if (type == ZmConfDialogLiveDataType.SHOW_ARCHIVE_ERROR_DIALOG) {
            mutableLiveData = new ZmMutableLiveData<>(true, isCoreConfFeatureOn);
        } else {
            ErrorReporter.reportNullPointer("getOrCreateMutableLiveData type=" + type.name());
        }
        if (mutableLiveData != null) {
            // Caches the instance and records it as sticky when it reports so;
            // observeDialogLiveData removes it from both.
            dialogLiveDatas.put(type, mutableLiveData);
            if (mutableLiveData.isSticky()) {
                stickyLiveDatas.add(mutableLiveData);
            }
        }
        return mutableLiveData;
    }

    @Override
    public ZmMutableLiveData observeConfLiveData(ZmConfLiveDataType type) {
        // Removes and returns the conference entry; for the three types built with two arguments,
        // this is also the path that takes their instance out of the sticky set.
        ZmMutableLiveData mutableLiveData = confLiveDatas.remove(type);
        if (mutableLiveData != null && mutableLiveData.isSticky()) {
            stickyLiveDatas.remove(mutableLiveData);
            ZMLog.d(logTag, "removeMutableLiveData remove from cache type=%s", type.name());
        }
        return mutableLiveData;
    }

    @Override
    public ZmMutableLiveData getSceneLiveData(ZmSceneLiveDataType type) {
        // No thread check; returns null if the scene type was never created or was already
        // observed.
        return sceneLiveDatas.get(type);
    }

    @Override
    public ZmMutableLiveData getShareLiveData(ZmShareLiveDataType type) {
        // No thread check; returns null if the share type was never created or was already
        // observed.
        return shareLiveDatas.get(type);
    }

    @Override
    public void setConfViewType(int cmd) {
        // Logs the raw id on entry, whether or not it is cached.
        ZMLog.d(logTag, "removeUserCmdMutableLiveData start usercmd=" + cmd);
        // Looks the instance up before removal because the sticky set holds instances, not ids;
        // user command instances are never added to the set, so this check finds nothing to remove
        // unless a caller added one through getStickyLiveDatas.
        ZmMutableLiveData mutableLiveData = userCmdLiveDatas.get(cmd);
        if (mutableLiveData != null && mutableLiveData.isSticky()) {
            stickyLiveDatas.remove(mutableLiveData);
            ZMLog.d(logTag, "removeUserCmdMutableLiveData remove from cache usercmd=" + cmd);
        }
        // Removing an id with no mapping has no effect, so repeated calls are harmless.
        userCmdLiveDatas.remove(cmd);
    }

    @Override
    public ZmMutableLiveData getOrCreateConfCmdMutableLiveData(int cmd) {
        if (!AppUtils.isMainThread()) {
            // Reports an off-main-thread call through ErrorReporter instead of throwing.
            ErrorReporter.reportIllegalThreadState("getOrCreateConfCmdMutableLiveData does not run in main thread");
        }
        // Cache hit returns immediately, so the flag read below applies only when a new instance
        // is built.
        ZmMutableLiveData mutableLiveData = confCmdLiveDatas.get(cmd);
        if (mutableLiveData != null) {
            return mutableLiveData;
        }
        // Read once per creation; only id 93 in the chain below passes it to the constructor.
        boolean isCoreConfFeatureOn = MeetingCommonUtils.isCoreConfFeatureOn();
        // Only the listed conference command ids get a live data.
        if (cmd == 2) {
            // Accepted ids are listed in no particular order; each branch is checked in turn until
            // one matches, and all except 93 use the no-argument constructor.
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 85) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 87) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 89) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 154) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 152) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 153) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 119) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 7) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 21) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 22) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 17) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 179) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 180) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 181) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 182) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 155) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 8) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 9) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 20) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 40) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 194) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 117) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 121) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 150) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 212) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 213) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 224) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 225) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 227) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 166) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 30) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 31) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 25) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 186) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 211) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 189) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 126) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 193) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 41) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 248) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 249) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 190) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 54) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 246) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 110) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 163) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 178) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 176) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 173) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 35) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 92) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 236) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 159) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 160) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 161) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 256) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 29) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 39) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 93) {
            // The only conference command id built with two arguments. Example: the first call
            // with 93 builds it with true and the current flag, caches it under 93, and adds it to
            // the sticky set if isSticky() is true; setConfUiState(93) later removes it from both.
            mutableLiveData = new ZmMutableLiveData<>(true, isCoreConfFeatureOn);
        } else if (cmd == 52) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 59) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 60) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 61) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 62) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 63) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 226) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 244) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 237) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 42) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 229) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 230) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 238) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 26) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 252) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else if (cmd == 253) {
            mutableLiveData = new ZmMutableLiveData<>();
        } else {
            // An id outside the list, such as 1, is reported and yields null without being cached.
            ErrorReporter.reportNullPointer("getOrCreateConfCmdMutableLiveData confcmd=" + cmd);
        }
        if (mutableLiveData != null) {
            // Caches only successful creations, then mirrors sticky instances into the shared set.
            confCmdLiveDatas.put(cmd, mutableLiveData);
            if (mutableLiveData.isSticky()) {
                stickyLiveDatas.add(mutableLiveData);
            }
        }
        return mutableLiveData;
    }

    @Override
    public ZmMutableLiveData getLiveDataByIndex(int cmd) {
        // Read-only lookup in the user command table; returns null for an id never created through
        // getOrCreateUserCmdMutableLiveData or already removed by setConfViewType.
        return userCmdLiveDatas.get(cmd);
    }

    /**
     * Creates the dialog instance on demand instead of only reading it, so it inherits the
     * main-thread rule and throws IllegalThreadStateException off the main thread; for any type
     * other than SHOW_ARCHIVE_ERROR_DIALOG it reports and returns null.
     */
    public ZmMutableLiveData getConfDialogLiveData(ZmConfDialogLiveDataType type) {
        return getOrCreateDialogMutableLiveData(type);
    }
}
