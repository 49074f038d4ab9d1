/*
 * Gives static access to two breakout-room services, IZmBOService and IZmNewBOService, which are
 * fetched lazily from MainThreadFacade and cached in static fields. Several calls pick a service
 * with isNewBoActive: the new service is used when new BO is enabled and the feature manager's BO
 * state is 2, and the old one otherwise. observeBoState and removeBoObserver choose by webinar
 * mode instead. Other calls always use just one of the services. Most delegating methods fill the
 * cache first, then fall back to false, 0, null or doing nothing when the service still cannot be
 * found, so callers never handle a null service.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ZmFeatureManager;
import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.plist.ZmPListMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.conference.jni.CmmMasterUserList;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.ZmBoMasterConfInst;

import java.util.Iterator;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.bo.IZmBOService;
import us.zoom.module.api.bo.IZmBaseBOService;
import us.zoom.module.api.bo.IZmNewBOService;

public class BoServiceHelper {

    private static final String TAG = "ZmBOHelper";
    /**
     * This field stays null until getBoService finds a service. A null lookup is not remembered,
     * so every later call tries the lookup again.
     */
    private static IZmBOService boService;
    /**
     * Cache for the new-BO service, filled by getNewBoService under the same retry-on-null rule as
     * boService.
     */
    private static IZmNewBOService newBoService;

    /**
     * Returns true as soon as the leave request has been handed to the chosen service. It returns
     * false only when that service cannot be resolved.
     */
    public static boolean leaveBo() {
        if (isNewBoActive()) {
            if (newBoService == null) {
                // The return value is ignored on purpose: the call fills the static field, and the
                // next line checks the field again.
                getNewBoService();
            }
            if (newBoService == null) {
                return false;
            }
            newBoService.leaveBO();
            return true;
        }
        if (boService == null) {
            getBoService();
        }
        if (boService == null) {
            return false;
        }
        boService.leaveBO();
        return true;
    }

    /**
     * The cheap state checks run before the service is consulted. Local state must be 1 or 3, and
     * BO state must be 2. For example, local state 2 returns false without touching the service.
     */
    public static boolean shouldShowNewBoJoinButton() {
        ZmFeatureManager featureManager = ConfInstMgr.getInstance().getFeatureManager();
        int localState = featureManager.getLocalState();
        if (localState != 1 && localState != 3) {
            return false;
        }
        if (featureManager.getBOState() != 2) {
            ZMLog.d("needShowNewBOJoinBtn", " !bo_status.started");
            return false;
        }
        if (newBoService == null) {
            getNewBoService();
        }
        // Reading the field once into a local makes the null check and the call use the same
        // reference.
        IZmNewBOService service = newBoService;
        return service != null && service.needShowNewBOJoinBtn();
    }

    public static void clickJoinBo() {
        if (isNewBoActive()) {
            if (newBoService == null) {
                getNewBoService();
            }
            if (newBoService == null) {
                return;
            }
            newBoService.onClickJoinBO();
            return;
        }
        if (boService == null) {
            getBoService();
        }
        if (boService == null) {
            return;
        }
        boService.onClickJoinBO();
    }

    /**
     * This always goes to the old service, even while new BO is active.
     */
    public static void requestForHelp() {
        if (boService == null) {
            getBoService();
        }
        if (boService == null) {
            return;
        }
        boService.requestForHelp();
    }

    public static boolean shouldShowEndAllBoPanel() {
        if (isNewBoActive()) {
            if (newBoService == null) {
                getNewBoService();
            }
            return newBoService != null && newBoService.showEndAllBOPanel();
        }
        if (boService == null) {
            getBoService();
        }
        return boService != null && boService.showEndAllBOPanel();
    }

    /**
     * index is passed to the service unchanged. The method returns null when the chosen service is
     * unavailable.
     */
    public static String getMyBoMeetingName(int index) {
        if (isNewBoActive()) {
            if (newBoService == null) {
                getNewBoService();
            }
            if (newBoService == null) {
                return null;
            }
            return newBoService.getMyBOMeetingName(index);
        }
        if (boService == null) {
            getBoService();
        }
        if (boService == null) {
            return null;
        }
        return boService.getMyBOMeetingName(index);
    }

    /**
     * Only the old service is asked, whatever the new-BO state is.
     */
    public static void checkBoStatus() {
        if (boService == null) {
            getBoService();
        }
        if (boService == null) {
            return;
        }
        boService.checkBOStatus();
    }

    /**
     * The service is chosen by the webinar setting, not by isNewBoActive. removeBoObserver uses
     * the same test, so an observer is removed from the same service it was registered with, as
     * long as the setting has not changed in between.
     */
    public static void observeBoState(FragmentActivity fragmentActivity) {
        ZMLog.d(TAG, "observe: ");
        if (ZmConfMultiInstHelper.getInstance().getDefaultSetting().isWebinar()) {
            if (newBoService == null) {
                getNewBoService();
            }
            if (newBoService == null) {
                return;
            }
            newBoService.observe(fragmentActivity);
            return;
        }
        if (boService == null) {
            getBoService();
        }
        if (boService == null) {
            return;
        }
        boService.observe(fragmentActivity);
    }

    /**
     * The feature lifecycle callbacks in this class (created, switch, begin switch, destroying and
     * prepare material) go only to the new service. They are silently dropped when that service is
     * unavailable.
     */
    public static void notifyFeatureCreated(boolean result, int featureType) {
        if (newBoService == null) {
            getNewBoService();
        }
        if (newBoService == null) {
            return;
        }
        newBoService.onFeatureCreated(result, featureType);
    }

    /**
     * The byte arrays are forwarded unchanged; this class neither reads nor copies them.
     */
    public static void notifySwitchFeature(byte[] firstData, byte[] secondData) {
        if (newBoService == null) {
            getNewBoService();
        }
        if (newBoService == null) {
            return;
        }
        newBoService.onSwitchFeature(firstData, secondData);
    }

    public static void notifyBeginSwitchFeature(byte[] firstData, byte[] secondData, byte[] thirdData) {
        if (newBoService == null) {
            getNewBoService();
        }
        if (newBoService == null) {
            return;
        }
        newBoService.onBeginSwitchFeature(firstData, secondData, thirdData);
    }

    /**
     * The master conference list must exist and hold at least two users, otherwise the result is
     * false. If getLeftUserById finds userId, the host role goes to the user at index 0 instead.
     * For example, if userId 7 is found there and user 0 has node ID 3, assignMasterConfHost(3) is
     * called. Otherwise userId is passed through unchanged.
     */
    public static boolean assignMasterHost(long userId) {
        if (boService == null) {
            getBoService();
        }
        if (boService == null) {
            return false;
        }
        CmmMasterUserList masterConfUserList = ZmBoMasterConfInst.getInstance().getMasterConfUserList();
        if (masterConfUserList != null && masterConfUserList.getUserCount() >= 2) {
            if (masterConfUserList.getLeftUserById(userId) != null) {
                CmmUser userAt = masterConfUserList.getUserAt(0);
                if (userAt == null) {
                    return false;
                }
                userId = userAt.getNodeId();
            }
            return boService.assignMasterConfHost(userId);
        }
        return false;
    }

    /**
     * This works like assignMasterHost, except that in the normal case the node ID comes from
     * cmmUser and userId serves only for the getLeftUserById check. cmmUser must be non-null
     * whenever that check misses, or getNodeId throws.
     */
    public static boolean assignMasterHostForUser(long userId, CmmUser cmmUser) {
        if (boService == null) {
            getBoService();
        }
        if (boService == null) {
            return false;
        }
        CmmMasterUserList masterConfUserList = ZmBoMasterConfInst.getInstance().getMasterConfUserList();
        if (masterConfUserList != null && masterConfUserList.getUserCount() >= 2) {
            long nodeId;
            if (masterConfUserList.getLeftUserById(userId) != null) {
                CmmUser userAt = masterConfUserList.getUserAt(0);
                if (userAt == null) {
                    return false;
                }
                nodeId = userAt.getNodeId();
            } else {
                nodeId = cmmUser.getNodeId();
            }
            return boService.assignMasterConfHost(nodeId);
        }
        return false;
    }

    /**
     * strictCheck is passed to the service unchanged. canBeAssignedHost calls this method with
     * false.
     */
    public static boolean canAssignHost(long userId, boolean strictCheck) {
        if (boService == null) {
            getBoService();
        }
        IZmBOService service = boService;
        if (service == null) {
            return false;
        }
        return service.canBeAssignedHost(userId, strictCheck);
    }

    public static boolean isAssignableOtherUser(CmmUser cmmUser) {
        // A user is a candidate only if it is non-null and none of the silent, H323, view-only,
        // pure call-in, MMR or multi-stream checks holds.
        boolean assignable = (cmmUser == null || cmmUser.inSilentMode() || cmmUser.isH323User() || cmmUser.isViewOnlyUserCanTalk() || cmmUser.isViewOnlyUser() || cmmUser.isPureCallInUser() || cmmUser.isMMRUser() || cmmUser.isMultiStreamUser()) ? false : true;
        if (boService == null) {
            getBoService();
        }
        // When the service is unavailable this strict check is skipped, so the result rests only
        // on the flag checks above and the GUID comparison below.
        if (assignable) {
            IZmBOService service = boService;
            if (service != null) {
                assignable = service.canBeAssignedHost(cmmUser.getNodeId(), true);
            }
        }
        if (!assignable) {
            return false;
        }
        CmmUser myself = ZmCmmUserMultiHelper.getInstance().getCurrentInstUserSetting().getMyself();
        if (myself == null) {
            return false;
        }
        // Equal GUIDs mean cmmUser is the current user, and a user is never reported as assignable
        // to themselves.
        return !StringUtils.safeString(cmmUser.getUserGUID()).equals(StringUtils.safeString(myself.getUserGUID()));
    }

    /**
     * Returns true at the first GUID in list whose user in the master list is in silent mode.
     * GUIDs with no matching user are skipped. The method returns false early when the current
     * user cannot admit, when there is no master list, or when list is empty.
     */
    public static boolean hasSilentUserByGuid(List<String> list, List<String> list2) {
        if (!ConfHelper.canCurrentUserAdmit()) {
            return false;
        }
        CmmMasterUserList masterConfUserList = ZmBoMasterConfInst.getInstance().getMasterConfUserList();
        if (masterConfUserList == null) {
            return false;
        }
        if (CollectionUtils.isEmpty(list)) {
            return false;
        }
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            CmmUser userByGuid = masterConfUserList.getUserByGuid(it.next());
            if (userByGuid != null && userByGuid.inSilentMode()) {
                return true;
            }
        }
        return false;
    }

    public static void clearBoUiProxyState() {
        if (newBoService == null) {
            getNewBoService();
        }
        if (newBoService == null) {
            return;
        }
        newBoService.clearBOUIProxyState();
    }

    public static void notifyFeatureDestroying(int featureType) {
        if (newBoService == null) {
            getNewBoService();
        }
        if (newBoService == null) {
            return;
        }
        newBoService.onFeatureDestroying(featureType);
    }

    public static void removeBoObserver(FragmentActivity fragmentActivity) {
        if (ZmConfMultiInstHelper.getInstance().getDefaultSetting().isWebinar()) {
            if (newBoService == null) {
                getNewBoService();
            }
            if (newBoService == null) {
                return;
            }
            newBoService.removeObserve(fragmentActivity);
            return;
        }
        if (boService == null) {
            getBoService();
        }
        if (boService == null) {
            return;
        }
        boService.removeObserve(fragmentActivity);
    }

    /**
     * Unlike assignMasterHost, this passes nodeId straight to the service, with no user-count or
     * left-user check.
     */
    public static boolean assignHostByNodeId(long nodeId) {
        if (boService == null) {
            getBoService();
        }
        IZmBOService service = boService;
        return service != null && service.assignMasterConfHost(nodeId);
    }

    /**
     * Returns 0 when the new service is unavailable, which callers cannot tell apart from a
     * service result of 0.
     */
    public static long getMainUserId(long userId) {
        if (newBoService == null) {
            getNewBoService();
        }
        return newBoService == null ? 0L : newBoService.getMainUserId(userId);
    }

    public static void closeAllBoUi() {
        if (boService == null) {
            getBoService();
        }
        if (boService == null) {
            return;
        }
        boService.closeAllBOUI();
    }

    public static void prepareFeatureMaterial(int featureType) {
        if (newBoService == null) {
            getNewBoService();
        }
        if (newBoService == null) {
            return;
        }
        newBoService.onPrepareFeatureMaterial(featureType);
    }

    /**
     * The join index is turned into a node ID by the new service, and that node is then looked up
     * in the default instance's user list. A node ID of 0 or below counts as not found and yields
     * null.
     */
    public static CmmUser getUserByJoinIndex(long joinIndex) {
        if (newBoService == null) {
            getNewBoService();
        }
        if (newBoService == null) {
            return null;
        }
        long userByUniqueJoinIndexNodeId = newBoService.getUserByUniqueJoinIndexNodeId(joinIndex);
        if (userByUniqueJoinIndexNodeId > 0) {
            return ZmPListMultiInstHelper.getInstance().getDefaultSettings().getDefaultInst()
                    .getUserById(userByUniqueJoinIndexNodeId);
        }
        return null;
    }

    public static boolean endAllBo() {
        if (isNewBoActive()) {
            if (newBoService == null) {
                getNewBoService();
            }
            if (newBoService == null) {
                return false;
            }
            return newBoService.endAllBO();
        }
        if (boService == null) {
            getBoService();
        }
        if (boService == null) {
            return false;
        }
        return boService.endAllBO();
    }

    /**
     * The count comes only from the new service and is 0 when that service is unavailable.
     */
    public static int getAttendeeCount() {
        if (newBoService == null) {
            getNewBoService();
        }
        if (newBoService == null) {
            return 0;
        }
        return newBoService.getAttendeeCountInNewBo();
    }

    /**
     * A missing service is reported through ErrorReporter instead of throwing, so the native
     * handle is simply not passed on.
     */
    public static void initBo(long nativeHandle) {
        if (boService == null) {
            getBoService();
        }
        if (boService == null) {
            ErrorReporter.reportError("initBO");
        } else {
            boService.ininJni(nativeHandle);
        }
    }

    /**
     * MainThreadFacade is queried only while the cache is empty. Once a service is found, it is
     * reused for the rest of the process.
     */
    private static IZmBOService getBoService() {
        if (boService == null) {
            boService = MainThreadFacade.getInstance().getService(IZmBOService.class);
        }
        return boService;
    }

    /**
     * Returns null unless the state object is a JoinOrLeaveStateListener.
     */
    public static JoinOrLeaveStateListener getJoinLeaveState() {
        if (newBoService == null) {
            getNewBoService();
        }
        if (newBoService == null) {
            return null;
        }
        Object joinOrLeaveState = newBoService.getJoinOrLeaveState();
        if (!(joinOrLeaveState instanceof JoinOrLeaveStateListener)) {
            return null;
        }
        return (JoinOrLeaveStateListener) joinOrLeaveState;
    }

    private static IZmNewBOService getNewBoService() {
        if (newBoService == null) {
            newBoService = MainThreadFacade.getInstance().getService(IZmNewBOService.class);
        }
        return newBoService;
    }

    /**
     * Falls back to 0 seconds when the new service cannot be resolved.
     */
    public static int getConfigCountdownSeconds() {
        if (newBoService == null) {
            getNewBoService();
        }
        if (newBoService == null) {
            return 0;
        }
        return newBoService.getSecondsForConfigsCountdown();
    }

    /**
     * This comes only from the old service and falls back to 0 when that service is unavailable.
     */
    public static int getStopWaitingSeconds() {
        if (boService == null) {
            getBoService();
        }
        if (boService == null) {
            return 0;
        }
        return boService.getStopWaitingSeconds();
    }

    public static String getSwitchToGrRoomName() {
        if (newBoService == null) {
            getNewBoService();
        }
        if (newBoService == null) {
            return null;
        }
        return newBoService.getSwitchToGRRoomName();
    }

    /**
     * The answer comes from whichever service isNewBoActive selects. isBoHost returns this same
     * value.
     */
    public static boolean isBoController() {
        if (isNewBoActive()) {
            if (newBoService == null) {
                getNewBoService();
            }
            if (newBoService == null) {
                return false;
            }
            return newBoService.isBOController();
        }
        if (boService == null) {
            getBoService();
        }
        if (boService == null) {
            return false;
        }
        return boService.isBOController();
    }

    public static boolean isBoJoinButtonNeedShow() {
        if (boService == null) {
            getBoService();
        }
        IZmBOService service = boService;
        return service != null && service.isBOJoinButtonNeedShow();
    }

    public static boolean isBoStarted() {
        if (boService == null) {
            getBoService();
        }
        IZmBOService service = boService;
        return service != null && service.isBOStarted();
    }

    public static boolean isBoStartedAndUnassigned() {
        if (boService == null) {
            getBoService();
        }
        IZmBOService service = boService;
        return service != null && service.isBOStartedAndUnassigned();
    }

    public static boolean isBackToMainSessionEnabled() {
        if (isNewBoActive()) {
            if (newBoService == null) {
                getNewBoService();
            }
            IZmBaseBOService service = newBoService;
            return service != null && service.isBackToMainSessionEnabled();
        }
        if (boService == null) {
            getBoService();
        }
        IZmBOService service = boService;
        return service != null && service.isBackToMainSessionEnabled();
    }

    public static boolean isBoHost() {
        return isBoController();
    }

    /**
     * Going back is offered only inside a BO meeting, and then only if returning to the main
     * session is enabled or the user controls BO. For example, a controller in a BO with return
     * disabled still gets true.
     */
    public static boolean isBoBackAvailable() {
        if (!isInBoMeeting()) {
            return false;
        }
        return isBackToMainSessionEnabled() || isBoController();
    }

    /**
     * The service is asked only when ConfHelper reports that meeting focus is suppressed;
     * otherwise the result is false.
     */
    public static boolean isHostInThisBo() {
        if (!ConfHelper.isMeetingFocusSuppressed()) {
            return false;
        }
        if (boService == null) {
            getBoService();
        }
        IZmBOService service = boService;
        return service != null && service.isHostInThisBoMeeting();
    }

    public static boolean isInBoMeeting() {
        if (isNewBoActive()) {
            if (newBoService == null) {
                getNewBoService();
            }
            IZmBaseBOService service = newBoService;
            return service != null && service.isInBOMeeting();
        }
        if (boService == null) {
            getBoService();
        }
        IZmBaseBOService baseService = boService;
        return baseService != null && baseService.isInBOMeeting();
    }

    /**
     * This reads the feature manager directly and does not need either service to be resolved.
     */
    public static boolean isInNewBoMeeting() {
        return ConfInstMgr.getInstance().getFeatureManager().isInNewBOMeeting();
    }

    /**
     * True for any local state other than 0 and 1. For example, state 1 gives false here, even
     * though shouldShowNewBoJoinButton accepts state 1.
     */
    public static boolean hasActiveLocalState() {
        int localState = ConfInstMgr.getInstance().getFeatureManager().getLocalState();
        return (localState == 0 || localState == 1) ? false : true;
    }

    /**
     * Returns false when there is no default conference context.
     */
    public static boolean isNewBoEnabled() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return false;
        }
        return confContext.isNewBOEnabled();
    }

    /**
     * This is the routing key for methods that use both services. For example, new BO enabled with
     * BO state 1 sends calls to the old service.
     */
    public static boolean isNewBoActive() {
        if (!isNewBoEnabled()) {
            return false;
        }
        return ConfInstMgr.getInstance().getFeatureManager().getBOState() == 2;
    }

    public static boolean isParticipantsChooseRoomEnabled() {
        if (boService == null) {
            getBoService();
        }
        IZmBOService service = boService;
        return service != null && service.isParticipantsChooseRoomEnabled();
    }

    public static boolean isSwitchingFromNewBoToGr() {
        if (newBoService == null) {
            getNewBoService();
        }
        IZmNewBOService service = newBoService;
        return service != null && service.isSwitchingFromNewBOToGR();
    }

    public static boolean canBeAssignedHost(long userId) {
        return canAssignHost(userId, false);
    }
}
