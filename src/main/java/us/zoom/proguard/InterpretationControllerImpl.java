/*
 * Adapts the public interpretation controller interface to the native interpretation, participant
 * and bridge helpers, and keeps a local copy of the language catalogue, the interpreter roster and
 * the last language lists reported to the app. Setup is deferred: the conference listener
 * registered in the constructor waits until conference statuses 5, 6, 8 and 74 have all arrived,
 * then on the main thread loads the languages, builds the roster and subscribes to interpretation
 * events. Those events, together with user join and leave callbacks, rebuild or patch the roster
 * and compare the native language lists with the cached ones to decide which app callbacks to
 * fire. Languages are exposed to callers by their position in the catalogue and converted to
 * native ids through the shared language abbreviation. Conference status 1 clears all of this
 * state, including the app listener, so the cycle starts again.
 */
package us.zoom.proguard;

import android.text.TextUtils;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.confapp.SDKCmmConfStatus;
import us.zoom.confapp.SDKCmmUserList;
import us.zoom.core.helper.ZMLog;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.event.SDKInterpretationUIEventHandler;
import us.zoom.internal.jni.bean.InterpretationLanguageDetailNative;
import us.zoom.internal.jni.bean.InterpreterInfoNative;
import us.zoom.internal.jni.bean.WebInterpreterInfoNative;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKInterpretationHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.sdk.IInterpretationLanguage;
import us.zoom.sdk.IInterpreter;
import us.zoom.sdk.IMeetingInterpretationControllerEvent;
import us.zoom.sdk.InMeetingInterpretationController;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.ZoomSDK;
import us.zoom.videomeetings.R;

/**
 * Host-side calls (add, modify, remove) edit the local roster first and push it to native code
 * only when interpretation is already running, restoring the previous entry if that push fails.
 */
class InterpretationControllerImpl implements InMeetingInterpretationController {
    /**
     * Tag passed to every ZMLog call in this class.
     */
    private static final String LOG_TAG = "InMeetingInterpretationControllerImpl";

    /**
     * Local id that stands for the main audio channel; getInterpreterAvailableLanguages,
     * getInterpreterListenLan and setInterpreterListenLan translate between it and native id 10.
     */
    private static final int MAIN_AUDIO_LANGUAGE_ID = -2;

    /**
     * App listener; every callback copies it into a local before the null check, so a
     * setEvent(null) between check and call cannot throw. resetState sets it back to null, so the
     * app has to call setEvent again after conference status 1.
     */
    IMeetingInterpretationControllerEvent event;
    /**
     * Roster in display order; interpretersByUserId holds the same objects keyed by user id, and
     * every add, remove and re-key below updates both together.
     */
    private List<IInterpreter> interpreters = new ArrayList<>(1);
    /**
     * Keys are meeting node ids for interpreters matched to a user, or pending ids counted down
     * from Long.MAX_VALUE for those that are not.
     */
    private Map<Long, IInterpreter> interpretersByUserId = new HashMap<>(1);

    /**
     * Language catalogue; an entry's position in this list is the local language id callers pass
     * in and get back, as toNativeLanguageId and toLocalLanguageIndex both rely on.
     */
    private List<IInterpretationLanguage> allLanguages = new ArrayList<>(1);
    /**
     * Same language objects keyed by their abbreviation string, the only key the native language
     * details and interpreter records share with the catalogue.
     */
    private Map<String, IInterpretationLanguage> languagesById = new HashMap<>(1);

    /**
     * Last list returned by loadAvailableLanguages; availableLanguagesChanged compares the native
     * list against it, so it acts as the baseline for participant language updates.
     */
    private List<IInterpretationLanguage> availableLanguageList = new ArrayList<>();
    /**
     * Last list returned by getInterpreterAvailableLanguages, used by interpreterLanguagesChanged
     * as the baseline for interpreter language updates.
     */
    private List<IInterpretationLanguage> interpreterLanguageList = new ArrayList<>();

    // Next id handed out to interpreters that are not (or no longer) matched to a user in the meeting
    private long nextPendingUserId = Long.MAX_VALUE;

    /**
     * Receives native interpretation events once initialization has added it; resetState removes
     * it again.
     */
    private SDKInterpretationUIEventHandler.ISDKInterpretationSinkUIEventListener interpretationSinkListener =
            new SDKInterpretationUIEventHandler.SimpleInterpretationSinkUIEventListener() {
                // Forwards the start notification to the app without touching any local state.
                @Override
                public void OnInterpretationStart() {
                    IMeetingInterpretationControllerEvent event = InterpretationControllerImpl.this.event;
                    if (event != null) {
                        event.onInterpretationStart();
                    }
                }

                // Both cached baselines are emptied before notifying, so after a restart any
                // non-empty native list differs in length and triggers a fresh update.
                @Override
                public void OnInterpretationStop() {
                    availableLanguageList.clear();
                    interpreterLanguageList.clear();

                    IMeetingInterpretationControllerEvent event = InterpretationControllerImpl.this.event;
                    if (event != null) {
                        event.onInterpretationStop();
                    }
                }

                // Events for users no longer known to the participant helper are dropped. The
                // change type decides the work: 0 reports a role change, 1 and 3 rebuild the
                // roster, and 2 reports an active language; each then compares the matching
                // language list with its cached baseline.
                @Override
                public void OnInterpreterInfoChanged(long userId, int changeType) {
                    CmmUser user = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(userId);
                    if (user == null) {
                        return;
                    }

                    // Change types other than 0 to 3 fall through the switch and do nothing.
                    switch (changeType) {
                        case 0: {
                            IMeetingInterpretationControllerEvent event = InterpretationControllerImpl.this.event;
                            if (event != null) {
                                // The user id is narrowed to int for this callback, as for
                                // onInterpreterActiveLanguageChanged below.
                                event.onInterpreterRoleChanged(
                                        (int) userId, user.isInterpreter());
                            }
                            // Rebuilt before onInterpreterListChanged so a listener reading
                            // getInterpreterList sees the new roster.
                            refreshInterpreterList();
                            event = InterpretationControllerImpl.this.event;
                            if (event != null) {
                                event.onInterpreterListChanged();
                            }

                            // isInterpreter asks about the local user, whichever user the event
                            // was about.
                            if (isInterpreter()) {
                                if (ConfUiPreloader.isSdkCustomUi()) {
                                    // when I became an interpreter, switch to my second interpreter language
                                    if (ZoomSDK.getInstance().getInMeetingService() != null
                                            && ZoomSDK.getInstance().getInMeetingService().isMyself(userId)) {
                                        // getInterpreterLans fills both slots of this array; slot
                                        // 1 is the second language that becomes active.
                                        int[] lans = new int[2];
                                        final int ret = ZoomMeetingSDKInterpretationHelper.getInstance().getInterpreterLans(lans);
                                        if (BridgeErrorCodeHelper.isSuccess(ret)) {
                                            ZoomMeetingSDKInterpretationHelper.getInstance().setInterpreterActiveLan(lans[1], false);
                                        }
                                    }
                                }
                                // As an interpreter the participant baseline is no longer
                                // compared, so it is emptied; if the role is dropped later, its
                                // first comparison sees a length mismatch and reports the list
                                // again.
                                availableLanguageList.clear();
                                // The getter inside the callback also replaces
                                // interpreterLanguageList, so the baseline only moves forward when
                                // a listener is set.
                                if (interpreterLanguagesChanged()) {
                                    event = InterpretationControllerImpl.this.event;
                                    if (event != null) {
                                        event.onInterpreterLanguagesUpdated(getInterpreterAvailableLanguages());
                                    }
                                }
                            } else {
                                // Mirror of the interpreter branch: the interpreter baseline is
                                // emptied and the participant list is compared instead.
                                interpreterLanguageList.clear();
                                if (availableLanguagesChanged()) {
                                    event = InterpretationControllerImpl.this.event;
                                    if (event != null) {
                                        event.onAvailableLanguageListUpdated(getAvailableLanguageList());
                                    }
                                }
                            }
                            break;
                        }
                        // Rebuilds the roster, then for the local interpreter re-applies the
                        // second language and reports both languages as local ids.
                        case 1: {
                            refreshInterpreterList();
                            IMeetingInterpretationControllerEvent event = InterpretationControllerImpl.this.event;
                            if (event != null) {
                                event.onInterpreterListChanged();
                            }
                            // Without a conference status the method returns before any language
                            // comparison, so no language update is fired in that case.
                            SDKCmmConfStatus ss = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
                            if (null == ss) {
                                // invalid conference status
                                return;
                            }

                            // re-apply my second interpreter language when my own interpreter info changed
                            if (ss.isMyself((int) userId) && user.isInterpreter()) {
                                int[] lans = new int[2];
                                int ret = ZoomMeetingSDKInterpretationHelper.getInstance().getInterpreterLans(lans);
                                if (!BridgeErrorCodeHelper.isSuccess(ret)) {
                                    ZMLog.e(LOG_TAG, "getInterpreterLans error: " + ret);
                                    return;
                                }
                                // Both native ids are converted before activation, so the event
                                // carries catalogue positions, or -1 for a language the catalogue
                                // does not hold.
                                int lan1 = toLocalLanguageIndex(lans[0]);
                                int lan2 = toLocalLanguageIndex(lans[1]);
                                // The second native language is activated with the same false flag
                                // as in change type 0; if that fails, neither the language event
                                // nor the language-list comparison below runs.
                                int sdkErrorCode = ZoomMeetingSDKInterpretationHelper.getInstance().setInterpreterActiveLan(lans[1], false);
                                if (!BridgeErrorCodeHelper.isSuccess(sdkErrorCode)) {
                                    ZMLog.e(LOG_TAG, "setInterpreterActiveLan error: " + sdkErrorCode);
                                    return;
                                }
                                event = InterpretationControllerImpl.this.event;
                                if (event != null) {
                                    event.onInterpreterLanguageChanged(lan1, lan2);
                                }
                            }
                            // Reached for any user, so a change to another interpreter can still
                            // refresh the local user's language lists.
                            if (isInterpreter()) {
                                // update available languages of interpreter
                                if (interpreterLanguagesChanged()) {
                                    event = InterpretationControllerImpl.this.event;
                                    if (event != null) {
                                        event.onInterpreterLanguagesUpdated(getInterpreterAvailableLanguages());
                                    }
                                }
                            } else {
                                // update available languages of participant
                                if (availableLanguagesChanged()) {
                                    event = InterpretationControllerImpl.this.event;
                                    if (event != null) {
                                        event.onAvailableLanguageListUpdated(getAvailableLanguageList());
                                    }
                                }
                            }

                            break;
                        }
                        // Reports the changed user's active language as a local id, -1 when it
                        // cannot be resolved through the catalogue.
                        case 2: {
                            int lan1 = toLocalLanguageIndex(user.getInterpreterActiveLan());
                            IMeetingInterpretationControllerEvent event = InterpretationControllerImpl.this.event;
                            if (event != null) {
                                event.onInterpreterActiveLanguageChanged((int) userId, lan1);
                            }
                            if (isInterpreter()) {
                                // Only the local interpreter's own change refreshes the
                                // interpreter language list; the node id is compared after
                                // narrowing the user id to int.
                                if (ZoomMeetingSDKBridgeHelper.getInstance().getSelfNodeId() == (int) userId) {
                                    // update available languages of interpreter
                                    if (interpreterLanguagesChanged()) {
                                        event = InterpretationControllerImpl.this.event;
                                        if (event != null) {
                                            event.onInterpreterLanguagesUpdated(getInterpreterAvailableLanguages());
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        // Rebuilds the roster and compares only the participant language list,
                        // whatever the local user's role.
                        case 3: {
                            refreshInterpreterList();
                            IMeetingInterpretationControllerEvent event = InterpretationControllerImpl.this.event;
                            if (event != null) {
                                event.onInterpreterListChanged();
                            }
                            // update available languages of participant
                            if (availableLanguagesChanged()) {
                                event = InterpretationControllerImpl.this.event;
                                if (event != null) {
                                    event.onAvailableLanguageListUpdated(getAvailableLanguageList());
                                }
                            }
                            break;
                        }
                    }
                }

                @Override
                public void OnInterpreterListChanged() {
                }

                @Override
                public void OnParticipantActiveLanChanged(long userId) {
                }

                @Override
                public void OnParticipantActiveLanInvalid() {
                }
            };
    /**
     * Guards the one-time setup in the posted runnable; cleared only by conference status 1.
     */
    private boolean interpretationInitialized = false;
    // Bit set of the conference statuses 5, 6, 8 and 74 received so far;
    // interpretation is set up once all four have arrived.
    private int confStatusFlags = 0;
    /**
     * One bit per awaited status; isReadyConfStatus needs all four, 0x0F.
     */
    private static final int FLAG_CONF_STATUS_8 = 0x01;
    private static final int FLAG_CONF_STATUS_74 = 0x02;
    private static final int FLAG_CONF_STATUS_6 = 0x04;
    private static final int FLAG_CONF_STATUS_5 = 0x08;

    /**
     * Drives the lifecycle: collects the readiness statuses, resets on status 1, and patches the
     * roster as users join and leave.
     */
    private SDKConfUIEventHandler.ISDKConfUIListener confUiListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {
        @Override
        public boolean onConfStatusChanged2(int status, long param) {
            // Other statuses leave the flags unchanged and are ignored apart from the readiness
            // check below.
            switch (status) {
                case 5:
                    confStatusFlags = confStatusFlags | FLAG_CONF_STATUS_5;
                    break;
                case 6:
                    confStatusFlags = confStatusFlags | FLAG_CONF_STATUS_6;
                    break;
                case 8:
                    confStatusFlags = confStatusFlags | FLAG_CONF_STATUS_8;
                    break;
                case 74:
                    confStatusFlags = confStatusFlags | FLAG_CONF_STATUS_74;
                    break;
                case 1:
                    // Clearing the flag lets the next complete set of readiness statuses run setup
                    // again.
                    interpretationInitialized = false;
                    resetState();
                    break;
            }

            // The readiness check reruns on each of the four statuses, so setup waits for the last
            // one, in whatever order they arrive. Example: 5, then 8, then 74 give 0x0B and
            // nothing is posted; 6 then makes 0x0F and setup is posted.
            if (status == 5 || status == 6
                    || status == 8 || status == 74) {
                // A readiness status that arrives again after setup can post again; the
                // interpretationInitialized check inside the runnable turns such repeats into
                // no-ops.
                if (isReadyConfStatus(confStatusFlags) && MeetingUserInfoHelper.canShowFeature(false)) {
                    MainThreadHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked and set on the main thread, so runnables posted from several
                            // readiness statuses initialize only once.
                            if (interpretationInitialized) {
                                return;
                            }
                            interpretationInitialized = true;
                            // The catalogue must be loaded before the roster, because
                            // buildInterpreters resolves interpreter language abbreviations
                            // through languagesById.
                            initAllLanguages();
                            refreshInterpreterList();
                            SDKInterpretationUIEventHandler interpretationUIListener =
                                    SDKInterpretationUIEventHandler.getInstance();
                            if (null != interpretationUIListener) {
                                // Added last, so interpretation events only arrive once the
                                // catalogue and roster exist.
                                interpretationUIListener.addListener(interpretationSinkListener);
                            }
                        }
                    });
                }
            }
            return true;
        }

        @Override
        public boolean onUserJoinEvent(List<Long> idLst) {
            if (idLst == null) {
                return false;
            }

            boolean interpreterChanged = false;
            for (Long userId : idLst) {
                CmmUser user = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(userId);
                if (user == null) {
                    continue;
                }
                // Email matching here uses equals, so it is case-sensitive, unlike
                // findUserByEmail.
                if (user.isInterpreter() && !TextUtils.isEmpty(user.getEmail())) {
                    for (IInterpreter interpreter : interpreters) {
                        String interpreterEmail = ((InterpreterInfo) interpreter).getEmail();
                        if (user.getEmail().equals(interpreterEmail)) {
                            // Entries still attached to a user keep their key; only those marked
                            // unavailable are moved off their pending id onto the joining user's
                            // id.
                            if (!interpreter.isAvailable()) {
                                interpretersByUserId.remove(interpreter.getUserID());
                                ((InterpreterInfo) interpreter).attachUser(userId);
                                interpretersByUserId.put(userId, interpreter);
                            }
                            // Set for any email match, even when the entry was already attached.
                            interpreterChanged = true;
                        }
                    }
                }

                // Checked inside the user loop and never reset, so once a match is found the
                // listener is notified after each later user in the same batch as well.
                if (interpreterChanged) {
                    IMeetingInterpretationControllerEvent event = InterpretationControllerImpl.this.event;
                    if (event != null) {
                        event.onInterpreterListChanged();
                    }
                }
            }

            return true;
        }

        @Override
        public boolean onUserLeftEvent(List<Long> idLst) {

            boolean interpreterInfoChanged = false;
            for (Long userId : idLst) {
                IInterpreter interpreter = interpretersByUserId.get(userId);
                if (interpreter == null) {
                    continue;
                }

                interpreterInfoChanged = true;
                boolean isOffline = true;
                if (interpreter instanceof InterpreterInfo) {
                    InterpreterInfo info = (InterpreterInfo) interpreter;
                    // Web interpreters and entries with an email are kept so onUserJoinEvent can
                    // reattach them; an entry with neither is removed outright.
                    if (info.isWebInterpreter() || !info.getEmail().isEmpty()) {
                        isOffline = false;
                        // Pending ids count down from the current counter. Example: after a reset
                        // the first parked interpreter gets Long.MAX_VALUE and the next
                        // Long.MAX_VALUE - 1, so they never collide with each other.
                        long newZombieID = nextPendingUserId;
                        nextPendingUserId--;
                        info.setAvailable(false);
                        info.setUserId(newZombieID);
                        interpretersByUserId.remove(userId);
                        // Re-keyed under the pending id so host calls addressed by the old node id
                        // no longer find this entry.
                        interpretersByUserId.put(newZombieID, info);
                    }
                }
                // Interpreters that are not InterpreterInfo instances are always removed.
                if (isOffline) {
                    interpreters.remove(interpreter);
                    interpretersByUserId.remove(userId);
                }
            }

            if (interpreterInfoChanged) {
                IMeetingInterpretationControllerEvent event = InterpretationControllerImpl.this.event;
                if (event != null) {
                    event.onInterpreterListChanged();
                }
                // update interpreter languages
                if (isInterpreter()) {
                    if (interpreterLanguagesChanged()) {
                        event = InterpretationControllerImpl.this.event;
                        // Here the getter runs before the null check, so the baseline is refreshed
                        // even with no listener set.
                        List<IInterpretationLanguage> listInterpreterLanguage = getInterpreterAvailableLanguages();
                        if (event != null) {
                            event.onInterpreterLanguagesUpdated(listInterpreterLanguage);
                        }
                    }
                } else {
                    if (availableLanguagesChanged()) {
                        List<IInterpretationLanguage> listMeetingAvailableLanguage = getAvailableLanguageList();
                        event = InterpretationControllerImpl.this.event;
                        if (event != null) {
                            event.onAvailableLanguageListUpdated(listMeetingAvailableLanguage);
                        }
                    }
                }
            }
            return true;
        }

        @Override
        public boolean onUserStatusChanged(int status, long userId, int type) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (!MeetingUserInfoHelper.canShowFeature(false)) {
                        return;
                    }

                    if (status == 1) {
                        refreshInterpreterList();
                    }
                }
            });
            return true;
        }
    };

    /**
     * Registers only the conference listener; the interpretation listener waits for the readiness
     * statuses.
     */
    InterpretationControllerImpl() {
        SDKConfUIEventHandler.getInstance().addListener(confUiListener);
    }

    /**
     * Maps a catalogue position to a native id by matching abbreviations. Example: local id 3
     * gives allLanguages.get(3); the native list (non-host variant) is scanned for the id whose
     * detail has the same abbreviation. Returns -1 for an out-of-range id, a missing abbreviation,
     * an empty native list or no match.
     */
    private int toNativeLanguageId(int localLanguageId) {
        if (allLanguages.isEmpty() || allLanguages.size() <= localLanguageId || localLanguageId < 0) {
            return -1;
        }
        IInterpretationLanguage language = allLanguages.get(localLanguageId);
        if (language == null) {
            return -1;
        }

        final String langAbbrev = language.getLanguageAbbreviations();
        if (TextUtils.isEmpty(langAbbrev)) {
            return -1;
        }

        // Only ids in this native list can be returned, so a catalogue language that is not
        // currently offered maps to -1.
        int[] langIds = ZoomMeetingSDKInterpretationHelper.getInstance().getAvailableInterpreteLansList(false);
        if (null == langIds || 0 == langIds.length) {
            return -1;
        }

        for (int langId : langIds) {
            InterpretationLanguageDetailNative tempLangItem =
                    ZoomMeetingSDKInterpretationHelper.getInstance().getInterpreteLanDetailByIntID(langId);
            // Ids without language detail, such as the main audio channel, are skipped.
            if (null != tempLangItem && langAbbrev.equals(tempLangItem.languageId)) {
                return langId;
            }
        }

        return -1;
    }

    /**
     * Returns the first user whose email matches ignoring case, or null for an empty email, a
     * missing user list or no match; the scan covers the whole list each call.
     */
    private CmmUser findUserByEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return null;
        }

        SDKCmmUserList userList = ZoomMeetingSDKBridgeHelper.getInstance().getUserList();
        if (null == userList) {
            return null;
        }

        int total = userList.getUserCount();
        for (int index = 0; index < total; ++index) {
            CmmUser sdkUser = userList.getUserAt(index);
            if (null != sdkUser && email.equalsIgnoreCase(sdkUser.getEmail())) {
                return sdkUser;
            }
        }

        return null;
    }

    /**
     * Starts from a copy of the client list and only marks client entries whose non-empty email
     * matches a web entry; web-only entries are not added. The marked InterpreterInfo objects are
     * the same instances held in the input list, so the mark is visible there too.
     */
    private ArrayList<InterpreterInfo> mergeInterpreterLists(
            ArrayList<InterpreterInfo> clientInterpreters,
            ArrayList<InterpreterInfo> webInterpreters) {

        ArrayList<InterpreterInfo> resultInterpreters = new ArrayList<>(clientInterpreters);
        for (InterpreterInfo webInterpreterItem : webInterpreters) {
            InterpreterInfo duplicateCltInterpreter = null;
            for (InterpreterInfo cltInterpreterItem : resultInterpreters) {
                if (!TextUtils.isEmpty(cltInterpreterItem.getEmail())
                        && cltInterpreterItem.getEmail().equals(webInterpreterItem.getEmail())) {
                    duplicateCltInterpreter = cltInterpreterItem;
                    break;
                }
            }
            // If the interpreter is also in the web list, update flag
            if (null != duplicateCltInterpreter) {
                duplicateCltInterpreter.setWebInterpreter(true);
            }
        }

        return resultInterpreters;
    }

    /**
     * Resolves each offered native id to a catalogue object through its abbreviation, dropping ids
     * with no detail or no catalogue entry. Returns null when native code offers nothing, leaving
     * the previous baseline untouched; otherwise the result also becomes availableLanguageList.
     */
    private List<IInterpretationLanguage> loadAvailableLanguages(boolean forHost) {
        int[] langIds = ZoomMeetingSDKInterpretationHelper.getInstance().getAvailableInterpreteLansList(forHost);
        if (null == langIds || 0 == langIds.length) {
            return null;
        }
        ArrayList<IInterpretationLanguage> availableList = new ArrayList<>(langIds.length);
        for (int langId : langIds) {
            InterpretationLanguageDetailNative tempLangItem =
                    ZoomMeetingSDKInterpretationHelper.getInstance().getInterpreteLanDetailByIntID(langId);
            if (tempLangItem != null) {
                String languageId = tempLangItem.languageId;
                IInterpretationLanguage language = languagesById.get(languageId);
                if (language != null) {
                    availableList.add(language);
                }
            }
        }

        availableLanguageList = availableList;
        return availableList;
    }

    /**
     * Fresh collections rather than clear(), so lists already handed out by getInterpreterList are
     * not changed.
     */
    private void clearInterpreterLists() {
        interpreters = new ArrayList<>();
        interpretersByUserId = new HashMap<>();
    }

    /**
     * Turns merged records into roster entries: languages are resolved from their abbreviations to
     * catalogue positions (-1 if unknown), and the user is found by GUID first and by email only
     * when the GUID finds nobody.
     */
    private void buildInterpreters(
            SDKCmmUserList userList,
            ArrayList<InterpreterInfo> newInterpreters) {
        for (InterpreterInfo interpreter : newInterpreters) {

            IInterpretationLanguage firstInterpreterLan = null;
            IInterpretationLanguage secondInterpreterLan = null;
            String firstLanguage = interpreter.getFirstLanguage();
            String secondLanguage = interpreter.getSecondLanguage();
            String userGuid = interpreter.getUserGuid();
            String userEmail = interpreter.getEmail();

            int lanId1 = -1;
            if (!TextUtils.isEmpty(firstLanguage)) {
                firstInterpreterLan = languagesById.get(firstLanguage);
                if (firstInterpreterLan != null) {
                    lanId1 = firstInterpreterLan.getLanguageID();
                }
            }
            int lanId2 = -1;
            if (!TextUtils.isEmpty(secondLanguage)) {
                secondInterpreterLan = languagesById.get(secondLanguage);
                if (secondInterpreterLan != null) {
                    lanId2 = secondInterpreterLan.getLanguageID();
                }
            }

            // A user id of 0 marks no match, so a user found with node id 0 is also given a
            // pending id below.
            long userId = 0;
            boolean realUser = true;
            CmmUser smCmmUser = null;

            if (null != userList) {
                boolean isCmmUserExist = false;
                if (!TextUtils.isEmpty(userGuid)) {
                    smCmmUser = userList.getUserByGuid(userGuid);
                    if (null != smCmmUser) {
                        userId = smCmmUser.getNodeId();
                        isCmmUserExist = true;
                    }
                }

                if (null == smCmmUser
                        && !TextUtils.isEmpty(userEmail)) {
                    CmmUser emailUser = findUserByEmail(userEmail);
                    if (null != emailUser) {
                        userId = emailUser.getNodeId();
                        isCmmUserExist = true;
                    }
                }

                // With a user list, realUser reflects whether either lookup succeeded; without one
                // it stays true until the 0 check below.
                realUser = isCmmUserExist;
            }

            if (0 == userId) {
                // No matching user in the meeting: allocate a pending user id
                realUser = false;
                // Post-decrement: the entry gets the current counter value and the next one gets
                // one less.
                userId = nextPendingUserId--;
            }

            InterpreterInfo interpreterInfo = new InterpreterInfo(userId, lanId1, firstLanguage, lanId2, secondLanguage,
                    realUser, userEmail, userGuid, interpreter.isWebInterpreter());

            //save to list;
            interpreters.add(interpreterInfo);
            //save to Map;
            interpretersByUserId.put(interpreterInfo.getUserID(), interpreterInfo);
        }
    }

    /**
     * Rejects a user already in the roster, unknown to the participant helper, refused by
     * canUserBeInterpreter, or with either language id unresolvable. Before interpretation starts
     * the entry stays local until startInterpretation sends the whole list.
     */
    private boolean addInterpreterInternal(long userId, int lanId1, int lanId2) {
        IInterpreter existInterpreter = interpretersByUserId.get(userId);
        if (null != existInterpreter) {
            return false;
        }

        CmmUser cmmUser = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(userId);
        if (null == cmmUser) {
            return false;
        }

        if (!ZoomMeetingSDKInterpretationHelper.getInstance().canUserBeInterpreter(userId)) {
            ZMLog.e(LOG_TAG, "addInterpreterInternal fail for canUserBeInterpreter fail");
            return false;
        }

        // getInterpretationLanguageByID searches the full catalogue when isCurrentUserPinned is
        // true and the participant-offered list otherwise, so the accepted ids depend on that
        // check.
        IInterpretationLanguage firstInterpreterLan = getInterpretationLanguageByID(lanId1);
        if (null == firstInterpreterLan) {
            return false;
        }

        IInterpretationLanguage secondInterpreterLan = getInterpretationLanguageByID(lanId2);
        if (null == secondInterpreterLan) {
            return false;
        }

        InterpreterInfo newInterpreter = new InterpreterInfo(userId, lanId1, firstInterpreterLan.getLanguageAbbreviations(),
                lanId2, secondInterpreterLan.getLanguageAbbreviations(), true,
                cmmUser.getEmail(), cmmUser.getUserGUID(), false);

        interpreters.add(newInterpreter);
        interpretersByUserId.put(newInterpreter.getUserID(), newInterpreter);

        // While running, native code must accept the whole updated list; on failure the entry is
        // taken out of both collections again so they match what native code holds.
        if (isInterpretationStarted()) {
            boolean hasAdded = pushInterpreterList();
            if (!hasAdded) {
                interpreters.remove(newInterpreter);
                interpretersByUserId.remove(newInterpreter.getUserID());
                return false;
            }
        }

        return true;
    }

    /**
     * Inverse of toNativeLanguageId: native id, then native detail, then abbreviation, then
     * catalogue object, then its position. Returns -1 when the catalogue is empty or any step
     * finds nothing, including for the main audio id 10, which the catalogue does not hold.
     */
    private int toLocalLanguageIndex(int nativeLanId) {
        if (allLanguages.isEmpty()) {
            return -1;
        }

        InterpretationLanguageDetailNative tempLangItem =
                ZoomMeetingSDKInterpretationHelper.getInstance().getInterpreteLanDetailByIntID(nativeLanId);
        if (null == tempLangItem) {
            return -1;
        }

        String languageId = tempLangItem.languageId;
        IInterpretationLanguage language = languagesById.get(languageId);
        if (language == null) {
            return -1;
        }

        return allLanguages.indexOf(language);
    }

    /**
     * Converts the roster into native records for startInterpretation and updateInterpreterList,
     * keeping roster order.
     */
    private ArrayList<InterpreterInfoNative> buildInterpreterInfoList() {
        ArrayList<InterpreterInfoNative> nativeInfos = new ArrayList<>(interpreters.size());
        for (IInterpreter interpreter : interpreters) {
            InterpreterInfo interpreterInfo = (InterpreterInfo) interpreter;
            String firstLanguage = interpreterInfo.getFirstLanguage();
            String secondLanguage = interpreterInfo.getSecondLanguage();
            String userEmail = interpreterInfo.getEmail();
            // The GUID is read from the live participant, so entries under a pending id, which no
            // user has, are sent with an empty GUID.
            CmmUser cmmUser = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(interpreter.getUserID());
            String userGuid = "";
            if (null != cmmUser) {
                userGuid = cmmUser.getUserGUID();
            }

            // Local language ids are converted to native ids here; an id that no longer resolves
            // is sent as -1.
            int lan1 = toNativeLanguageId(interpreter.getLanguageID1());
            int lan2 = toNativeLanguageId(interpreter.getLanguageID2());
            InterpreterInfoNative nativeInfo = new InterpreterInfoNative(userGuid,
                    userEmail, lan1, lan2, firstLanguage, secondLanguage);
            nativeInfos.add(nativeInfo);
        }

        return nativeInfos;
    }

    /**
     * Shared by turnOnMajorAudio and turnOffMajorAudio; failures are logged and the native code is
     * still mapped to an SDK error for the caller.
     */
    private MobileRTCSDKError setMajorAudioEnabled(boolean enabled) {
        int sdkErrorCode = ZoomMeetingSDKInterpretationHelper.getInstance().turnOnOrTurnOffMajorAudio(enabled);
        if (!BridgeErrorCodeHelper.isSuccess(sdkErrorCode)) {
            ZMLog.e(LOG_TAG, "setOriginalAudioChannelEnable turnOnOrTurnOffMajorAudio error: " +
                    sdkErrorCode);
        }
        return BridgeErrorCodeHelper.toSdkError(sdkErrorCode);
    }

    /**
     * Loads the catalogue only when it is empty, so later calls reuse it until resetState clears
     * it.
     */
    private void initAllLanguages() {
        if (allLanguages == null) {
            allLanguages = new ArrayList<>();
        }

        if (languagesById == null) {
            languagesById = new HashMap<>();
        }

        if (allLanguages.isEmpty()) {
            ArrayList<InterpretationLanguageDetailNative> currentLanguageList = new ArrayList<>();
            int sdkErrorCode = ZoomMeetingSDKInterpretationHelper.getInstance().getAllLanguageList(currentLanguageList);
            // A failed fetch is only logged; whatever entries were filled are still loaded, so the
            // catalogue can stay empty and be retried on the next call.
            if (!BridgeErrorCodeHelper.isSuccess(sdkErrorCode)) {
                ZMLog.e(LOG_TAG, "initAllLanguage getAllLanguageList error: " + sdkErrorCode);
            }

            int size = currentLanguageList.size();
            for (int index = 0; index < size; index++) {
                InterpretationLanguageDetailNative language = currentLanguageList.get(index);
                // The loop index is passed as the language id, which keeps each entry's id equal
                // to its position in allLanguages.
                InterpretationLanguageImpl newItem = new InterpretationLanguageImpl(index, language.languageId,
                        language.displayName);
                allLanguages.add(newItem);
                languagesById.put(language.languageId, newItem);
            }
        }
    }

    /**
     * True only when exactly the four readiness bits are set.
     */
    private boolean isReadyConfStatus(int confStatusFlags) {
        return (confStatusFlags == ( FLAG_CONF_STATUS_5 | FLAG_CONF_STATUS_6
                | FLAG_CONF_STATUS_8 | FLAG_CONF_STATUS_74));
    }

    /**
     * Reports a change when the native offered list has a different length from the baseline, or
     * holds an id none of the baseline languages report from getLanguageID. A null native list
     * counts as no change. Example: baseline of 2 and a native list of 3 gives true without
     * comparing ids.
     */
    private boolean availableLanguagesChanged() {

        int[] newAvailableLanguages =
                ZoomMeetingSDKInterpretationHelper.getInstance().getAvailableInterpreteLansList(false);
        if (null == newAvailableLanguages) {
            return false;
        } else if (newAvailableLanguages.length != availableLanguageList.size()) {
            return true;
        }

        // The map is used only as a set of the baseline ids.
        Map<Integer, Integer> languagesInfoMap = new HashMap<>();
        for (IInterpretationLanguage language : availableLanguageList) {
            languagesInfoMap.put(language.getLanguageID(), language.getLanguageID());
        }
        for (int lanId : newAvailableLanguages) {
            if (null == languagesInfoMap.get(lanId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same comparison as availableLanguagesChanged, against the interpreter listen list and
     * interpreterLanguageList.
     */
    private boolean interpreterLanguagesChanged() {

        int[] newInterpreterLanguages =
                ZoomMeetingSDKInterpretationHelper.getInstance().getInterpreterAvailableListenLanList();
        if (null == newInterpreterLanguages) {
            return false;
        } else if (newInterpreterLanguages.length != interpreterLanguageList.size()) {
            return true;
        }

        Map<Integer, Integer> languagesInfoMap = new HashMap<>();
        for (IInterpretationLanguage language : interpreterLanguageList) {
            languagesInfoMap.put(language.getLanguageID(), language.getLanguageID());
        }
        for (int lanId : newInterpreterLanguages) {
            if (null == languagesInfoMap.get(lanId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the controller to its pre-setup state: readiness flags, catalogue, roster, both
     * baselines, the app listener, the interpretation subscription and the pending id counter are
     * all cleared.
     */
    private void resetState() {
        confStatusFlags = 0;

        if (null != allLanguages) {
            allLanguages.clear();
        }
        if (null != interpreters) {
            interpreters.clear();
        }
        if (null != interpretersByUserId) {
            interpretersByUserId.clear();
        }
        if (null != languagesById) {
            languagesById.clear();
        }
        event = null;
        availableLanguageList.clear();
        interpreterLanguageList.clear();
        SDKInterpretationUIEventHandler interpretationUIListener =
                SDKInterpretationUIEventHandler.getInstance();
        // Removing the sink listener means no interpretation events arrive until the readiness
        // statuses complete again.
        interpretationUIListener.removeListener(interpretationSinkListener);
        nextPendingUserId = Long.MAX_VALUE;
    }

    /**
     * Sends the whole local roster to start interpretation; the caller only reaches this with a
     * non-empty roster.
     */
    private MobileRTCSDKError startInterpretationList() {
        int sdkErrorCode = ZoomMeetingSDKInterpretationHelper.getInstance().startInterpretation(buildInterpreterInfoList());
        if (!BridgeErrorCodeHelper.isSuccess(sdkErrorCode)) {
            ZMLog.e(LOG_TAG, "startInterpretationList error: " + sdkErrorCode);
        }
        return BridgeErrorCodeHelper.toSdkError(sdkErrorCode);
    }

    /**
     * Replaces the native roster with the local one; callers use the boolean to roll back their
     * local change.
     */
    private boolean pushInterpreterList() {
        ArrayList<InterpreterInfoNative> nativeInfos = buildInterpreterInfoList();
        int sdkErrorCode = ZoomMeetingSDKInterpretationHelper.getInstance().updateInterpreterList(nativeInfos);

        boolean suc = BridgeErrorCodeHelper.isSuccess(sdkErrorCode);
        if (!suc) {
            ZMLog.e(LOG_TAG, "updateInterpreterList error: " + sdkErrorCode);
        }
        return suc;
    }

    /**
     * Rebuilds the roster from native client and web interpreter lists. Both fetches must succeed
     * before anything local is touched, so a failed fetch keeps the previous roster.
     */
    private void refreshInterpreterList() {
        ArrayList<InterpreterInfoNative> builtinList = new ArrayList<>();
        int sdkErrorCode = ZoomMeetingSDKInterpretationHelper.getInstance().getInterpreterList(builtinList);
        if (!BridgeErrorCodeHelper.isSuccess(sdkErrorCode)) {
            ZMLog.e(LOG_TAG, "updateList getInterpreterList error: " + sdkErrorCode);
            return;
        }

        ArrayList<WebInterpreterInfoNative> web_list = new ArrayList<>();
        sdkErrorCode = ZoomMeetingSDKInterpretationHelper.getInstance().getWebInterpreterList(web_list);
        if (!BridgeErrorCodeHelper.isSuccess(sdkErrorCode)) {
            ZMLog.e(LOG_TAG, "updateList getWebInterpreterList error: " + sdkErrorCode);
            return;
        }

        ArrayList<InterpreterInfo> builtin_list = new ArrayList<>();
        for (InterpreterInfoNative infoItem : builtinList) {
            // Placeholder records with user id 0; buildInterpreters replaces the id once it has
            // looked up the user.
            InterpreterInfo interpreterInfo = new InterpreterInfo(0,
                    infoItem.getFirstLanguage(),
                    infoItem.getFirstLanguageID(),
                    infoItem.getSecondLanguage(),
                    infoItem.getSecondLanguageID(),
                    false,
                    infoItem.getUserEmail(),
                    infoItem.getUserGuid(),
                    false);
            builtin_list.add(interpreterInfo);
        }


        ArrayList<InterpreterInfo> web_interpreters = new ArrayList<>();
        for (WebInterpreterInfoNative infoItem : web_list) {
            // Web records have no GUID, so buildInterpreters can only match them to a user by
            // email.
            InterpreterInfo interpreterInfo = new InterpreterInfo(0,
                    infoItem.firstLanguage,
                    infoItem.firstLanguageID,
                    infoItem.secondLanguage,
                    infoItem.secondLanguageID,
                    false,
                    infoItem.email,
                    "",
                    true);
            web_interpreters.add(interpreterInfo);
        }

        // From here the old roster is gone; if the user list is missing, the roster stays empty.
        clearInterpreterLists();
        SDKCmmUserList userList = ZoomMeetingSDKBridgeHelper.getInstance().getUserList();
        if (null == userList) {
            ZMLog.e(LOG_TAG, "updateList fail for null user list");
            return;
        }

        //Merging and building from builtin list and web list
        ArrayList<InterpreterInfo> mergeInterpreters = mergeInterpreterLists(
                builtin_list, web_interpreters);
        buildInterpreters(userList, mergeInterpreters);

        // buildInterpreters adds one entry per record, so this fallback runs only when the client
        // list was empty and the roster is then built from the web list alone.
        if (interpreters.isEmpty()) {
            //build interpreter list using web list
            buildInterpreters(userList, web_interpreters);
        }
    }

    @Override
    public boolean addInterpreter(long userId, int languageId1, int languageId2) {
        if (userId < 0 || languageId1 == languageId2) {
            return false;
        }

        if (!isInterpretationEnabled()) {
            return false;
        }

        if (!MeetingUserInfoHelper.isCurrentUserPinned()) {
            return false;
        }

        return addInterpreterInternal(userId, languageId1, languageId2);
    }

    @Override
    public List<IInterpretationLanguage> getAllLanguageList() {
        if (!isInterpretationEnabled()) {
            ZMLog.e(LOG_TAG, "getAllLanguageList fail for isInterpretationEnabled false");
            return null;
        }

        if (!MeetingUserInfoHelper.isCurrentUserPinned()) {
            ZMLog.e(LOG_TAG, "getAllLanguageList fail for not host");
            return null;
        }

        // Covers calls made before the readiness statuses have triggered setup, loading both the
        // catalogue and the roster on demand.
        if (allLanguages.isEmpty()) {
            initAllLanguages();
            refreshInterpreterList();
        }

        if (allLanguages.isEmpty()) {
            return null;
        }

        ArrayList<IInterpretationLanguage> allLanguageList = new ArrayList<>(allLanguages.size());
        allLanguageList.addAll(allLanguages);
        return allLanguageList;
    }

    @Override
    public List<IInterpretationLanguage> getAvailableLanguageList() {
        return loadAvailableLanguages(false);
    }

    @Override
    public IInterpretationLanguage getInterpretationLanguageByID(int lanId) {
        List<IInterpretationLanguage> languages = null;
        if (MeetingUserInfoHelper.isCurrentUserPinned()) {
            languages = getAllLanguageList();
        } else {
            languages = loadAvailableLanguages(false);
        }

        if (null == languages) {
            return null;
        }

        for (IInterpretationLanguage language : languages) {
            if (language.getLanguageID() == lanId) {
                return language;
            }
        }

        return null;
    }

    @Override
    public int getInterpreterActiveLan() {
        int[] infoArray = new int[1];
        final int ret = ZoomMeetingSDKInterpretationHelper.getInstance().getInterpreterActiveLan(infoArray);
        if (ret != 0) {
            ZMLog.e(LOG_TAG, "getInterpreterActiveLan error: " + ret);
            return -1;
        }
        return toLocalLanguageIndex(infoArray[0]);
    }

    @Override
    public List<IInterpretationLanguage> getInterpreterAvailableLanguages() {
        int[] langIds = ZoomMeetingSDKInterpretationHelper.getInstance().getInterpreterAvailableListenLanList();
        if (null == langIds || 0 == langIds.length) {
            ZMLog.e(LOG_TAG, "getInterpreterAvailableLanguages fail for null lans");
            return null;
        }
        ArrayList<IInterpretationLanguage> allLanguageList = new ArrayList<>(langIds.length);
        for (int langId : langIds) {
            InterpretationLanguageDetailNative tempLangItem =
                    ZoomMeetingSDKInterpretationHelper.getInstance().getInterpreteLanDetailByIntID(langId);
            IInterpretationLanguage language = null;
            if (tempLangItem == null) {
                // 10 is the native id of the main audio channel
                if (10 != langId) {
                    continue;
                }
                String displayName = VideoBoxApplication.getNonNullInstance()
                        .getString(R.string.zm_language_interpretation_main_audio_140281);
                language = new InterpretationLanguageImpl(MAIN_AUDIO_LANGUAGE_ID, "", displayName);
            } else {
                String languageId = tempLangItem.languageId;
                language = languagesById.get(languageId);
                if (null == language) {
                    continue;
                }
            }
            allLanguageList.add(language);
        }

        interpreterLanguageList = allLanguageList;
        return allLanguageList;
    }

    @Override
    public List<Integer> getInterpreterLans() {
        int[] lans = new int[2];

        final int ret = ZoomMeetingSDKInterpretationHelper.getInstance().getInterpreterLans(lans);
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(LOG_TAG, "getInterpreterLans error: " + ret);
            return null;
        }

        List<Integer> langIndexList = new ArrayList<>(2);
        for (int langId : lans) {
            int index = toLocalLanguageIndex(langId);
            if (index >= 0) {
                langIndexList.add(index);
            }
        }

        return langIndexList;
    }

    @Override
    public List<IInterpreter> getInterpreterList() {
        if (!isInterpretationEnabled()) {
            ZMLog.e(LOG_TAG, "getInterpreterList fail for isInterpretationEnabled false");
            return null;
        }

        if (!MeetingUserInfoHelper.isCurrentUserPinned()) {
            ZMLog.e(LOG_TAG, "getInterpreterList fail for not host");
            return null;
        }

        if (interpreters.size() == 0) {
            refreshInterpreterList();
        }

        ArrayList<IInterpreter> interpreterList = new ArrayList<>(interpreters.size());
        interpreterList.addAll(interpreters);
        return interpreterList;
    }

    @Override
    public int getInterpreterListenLan() {
        int ret = ZoomMeetingSDKInterpretationHelper.getInstance().getInterpreterListenLan();
        if (ret == -1) {
            return ret;
        }

        // 10 is the native id of the main audio channel
        if (ret == 10) {
            return MAIN_AUDIO_LANGUAGE_ID;
        }

        return toLocalLanguageIndex(ret);
    }

    @Override
    public int getJoinedLanguageID() {
        int[] currentLang = new int[1];
        int sdkErrorCode = ZoomMeetingSDKInterpretationHelper.getInstance().getParticipantActiveLan(currentLang);
        if (!BridgeErrorCodeHelper.isSuccess(sdkErrorCode)) {
            ZMLog.e(LOG_TAG, "getJoinedLanguageID error: " + sdkErrorCode);
            return -1;
        }
        return toLocalLanguageIndex(currentLang[0]);
    }

    @Override
    public boolean isInterpretationEnabled() {
        boolean[] info = new boolean[1];
        final int ret = ZoomMeetingSDKInterpretationHelper.getInstance().isInterpretationEnabled(info);
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(LOG_TAG, "isInterpretationEnabled error: " + ret);
        }
        return info[0];
    }

    @Override
    public boolean isInterpretationStarted() {
        boolean[] enabled = new boolean[1];
        final int ret = ZoomMeetingSDKInterpretationHelper.getInstance().isInterpretationStarted(enabled);
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(LOG_TAG, "isInterpretationStarted error: " + ret);
        }
        return enabled[0];
    }

    @Override
    public boolean isInterpreter() {
        boolean[] enabled = new boolean[1];
        final int ret = ZoomMeetingSDKInterpretationHelper.getInstance().isInterpreter(enabled);
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(LOG_TAG, "isInterpreter error: " + ret);
        }
        return enabled[0];
    }

    @Override
    public boolean isMajorAudioTurnOff() {
        return ZoomMeetingSDKInterpretationHelper.getInstance().isMajorAudioTurnOff();
    }

    @Override
    public MobileRTCSDKError joinLanguageChannel(int lanId) {
        if (!isInterpretationEnabled()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        if (!isInterpretationStarted() || isInterpreter()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        int nativeLanId = lanId;
        if (lanId != -1) {
            nativeLanId = toNativeLanguageId(lanId);
            if (-1 == nativeLanId) {
                return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
            }
        }
        final int ret = ZoomMeetingSDKInterpretationHelper.getInstance().setParticipantActiveLan(nativeLanId);
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(LOG_TAG, "joinLanguageChannel setParticipantActiveLan error: " + ret);
        }
        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    public boolean modifyInterpreter(long userId, int oldLan, int newLan) {
        if (userId < 0 || oldLan == newLan) {
            return false;
        }

        if (!isInterpretationEnabled()) {
            return false;
        }

        if (!MeetingUserInfoHelper.isCurrentUserPinned()) {
            return false;
        }

        IInterpreter interpreter = interpretersByUserId.get(userId);
        if (null == interpreter) {
            return false;
        }

        IInterpretationLanguage oldFirstLang =
                (oldLan >= 0 && oldLan < allLanguages.size()) ? allLanguages.get(oldLan) : null;
        IInterpretationLanguage oldSecondLang =
                (newLan >= 0 && newLan < allLanguages.size()) ? allLanguages.get(newLan) : null;
        if (null == oldFirstLang || null == oldSecondLang) {
            return false;
        }

        int orignalLanId1 = interpreter.getLanguageID1();
        int originalLanId2 = interpreter.getLanguageID2();

        InterpreterInfo interpreterInfo = (InterpreterInfo) interpreter;
        String originalLanguage1 = interpreterInfo.getFirstLanguage();
        String originalLanguage2 = interpreterInfo.getSecondLanguage();

        interpreterInfo.setLanguages(oldLan, newLan, oldFirstLang.getLanguageAbbreviations(),
                oldSecondLang.getLanguageAbbreviations());
        // Before interpretation starts the change stays local and is sent with the whole roster by
        // startInterpretation.
        if (!isInterpretationStarted()) {
            return true;
        }

        boolean refreshed = pushInterpreterList();
        if (!refreshed) {
            interpreterInfo.setLanguages(orignalLanId1, originalLanId2, originalLanguage1,
                    originalLanguage2);
        }

        return refreshed;
    }

    @Override
    public boolean removeInterpreter(long userId) {
        if (!isInterpretationEnabled()) {
            return false;
        }

        if (!MeetingUserInfoHelper.isCurrentUserPinned()) {
            return false;
        }

        IInterpreter interpreter = interpretersByUserId.get(userId);
        if (null == interpreter) {
            return false;
        }
        interpreters.remove(interpreter);
        interpretersByUserId.remove(userId);
        if (isInterpretationStarted()) {
            boolean hasRemoved = pushInterpreterList();
            if (!hasRemoved) {
                interpreters.add(interpreter);
                interpretersByUserId.put(userId, interpreter);
                return false;
            }
        }
        return true;
    }

    @Override
    public void setEvent(IMeetingInterpretationControllerEvent event) {
        this.event = event;
    }

    @Override
    public MobileRTCSDKError setInterpreterActiveLan(int activeLanguage) {

        if (!isInterpretationEnabled()) {
            // interpretation is not supported
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }

        if (!isInterpretationStarted()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!isInterpreter()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }

        CmmUser currentUser = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
        if (null == currentUser) {
            // error user
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }

        // The roster is looked up by the current user's node id, so an entry parked under a
        // pending id is not found here.
        IInterpreter interpreter = interpretersByUserId.get(currentUser.getNodeId());
        if (null != interpreter
                && activeLanguage != interpreter.getLanguageID1()
                && activeLanguage != interpreter.getLanguageID2()) {
            // the language is not one of my interpreter languages
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }

        int nativeLanId = toNativeLanguageId(activeLanguage);
        if (-1 == nativeLanId) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }

        int sdkErrorCode = ZoomMeetingSDKInterpretationHelper.getInstance().enableInterpreterActiveLan(nativeLanId);
        if (!BridgeErrorCodeHelper.isSuccess(sdkErrorCode)) {
            ZMLog.e(LOG_TAG, "setInterpreterActiveLan error: " + sdkErrorCode);
        }
        return BridgeErrorCodeHelper.toSdkError(sdkErrorCode);
    }

    @Override
    public MobileRTCSDKError setInterpreterListenLan(int lanId) {
        if (!isInterpretationEnabled()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!isInterpretationStarted()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!isInterpreter()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        int nativeLanId = lanId;
        if (lanId != -1) {
            if (lanId == MAIN_AUDIO_LANGUAGE_ID) {
                // 10 is the native id of the main audio channel
                nativeLanId = 10;
            } else {
                nativeLanId = toNativeLanguageId(lanId);
                if (-1 == nativeLanId) {
                    return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
                }
            }
        }
        int sdkErrorCode = ZoomMeetingSDKInterpretationHelper.getInstance().setInterpreterListenLan(nativeLanId);
        if (!BridgeErrorCodeHelper.isSuccess(sdkErrorCode)) {
            ZMLog.e(LOG_TAG, "setInterpreterListenLan error: " + sdkErrorCode);
        }
        return BridgeErrorCodeHelper.toSdkError(sdkErrorCode);
    }

    @Override
    public MobileRTCSDKError startInterpretation() {

        if (null != interpreters && !interpreters.isEmpty()) {
            return startInterpretationList();
        }
        return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
    }

    @Override
    public MobileRTCSDKError stopInterpretation() {
        int sdkErrorCode = ZoomMeetingSDKInterpretationHelper.getInstance().stopInterpretation();
        if (!BridgeErrorCodeHelper.isSuccess(sdkErrorCode)) {
            ZMLog.e(LOG_TAG, "stopInterpretation error: " + sdkErrorCode);
        }
        return BridgeErrorCodeHelper.toSdkError(sdkErrorCode);
    }

    @Override
    public MobileRTCSDKError turnOffMajorAudio() {
        return setMajorAudioEnabled(false);
    }

    @Override
    public MobileRTCSDKError turnOnMajorAudio() {
        return setMajorAudioEnabled(true);
    }
}
