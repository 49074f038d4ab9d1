/*
 * Static helpers that read and change breakout state through the BOManager singleton's BOMgr,
 * which each helper fetches again on every call. A missing BOMgr gives false, 0, null, an empty
 * string, or status 1 from getBoStatus, and the void helpers then do nothing; isBoEnabled still
 * returns true for a host display. Several helpers build on one another. isBoActiveState and
 * isBoRunning read getBoStatus, isBoPendingStart and canJoinBo combine controller, status and
 * count checks, and startBoIfNeeded goes through tryStartBo. getBoUserName and getBoHostName read
 * the master conference instance instead of BOMgr.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.CmmMasterUserList;
import com.belrozo.videobox.conference.jni.confinst.ZmBoMasterConfInst;

import java.util.List;

import us.zoom.feature.bo.BOManager;
import us.zoom.feature.bo.BOMgr;
import us.zoom.feature.bo.BOObject;
import us.zoom.feature.bo.BOUser;

public class BoUtils {
    /**
     * An empty or null jid, a missing manager or an unknown jid each give an empty string rather
     * than null.
     */
    public static String getBoName(String boJid) {
        if (StringUtils.isEmptyOrNull(boJid)) {
            return "";
        } else {
            BOMgr manager = BOManager.getInstance().getBOMgr();
            if (manager == null) {
                return "";
            } else {
                BOObject boObject = manager.getBOObjectById(boJid);
                return boObject == null ? "" : boObject.getName();
            }
        }
    }

    /**
     * The int is passed to the index lookup, not to the jid lookup used by getBoName.
     */
    public static BOObject getBoObject(int boId) {
        BOMgr manager = BOManager.getInstance().getBOMgr();
        return manager != null ? manager.getBOObjectByIndex(boId) : null;
    }

    /**
     * Host display returns true before the manager is read, so a host sees breakouts as enabled
     * even when there is no BOMgr.
     */
    public static boolean isBoEnabled() {
        if (ConfHelper.isMySelfDisplayAsHost2()) {
            return true;
        }
        BOMgr manager = BOManager.getInstance().getBOMgr();
        return manager != null && manager.isBOEnabled();
    }

    public static boolean isUserInBo(long userId) {
        BOMgr manager = BOManager.getInstance().getBOMgr();
        return manager != null && manager.isUserInBO(userId);
    }

    public static boolean setUserInBo(long userId, boolean inBO) {
        BOMgr manager = BOManager.getInstance().getBOMgr();
        return manager != null && manager.setUserInBO(userId, inBO);
    }

    /**
     * The manager is only checked for presence. The role test runs against the type-2 breakout
     * object rather than one found from the user, so it passes only if that object holds the
     * user's GUID with status 2.
     */
    public static boolean isUserAssignedToBo(CmmUser user) {
        if (user == null) {
            return false;
        } else {
            BOMgr manager = BOManager.getInstance().getBOMgr();
            if (manager == null) {
                return false;
            } else {
                BOObject boObject = getBoObjectByType(2);
                return hasBoUserRole(boObject, user.getUserGUID());
            }
        }
    }

    public static boolean addUserToBo(String boJid, int boId) {
        BOMgr manager = BOManager.getInstance().getBOMgr();
        return manager != null && manager.addUserToBO(boJid, boId);
    }

    /**
     * Admit permission is checked first, and without it all three lists are ignored. With it, the
     * result is true as soon as any list is non-empty; for example, empty internal and external
     * lists plus one invited user give true.
     */
    public static boolean hasNonEmptyBoLists(List<String> internalUserList, List<String> internalInvitedUserList,
            List<String> externalUserList) {
        if (!ConfHelper.canCurrentUserAdmit()) {
            return false;
        } else if (!CollectionUtils.isEmpty(internalUserList)) {
            return true;
        } else {
            return !CollectionUtils.isEmpty(externalUserList) ? true : !CollectionUtils.isEmpty(internalInvitedUserList);
        }
    }

    /**
     * True only for a known user whose status is exactly 2. A null object, an empty or null GUID,
     * or a GUID with no user gives false.
     */
    public static boolean hasBoUserRole(BOObject boObj, String userId) {
        if (boObj != null && !StringUtils.isEmptyOrNull(userId)) {
            BOUser boUser = boObj.getUserByGuid(userId);
            if (boUser == null) {
                return false;
            } else {
                int userStatus = boUser.getUserStatus();
                return userStatus == 2;
            }
        } else {
            return false;
        }
    }

    /**
     * Works without a BOMgr because it reads the master conference instance; an unknown user gives
     * an empty string.
     */
    public static String getBoUserName(long userId) {
        CmmUser boUser = ZmBoMasterConfInst.getInstance().getBOUser(userId);
        return boUser == null ? "" : boUser.getScreenName();
    }

    public static BOObject getBoObjectByType(int boTypeId) {
        BOMgr manager = BOManager.getInstance().getBOMgr();
        return manager != null ? manager.getBOObjectByType(boTypeId) : null;
    }

    /**
     * Starts only when this side is the controller and the status is not already 2. tryStartBo
     * repeats the manager and controller checks before calling startBO.
     */
    public static void startBoIfNeeded() {
        BOMgr manager = BOManager.getInstance().getBOMgr();
        if (manager != null) {
            if (manager.isBOController()) {
                if (manager.getBOStatus() != 2) {
                    tryStartBo();
                }
            }
        }
    }

    /**
     * The update is skipped silently when the caller lacks manage rights.
     */
    public static void updateBoUser(String boJid, int boId) {
        BOMgr manager = BOManager.getInstance().getBOMgr();
        if (manager != null) {
            if (manager.canManageBO()) {
                manager.updateBOUser(boJid, boId);
            }
        }
    }

    public static boolean isValidBoUser(String userGuid) {
        if (StringUtils.isEmptyOrNull(userGuid)) {
            return false;
        }
        BOMgr manager = BOManager.getInstance().getBOMgr();
        return manager != null && manager.isValidBOUser(userGuid);
    }

    /**
     * Status 1 stands in when no manager exists, and isBoActiveState and isBoRunning both treat it
     * as inactive.
     */
    public static int getBoStatus() {
        BOMgr manager = BOManager.getInstance().getBOMgr();
        return manager != null ? manager.getBOStatus() : 1;
    }

    public static String getBoNameByType(int boTypeId) {
        BOObject boObject = getBoObjectByType(boTypeId);
        return boObject == null ? "" : boObject.getName();
    }

    public static int getBoCount() {
        BOMgr manager = BOManager.getInstance().getBOMgr();
        return manager != null ? manager.getBOCount() : 0;
    }

    public static boolean isBoTypeEnabled(int boTypeId) {
        BOMgr manager = BOManager.getInstance().getBOMgr();
        return manager != null && manager.isBOTypeEnabled(boTypeId);
    }

    /**
     * Returns null when the master user list is absent but an empty string when the list has no
     * host, so callers must handle both.
     */
    public static String getBoHostName() {
        CmmMasterUserList masterUserList = ZmBoMasterConfInst.getInstance().getMasterConfUserList();
        if (masterUserList == null) {
            return null;
        }
        CmmUser hostUser = masterUserList.getHostUser();
        return hostUser == null ? "" : hostUser.getScreenName();
    }

    /**
     * Null unless meeting focus is suppressed; after that, the bid of the type-2 object, or null
     * if there is no such object.
     */
    public static String getBoHostId() {
        if (!ConfHelper.isMeetingFocusSuppressed()) {
            return null;
        } else {
            BOObject boObject = getBoObjectByType(2);
            return boObject == null ? null : boObject.getBid();
        }
    }

    public static int getBoLimit() {
        BOMgr manager = BOManager.getInstance().getBOMgr();
        return manager != null ? manager.getBOLimit() : 0;
    }

    public static boolean isBoInProgress() {
        BOMgr manager = BOManager.getInstance().getBOMgr();
        return manager != null && manager.isBOInProgress();
    }

    public static boolean canManageBo() {
        BOMgr manager = BOManager.getInstance().getBOMgr();
        return manager != null && manager.canManageBO();
    }

    /**
     * Statuses 2 and 3 both count as active, while isBoRunning accepts only 2.
     */
    public static boolean isBoActiveState() {
        int status = getBoStatus();
        return status == 2 || status == 3;
    }

    /**
     * Status must be 2. When breakouts are enabled, a controller needs more than one breakout and
     * anyone else at least one; for example, a count of 1 lets a non-controller join but not a
     * controller. When they are disabled, only a non-controller that has a type-1 object can join.
     * isBoEnabled is also true for a host display.
     */
    public static boolean canJoinBo() {
        BOMgr manager = BOManager.getInstance().getBOMgr();
        if (manager == null) {
            return false;
        } else {
            boolean result = manager.getBOStatus() == 2;
            if (!result) {
                return false;
            } else if (isBoEnabled()) {
                boolean isController = manager.isBOController();
                int count = manager.getBOCount();
                if (isController) {
                    result = count > 1;
                } else {
                    result = count > 0;
                }
                return result;
            } else {
                BOObject boObject = manager.getBOObjectByType(1);
                result = !manager.isBOController() && boObject != null;
                return result;
            }
        }
    }

    public static boolean isBoRunning() {
        int status = getBoStatus();
        return status == 2;
    }

    /**
     * The checks run in order, and each applies only if the one before passed: not the controller,
     * status 2, no manage rights, and no type-3 object.
     */
    public static boolean isBoPendingStart() {
        BOMgr manager = BOManager.getInstance().getBOMgr();
        if (manager == null) {
            return false;
        } else {
            boolean result = !manager.isBOController();
            result = result && getBoStatus() == 2;
            result = result && !canManageBo();
            result = result && getBoObjectByType(3) == null;
            return result;
        }
    }

    public static boolean isBoAutoAssignEnabled() {
        BOMgr manager = BOManager.getInstance().getBOMgr();
        return manager != null ? manager.isAutoAssignEnabled() : false;
    }

    /**
     * False unless meeting focus is suppressed. After that, the BO host user goes through
     * isUserAssignedToBo, which returns false for a null user.
     */
    public static boolean isBoHostUser() {
        if (!ConfHelper.isMeetingFocusSuppressed()) {
            return false;
        } else {
            CmmUser hostUser = ZmBoMasterConfInst.getInstance().getBOHostUser();
            return isUserAssignedToBo(hostUser);
        }
    }

    public static boolean isBoRecording() {
        BOMgr manager = BOManager.getInstance().getBOMgr();
        return manager != null && manager.isBORecording();
    }

    public static boolean isBoBusy() {
        BOMgr manager = BOManager.getInstance().getBOMgr();
        return manager != null && manager.isBOBusy();
    }

    public static boolean isBoOpen() {
        BOMgr manager = BOManager.getInstance().getBOMgr();
        return manager != null && manager.isBOOpen();
    }

    /**
     * Returns startBO's result only for a controller, and false in every other case.
     */
    public static boolean tryStartBo() {
        BOMgr manager = BOManager.getInstance().getBOMgr();
        return manager != null && manager.isBOController() ? manager.startBO() : false;
    }

    /**
     * Stops only for a controller that lacks manage rights; a controller that can manage breakouts
     * is left unchanged.
     */
    public static void stopBo() {
        BOMgr manager = BOManager.getInstance().getBOMgr();
        if (manager != null) {
            if (manager.isBOController()) {
                if (!manager.canManageBO()) {
                    manager.stopBO();
                }
            }
        }
    }
}
