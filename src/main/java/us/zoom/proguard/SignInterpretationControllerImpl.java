/*
 * Keeps a local mirror of the meeting's sign-language catalogue, its interpreter roster and its
 * list of available languages, and serves them through the controller interface. Conference status
 * callbacks drive setup: once statuses 8, 5, 6 and 74 have all been seen, it fills the catalogue
 * and roster and subscribes to sign-interpretation events, while status 1 clears all state. Add,
 * modify and remove each build a new roster, push it to the sign-interpretation helper only while
 * interpretation is started, and commit it locally only after that push succeeds. Join and leave
 * events move interpreters between real node ids and placeholder ids counted down from
 * Long.MAX_VALUE. Sign-interpretation callbacks are posted to the main thread and forwarded to the
 * single registered event listener.
 */
package us.zoom.proguard;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import us.zoom.confapp.SDKCmmUserList;
import us.zoom.core.helper.ZMLog;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.event.SDKSignInterpretationUIEventHandler;
import us.zoom.internal.jni.bean.ISignInterpretationLanguageInfoImpl;
import us.zoom.internal.jni.bean.ISignInterpreterImpl;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKSignInterpretationHelper;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.sdk.ISignInterpretationLanguageInfo;
import us.zoom.sdk.ISignInterpreter;
import us.zoom.sdk.InMeetingSignInterpretationController;
import us.zoom.sdk.InMeetingSignInterpretationControllerEvent;
import us.zoom.sdk.MobileRTCSDKError;

/**
 * The constructor is package-private, so instances are created only from within this package.
 */
public class SignInterpretationControllerImpl implements InMeetingSignInterpretationController {

    private static final String TAG = "InMeetingSignInterpretationControllerImpl";

    /**
     * One bit per conference status code, OR-ed into confStatusFlags; readiness needs all four
     * bits, 0x1 | 0x2 | 0x4 | 0x8 = 0xF (15).
     */
    private static final int FLAG_STATUS_8 = 0x0001;

    private static final int FLAG_STATUS_74 = 0x0002;

    private static final int FLAG_STATUS_6 = 0x0004;

    private static final int FLAG_STATUS_5 = 0x0008;

    /**
     * Catalogue of every sign language keyed by id; it validates ids in add, modify and join, and
     * resolves available ids to catalogue objects. It stays empty until fillAllSignLanguages runs.
     */
    private Map<String, ISignInterpretationLanguageInfoImpl> signLanguageInfoById = new HashMap<>();
    /**
     * The same catalogue in helper order; callers receive a copy of it.
     */
    private List<ISignInterpretationLanguageInfoImpl> allSignLanguageInfos = new ArrayList<>();


    /**
     * Interpreters who are not found in the meeting are still recorded here, under placeholder ids
     * counting down from Long.MAX_VALUE
     */
    private LongSparseArray<ISignInterpreterImpl> signInterpreterByUserId = new LongSparseArray<>();
    /**
     * Ordered roster holding the same objects as signInterpreterByUserId; the mutators swap in a
     * whole new list rather than editing this one in place.
     */
    private List<ISignInterpreterImpl> signInterpreters = new ArrayList<>();

    /**
     * Available languages keyed by id, rebuilt only when getAvailableSignLanguageInfoList detects
     * a change.
     */
    private Map<String, ISignInterpretationLanguageInfoImpl> availableSignLanguageInfoById = new HashMap<>();
    private List<ISignInterpretationLanguageInfoImpl> availableSignLanguageInfos = new ArrayList<>();
    /**
     * Result of the most recent comparison in getAvailableSignLanguageInfoList; callers read it
     * right after calling that method to decide whether to notify.
     */
    private boolean availableListChanged = false;

    /**
     * Next placeholder id for an interpreter without a node id; each use decrements it so
     * placeholders stay distinct, e.g. MAX_VALUE, then MAX_VALUE - 1.
     */
    private long nextPendingUserId = Long.MAX_VALUE;

    /**
     * Only the conference listener is added here; the sign-interpretation listener is added later,
     * once the ready statuses have arrived.
     */
    SignInterpretationControllerImpl() {
        SDKConfUIEventHandler.getInstance().addListener(confUIListener);
    }

    /**
     * Single listener set by setEvent; resetState sets it back to null, so it has to be set again
     * for each new meeting.
     */
    InMeetingSignInterpretationControllerEvent eventListener;
    private SDKSignInterpretationUIEventHandler.ISDKSignInterpretationSinkUIEventListener signInterpretationUIListener = new SDKSignInterpretationUIEventHandler.ISDKSignInterpretationSinkUIEventListener() {

        @Override
        public void onAvailableSignLanguageListUpdated() {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // The refresh runs even without a listener, so the cached list and
                    // availableListChanged stay current.
                    getAvailableSignLanguageInfoList();
                    if (eventListener == null) {
                        return;
                    }
                    // An update whose ids match the cached set produces no notification.
                    if (availableListChanged) {
                        eventListener.onAvailableSignLanguageListUpdated(new ArrayList<>(availableSignLanguageInfos));
                    }
                }
            });
        }

        @Override
        public void onSignInterpreterLanguageChanged() {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // Only the current user in the interpreter role is told about a language
                    // change.
                    if (eventListener == null || !isSignInterpreter()) {
                        return;
                    }
                    eventListener.onSignInterpreterLanguageChanged();
                }
            });
        }

        @Override
        public void onSignInterpreterListChanged() {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // The roster is rebuilt before the checks, so local state is current even when
                    // nothing is reported.
                    fillInterpreters();
                    if (eventListener == null || !MeetingUserInfoHelper.canShowFeature(true)) {
                        return;
                    }

                    // Roster changes are reported only while interpretation is started.
                    if (!isStatusStarted()) {
                        return;
                    }

                    eventListener.onSignInterpreterListChanged();
                }
            });
        }

        @Override
        public void onSignInterpreterRoleChanged() {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (isSignInterpreter()) {
                        // On a role change the talk flag is taken from the current user's
                        // interpreter talk permission and always reported to an interpreter, even
                        // if unchanged.
                        CmmUser userinfo = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
                        canTalk = userinfo != null && canSignLanguageInterpreterTalk(userinfo.getNodeId());
                        if (eventListener != null) {
                            eventListener.onTalkPrivilegeChanged(canTalk);
                        }
                    }
                    // The role-change event goes to the listener whether or not the user is now an
                    // interpreter.
                    if (eventListener != null) {
                        eventListener.onSignInterpreterRoleChanged();
                    }
                }
            });
        }

        @Override
        public void onSignLanguageInterpretationStatusChange(final int status) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (eventListener == null) {
                        return;
                    }
                    // The raw code is mapped by toSignInterpretationStatus, so unknown codes
                    // arrive as Initial.
                    eventListener.onSignInterpretationStatusChanged(toSignInterpretationStatus(status));
                }
            });
        }

        @Override
        public void onSignLanguageInterpreterAllowToTalk(final boolean allowToTalk) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // The cached flag is refreshed first; that may fire onTalkPrivilegeChanged
                    // before the request event below.
                    refreshTalkPrivilege();

                    if (!isSignInterpreter()) {
                        return;
                    }
                    if (eventListener == null) {
                        return;
                    }
                    // Only a grant is reported as a request to talk; a revocation reaches the
                    // listener only through refreshTalkPrivilege.
                    if (allowToTalk) {
                        eventListener.onRequestSignInterpreterToTalk();
                    }
                }
            });
        }
    };

    /**
     * Keeps the lists from being filled twice and the sink from being added twice when a ready
     * status repeats; cleared on status 1.
     */
    private boolean listenerRegistered = false;
    /**
     * Bitmask of the ready statuses seen so far; zeroed by resetState.
     */
    private int confStatusFlags = 0;
    private SDKConfUIEventHandler.ISDKConfUIListener confUIListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {


        @Override
        public boolean onConfStatusChanged2(int status, long reason) {

            // Status 1 resets the state; statuses 8, 5, 6 and 74 each set one flag, and once all four
            // are set the lists are filled and the sign interpretation listener is registered
            switch (status) {
                case 1:
                    MainThreadHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing the flag lets the next ready sequence fill the lists and
                            // add the sink again.
                            listenerRegistered = false;
                            resetState();
                        }
                    });
                    break;

                case 8:
                case 5:
                case 6:
                case 74:
                    // Each of the four statuses sets its own bit, so they may arrive in any order
                    // and repeats have no extra effect.
                    switch (status) {
                        case 8:
                            confStatusFlags |= FLAG_STATUS_8;
                            break;
                        case 5:
                            confStatusFlags |= FLAG_STATUS_5;
                            break;
                        case 6:
                            confStatusFlags |= FLAG_STATUS_6;
                            break;
                        case 74:
                            confStatusFlags |= FLAG_STATUS_74;
                            break;
                    }
                    // Example: after 8, 5 and 6 the mask is 1 | 8 | 4 = 13 and nothing happens;
                    // once 74 arrives it becomes 15 and setup continues.
                    if (!isReadyStatus(confStatusFlags)) {
                        break;
                    }

                    // When the feature cannot be shown the bits stay set, so any later arrival of
                    // one of these statuses runs the check again.
                    if (!MeetingUserInfoHelper.canShowFeature(false)) {
                        break;
                    }

                    MainThreadHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (!listenerRegistered) {
                                listenerRegistered = true;
                                fillAllSignLanguages();
                                fillInterpreters();
                                SDKSignInterpretationUIEventHandler.getInstance().addListener(signInterpretationUIListener);
                            }
                        }
                    });
            }
            // Each branch returns true, with or without work done.
            return true;
        }

        @Override
        public boolean onUserJoinEvent(List<Long> userIds) {
            // Joining users are matched to unavailable interpreters by exact email; a match is
            // re-keyed from its placeholder id to the user's real id and marked available.
            if (userIds == null) {
                return true;
            }
            boolean changed = false;
            for (long userId : userIds) {
                CmmUser user = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(userId);
                if (user == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(user.getEmail())) {
                    for (ISignInterpreterImpl interpreter : signInterpreters) {
                        if (interpreter.getEmail() != null && interpreter.getEmail().equals(user.getEmail())) {
                            if (!interpreter.isAvailable()) {
                                // indexOfValue compares by reference, which finds the entry
                                // because the map and the list hold the same objects.
                                int index = signInterpreterByUserId.indexOfValue(interpreter);
                                if (index != -1) {
                                    signInterpreterByUserId.removeAt(index);
                                    interpreter.setAvailable(true);
                                    interpreter.setUserID(userId);
                                    signInterpreterByUserId.put(userId, interpreter);
                                    changed = true;
                                }
                            }
                        }
                    }
                }
                // This check runs after each joining user, inside the loop.
                if (changed) {
                    if (eventListener != null && MeetingUserInfoHelper.canShowFeature(true) && isStatusStarted()) {
                        eventListener.onSignInterpreterListChanged();
                    }
                }
            }
            return true;
        }

        @Override
        public boolean onUserLeftEvent(List<Long> userIds) {
            boolean changed = false;
            // An interpreter who is pre-assigned or has an email stays on the roster under a fresh
            // placeholder id and is marked unavailable; any other interpreter is dropped. Example:
            // leaving users 42 and 43, both with emails, are re-keyed to MAX_VALUE and MAX_VALUE -
            // 1.
            for (long userId : userIds) {
                ISignInterpreterImpl interpreter = signInterpreterByUserId.get(userId);
                if (interpreter != null) {
                    if (interpreter.isPreAssigned() || !interpreter.getEmail().isEmpty()) {
                        long pendingId = nextPendingUserId;
                        interpreter.setUserID(pendingId);
                        nextPendingUserId--;
                        interpreter.setAvailable(false);
                        signInterpreterByUserId.remove(userId);
                        signInterpreterByUserId.put(pendingId, interpreter);
                    } else {
                        signInterpreters.remove(interpreter);
                        signInterpreterByUserId.remove(userId);
                    }

                    changed = true;
                }
            }

            // The available list is refreshed on every leave event, even when no interpreter left.
            getAvailableSignLanguageInfoList();

            if (changed) {
                if (eventListener != null) {
                    if (MeetingUserInfoHelper.canShowFeature(true) && isStatusStarted()) {
                        eventListener.onSignInterpreterListChanged();
                    }
                    // Unlike the roster event, the available-list event is not gated on the
                    // started status.
                    if (availableListChanged) {
                        eventListener.onAvailableSignLanguageListUpdated(new ArrayList<>(availableSignLanguageInfos));
                    }
                }
            }
            return true;
        }

        @Override
        public boolean onUserStatusChanged(final int status, final long userId, int value) {
            // The status is handled on the main thread, and only when the feature can be shown.
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (!MeetingUserInfoHelper.canShowFeature(false)) {
                        return;
                    }
                    onStatusChanged(status, userId);
                }
            });
            return true;
        }
    };

    /**
     * Status 1 rebuilds the roster and then falls through to refresh the talk privilege; status 50
     * only refreshes the talk privilege; other statuses are ignored.
     */
    private void onStatusChanged(int status, long userId) {
        switch (status) {
            case 1:
                fillInterpreters();
                // falls through: status 1 also refreshes the talk privilege
            case 50:
                refreshTalkPrivilege();
                break;
        }
    }

    /**
     * Builds fresh interpreter objects for the helper. An unavailable interpreter sends its stored
     * email and an empty GUID; an available one takes GUID and email from its current participant
     * record and is skipped if that participant cannot be found. Null entries are skipped too.
     */
    private ArrayList<ISignInterpreterImpl> copyInterpreters(ArrayList<ISignInterpreterImpl> interpreterSourceList) {
        ArrayList<ISignInterpreterImpl> result = new ArrayList<>();
        for (ISignInterpreterImpl interpreterInfo : interpreterSourceList) {
            if (interpreterInfo != null) {
                String signLanguageID = interpreterInfo.getSignLanguageID();
                String userGUID = "";
                String userEmail = "";
                if (!interpreterInfo.isAvailable()) {
                    userEmail = interpreterInfo.getEmail();
                } else {
                    CmmUser userinfo = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(interpreterInfo.getUserID());
                    if (userinfo != null) {
                        userGUID = userinfo.getUserGUID();
                        userEmail = userinfo.getEmail();
                    } else {
                        continue;
                    }
                }
                result.add(new ISignInterpreterImpl(interpreterInfo.getUserID(), signLanguageID, interpreterInfo.isAvailable(), userGUID, userEmail, interpreterInfo.isPreAssigned()));
            }
        }
        return result;
    }

    /**
     * For each web entry, the first interpreter matching by non-empty GUID or non-empty email gets
     * its pre-assigned flag set. The returned list is a new list holding the same objects, so the
     * flag shows through both lists.
     */
    private ArrayList<ISignInterpreterImpl> markPreAssigned(
            ArrayList<ISignInterpreterImpl> interpreterSourceList,
            ArrayList<ISignInterpreterImpl> preAssignedSourceList) {
        ArrayList<ISignInterpreterImpl> interpreterList = new ArrayList<>(interpreterSourceList);
        for (ISignInterpreterImpl assigned : preAssignedSourceList) {
            ISignInterpreterImpl preAssigned = null;
            for (ISignInterpreterImpl interpreterInfo : interpreterSourceList) {
                // && binds tighter than ||, so this reads (GUID non-empty and equal) or (email
                // non-empty and equal).
                if (!TextUtils.isEmpty(assigned.getUserGuid())
                        && assigned.getUserGuid().equals(interpreterInfo.getUserGuid()) || !TextUtils.isEmpty(assigned.getEmail())
                        && assigned.getEmail().equals(interpreterInfo.getEmail())) {
                    preAssigned = interpreterInfo;
                    break;
                }
            }
            if (preAssigned != null) {
                preAssigned.setPreAssigned(true);
            }
        }

        return interpreterList;
    }

    /**
     * Helper codes 0, 1 and 2 map to Initial, Started and Stopped; any other code also maps to
     * Initial.
     */
    private SignInterpretationStatus toSignInterpretationStatus(int status) {
        switch (status) {
            case 0:
                return SignInterpretationStatus.SignInterpretationStatus_Initial;
            case 1:
                return SignInterpretationStatus.SignInterpretationStatus_Started;
            case 2:
                return SignInterpretationStatus.SignInterpretationStatus_Stopped;
        }
        return SignInterpretationStatus.SignInterpretationStatus_Initial;
    }

    /**
     * The map is cleared in place; the list is replaced with a new, empty one.
     */
    private void clearInterpreters() {
        signInterpreterByUserId.clear();
        signInterpreters = new ArrayList<>();
    }

    /**
     * Resolves each entry to a node id: an entry without a GUID is looked up by email; an entry
     * with a GUID is looked up by GUID, then by email if the GUID is not found. A null user list
     * or a failed lookup marks the entry unavailable.
     */
    private void addInterpreterEntries(SDKCmmUserList userList, ArrayList<ISignInterpreterImpl> sourceList) {
        for (ISignInterpreterImpl interpreterInfo : sourceList) {
            long userId = 0;
            boolean available = true;
            if (TextUtils.isEmpty(interpreterInfo.getUserGuid())) {
                CmmUser userinfo = findUserByEmail(interpreterInfo.getEmail());
                if (userinfo == null) {
                    available = false;
                }
                userId = userinfo == null ? 0 : userinfo.getNodeId();
            } else {
                if (userList != null) {
                    CmmUser userinfo = userList.getUserByGuid(interpreterInfo.getUserGuid());
                    if (userinfo == null) {
                        if (TextUtils.isEmpty(interpreterInfo.getEmail())) {
                            available = false;
                        } else {
                            userinfo = findUserByEmail(interpreterInfo.getEmail());
                            if (userinfo == null) {
                                available = false;
                            }
                            userId = userinfo == null ? 0 : userinfo.getNodeId();
                        }
                    } else {
                        userId = userinfo.getNodeId();
                    }
                } else {
                    available = false;
                }
            }

            // Node id 0 means the entry was not resolved, so it gets a placeholder; two unresolved
            // entries get MAX_VALUE and MAX_VALUE - 1.
            if (userId == 0) {
                available = false;
                userId = nextPendingUserId;
                nextPendingUserId--;
            }

            ISignInterpreterImpl interpreter = new ISignInterpreterImpl(userId, interpreterInfo.getSignLanguageID(),
                    available, interpreterInfo.getUserGuid(), interpreterInfo.getEmail(), interpreterInfo.isPreAssigned());
            // Map and list receive the same object, which the reference lookups in the join and
            // leave handlers rely on.
            signInterpreterByUserId.put(userId, interpreter);
            signInterpreters.add(interpreter);
        }
    }

    /**
     * Scans the whole participant list and returns the first user whose email matches without
     * regard to case; an empty email or a missing list gives null.
     */
    private CmmUser findUserByEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return null;
        }
        SDKCmmUserList userList = ZoomMeetingSDKBridgeHelper.getInstance().getUserList();
        if (userList == null) {
            return null;
        }
        int userCount = userList.getUserCount();
        for (int i = 0; i < userCount; i++) {
            CmmUser userinfo = userList.getUserAt(i);
            if (userinfo != null && email.equalsIgnoreCase(userinfo.getEmail())) {
                return userinfo;
            }
        }
        return null;
    }

    /**
     * Reports a change when the sizes differ, or when a new id is missing from the cached ids.
     * Example: cached {A, B} and new {B, C} have the same size, but C is missing, so this returns
     * true. Entries that are null or have a null id are ignored.
     */
    private boolean isLanguageListChanged(List<ISignInterpretationLanguageInfoImpl> availList) {
        if (availableSignLanguageInfos.size() != availList.size()) {
            return true;
        }
        Set<String> availSet = new HashSet<>();
        for (ISignInterpretationLanguageInfoImpl item : availableSignLanguageInfos) {
            if (item != null && item.getSignLanguageID() != null) {
                availSet.add(item.getSignLanguageID());
            }
        }
        for (ISignInterpretationLanguageInfoImpl item : availList) {
            if (item == null || item.getSignLanguageID() == null) {
                continue;
            }
            if (!availSet.contains(item.getSignLanguageID())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null catalogue from the helper is logged and the previous catalogue is kept.
     */
    private void fillAllSignLanguages() {
        ArrayList<ISignInterpretationLanguageInfoImpl> allList = ZoomMeetingSDKSignInterpretationHelper.getInstance().getAllSignLanguageList();
        if (allList == null) {
            ZMLog.e(TAG, "fillAllSignLanguageList fail for getAllSignLanguageList null");
            return;
        }
        allSignLanguageInfos = new ArrayList<>(allList);
        signLanguageInfoById.clear();
        for (ISignInterpretationLanguageInfoImpl lang : allList) {
            signLanguageInfoById.put(lang.getSignLanguageID(), lang);
        }
    }

    /**
     * Exact equality is enough, because only these four bits are ever set in the mask.
     */
    private boolean isReadyStatus(int flagValue) {
        return flagValue == (FLAG_STATUS_8 | FLAG_STATUS_74
                | FLAG_STATUS_6
                | FLAG_STATUS_5);
    }

    /**
     * Both helper lists must be present before anything is cleared. Once cleared, a null user list
     * leaves the roster empty. The web list is used directly only when the main list yields no
     * entries, and otherwise only marks pre-assigned interpreters.
     */
    private void fillInterpreters() {
        ArrayList<ISignInterpreterImpl> cmmInterpreterList = ZoomMeetingSDKSignInterpretationHelper.getInstance().getSignInterpreterList();
        if (cmmInterpreterList == null) {
            ZMLog.e(TAG, "fillCmmSignInterpreterToList fail for getSignInterpreterList null");
            return;
        }
        ArrayList<ISignInterpreterImpl> cmmWebInterpreterList = ZoomMeetingSDKSignInterpretationHelper.getInstance().getWebSignInterpreterList();
        if (cmmWebInterpreterList == null) {
            ZMLog.e(TAG, "fillCmmSignInterpreterToList fail for getWebSignInterpreterList null");
            return;
        }

        clearInterpreters();
        SDKCmmUserList userList = ZoomMeetingSDKBridgeHelper.getInstance().getUserList();
        if (userList == null) {
            ZMLog.e(TAG, "fillCmmSignInterpreterToList fail for null user list");
            return;
        }

        ArrayList<ISignInterpreterImpl> preAssignedList = markPreAssigned(cmmInterpreterList, cmmWebInterpreterList);
        addInterpreterEntries(userList, preAssignedList);

        if (signInterpreters.isEmpty()) {
            addInterpreterEntries(userList, cmmWebInterpreterList);
        }
    }

    /**
     * Asks the helper each time; no status is cached here.
     */
    private boolean isStatusStarted() {
        return getSignInterpretationStatus() == SignInterpretationStatus.SignInterpretationStatus_Started;
    }

    /**
     * Besides clearing data, this drops the event listener and removes the sink, so callbacks stop
     * until the next ready sequence and a new setEvent call.
     */
    private void resetState() {
        confStatusFlags = 0;
        if (allSignLanguageInfos != null) {
            allSignLanguageInfos.clear();
        }
        if (signInterpreterByUserId != null) {
            signInterpreterByUserId.clear();
        }
        if (signInterpreters != null) {
            signInterpreters.clear();
        }
        if (availableSignLanguageInfoById != null) {
            availableSignLanguageInfoById.clear();
        }
        if (signLanguageInfoById != null) {
            signLanguageInfoById.clear();
        }
        eventListener = null;
        if (availableSignLanguageInfos != null) {
            availableSignLanguageInfos.clear();
        }
        availableListChanged = false;
        canTalk = true;
        SDKSignInterpretationUIEventHandler.getInstance().removeListener(signInterpretationUIListener);
        nextPendingUserId = Long.MAX_VALUE;
    }

    /**
     * Checks run in a fixed order: unknown language id, feature disabled, current user not pinned,
     * user already on the roster (placeholders included), user not eligible. Each has its own
     * error code.
     */
    @Override
    public MobileRTCSDKError addSignInterpreter(long interpreterUserId, String signLanguageID) {
        if (getSignInterpretationLanguageInfoByID(signLanguageID) == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        if (!isSignInterpretationEnabled()) {
            return MobileRTCSDKError.SDKERR_MEETING_DONT_SUPPORT_FEATURE;
        }
        if (!MeetingUserInfoHelper.isCurrentUserPinned()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        if (signInterpreterByUserId.get(interpreterUserId) != null) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        if (!ZoomMeetingSDKSignInterpretationHelper.getInstance().canUserBeSignInterpreter(interpreterUserId)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        // A new entry has an empty GUID and email and is not pre-assigned; copyInterpreters fills
        // GUID and email from the participant, since the entry is available.
        ISignInterpreterImpl newInterpreter = new ISignInterpreterImpl(interpreterUserId, signLanguageID,
                true, "", "", false);
        ArrayList<ISignInterpreterImpl> latestList = new ArrayList<>(signInterpreters);
        latestList.add(newInterpreter);
        // While not started, the change is only recorded locally; startSignInterpretation later
        // sends the full roster.
        if (getSignInterpretationStatus() == SignInterpretationStatus.SignInterpretationStatus_Started) {
            int ret = ZoomMeetingSDKSignInterpretationHelper.getInstance().updateSignInterpreterList(copyInterpreters(latestList));
            if (!BridgeErrorCodeHelper.isSuccess(ret)) {
                return BridgeErrorCodeHelper.toSdkError(ret);
            }
        }

        // Local state changes only after the helper accepts the list, so a failed push leaves the
        // roster as it was.
        signInterpreters.add(newInterpreter);
        signInterpreterByUserId.put(interpreterUserId, newInterpreter);

        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    @Override
    public boolean canSignLanguageInterpreterTalk(long interpreterUserId) {
        return ZoomMeetingSDKSignInterpretationHelper.getInstance().isAllowSignLanguageInterpreterToTalk(interpreterUserId);
    }

    /**
     * At least one roster entry is required, and unavailable entries under placeholder ids count.
     */
    @Override
    public boolean canStartSignInterpretation() {
        if (!isSignInterpretationEnabled()) {
            return false;
        }
        if (!MeetingUserInfoHelper.isCurrentUserPinned()) {
            return false;
        }

        return signInterpreterByUserId.size() != 0;
    }

    @Override
    public List<ISignInterpretationLanguageInfo> getAllSupportedSignLanguageInfoList() {
        if (!isSignInterpretationEnabled()) {
            return null;
        }
        if (!MeetingUserInfoHelper.isCurrentUserPinned()) {
            return null;
        }
        // An empty catalogue triggers a fill of both catalogue and roster, covering calls that
        // come before the ready statuses.
        if (signLanguageInfoById.isEmpty()) {
            fillAllSignLanguages();
            fillInterpreters();
        }
        return new ArrayList<>(allSignLanguageInfos);
    }

    @Override
    public List<ISignInterpretationLanguageInfo> getAvailableSignLanguageInfoList() {
        // A null helper list returns null and leaves the cache and availableListChanged untouched.
        ArrayList<ISignInterpretationLanguageInfoImpl> availableSignLanguage = ZoomMeetingSDKSignInterpretationHelper.getInstance().getAvailableSignLanguagesList();
        if (availableSignLanguage == null) {
            ZMLog.e(TAG, "getAvailableSignLanguageInfoList fail for null availableSignLanguage");
            return null;
        }

        availableListChanged = isLanguageListChanged(availableSignLanguage);

        if (availableListChanged) {
            availableSignLanguageInfos = new ArrayList<>();
            for (ISignInterpretationLanguageInfoImpl item : availableSignLanguage) {
                if (item != null && item.getSignLanguageID() != null) {
                    // Entries come from the catalogue map, so an id missing from the catalogue
                    // adds a null entry, which the id map loop below skips.
                    availableSignLanguageInfos.add(signLanguageInfoById.get(item.getSignLanguageID()));
                }
            }
            availableSignLanguageInfoById.clear();
            for (ISignInterpretationLanguageInfoImpl item : availableSignLanguageInfos) {
                if (item != null && item.getSignLanguageID() != null) {
                    availableSignLanguageInfoById.put(item.getSignLanguageID(), item);
                }
            }
        }

        // Callers get a copy, so their edits do not touch the cache.
        return new ArrayList<>(availableSignLanguageInfos);
    }

    @Override
    public ISignInterpretationLanguageInfo getSignInterpretationLanguageInfoByID(String signLanguageID) {
        // Only the local catalogue is searched, so every id resolves to null until it has been
        // filled.
        if (signLanguageID == null) {
            return null;
        }
        return signLanguageInfoById.get(signLanguageID);
    }

    @Override
    public SignInterpretationStatus getSignInterpretationStatus() {
        return toSignInterpretationStatus(ZoomMeetingSDKSignInterpretationHelper.getInstance().getSignInterpretationStatus());
    }

    @Override
    public String getSignInterpreterAssignedLanID() {
        return ZoomMeetingSDKSignInterpretationHelper.getInstance().getSignInterpreterAssignedLanguageID();
    }

    @Override
    public List<ISignInterpreter> getSignInterpreterList() {
        // The roster comes back as a copy of the list; the interpreter objects inside it are
        // shared with this controller.
        if (!isSignInterpretationEnabled()) {
            return null;
        }
        if (!MeetingUserInfoHelper.canShowFeature(true)) {
            return null;
        }

        return new ArrayList<ISignInterpreter>(signInterpreters);
    }

    @Override
    public boolean isSignInterpretationEnabled() {
        return ZoomMeetingSDKSignInterpretationHelper.getInstance().isSignInterpretationEnabled();
    }

    @Override
    public boolean isSignInterpreter() {
        return ZoomMeetingSDKSignInterpretationHelper.getInstance().isSignInterpreter();
    }

    @Override
    public MobileRTCSDKError joinSignLanguageChannel(String signLanguageId) {
        // Joining is refused under the SDK custom UI, for an unknown id, when the new meeting UI
        // preference is off, and for interpreters. Otherwise the id is stored and a
        // language-change command is dispatched to the current conference instance.
        if (ConfUiPreloader.isSdkCustomUi()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (getSignInterpretationLanguageInfoByID(signLanguageId) == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        if (!PreferenceUtil.readBooleanValue("sdk_zoom_ui_enable_new_meeting_ui", false)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        if (isSignInterpreter()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        ConfDataHelper.getInstance().setSignlanguageId(signLanguageId);
        int confInstType = ConfInstMgr.getInstance().getCurrentConfInst().getConfinstType();
        ConfStateManager.getInstance().getStatusHolder()
                .dispatch(new ConfUICmd(new ConfUICmdData(confInstType, ZmConfUICmdType.SIGN_LANGUAGE_CHANGE), signLanguageId));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    @Override
    public MobileRTCSDKError leaveSignLanguageChannel() {
        // Uses the same checks as joining, except for the language id, then stores and dispatches
        // an empty id.
        if (ConfUiPreloader.isSdkCustomUi()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!PreferenceUtil.readBooleanValue("sdk_zoom_ui_enable_new_meeting_ui", false)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        if (isSignInterpreter()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        ConfDataHelper.getInstance().setSignlanguageId("");

        int confInstType = ConfInstMgr.getInstance().getCurrentConfInst().getConfinstType();
        ConfStateManager.getInstance().getStatusHolder()
                .dispatch(new ConfUICmd(new ConfUICmdData(confInstType, ZmConfUICmdType.SIGN_LANGUAGE_CHANGE), ""));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    @Override
    public MobileRTCSDKError modifySignInterpreterLanguage(long interpreterUserId, String signLanguageID) {
        // The checks match addSignInterpreter, except that the user must already be on the roster
        // and asking for the current language is rejected.
        if (getSignInterpretationLanguageInfoByID(signLanguageID) == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }

        if (!isSignInterpretationEnabled()) {
            return MobileRTCSDKError.SDKERR_MEETING_DONT_SUPPORT_FEATURE;
        }
        if (!MeetingUserInfoHelper.isCurrentUserPinned()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        if (signInterpreterByUserId.get(interpreterUserId) == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        ISignInterpreterImpl originInterpreter = signInterpreterByUserId.get(interpreterUserId);
        if (signLanguageID.equals(originInterpreter.getSignLanguageID())) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }

        // The replacement keeps availability, GUID, email and the pre-assigned flag.
        ISignInterpreterImpl interpreter = new ISignInterpreterImpl(interpreterUserId, signLanguageID,
                originInterpreter.isAvailable(), originInterpreter.getUserGuid(), originInterpreter.getEmail(),
                originInterpreter.isPreAssigned());

        ArrayList<ISignInterpreterImpl> updateList = new ArrayList<>();
        // Rebuilding the list by user id keeps each interpreter's position, with the edited entry
        // replaced in place.
        for (ISignInterpreterImpl iSignInterpreterImpl : signInterpreters) {
            if (iSignInterpreterImpl.getUserID() != interpreterUserId) {
                updateList.add(iSignInterpreterImpl);
            } else {
                updateList.add(interpreter);
            }
        }

        if (getSignInterpretationStatus() == SignInterpretationStatus.SignInterpretationStatus_Started) {
            int ret = ZoomMeetingSDKSignInterpretationHelper.getInstance().updateSignInterpreterList(copyInterpreters(updateList));
            if (!BridgeErrorCodeHelper.isSuccess(ret)) {
                return BridgeErrorCodeHelper.toSdkError(ret);
            }
        }

        // Committed only after a successful push; the map entry is overwritten under the same id.
        signInterpreters = updateList;
        signInterpreterByUserId.put(interpreterUserId, interpreter);

        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    @Override
    public MobileRTCSDKError removeSignInterpreter(long interpreterUserId) {
        // Works on placeholder ids as well as real ones, so a departed pre-assigned interpreter
        // can be removed with its placeholder.
        if (!isSignInterpretationEnabled()) {
            return MobileRTCSDKError.SDKERR_MEETING_DONT_SUPPORT_FEATURE;
        }
        if (!MeetingUserInfoHelper.isCurrentUserPinned()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        if (signInterpreterByUserId.get(interpreterUserId) == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }

        ArrayList<ISignInterpreterImpl> updateList = new ArrayList<>();
        for (ISignInterpreterImpl iSignInterpreterImpl : signInterpreters) {
            if (iSignInterpreterImpl.getUserID() != interpreterUserId) {
                updateList.add(iSignInterpreterImpl);
            }
        }

        if (getSignInterpretationStatus() == SignInterpretationStatus.SignInterpretationStatus_Started) {
            int ret = ZoomMeetingSDKSignInterpretationHelper.getInstance().updateSignInterpreterList(copyInterpreters(updateList));
            if (!BridgeErrorCodeHelper.isSuccess(ret)) {
                return BridgeErrorCodeHelper.toSdkError(ret);
            }
        }

        // The filtered list replaces the roster only after a successful push.
        signInterpreters = updateList;
        signInterpreterByUserId.remove(interpreterUserId);

        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    @Override
    public MobileRTCSDKError requestSignLanguageInterpreterToTalk(long interpreterUserId, boolean allowToTalk) {
        // Passes straight to the helper; a failure is logged, and either way the result goes
        // through toSdkError.
        int ret = ZoomMeetingSDKSignInterpretationHelper.getInstance().requestSignLanguageInterpreterToTalk(interpreterUserId, allowToTalk);
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, "requestSignLanguageInterpreterToTalk fail for error: " + ret);
        }
        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public void setEvent(InMeetingSignInterpretationControllerEvent listener) {
        // Replaces any earlier listener; null stops notifications.
        eventListener = listener;
    }

    @Override
    public MobileRTCSDKError startSignInterpretation() {
        // Sends the current roster through copyInterpreters, so available entries whose
        // participant cannot be found are left out of the request.
        int ret = ZoomMeetingSDKSignInterpretationHelper.getInstance().startSignInterpretation(copyInterpreters((ArrayList<ISignInterpreterImpl>) signInterpreters));
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, "startSignInterpretation fail for error: " + ret);
        }
        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public MobileRTCSDKError stopSignInterpretation() {
        int ret = ZoomMeetingSDKSignInterpretationHelper.getInstance().stopSignInterpretation();
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(TAG, "stopSignInterpretation fail for error: " + ret);
        }
        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    /**
     * Cached talk permission of the current user; true for non-interpreters and after a reset.
     */
    private boolean canTalk = true;
    /**
     * Non-interpreters are set to true without any event; for an interpreter the helper is asked,
     * and the listener is told only when the value differs from the cache. A missing current user
     * leaves the cache as it is.
     */
    private void refreshTalkPrivilege() {
        if (!isSignInterpreter()) {
            canTalk = true;
            return;
        }

        CmmUser userinfo = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
        if (userinfo == null) {
            return;
        }

        boolean canTalk = canSignLanguageInterpreterTalk(userinfo.getNodeId());
        if (this.canTalk == canTalk) {
            return;
        }
        this.canTalk = canTalk;

        if (eventListener != null) {
            eventListener.onTalkPrivilegeChanged(canTalk);
        }
    }
}
