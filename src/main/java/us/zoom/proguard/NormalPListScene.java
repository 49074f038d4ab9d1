/*
 * Builds the participant list scene from a normal-user adapter and a waiting-room adapter.
 * loadAllItems fills them from the conference user list, and add, update and remove events keep
 * them current afterwards. It walks every user, drops filtered and hidden ones, and sorts the rest
 * into waiting items, parent groups or first-letter buckets before the helper fills the adapters.
 * Whether the waiting list is used is computed once in the constructor into helperEnabled, and the
 * inherited inMeeting flag selects between the two list behaviours.
 */
package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.plist.adapter.NormalPListAdapter;
import com.belrozo.videobox.plist.adapter.WaitingRoomAdapter;
import com.belrozo.videobox.plist.scene.ZmPListSceneHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;

public class NormalPListScene extends BasePListScene {

    private final String logTag = "ZmNormalPListScene";

    private NormalPListAdapter userAdapter;

    /**
     * Holds the waiting rows; removals, waiting updates and the select-all check consult it before
     * the normal list.
     */
    private WaitingRoomAdapter silentAdapter;

    /**
     * Wraps the context and is told through applySort whether to show a dummy item.
     */
    private ContextStatusHelper sceneHelper;

    public NormalPListScene(Context context) {
        this.sceneHelper = new ContextStatusHelper(context);
        this.userAdapter = new NormalPListAdapter(context);
        // The adapter takes the inherited inMeeting value as it stands at construction and is not
        // updated here later.
        this.userAdapter.setInMeeting(inMeeting);
        this.silentAdapter = new WaitingRoomAdapter();

        this.helperEnabled = ZmPListSceneHelper.checkWaitingListEnabled(inMeeting);
    }

    /**
     * Returns true when a non-empty filter should hide the user. A user whose parent entry
     * matches, or whose parent cannot be found, is kept, and a child user is hidden only when its
     * parent's screen name lacks the keyword. For example, filter "ann" on a child whose parent is
     * named "Joann" keeps the child; the caller has already checked the user's own name.
     */
    private boolean needFilter(CmmUser user, String filterString) {
        if (StringUtils.isEmptyOrNull(filterString)) {
            return false;
        }
        ZMLog.d(logTag, "needFilter");
        if (user.isParentUserAndContainsFilter(filterString)) {
            ZMLog.d(logTag, "needFilter isParentUserAndContainsFilter");
            return false;
        }
        if (user.getParentUserId() != 0) {
            CmmUser parentUser = ConfInstMgr.getInstance().getBaseDefaultConfInst().getUserById(user.getParentUserId());
            ZMLog.d(logTag, "needFilter getParentUserId");
            if (parentUser == null) {
                return false;
            }
            return !parentUser.containsKeyInScreenName(filterString);
        }
        ZMLog.d(logTag, "needFilter end");
        return true;
    }

    private void loadAllItems(CmmUserList userList, String filterString) {
        HashMap<Long, ArrayList<UserItemModel>> mapUserByGroup = new HashMap<>();
        HashMap<String, List<UserItemModel>> mapUserByFirstLetter = new HashMap<>();
        ArrayList<WaitingUserItem> items = new ArrayList<>();

        // Conference status for type 1 is read once and passed to every classifyUserIntoMap call.
        IConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus(1);
        int userCount = userList.getUserCount();
        for (int i = 0; i < userCount; i++) {
            CmmUser user = userList.getUserAt(i);
            // Null entries and MMR users are skipped before logging, so they never appear in
            // either adapter.
            if (user == null || user.isMMRUser()) {
                continue;
            }

            ZMLog.d(logTag, StringBuilderHelper.createStringBuilder(
                    "loadallitems, userlist, silent=")
                    .append(user.inSilentMode())
                    .append(", name=")
                    .append(StringUtils.safeString(user.getScreenName()))
                    .append(", kb=")
                    .append(user.isUserInKbCrypto())
                    .append(", auth=")
                    .append(user.getUserAuthStatus())
                    .append(", uuid=")
                    .append(user.getUniqueUserID())
                    .append(", ismmr = ")
                    .append(user.isMMRUser())
                    .append(", isInGr = ")
                    .append(user.isInGreenRoom())
                    .toString());

            // In the meeting every user passes; otherwise users in a breakout meeting are left
            // out.
            if (inMeeting || !user.isInBOMeeting()) {
                //Filter the keyword
                if (!user.containsKeyInScreenName(filterString) && needFilter(user, filterString)) {
                    // A user is dropped only when its own name lacks the keyword and needFilter
                    // also agrees, so an empty filter drops nobody.
                    continue;
                }

                //User in Waiting List
                if (!inMeeting && user.inSilentMode() && helperEnabled) {
                    // Waiting users outside the meeting go only to the waiting list and skip the
                    // normal list.
                    WaitingUserItem item = new WaitingUserItem(user);
                    items.add(item);
                    continue;
                }

                if (user.isViewOnlyUserCanTalk() || user.inSilentMode()) {
                    // The normal list leaves out the remaining silent-mode users (waiting users
                    // when the waiting list is off or in the meeting) and view-only users who can
                    // talk.
                    continue;
                }

                UserItemModel uModel = new UserItemModel(user);
                uModel.setMarked(false);

                // A user listed under a parent (a multi-stream or companion child) is added to its
                // parent's group only when available; any other user goes to the first-letter map.
                if (uModel.isActiveSpeakerCandidate()) {
                    if (MeetingUtils.isUserAvailable(user)) {
                        MeetingUtils.addUserToMapByGroup(uModel, mapUserByGroup);
                    }
                } else {
                    MeetingUtils.classifyUserIntoMap(1, uModel, user,
                            mapUserByFirstLetter, confStatus);
                }
            }
        }

        if (inMeeting && helperEnabled) {
            ZmPListSceneHelper.sortWaitingUsers(items);
        }

        // Outside the meeting the waiting adapter is rebuilt from this list, so an empty result
        // clears its previous items; in the meeting its rows come from user events and are kept.
        if (!inMeeting && silentAdapter != null) {
            silentAdapter.setItems(items);
        }

        // The normal adapter is refilled from both maps on every reload, even when both are empty.
        ZmPListSceneHelper.fillUserAdapter(mapUserByFirstLetter, mapUserByGroup, userAdapter, filterString);
    }

    @Override
    public void reset() {
        // Only the normal adapter is cleared; the waiting adapter keeps its rows.
        ZmPListSceneHelper.clearAdapter(userAdapter);
    }

    @Override
    public void attachItemAnimator(androidx.recyclerview.widget.ConcatAdapter recyclerView) {
        // Binds both adapters and the scene helper into the ConcatAdapter and keeps it in the
        // inherited adapter field.
        ZmPListSceneHelper.bindAdapters(recyclerView, userAdapter, silentAdapter, sceneHelper);
        this.adapter = recyclerView;
    }

    @Override
    public void reloadUsers(CmmUserList userList, String filter) {
        loadAllItems(userList, filter);
    }

    @Override
    public void setSearchKeyword(String filter) {
        // Filters rows already held by both adapters without reloading users; reloadUsers instead
        // rebuilds the lists with the keyword.
        ZmPListSceneHelper.filterAdapters(filter, userAdapter, silentAdapter);
    }

    @Override
    public void applyMasterConfUserUpdate(BOMasterConfUser boMasterConfUser) {
        ZMLog.d(logTag, StringBuilderHelper.createStringBuilder(
                "updateBOWaitingList isWaitCountAdd==")
                .append(boMasterConfUser.isWaitCountAdd())
                .toString());
        if (helperEnabled) {
            if (silentAdapter != null) {
                // Select-all is recomputed and the normal list fully redrawn only when the waiting
                // update changed the waiting adapter; with the waiting list off the update is
                // ignored.
                boolean isChanged = ZmPListSceneHelper.applyBOWaitingUpdate(boMasterConfUser, silentAdapter);
                if (isChanged && userAdapter != null) {
                    refresh();
                    userAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void applySort(boolean show) {
        if (sceneHelper != null && userAdapter != null) {
            // The dummy item is shown only when asked and the normal adapter has enough visible
            // rows.
            sceneHelper.setShowDummy(show && userAdapter.hasEnoughVisibleItems());
        }
    }

    @Override
    public boolean addUser(int type, CmmUser user, int count) {
        // addUser and updateUser delegate to the same helper call with the same arguments, and
        // type is not used by either.
        return ZmPListSceneHelper.updateUser(
                user,
                count,
                userAdapter,
                silentAdapter,
                helperEnabled
        );
    }

    @Override
    public boolean removeUser(int type, CmmUser user, long userId) {
        boolean ret = false;
        // The waiting adapter is tried first only while the waiting list is enabled.
        if (helperEnabled && silentAdapter != null) {
            ret = silentAdapter.removeUser(userId);
        }
        // A removal the waiting adapter makes wins; otherwise the normal list removes the user.
        return ret ? ret : removeUserById(userId);
    }

    @Override
    public boolean removeUserById(long uId) {
        // Returns false when the adapter is missing or holds no row with that id.
        return userAdapter != null && userAdapter.removeItemById(uId);
    }

    @Override
    public boolean updateLeavingSilentModeUser(CmmUser user, int count) {
        // True only for a user still in silent mode whose row the waiting adapter would show at
        // this count; false whenever the waiting list is off.
        return user.inSilentMode()
                && helperEnabled
                && silentAdapter != null
                && silentAdapter.shouldShowUser(user, count);
    }

    @Override
    public void refresh() {
        if (userAdapter == null) {
            return;
        }
        // Select-all is offered only when both lists hold at least one user; for example, 3
        // waiting and 0 normal users hides it.
        boolean showSelectAll = silentAdapter != null
                && silentAdapter.getUserCount() > 0
                && userAdapter.getUserCount() > 0;
        userAdapter.setShowSelectAll(showSelectAll);
    }

    @Override
    public boolean updateUser(int type, CmmUser user, int count) {
        return ZmPListSceneHelper.updateUser(user,
                count,
                userAdapter,
                silentAdapter,
                helperEnabled
        );
    }
}
