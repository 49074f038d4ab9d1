/*
 * Static helpers answer questions about the running meeting and the local user. Many read a flag
 * from the default conference context or status held by ConfInstMgr, from the current user
 * returned by CmmUserProvider, from the scene instance's user setting in ZmCmmUserMultiHelper, or
 * from the Q&A component, and many answer false or null when that object is missing. Several
 * checks build on one another; for example, isFocusModeActive combines isMyselfHostCoHostInstance,
 * isWebinar and isMeetingFocusSuppressed. A few methods act rather than query: they report the
 * network type, stop the live stream or revoke a user's live stream privilege. The only shared
 * mutable state is cachedBranding, which isBrandingMeeting fills once the instance control reports
 * ready.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import android.annotation.SuppressLint;
import android.content.Context;

import com.belrozo.videobox.confapp.CmmConfAppMgr;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmUser;
import us.zoom.feature.bo.BOMgr;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.bo.BOManager;
import us.zoom.libtools.ZmBaseApplication;

@SuppressLint({"MissingPermission"})
public class ConfHelper {
    private static final String TAG = "ZmConfHelper";
    // Branding cache: -1 means not yet known, 1 means a branding meeting and 0 means not. Only
    // isBrandingMeeting writes it, and nothing in this class resets it to -1.
    private static int cachedBranding = -1;

    public static boolean isOneQuestionOnceAllowed() {
        IDefaultConfStatus defaultConfStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        return defaultConfStatus != null ? defaultConfStatus.isAllowShowOneQuestionOnceEnable() : false;
    }

    public static boolean isSignLanguageInterpreter() {
        CmmUser myself = CmmUserProvider.getMyself2();
        return myself != null ? myself.isSignLanguageInterpreter() : false;
    }

    public static boolean isAdvancedPollSupported() {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        return defaultConfContext != null ? defaultConfContext.isSupportAdvancedPollEnabled() : false;
    }

    public static boolean isWebinar() {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        return defaultConfContext != null ? defaultConfContext.isWebinar() : false;
    }

    // Unlike isWebinar, this answers false whenever the default context is missing or has the app
    // sidecar off, and only then asks ZmConfMultiInstHelper about the current meeting, so a
    // webinar with the sidecar off still gives false.
    public static boolean isCurrentMeetingWebinar() {
        if (!isZappSidecarEnabled()) {
            return false;
        }
        ZmConfMultiInstHelper confInstHelper = ZmConfMultiInstHelper.getInstance();
        return confInstHelper.isCurrentMeetingIsWebinar();
    }

    // All three must hold: the default context says webinar, ViewOnlyMeetingUtils reports a
    // view-only meeting, and the meeting item's wait status equals 3. A missing context or meeting
    // item gives false before any of them is read.
    public static boolean isWebinarWaitingForHost() {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext == null) {
            return false;
        }
        MeetingInfoProtos.MeetingInfoProto curMeetingItem = defaultConfContext.getMeetingItem();
        if (curMeetingItem == null) {
            return false;
        }
        int meetingWaitStatus = curMeetingItem.getMeetingWaitStatus();
        return defaultConfContext.isWebinar() && ViewOnlyMeetingUtils.isViewOnlyMeeting2() && meetingWaitStatus == 3;
    }

    // Shared by isCurrentMeetingWebinar and isSidecarCtaEnabled; each call reads the flag afresh
    // and logs it under TAG.
    private static boolean isZappSidecarEnabled() {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext == null) {
            return false;
        }
        boolean isZappSidecarEnabled = defaultConfContext.isZappSidecarEnabled();
        ZMLog.i(TAG, StringConcatHelper.concat("isZappSidecarEnabled: ", isZappSidecarEnabled));
        return isZappSidecarEnabled;
    }

    public static boolean isMyIdpAuthRequired() {
        // Passes instance type 1, which takes the default-context branch of
        // isMyIdpAuthRequiredForInst, just as any type other than 5 would.
        return isMyIdpAuthRequiredForInst(1);
    }

    public static boolean isInSilentMode() {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext == null) {
            return false;
        }
        return defaultConfContext.inSilentMode();
    }

    public static boolean needPromptViewBOActDisclaimer() {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext != null) {
            return defaultConfContext.needPromptViewBOActDisclaimer();
        }
        return false;
    }

    public static boolean isFocusModeActive() {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        // Every gate must pass in order: a context with focus mode enabled, a default instance
        // that reports isMMRSupportMeetingFocusMode and is not ending focus mode, myself as host
        // or co-host in the scene instance, and not a webinar. The || chain stops at the first
        // failing gate, so a null context is caught before any call on it. Even then, breakout
        // meetings turn it off through isMeetingFocusSuppressed.
        if (defaultConfContext == null || !defaultConfContext.isEnableMeetingFocusMode() || !ConfInstMgr.getInstance().getDefaultConfInst().isMMRSupportMeetingFocusMode() || ConfInstMgr.getInstance().getDefaultConfInst().isFocusModeEnding() || !isMyselfHostCoHostInstance() || isWebinar()) {
            return false;
        }
        return !isMeetingFocusSuppressed();
    }

    public static void updateAndroidNetworkType() {
        int i;
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return;
        }
        int networkType = NetworkUtils.getNetworkType(context);
        // Maps the value from NetworkUtils to the one handed to the conference instance: 0 gives
        // 0, 1 gives 2, 2 and 3 both give 3, and 4 gives 1. Any other value, say 7, falls to the
        // inner test and gives 0.
        if (networkType == 0) {
            i = 0;
        } else if (networkType == 1) {
            i = 2;
        } else if (networkType == 2) {
            i = 3;
        } else if (networkType != 3) {
            i = networkType != 4 ? 0 : 1;
        } else {
            i = 3;
        }
        // The mapped value goes out with a fixed second argument of 0.
        ConfInstMgr.getInstance().getDefaultConfInst().setAndroidNetworkType(i, 0);
    }

    public static void stopLiveStream() {
        IDefaultConfStatus defaultConfStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        // stopLive is called only while isLiveOn reports true, so calling this with no stream
        // running does nothing.
        if (defaultConfStatus != null && defaultConfStatus.isLiveOn()) {
            defaultConfStatus.stopLive();
        }
    }

    public static ZoomQABuddy getQABuddyByNodeId(long nodeId) {
        ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
        if (qaComponent == null) {
            return null;
        }
        return qaComponent.getBuddyByNodeID(nodeId);
    }

    // False both when no buddy exists for the node and when its role differs; the role is compared
    // as a plain int.
    public static boolean isQABuddyOfRole(int role, long nodeId) {
        ZoomQABuddy buddy = getQABuddyByNodeId(nodeId);
        return buddy != null && buddy.getRole() == role;
    }

    public static ZoomQABuddy getQABuddyByNodeIdOrId(long nodeId, String buddyId) {
        ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
        if (qaComponent == null) {
            return null;
        }
        ZoomQABuddy buddyByNodeID = qaComponent.getBuddyByNodeID(nodeId);
        // The node ID lookup wins, and the string ID is tried only when that lookup finds nothing
        // and buddyId is non-empty. For example, node 42 with no buddy and id "abc" falls through
        // to getBuddyByID("abc"), while an empty id returns the null node result.
        if (buddyByNodeID != null || StringUtils.isEmptyOrNull(buddyId)) {
            return buddyByNodeID;
        }
        return qaComponent.getBuddyByID(buddyId);
    }

    // With the filter on, EmojiUtils replaces flags with checkboxes; otherwise
    // StringUtils.safeString handles the text, so the emoji replacement runs only where
    // isFilterTWEmojiEnabled allows.
    public static String filterIllegalEmoji(String text) {
        if (isFilterTWEmojiEnabled()) {
            return EmojiUtils.replaceFlagWithCheckbox(text);
        }
        return StringUtils.safeString(text);
    }

    // Only type 5 reads the context of its own instance through ConfInstMgr.getConfInst. Every
    // other type, 1 included, reads the default context, so the argument matters only for 5.
    public static boolean isMyIdpAuthRequiredForInst(int confInstType) {
        if (confInstType == 5) {
            CmmConfContext confContext = ConfInstMgr.getInstance().getConfInst(confInstType).getConfContext();
            if (confContext == null) {
                return false;
            }
            return confContext.needAuthenticateMyIdp();
        }
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext == null) {
            return false;
        }
        return defaultConfContext.needAuthenticateMyIdp();
    }

    public static boolean isGreenRoomActive() {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext == null) {
            return false;
        }
        // Requires a webinar with the green room enabled, and then either being in the green room
        // now or being host or co-host in the scene instance, so hosts count even while not in the
        // green room.
        return isWebinar() && defaultConfContext.isGREnable() && (defaultConfContext.isInGreenRoom() || isMyselfHostCoHostInstance());
    }

    public static boolean isHighlightedGuest(CmmUser cmmUser) {
        if (cmmUser == null) {
            return false;
        }
        // Talking view-only users are judged through their Q&A buddy, found by node ID, and are
        // not highlighted if none exists. Other users need the feature on, a guest flag on the
        // user, and a viewer who is not a guest; a guest viewer never sees highlights.
        if (cmmUser.isViewOnlyUserCanTalk()) {
            return isHighlightedGuestNode(cmmUser.getNodeId());
        }
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        return (defaultConfContext == null || !defaultConfContext.isHighlightGuestFeatureEnabled() || !cmmUser.isGuest() || defaultConfContext.amIGuest()) ? false : true;
    }

    public static boolean isHighlightedGuestBuddy(ZoomQABuddy zoomQABuddy) {
        if (zoomQABuddy == null) {
            return false;
        }
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        return (defaultConfContext == null || !defaultConfContext.isHighlightGuestFeatureEnabled() || !zoomQABuddy.isGuest() || defaultConfContext.amIGuest()) ? false : true;
    }

    private static boolean isHighlightedGuestNode(long nodeId) {
        ZoomQABuddy qABuddyByNodeId = getQABuddyByNodeId(nodeId);
        if (qABuddyByNodeId == null) {
            return false;
        }
        return isHighlightedGuestBuddy(qABuddyByNodeId);
    }

    public static boolean isMySelfDisplayAsHost2() {
        return ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().isMySelfDisplayAsHost();
    }

    public static void revokeLiveStreamPrivilege(long j) {
        IDefaultConfStatus defaultConfStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (defaultConfStatus != null) {
            defaultConfStatus.changeLocalLiveStreamPrivilege(j, false);
        }
    }

    public static boolean isMyselfHostCoHostInstance() {
        return ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().isMyselfHostCoHost();
    }

    // A missing default context counts as not silent here, so readiness and the direct-share
    // client check decide alone.
    public static boolean canUseMeetingUi() {
        if (!ConfInstMgr.getInstance().getInstanceCtrl().isReady()) {
            return false;
        }
        if (isInSilentModeNow()) {
            return false;
        }
        return !ZmCommonShareUtils.isDirectShareClient();
    }

    public static boolean isMasterOrCoHost(int confInstType, long userId) {
        // The master host test comes first. isCoHostOrBOModerator refuses the master host, so the
        // two halves never both answer true for one user.
        return isMasterConfHost(confInstType, userId) || isCoHostOrBOModerator(confInstType, userId);
    }

    public static boolean isCoHostOrBOModerator(int confInstType, long userId) {
        IConfInst confInst = ConfInstMgr.getInstance().getConfInst(confInstType);
        IConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus(confInstType);
        // User 0 and a missing status give false. A master host gives false even when also marked
        // co-host, and so does a user unknown to the instance.
        if (confStatus != null && userId != 0) {
            if (confStatus.isMasterConfHost(userId)) {
                return false;
            }
            CmmUser userById = confInst.getUserById(userId);
            if (userById == null) {
                return false;
            }
            if (userById.isCoHost() || userById.isBOModerator()) {
                return true;
            }
        }
        return false;
    }

    public static boolean canCurrentUserAdmit() {
        CmmUser myself = CmmUserProvider.getMyself2();
        IDefaultConfStatus defaultConfStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (myself == null || defaultConfStatus == null) {
            return false;
        }
        boolean isHostOrCoHost = myself.isHostCoHost() || myself.isBOModerator();
        boolean inSilentMode = myself.inSilentMode();
        // A host, co-host or breakout moderator admits directly unless in silent mode. Anyone
        // else, a silent host included, falls back to canIAdmitOthersWhenNoHost.
        if (isHostOrCoHost && !inSilentMode) {
            return true;
        }
        return defaultConfStatus.canIAdmitOthersWhenNoHost();
    }

    public static int countAttendeesExcludingHost() {
        CmmUserList userList = ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().getUserList();
        if (userList == null) {
            return 0;
        }
        int userCount = userList.getUserCount();
        int count = 0;
        // Counts users who are not silent, not view-only and not host; a co-host counts only
        // without the 33554432 capability bit. For example, a host, a plain attendee, a co-host
        // without the bit and a co-host with it give 2.
        for (int i = 0; i < userCount; i++) {
            CmmUser userAt = userList.getUserAt(i);
            if (userAt != null && !userAt.inSilentMode() && !userAt.isViewOnlyUser() && !userAt.isHost() && (!userAt.isCoHost() || (userAt.getClientCapability() & 33554432) == 0)) {
                count++;
            }
        }
        return count;
    }

    public static boolean isMySelfDisplayAsCoHost2() {
        return ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().isMySelfDisplayAsCoHost();
    }

    public static boolean isSameUser(int confInstType, long userId, int otherConfInstType, long otherUserId) {
        // Different instance types are never the same user; otherwise the engine's isSameUser
        // decides, with false when that instance has no status.
        if (confInstType != otherConfInstType) {
            return false;
        }
        IConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus(confInstType);
        return confStatus != null && confStatus.isSameUser(confInstType, userId, otherConfInstType, otherUserId);
    }

    public static boolean isCombineWaitingRoomEnabled() {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        return defaultConfContext != null && defaultConfContext.isCombineWaitingForHostAndWaitingRoomEnabled();
    }

    public static boolean isMasterConfHost(int confInstType, long userId) {
        IConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus(confInstType);
        if (confStatus == null) {
            return false;
        }
        return confStatus.isMasterConfHost(userId);
    }

    public static boolean isUserInList(int instType, long userId, UserInstTypeInfos infos) {
        if (userId == 0) {
            return false;
        }
        if (instType != infos.getInstType()) {
            return false;
        }
        IConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus(instType);
        // A user matches an entry when the IDs are equal or, if the status exists, when the engine
        // says the two IDs are the same user. ID 0 and a different instance type never match. For
        // example, entries {9} and user 9 match on equality alone.
        for (Long id : infos.getUserIds()) {
            long longValue = id;
            if (longValue == userId || (confStatus != null && confStatus.isSameUser(instType, longValue, instType, userId))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMyself(ShareSourceInfo shareSourceInfo) {
        // Uses the share source's own instance type to choose which status answers isMyself.
        IConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus(shareSourceInfo.getConfInstType());
        if (confStatus == null) {
            return false;
        }
        return confStatus.isMyself(shareSourceInfo.getUserId());
    }

    public static ZoomQABuddy getQABuddyByID(String buddyId) {
        ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
        if (qaComponent == null) {
            return null;
        }
        // An empty or null ID returns null before the component is asked.
        if (StringUtils.isEmptyOrNull(buddyId)) {
            return null;
        }
        return qaComponent.getBuddyByID(buddyId);
    }

    public static boolean isViewOnlyUser() {
        CmmUser myself = CmmUserProvider.getMyself2();
        return myself != null && myself.isViewOnlyUser();
    }

    public static boolean isBOModerator() {
        CmmUser myself = CmmUserProvider.getMyself2();
        return myself != null && myself.isBOModerator();
    }

    public static boolean isBrandingMeeting() {
        int i;
        // While the cache holds -1, the context is read on each call, and the answer is stored
        // only once the instance control is ready. For example, a branding meeting read before
        // ready returns true without caching; the first call after ready stores 1, which later
        // calls return without reading the context.
        if (cachedBranding == -1) {
            IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
            if (defaultConfContext == null) {
                return false;
            }
            if (defaultConfContext.isBrandingMeeting()) {
                i = 1;
            } else {
                i = 0;
            }
            // only cache the result once the instance control is ready
            if (!ConfInstMgr.getInstance().getInstanceCtrl().isReady()) {
                return i != 0;
            }
            cachedBranding = i;
        }
        if (cachedBranding == 1) {
            return true;
        }
        return false;
    }

    public static boolean isSceneMyselfHostCoHost() {
        return ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().isMyselfHostCoHost();
    }

    public static boolean isMeetingQAEnabled() {
        IDefaultConfStatus defaultConfStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        return defaultConfStatus != null && defaultConfStatus.isMeetingQAEnabled();
    }

    public static boolean isQandaOff() {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        return defaultConfContext != null && defaultConfContext.isQANDAOFF();
    }

    public static boolean isAllowDisplayQuestionInRandomOrder() {
        IDefaultConfStatus defaultConfStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        return defaultConfStatus != null && defaultConfStatus.isAllowDisplayQuestionInRandomOrderEnable();
    }

    public static boolean isAllowShowAnswerToAll() {
        IDefaultConfStatus defaultConfStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        return defaultConfStatus != null && defaultConfStatus.isAllowShowAnswerToAllEnable();
    }

    public static boolean isE2EEncMeeting() {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        return defaultConfContext != null && defaultConfContext.isE2EEncMeeting();
    }

    public static boolean isFilterTWEmojiEnabled() {
        // Outside the Greater China region this is false without reading the context; inside it,
        // each call logs and then reads the context flag.
        if (!RegionUtils.isGreaterChinaRegion()) {
            return false;
        }
        ZMLog.i(TAG, "isFilterIllegalEmojiEnabled in isConfApp", new Object[0]);
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext != null) {
            return defaultConfContext.isFilterTWEmojiEnabled();
        }
        return false;
    }

    public static boolean isPollingLegalNoticeAvailable() {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        return defaultConfContext != null && defaultConfContext.isPollingLegalNoticeAvailable();
    }

    public static boolean isConfAppListUpdated() {
        // While joining or in the green room, or while a breakout local state is active, the
        // answer is false and the app manager is not asked.
        if (!GRMgr.getInstance().isJoiningOrInGreenRoom() && !BoServiceHelper.hasActiveLocalState()) {
            CmmConfAppMgr confAppMgr = ConfAppUtil.getConfAppMgr2();
            if (confAppMgr == null) {
                return false;
            }
            return confAppMgr.isConfAppListUpdated();
        }
        ZMLog.i(TAG, "isConfAppListUpdated, isJoiningOrInGreenRoom or isJoiningOrInNewBOSession", new Object[0]);
        return false;
    }

    public static boolean isMeetingFocusSuppressed() {
        // True when BoServiceHelper reports either a new breakout meeting or a breakout meeting;
        // isFocusModeActive uses this as its last gate.
        if (BoServiceHelper.isInNewBoMeeting()) {
            return true;
        }
        return BoServiceHelper.isInBoMeeting();
    }

    public static boolean isSlowNetworkType() {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return false;
        }
        int networkType = NetworkUtils.getNetworkType(context);
        // Types 2 and 3 count as slow; they are the same two NetworkUtils values that
        // updateAndroidNetworkType maps to 3.
        if (networkType == 2 || networkType == 3) {
            return true;
        }
        return false;
    }

    public static boolean isInSilentModeNow() {
        // Reads the same context flag as isInSilentMode; canUseMeetingUi calls this one.
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext == null) {
            return false;
        }
        return defaultConfContext.inSilentMode();
    }

    public static boolean isLiveStreamOn() {
        IDefaultConfStatus defaultConfStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (defaultConfStatus != null && defaultConfStatus.isLiveOn()) {
            return true;
        }
        // When the conference status is not live, this falls back to local streaming. Myself is
        // taken from the current instance but the user list from the scene instance, and either my
        // own local stream or any local-streaming user in that list makes it true.
        CmmUser myself = ZmCmmUserMultiHelper.getInstance().getCurrentInstUserSetting().getMyself();
        CmmUserList userList = ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().getUserList();
        if (myself == null || userList == null) {
            return false;
        }
        ZMLog.d(TAG, LogMessageBuilder.logAndBuild(TAG, LogMessageBuilder.logAndBuild(TAG, StringBuilderHelper.createStringBuilder("isLiveStreamOn: myself.isLocalLiveStreaming: ").append(myself.isLocalLiveStreaming()).toString(), new Object[0], "isLiveStreamOn: myself.getLocalLiveStreamInfo: ").append(myself.getLocalLiveStreamInfo()).toString(), new Object[0], "isLiveStreamOn: list.getLocalLiveStreamUserCount: ").append(userList.getLocalLiveStreamUserCount()).toString());
        if (myself.isLocalLiveStreaming() || userList.getLocalLiveStreamUserCount() > 0) {
            return true;
        }
        return false;
    }

    public static boolean isLaunchedFromSpecialReason() {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext == null) {
            return false;
        }
        int launchReason = defaultConfContext.getLaunchReason();
        // Only launch reasons 10 and 11 count; any other reason, or a missing context, gives
        // false.
        if (launchReason == 10 || launchReason == 11) {
            return true;
        }
        return false;
    }

    public static boolean amIGuest() {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        return defaultConfContext != null && defaultConfContext.amIGuest();
    }

    public static boolean isMyselfByInst(int confInstType, long userId) {
        // Asks the chosen instance's status, unlike isMyself, which takes the type from a share
        // source.
        IConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus(confInstType);
        return confStatus != null && confStatus.isMyself(userId);
    }

    public static boolean isInBOMeeting() {
        BOMgr boMgr = BOManager.getInstance().getBOMgr();
        return boMgr != null && boMgr.isInBOMeeting();
    }

    // Hosts, co-hosts and breakout moderators see the users put on hold.
    public static boolean canSeeOnHoldUsers() {
        CmmUser myself = CmmUserProvider.getMyself2();
        return myself != null && (myself.isHostCoHost() || myself.isBOModerator());
    }

    public static boolean isMyselfHost() {
        CmmUser myself = CmmUserProvider.getMyself2();
        return myself != null && myself.isHost();
    }

    public static boolean isCoHost() {
        CmmUser myself = CmmUserProvider.getMyself2();
        return myself != null && myself.isCoHost();
    }

    // In a webinar everyone but the view-only attendees is a panelist.
    public static boolean isPanelist() {
        return isWebinar() && !isViewOnlyUser();
    }

    public static boolean isGRHost() {
        // Needs GRMgr to report being in the green room and myself to be host; a co-host gives
        // false.
        return GRMgr.getInstance().isInGR() && isMyselfHost();
    }

    public static boolean isConfReady() {
        return ConfInstMgr.getInstance().getInstanceCtrl().isReady();
    }

    public static boolean isAnonymousPolling() {
        PollSession poll = PollingManager.getInstance().getActivePoll();
        // No active poll from PollingManager means false.
        return poll != null && poll.isAnonymous();
    }

    // View-only attendees run the meeting in restricted mode.
    public static boolean isRestrictedMode() {
        return isViewOnlyUser();
    }

    // A user has a share source while one of the share slots holds that user.
    public static boolean hasShareSource(int confInstType, long userId) {
        // Checks the two ShareUiNotifier states, false then true, and compares instance type and
        // user ID by plain equality, without the engine's isSameUser that isUserInList uses.
        for (boolean attendee : new boolean[] {false, true}) {
            ShareSourceInfo info = ShareUiNotifier.getInstance().getState(attendee);
            if (info != null && info.getConfInstType() == confInstType && info.getUserId() == userId) {
                return true;
            }
        }
        return false;
    }

    // View-only attendees may talk only when the meeting allows it.
    public static boolean isTalkRestricted() {
        CmmUser myself = CmmUserProvider.getMyself2();
        // A user who is not view-only is never talk-restricted here, and a missing myself gives
        // false.
        return myself != null && myself.isViewOnlyUser() && !myself.isViewOnlyUserCanTalk();
    }

    public static boolean isHost(int instType, long userId) {
        // Only the user lookup is null-checked. The user must carry the host flag, so a co-host
        // gives false.
        CmmUser user = ConfInstMgr.getInstance().getConfInst(instType).getUserById(userId);
        return user != null && user.isHost();
    }

    public static boolean isCohost(int instType, long userId) {
        // Reads only the co-host flag of that instance's user.
        CmmUser user = ConfInstMgr.getInstance().getConfInst(instType).getUserById(userId);
        return user != null && user.isCoHost();
    }

    // The sidecar's call-to-action list comes with the app sidecar.
    public static boolean isSidecarCtaEnabled() {
        return isZappSidecarEnabled();
    }

    public static boolean shouldShowNameTag() {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        return defaultConfContext != null && defaultConfContext.isNameTagEnabled();
    }

    /** The archive disclaimer comes first: while the engine still prompts it, the live stream one waits. */
    public static boolean isDisclaimerShown() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        return confContext != null && confContext.needPromptArchiveDisclaimer();
    }

    /** The raise-hand tip stays for a host or co-host (it lists the raised hands); others' closes with the rest. */
    public static boolean isRaiseHandTipDismissible() {
        // Follows the scene instance's user setting, not the CmmUserProvider user that isCoHost
        // and isMyselfHost read.
        return !isSceneMyselfHostCoHost();
    }
}
