/*
 * Participant list scene for webinars that spreads users over three adapters: a normal list, a
 * waiting room list and a webinar attendee list. attachItemAnimator chains them into one
 * ConcatAdapter. reloadUsers sorts each user into one of them through distributeUsers, and the
 * add, update and remove calls fan out across them. The showWaitingList flag, set at construction,
 * decides whether the waiting room adapter takes part.
 */
package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.meeting.plist.ZmPListMultiInstHelper;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.plist.adapter.NormalPListAdapter;
import com.belrozo.videobox.plist.adapter.WaitingRoomAdapter;
import com.belrozo.videobox.plist.adapter.WebinarAttendeeAdapter;
import com.belrozo.videobox.plist.adapter.ZmBasePListRecyclerAdapter;
import com.belrozo.videobox.plist.scene.ZmPListSceneHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;

public class WebinarPListScene extends BasePListScene {
    private final String TAG = "ZmBaseWebinarPListScene";
    private ContextStatusHelper statusHelper;
    private WebinarAttendeeAdapter attendeeAdapter;
    private NormalPListAdapter normalAdapter;
    private WaitingRoomAdapter waitingAdapter;

    /**
     * showWaitingList comes from the inherited confInstType at construction, and the normal
     * adapter is marked as in-meeting.
     */
    public WebinarPListScene(Context context) {
        this.statusHelper = new ContextStatusHelper(context);
        this.attendeeAdapter = new WebinarAttendeeAdapter(context);
        this.normalAdapter = new NormalPListAdapter(context);
        this.waitingAdapter = new WaitingRoomAdapter();
        this.showWaitingList = ZmPListSceneHelper.isWaitingListEnabled(confInstType);
        this.normalAdapter.setInMeeting(true);
    }

    /**
     * Clears only the normal adapter, so waiting room and attendee items stay.
     */
    @Override
    public void reset() {
        ZmPListSceneHelper.clearAdapter(this.normalAdapter);
    }

    @Override
    public void attachItemAnimator(androidx.recyclerview.widget.ConcatAdapter adapter) {
        // The attendee adapter is appended after whatever bindAdapters added, so attendees come
        // last in the combined list. The combined adapter is kept as listAdapter.
        ZmPListSceneHelper.bindAdapters(adapter, this.normalAdapter, this.waitingAdapter, this.statusHelper);

        if (attendeeAdapter != null) {
            adapter.addAdapter(attendeeAdapter);
        }
        this.listAdapter = adapter;
    }

    @Override
    public void setSearchKeyword(String filterStr) {
        // The helper filters the normal and waiting lists, and the attendee list filters itself
        // with the same keyword.
        ZmPListSceneHelper.filterAdapters(filterStr, this.normalAdapter, this.waitingAdapter);

        if (attendeeAdapter != null) {
            attendeeAdapter.filter(filterStr);
        }
    }

    @Override
    public void reloadUsers(CmmUserList userList, String filterStr) {
        distributeUsers(userList, filterStr);
    }

    @Override
    public void applyMasterConfUserUpdate(BOMasterConfUser updateInfo) {
    }

    /**
     * The dummy is shown only when visible is true and the normal list has enough visible items. A
     * missing helper or adapter leaves it unchanged.
     */
    @Override
    public void applySort(boolean visible) {
        ContextStatusHelper statusHelper = this.statusHelper;
        if (statusHelper != null) {
            NormalPListAdapter normalAdapter = this.normalAdapter;
            if (normalAdapter != null) {
                statusHelper.setShowDummy(visible && normalAdapter.hasEnoughVisibleItems());
            }
        }
    }

    /**
     * The waiting room adapter checks only a silent-mode user, and only with the waiting list
     * enabled. Every other case returns false.
     */
    @Override
    public boolean updateLeavingSilentModeUser(CmmUser userObj, int filterType) {
        WaitingRoomAdapter adapter = null;
        if (userObj.inSilentMode() && this.showWaitingList) {
            adapter = this.waitingAdapter;
        }
        if (adapter != null) {
            return adapter.shouldShowUser(userObj, filterType);
        }
        return false;
    }

    @Override
    public void refresh() {
        if (normalAdapter != null) {
            normalAdapter.updateFooterVisibility(true);
        }
    }

    /**
     * Both checks run every time: the attendee adapter's verdict and the helper's update across
     * the normal and waiting adapters. Returns true if either shows the user. sceneTag is unused,
     * and updateUser below does the same.
     */
    @Override
    public boolean addUser(int sceneTag, CmmUser userObj, int filterType) {
        WebinarAttendeeAdapter adapter = this.attendeeAdapter;
        boolean result = false;
        if (adapter != null) {
            result = adapter.shouldShowUser(userObj, filterType);
        }

        boolean isShowInScene;
        isShowInScene = ZmPListSceneHelper.updateUser(userObj, filterType, this.normalAdapter, this.waitingAdapter, this.showWaitingList);
        return isShowInScene || result;
    }

    @Override
    public boolean updateUser(int sceneTag, CmmUser userObj, int filterType) {
        WebinarAttendeeAdapter adapter = this.attendeeAdapter;
        boolean result = false;
        if (adapter != null) {
            result = adapter.shouldShowUser(userObj, filterType);
        }

        boolean isShowInScene;
        isShowInScene = ZmPListSceneHelper.updateUser(userObj, filterType, this.normalAdapter, this.waitingAdapter, this.showWaitingList);
        return isShowInScene || result;
    }

    /**
     * Tries the attendee adapter, then the waiting adapter when it is enabled. It falls back to
     * the normal list only when neither removed the id. For example, an id held only in the normal
     * list gives false, then false, then removeUserById.
     */
    @Override
    public boolean removeUser(int sceneTag, CmmUser userObj, long userIdToRemove) {
        ZmBasePListRecyclerAdapter adapter;
        boolean result = false;
        adapter = this.attendeeAdapter;
        if (adapter != null) {
            result = adapter.removeUser(userIdToRemove);
        }

        if (this.showWaitingList) {
            adapter = this.waitingAdapter;
            if (adapter != null) {
                // The call sits before the || so it still runs when the attendee adapter already
                // removed the id.
                result = adapter.removeUser(userIdToRemove) || result;
            }
        }

        if (!result) {
            result = removeUserById(userIdToRemove);
        }
        return result;
    }

    @Override
    public boolean removeUserById(long userIdToRemove) {
        NormalPListAdapter adapter = this.normalAdapter;
        if (adapter != null) {
            return adapter.removeItemById(userIdToRemove);
        }
        return false;
    }

    /**
     * Re-sorts the attendees, then redraws the whole attendee list.
     */
    protected void sortAndRefreshAttendees() {
        if (this.attendeeAdapter != null) {
            this.attendeeAdapter.sortAttendees();
            this.attendeeAdapter.notifyDataSetChanged();
        }
    }

    protected void refreshAttendees() {
        if (this.attendeeAdapter != null) {
            this.attendeeAdapter.refreshList();
        }
    }

    /**
     * Rebuilds the lists from userList. A user passes when its screen name contains filterStr or
     * it is a parent user. A silent user goes to the waiting list when that list is enabled.
     * Otherwise a user for whom isViewOnlyUserCanTalk holds goes to the attendee list. Otherwise a
     * non-silent user becomes a webinar UserItemModel, grouped into participantsList if in the
     * green room, else classified into allJBHWaitingList with type 1. A silent user with the
     * waiting list off who cannot talk is dropped.
     */
    private void distributeUsers(CmmUserList userList, String filterStr) {
        ArrayList<WaitingUserItem> waitingUserList = new ArrayList<>();
        ArrayList<ConfChatAttendeeInfo> allHostsList = new ArrayList<>();
        HashMap<Long, ArrayList<UserItemModel>> participantsList = new HashMap<>();
        HashMap<String, List<UserItemModel>> allJBHWaitingList = new HashMap<>();
        IConfStatus confStatus = ZmPListMultiInstHelper.getInstance().getDefaultSettings().getIConfStatus();
        int userCount = userList.getUserCount();
        // Null entries and users whose isMMRUser is true are skipped before logging.
        for (int i = 0; i < userCount; i++) {
            CmmUser user = userList.getUserByBeFilteredByEnterNewBOAt(i);
            if (user == null) {
                continue;
            }

            if (user.isMMRUser()) {
                continue;
            }

            ZMLog.d(TAG, "loadallitems, userlist, silent=" + user.inSilentMode()
                    + ", name=" + StringUtils.safeString(user.getScreenName())
                    + ", kb=" + user.isUserInKbCrypto()
                    + ", auth=" + user.getUserAuthStatus()
                    + ", uuid=" + user.getUniqueUserID()
                    + ", ismmr = " + user.isMMRUser()
                    + ", isInGr = " + user.isInGreenRoom());

            if (user.containsKeyInScreenName(filterStr) || user.isParentUser()) {
                if (user.inSilentMode() && this.showWaitingList) {
                    waitingUserList.add(new WaitingUserItem(user));
                } else if (user.isViewOnlyUserCanTalk()) {
                    allHostsList.add(new ConfChatAttendeeInfo(user));
                } else if (!user.inSilentMode()) {
                    UserItemModel attendeeItem = new UserItemModel(user);
                    attendeeItem.setWebinar(true);
                    boolean isInGr = attendeeItem.isInGreenRoom();
                    if (isInGr) {
                        MeetingUtils.addUserToMapByGroup(attendeeItem, participantsList);
                    } else {
                        MeetingUtils.classifyUserIntoMap(1, attendeeItem, user, allJBHWaitingList, confStatus);
                    }
                }
            }
        }

        // The waiting and attendee adapters are fed only when their lists are non-empty, while the
        // normal adapter is filled from the two maps every time.
        if (!waitingUserList.isEmpty() && waitingAdapter != null) {
            waitingAdapter.addWaitingUsers(waitingUserList);
        }

        ZmPListSceneHelper.fillUserAdapter(allJBHWaitingList, participantsList, this.normalAdapter, filterStr);

        if (!allHostsList.isEmpty() && this.attendeeAdapter != null) {
            this.attendeeAdapter.addItems(allHostsList);
        }
    }

}
