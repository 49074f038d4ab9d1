/*
 * Orders conference participants for a list and prepares the per-user state that this ordering
 * reads. fillEpItems and fillMmItems copy conference data (user object, self, host, cohost, screen
 * name) into each item's UserAudioState. compare then reads only that state and the item's role
 * order, so items should be filled before sorting. toJson serializes the states of the same kind
 * of items as a JSON array.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.plist.ZmPListMultiInstHelper;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class UserListComparator implements Comparator<AbstractConfUser> {

    /**
     * PRIMARY strength makes name comparison ignore case and accents, so "Émile" and "emile"
     * compare equal.
     */
    Collator collator;

    public UserListComparator(Locale locale) {
        collator = Collator.getInstance(locale);
        collator.setStrength(Collator.PRIMARY);
    }

    /**
     * Null or empty input returns null rather than "[]". Entries that are not UserItemModel are
     * skipped, so a list of only such entries yields "[]".
     */
    public static String toJson(ArrayList<AbstractConfUser> abstractConfUserList) {
        if (CollectionUtils.isEmpty(abstractConfUserList)) {
            return null;
        }
        List<UserAudioState> list = new ArrayList<>();
        for (AbstractConfUser abstractConfUser : abstractConfUserList) {
            if (abstractConfUser instanceof UserItemModel) {
                list.add(abstractConfUser.getStatusInfo());
            }
        }
        return new com.google.gson.Gson().toJson(list);
    }

    /**
     * Fills state only for ConfUserItem entries. Self, host and cohost are resolved against
     * instance type 1 by conference user ID.
     */
    public static void fillEpItems(List<AbstractConfUser> abstractConfUserList) {
        if (CollectionUtils.isEmpty(abstractConfUserList)) {
            return;
        }
        for (AbstractConfUser abstractConfUser : abstractConfUserList) {
            if (!(abstractConfUser instanceof ConfUserItem)) {
                continue;
            }
            ConfUserItem confUserItem = (ConfUserItem) abstractConfUser;
            UserAudioState userAudioState = confUserItem.getStatusInfo();
            CmmUser cmmUser = confUserItem.getUser();
            userAudioState.setUser(cmmUser);
            userAudioState.setMyself(ConfHelper.isMyselfByInst(1, confUserItem.getConfUserId()));
            userAudioState.setUserId(confUserItem.getConfUserId());
            userAudioState.setHost(ConfHelper.isHost(1, confUserItem.getConfUserId()));
            userAudioState.setCohost(ConfHelper.isCohost(1, confUserItem.getConfUserId()));
            // Falls back to the item's own name when no CmmUser was found.
            userAudioState.setScreenName(cmmUser == null ? confUserItem.getName() : StringUtils.safeString(cmmUser.getScreenName()));
        }
    }

    /**
     * Fills state only for UserItemModel entries. The conference instance and status object are
     * read once from the current scene's settings.
     */
    public static void fillMmItems(ArrayList<AbstractConfUser> abstractConfUserList) {
        if (CollectionUtils.isEmpty(abstractConfUserList)) {
            return;
        }
        final IConfInst confInst = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getConfInst();
        IConfStatus confStatusObj = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getConfStatusObj();
        for (AbstractConfUser abstractConfUser : abstractConfUserList) {
            if (!(abstractConfUser instanceof UserItemModel)) {
                continue;
            }
            UserItemModel userItemModel = (UserItemModel) abstractConfUser;
            UserAudioState userAudioState = userItemModel.getStatusInfo();
            long userId = userItemModel.getNodeId();
            // For a bound item, the CmmUser is looked up by the bound user's ID. userId and the
            // self flag below still use the item's own node ID, and the host flags use its display
            // user.
            if (userItemModel.isBound()) {
                userId = userItemModel.getBoundUserId();
                userAudioState.setBound(true);
                userAudioState.setBoundUserId(userItemModel.getBoundUserId());
                userAudioState.setBoundName(userItemModel.getScreenName());
            }
            CmmUser cmmUser = confInst.getUserById(userId);
            userAudioState.setUser(cmmUser);
            // With no status object, the self flag keeps whatever value it already had.
            if (confStatusObj != null) {
                userAudioState.setMyself(confStatusObj.isMyself(userItemModel.getNodeId()));
            }
            userAudioState.setUserId(userItemModel.getNodeId());
            userAudioState.setHost(ZmPListMultiInstHelper.getInstance().getSettingsByScene().isDisplayAsHost(
                    userItemModel.getDisplayUser()));
            userAudioState.setCohost(ZmPListMultiInstHelper.getInstance().getSettingsByScene().isDisplayAsCohost(
                    userItemModel.getDisplayUser()));
            userAudioState.setScreenName(cmmUser == null ? abstractConfUser.getScreenName() : StringUtils.safeString(cmmUser.getScreenName()));
        }
    }

    @Override
    public int compare(AbstractConfUser abstractConfUser, AbstractConfUser abstractConfUser1) {
        // Any pair where either side is not a UserItemModel returns 0, so the two are treated as
        // equal.
        if (!(abstractConfUser instanceof UserItemModel
            && abstractConfUser1 instanceof UserItemModel)) {
            return 0;
        }
        UserAudioState userAudioState1 = abstractConfUser.getStatusInfo();
        UserAudioState userAudioState2 = abstractConfUser1.getStatusInfo();
        // Keep bound entries next to the user they belong to
        if (userAudioState1.isBound()) {
            if (userAudioState2.isBound()) {
                // Two entries bound to the same user sort by bound name. Entries bound to
                // different users fall through to the rules below.
                if (userAudioState1.getBoundUserId() == userAudioState2.getBoundUserId()) {
                    return collator.compare(userAudioState1.getBoundName(), userAudioState2.getBoundName());
                }
            } else {
                // An entry bound to the other one sorts after it: an entry bound to user 7,
                // compared against user 7 itself, returns 1. The else branch is the mirror case
                // and returns -1.
                if (userAudioState2.getUserId() == userAudioState1.getBoundUserId()) {
                    return 1;
                }
            }
        } else {
            if (userAudioState2.isBound()) {
                if (userAudioState1.getUserId() == userAudioState2.getBoundUserId()) {
                    return -1;
                }
            }
        }

        if (abstractConfUser instanceof UserItemModel
            && abstractConfUser1 instanceof UserItemModel) {
            final UserItemModel userItem1 = (UserItemModel) abstractConfUser;
            final UserItemModel userItem2 = (UserItemModel) abstractConfUser1;
            // Lower role order sorts first. For example, role orders 1 and 3 give a delta of -2
            // and return -1.
            int roleDelta = userItem1.getRoleOrder() - userItem2.getRoleOrder();
            if (roleDelta > 0) {
                return 1;
            }
            if (roleDelta < 0) {
                return -1;
            }
        }

        // Entries without a CmmUser go last. After that, self goes first, companion devices go
        // last, and then hosts and guests each come before others.
        if (userAudioState1.getUser() == null && userAudioState2.getUser() == null) {
            return 0;
        }
        if (userAudioState1.getUser() == null) {
            return 1;
        }
        if (userAudioState2.getUser() == null) {
            return -1;
        }
        if (userAudioState1.isMyself() && !userAudioState2.isMyself()) {
            return -1;
        }
        if (!userAudioState1.isMyself() && userAudioState2.isMyself()) {
            return 1;
        }

        if (userAudioState1.isCompanionDevice() && !userAudioState2.isCompanionDevice()) {
            return 1;
        }
        if (!userAudioState1.isCompanionDevice() && userAudioState2.isCompanionDevice()) {
            return -1;
        }

        if (userAudioState1.isHost() && !userAudioState2.isHost()) {
            return -1;
        }
        if (userAudioState2.isHost() && !userAudioState1.isHost()) {
            return 1;
        }

        if (userAudioState1.isGuest() && !userAudioState2.isGuest()) {
            return -1;
        }
        if (userAudioState2.isGuest() && !userAudioState1.isGuest()) {
            return 1;
        }

        if (userAudioState1.isRaiseHand() != userAudioState2.isRaiseHand()) {
            if (userAudioState1.isRaiseHand()) {
                return -1;
            } else {
                return 1;
            }
        }

        // Both entries have raised hands at this point. The earlier raise time sorts first: times
        // 100 and 200 give -100 and return -1. Equal times fall through to the next rules.
        if (userAudioState1.isRaiseHand()) {
            long delta = userAudioState1.getRaiseHandTime() - userAudioState2.getRaiseHandTime();
            if (delta > 0) {
                return 1;
            } else if (delta < 0) {
                return -1;
            }
        }

        // Next, sharing entries come first, then dial-in entries.
        if (userAudioState1.isSharing() && !userAudioState2.isSharing()) {
            return -1;
        }
        if (userAudioState2.isSharing() && !userAudioState1.isSharing()) {
            return 1;
        }

        if (userAudioState1.isDialIn() && !userAudioState2.isDialIn()) {
            return -1;
        }
        if (userAudioState2.isDialIn() && !userAudioState1.isDialIn()) {
            return 1;
        }

        // Entries without an audio status go last. Audio type 2 sorts after other types, and
        // unmuted entries precede muted ones.
        if (userAudioState1.getAudioStatus() == null && userAudioState2.getAudioStatus() == null) {
            return 0;
        }

        if (userAudioState1.getAudioStatus() == null) {
            return 1;
        }
        if (userAudioState2.getAudioStatus() == null) {
            return -1;
        }
        if (userAudioState1.getAudioType() != 2L
            && userAudioState2.getAudioType() == 2L) {
            return -1;
        }

        if (userAudioState1.getAudioType() == 2L
            && userAudioState2.getAudioType() != 2L) {
            return 1;
        }

        if (!userAudioState1.isMuted() && userAudioState2.isMuted()) {
            return -1;
        }

        if (userAudioState1.isMuted() && !userAudioState2.isMuted()) {
            return 1;
        }

        // The final tie-break is the sort name, compared with the primary-strength collator.
        return collator.compare(userAudioState1.getSortName(), userAudioState2.getSortName());
    }
}
