/*
 * Keeps the participant list of an end-to-end encrypted meeting in three adapters: userAdapter for
 * present users, silentUserAdapter for users in silent mode, and leftUserAdapter for users who
 * left. reloadUsers fills all three from a CmmUserList. handleUserEvents and the add, update and
 * remove overrides apply single changes and return whether an adapter changed. A type code pt
 * picks the path: 1 means a left user, and other values are handled as present users. Placing a
 * user in one list removes them from the other, so the left and present lists stay apart.
 */
package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.plist.ZmPListMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.plist.adapter.LeftUserListAdapter;
import com.belrozo.videobox.plist.adapter.NormalPListAdapter;
import com.belrozo.videobox.plist.adapter.WaitingRoomAdapter;
import com.belrozo.videobox.plist.adapter.ZmBasePListRecyclerAdapter;
import com.belrozo.videobox.plist.scene.ZmPListSceneHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import us.zoom.core.helper.ZMLog;

public class E2eePListScene extends BasePListScene {
    private final String tag = "ZmE2eePListScene";
    private ContextStatusHelper sceneHelper;
    private NormalPListAdapter userAdapter;
    private LeftUserListAdapter leftUserAdapter;
    private WaitingRoomAdapter silentUserAdapter;
    /**
     * Replaced by reloadUsers and setSearchKeyword. isLeftUserVisible, updateLeftUser,
     * loadLeftUsers and shouldShowUser test screen names against the latest value.
     */
    private String screenNameFilter = "";

    /**
     * showSilentUsers is computed once here from the inherited isMasterConf as it stands at
     * construction; nothing in this class recomputes it.
     */
    public E2eePListScene(Context context) {
        this.sceneHelper = new ContextStatusHelper(context);
        this.leftUserAdapter = new LeftUserListAdapter();
        this.userAdapter = new NormalPListAdapter(context);
        this.userAdapter.setE2eMeeting(true);
        this.silentUserAdapter = new WaitingRoomAdapter();
        this.showSilentUsers = ZmPListSceneHelper.shouldShowSilentUsers(this.isMasterConf);
    }

    /**
     * Besides returning a flag, this changes adapters. The node ID is first removed from the
     * silent or present list, then the left user is put into or out of leftUserAdapter. The user
     * belongs there only if they are in KB crypto, are not a failover user, share no unique ID
     * with a present user, cannot be hidden, and match the filter. Returns false with nothing
     * changed when there is no user list or no such left user.
     */
    private boolean isLeftUserVisible(long userId) {
            CmmUserList userList = ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().getUserList();
            if (userList == null) {
                return false;
            } else {
                CmmUser leftUser = userList.getLeftUserById(userId);
                if (leftUser == null) {
                    return false;
                }
                int sceneInstType = ZmPListMultiInstHelper.getInstance().getSceneConfInstType();
                boolean refresh = removeUser(sceneInstType, null, userId);
                if (this.leftUserAdapter != null) {
                    boolean isUserInList =
                            leftUser.isUserInKbCrypto() &&
                                    !leftUser.isFailoverUser() &&
                                    userList.getUserByUniqueUserId(leftUser.getUniqueUserID()) == null &&
                                    !leftUser.isKbLeftUserCanBeHidden();
                    boolean isfilterMatch = leftUser.containsKeyInScreenName(this.screenNameFilter);
                    // setUserInList is evaluated before the OR, so it runs even when the removal
                    // already returned true.
                    refresh = this.leftUserAdapter.setUserInList(leftUser, isUserInList && isfilterMatch) || refresh;
                }

                return refresh;
            }
        }

    /**
     * Works on unique user IDs. pt 0 and 2 look up a present user for
     * ZmPListSceneHelper.updateUser, pt 1 looks up a left user for updateLeftUser, and any other
     * pt returns false.
     */
    private boolean isUserVisibleById(long userId, int pt) {
        CmmUserList userList = ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().getUserList();
        if (userList == null) {
            return false;
        } else {
            boolean isRefresh = false;
            switch(pt) {
                case 0:
                case 2:
                    CmmUser user = userList.getUserByUniqueUserId(userId);
                    if (user == null) {
                        return false;
                    }

                    return ZmPListSceneHelper.updateUser(user, pt, this.userAdapter, this.silentUserAdapter, this.showSilentUsers);
                case 1:
                    CmmUser leftUser = userList.getLeftUserByUniqueUserId(userId);
                    if (leftUser == null) {
                        return false;
                    }

                    ZMLog.d(this.tag, "leftUser = " + leftUser.getScreenName() + ", id = " + leftUser.getUniqueUserID());
                    isRefresh = updateLeftUser(leftUser);
            }

            return isRefresh;
        }
    }

    /**
     * Applies the same left-list rule as isLeftUserVisible and notifies leftUserAdapter itself. It
     * returns true whenever leftUserAdapter exists, even if the user list is missing and only the
     * removal ran.
     */
    private boolean updateLeftUser(CmmUser leftUser) {
        if (this.leftUserAdapter == null) {
            return false;
        } else {
            CmmUserList userList = ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().getUserList();
            if (userList != null) {
                boolean isUserInList = leftUser.isUserInKbCrypto() &&
                        !leftUser.isFailoverUser() &&
                        userList.getUserByUniqueUserId(leftUser.getUniqueUserID()) == null &&
                        !leftUser.isKbLeftUserCanBeHidden();
                boolean isfilterMatch = leftUser.containsKeyInScreenName(this.screenNameFilter);
                this.leftUserAdapter.setUserInList(leftUser, isUserInList && isfilterMatch);
                this.leftUserAdapter.notifyDataSetChanged();
            }

            // Drops the node ID from the present list so a departed user is not also shown as
            // present.
            removeUserById(leftUser.getNodeId());
            return true;
        }
    }

    /**
     * Places each present user who matches the filter, or is a parent user. Silent users go to the
     * waiting list only when showSilentUsers is set. Users who are not silent and for whom
     * isViewOnlyUserCanTalk is false become hidden UserItemModels, and everyone else is skipped.
     * Active speaker candidates are grouped by addUserToMapByGroup; the rest are classified using
     * the status of conf instance 1. Example: a silent user with showSilentUsers false ends up in
     * no adapter.
     */
    private void loadAllItems(CmmUserList userList, String screenNameFilter) {
        ArrayList<WaitingUserItem> waitingUserItems = new ArrayList<>();
        HashMap<Long, ArrayList<UserItemModel>> groupSortedIdList = new HashMap<>();
        HashMap<String, List<UserItemModel>> allUsersList = new HashMap<>();
        IConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus(1);
        int userCount = userList.getUserCount();
        for (int i = 0; i < userCount; ++i) {
            CmmUser user = userList.getUserAt(i);
            if (user != null) {
                    ZMLog.d("ZmE2eePListScene", "loadallitems, userlist, silent=" + user.inSilentMode() + ", name=" + StringUtils.safeString(user.getScreenName()) + ", kb=" + user.isUserInKbCrypto() + ", auth=" + user.getUserAuthStatus() + ", uuid=" + user.getUniqueUserID() + ", ismmr = " + user.isMMRUser() + ", isInGr = " + user.isInGreenRoom());
                if (user.containsKeyInScreenName(screenNameFilter) || user.isParentUser()) {
                    if (user.inSilentMode() && this.showSilentUsers) {
                        waitingUserItems.add(new WaitingUserItem(user));
                    } else if (!user.isViewOnlyUserCanTalk() && !user.inSilentMode()) {
                        UserItemModel umodel = new UserItemModel(user);
                        umodel.setVisibleInList(false);
                        if (umodel.isActiveSpeakerCandidate()) {
                            MeetingUtils.addUserToMapByGroup(umodel, groupSortedIdList);
                        } else {
                            MeetingUtils.classifyUserIntoMap(1, umodel, user, allUsersList, confStatus);
                        }
                    }
                }
            }
        }

        // Waiting users are sorted only in a master conference with silent users shown.
        if (this.isMasterConf && this.showSilentUsers) {
            ZmPListSceneHelper.sortWaitingUsers(waitingUserItems);
        }

        if (!waitingUserItems.isEmpty() && this.silentUserAdapter != null) {
            this.silentUserAdapter.addWaitingUsers(waitingUserItems);
        }
        ZmPListSceneHelper.fillUserAdapter(allUsersList, groupSortedIdList, this.userAdapter, screenNameFilter);
    }

    /**
     * Clears the E2E ID map first, so it holds only the left users found by this pass. Each left
     * user who matches the filter and passes the KB checks has getConfUserID() + getUserDeviceId()
     * recorded. That user is added to leftUserAdapter only when neither the present nor the silent
     * adapter already holds them.
     */
    private void loadLeftUsers(CmmUserList userList) {
        ArrayList<CmmUserItem> leftUserItems = new ArrayList<>();
        ConfDataHelper.getInstance().clearE2EIdMap();
        List<CmmUser> leftUsers = userList.getLeftUsers();
        if (leftUsers != null) {
            for (int i = 0; i < leftUsers.size(); ++i) {
                CmmUser user = leftUsers.get(i);
                if (user != null && user.containsKeyInScreenName(this.screenNameFilter)) {
                    long userId = user.getUniqueUserID();
                    boolean isUserInKB = user.isUserInKbCrypto() &&
                            !user.isFailoverUser() &&
                            userList.getLeftUserByUniqueUserId(userId) != null &&
                            !user.isKbLeftUserCanBeHidden();
                    ZMLog.d(this.tag, "loadallitems, leftuserlist, isvalid=" + isUserInKB + ", name=" + user.getScreenName() + ", kb=" + user.isUserInKbCrypto() + ", auth=" + user.getUserAuthStatus() + ", uuid=" + user.getUniqueUserID() + ", ismmr=" + user.isMMRUser() + ", isKbHidden=" + user.isKbLeftUserCanBeHidden());
                    if (isUserInKB) {
                        if (!this.isUserInAdapters(user)) {
                            CmmUserItem item = new CmmUserItem(user);
                            leftUserItems.add(item);
                        }

                        ConfDataHelper.getInstance().updateE2EIdMap(user.getConfUserID() + user.getUserDeviceId());
                    }
                }
            }
        }

        if (!leftUserItems.isEmpty() && this.leftUserAdapter != null) {
            this.leftUserAdapter.addUsers(leftUserItems);
        }
    }

    /**
     * Node-ID path. pt 1 goes to isLeftUserVisible. Otherwise the user is taken from the base
     * default conference instance and updated only if visible in the meeting and matching the
     * filter; if not, the result is false.
     */
    private boolean shouldShowUser(long nodeId, int pt) {
        if (pt == 1) {
            return isLeftUserVisible(nodeId);
        } else {
            CmmUser user = ConfInstMgr.getInstance().getBaseDefaultConfInst().getUserById(nodeId);
            if (user != null && MeetingUtils.isUserVisibleInMeeting(user) &&
                    user.containsKeyInScreenName(this.screenNameFilter)) {
                return ZmPListSceneHelper.updateUser(user, pt, this.userAdapter, this.silentUserAdapter, this.showSilentUsers);
            }
            return false;
        }
    }

    /**
     * A missing adapter counts as not containing the user.
     */
    private boolean isUserInAdapters(CmmUser user) {
       boolean isSilentAdapterEnabled = this.silentUserAdapter != null && this.silentUserAdapter.containsUser(user);
       boolean isUserAdapterEnabled = this.userAdapter != null && this.userAdapter.containsUser(user);
       return isSilentAdapterEnabled || isUserAdapterEnabled;
    }

    /**
     * Only the present list is cleared; the silent and left adapters keep their items.
     */
    @Override
    public void reset() {
        ZmPListSceneHelper.clearAdapter(this.userAdapter);
    }

    /**
     * A user ID of 0 sends the entry down the unique-ID path, and any other value down the node-ID
     * path. Notification happens once, after the whole batch, and only if some entry changed an
     * adapter.
     */
    public void handleUserEvents(int msg, List<UserEventInfo> userInfo) {
        boolean refresh = false;
        Iterator iterator = userInfo.iterator();
        while(iterator.hasNext()) {
            UserEventInfo eventInfo = (UserEventInfo)iterator.next();
            // every entry is checked, since each check updates the adapters
            if (eventInfo.getUserId() == 0L){
                refresh = this.isUserVisibleById(eventInfo.getUniqueUserId(), msg) || refresh;
            } else {
                refresh = this.shouldShowUser(eventInfo.getUserId(), msg) || refresh;
            }
        }
        if (refresh) {
            this.notifyDataSetChanged();
        }
    }

    /**
     * leftUserAdapter is appended after whatever bindAdapters adds, and the ConcatAdapter is kept
     * in the inherited adapter field.
     */
    @Override
    public void attachItemAnimator(androidx.recyclerview.widget.ConcatAdapter recyclerview) {
        ZmPListSceneHelper.bindAdapters(recyclerview, this.userAdapter, this.silentUserAdapter, this.sceneHelper);
        if (this.leftUserAdapter != null) {
            recyclerview.addAdapter(this.leftUserAdapter);
        }
        this.adapter = recyclerview;
    }

    /**
     * The filter is stored before loading because loadLeftUsers reads the field. Present users
     * load first so that isUserInAdapters keeps already-listed users out of the left list.
     */
    @Override
    public void reloadUsers(CmmUserList userList, String screenNameFilter) {
        this.screenNameFilter = screenNameFilter;
        loadAllItems(userList, screenNameFilter);
        loadLeftUsers(userList);
    }

    /**
     * The new filter is kept for later single-user updates and applied to the existing items of
     * all three adapters.
     */
    @Override
    public void setSearchKeyword(String screenNameFilter) {
        this.screenNameFilter = screenNameFilter;
        ZmPListSceneHelper.filterAdapters(screenNameFilter, this.userAdapter, this.silentUserAdapter);
        ZmBasePListRecyclerAdapter adapter = this.leftUserAdapter;
        if (adapter != null) {
            adapter.filter(screenNameFilter);
        }
    }

    /**
     * Acts only while silent users are shown. When applyBOWaitingUpdate reports a change, refresh
     * recomputes the footer and userAdapter is redrawn.
     */
    @Override
    public void applyMasterConfUserUpdate(BOMasterConfUser bou) {
        ZMLog.d(this.tag, "updateBOWaitingList isWaitCountAdd==" + bou.isWaitCountAdd());
        if (this.showSilentUsers) {
            if (this.silentUserAdapter != null && ZmPListSceneHelper.applyBOWaitingUpdate(bou, this.silentUserAdapter) && this.userAdapter != null) {
                this.refresh();
                this.userAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void applySort(boolean isSearchMode) {
        if (this.sceneHelper != null && this.userAdapter != null) {
            this.sceneHelper.setSearching(isSearchMode && this.userAdapter.hasEnoughVisibleItems());
        }
    }

    /**
     * msg is unused. If updateUser changed something and the user now sits in a present or silent
     * adapter, they are removed from the left list.
     */
    @Override
    public boolean addUser(int msg, CmmUser user, int pt) {
            boolean refresh = ZmPListSceneHelper.updateUser(user, pt, this.userAdapter, this.silentUserAdapter, this.showSilentUsers);
            if (refresh && this.leftUserAdapter != null) {
                if (this.isUserInAdapters(user)) {
                    this.leftUserAdapter.removeLeftUser(user);
                }
            }
            return refresh;
    }

    /**
     * The silent adapter is tried first, and only when silent users are shown. The present list is
     * tried only if that removal did nothing, so one call removes from at most one adapter.
     */
    @Override
    public boolean removeUser(int msg, CmmUser user, long userId) {
        boolean refresh = false;
        if (this.showSilentUsers && this.silentUserAdapter != null) {
            refresh = this.silentUserAdapter.removeUser(userId);
        }

        if (!refresh) {
            refresh = this.removeUserById(userId);
        }

        return refresh;
    }

    @Override
    public boolean removeUserById(long userId) {
        if (this.userAdapter == null) {
            return false;
        } else {
            return this.userAdapter.removeItemById(userId);
        }
    }

    /**
     * Hands the user to the silent adapter only while they are still silent and silent users are
     * shown; otherwise reports no change.
     */
    @Override
    public boolean updateLeavingSilentModeUser(CmmUser user, int pt) {
        if (user.inSilentMode() && this.showSilentUsers && this.silentUserAdapter != null) {
            return this.silentUserAdapter.shouldShowUser(user, pt);
        }

        return false;
    }

    /**
     * && binds tighter than ||, so the footer shows when userAdapter has users and either the
     * silent or the left adapter has any. Example: silent 0, left 2, present 5 gives true; present
     * 0 gives false whatever the others hold.
     */
    @Override
    public void refresh() {
        if (this.userAdapter == null) {
            return;
        }
        boolean isLeftUsersVisible = this.leftUserAdapter != null && this.leftUserAdapter.getUserCount() > 0;
        boolean isSilentUserAdaptersVisible = this.silentUserAdapter != null && this.silentUserAdapter.getUserCount() > 0 || isLeftUsersVisible;
        isSilentUserAdaptersVisible = isSilentUserAdaptersVisible && this.userAdapter.getUserCount() > 0;
        this.userAdapter.updateFooterVisibility(isSilentUserAdaptersVisible);
    }

    /**
     * As in addUser, msg is ignored, and a changed user found in a present or silent adapter
     * leaves the left list.
     */
    @Override
    public boolean updateUser(int msg, CmmUser user, int pt) {
        boolean refresh = ZmPListSceneHelper.updateUser(user, pt, this.userAdapter, this.silentUserAdapter, this.showSilentUsers);
        if (refresh && this.leftUserAdapter != null) {
            if (this.isUserInAdapters(user)) {
                this.leftUserAdapter.removeLeftUser(user);
            }
        }

        return refresh;
    }
}
