/*
 * Builds and maintains a participant list for a breakout-room conference instance, backed by a
 * single NormalPListAdapter. reloadUsers filters the user list by search key, splits the matching
 * users into multi-stream groups and regular groups, and hands both to ZmPListSceneHelper to fill
 * the adapter. attachItemAnimator binds that adapter into the outer ConcatAdapter. Later
 * additions, updates and removals then change the same adapter in place, and applySort shows the
 * sceneHelper only when the adapter holds enough visible items.
 */
package us.zoom.proguard;

import android.content.Context;

import androidx.recyclerview.widget.ConcatAdapter;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.plist.adapter.NormalPListAdapter;
import com.belrozo.videobox.plist.scene.ZmPListSceneHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;

public class NewBoPlistScene extends BasePListScene {
    private final String logTag = "ZmNewBoPlistScene";
    private ContextStatusHelper sceneHelper;
    private NormalPListAdapter adapter;

    public NewBoPlistScene(Context context) {
        this.sceneHelper = new ContextStatusHelper(context);
        this.adapter = new NormalPListAdapter(context);
    }

    @Override
    public void reloadUsers(CmmUserList users, String searchKey) {
        loadUserItems(users, searchKey);
    }

    private void loadUserItems(CmmUserList users, String searchKey) {
        // Multi-stream users are grouped under Long keys by MeetingUtils.addUserToMapByGroup, and
        // regular users go into String-keyed lists through classifyUserIntoMap; the two maps are
        // filled together and handed over at the end.
        HashMap<Long, ArrayList<UserItemModel>> multiStreamUserMap = new HashMap<>();
        HashMap<String, List<UserItemModel>> regularUserMap = new HashMap<>();
        // 5 is the new breakout room conference instance type
        IConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus(5);

        int count = users.getUserCount();
        for (int i = 0; i < count; i++) {
            CmmUser user = users.getUserAt(i);
            // Null entries and MMR users are skipped before anything is logged or filtered.
            if (user != null && !user.isMMRUser()) {
                ZMLog.d(logTag, "loadallitems, userlist, , name=" + StringUtils.safeString(user.getScreenName()) +
                        " user.isViewOnlyUser()" + user.isViewOnlyUser() +
                        " user.getAudioConnectStatus()==" + user.getAudioConnectStatus() +
                        " ZmConfHelper.isGuest(user)==" + ConfHelper.isHighlightedGuest(user) +
                        " ZmConfHelper.isGuestForMyself()==" + ConfHelper.amIGuest() +
                        " ZmConfHelper.isHost()==" + ConfHelper.isMySelfDisplayAsHost2() +
                        " ZmConfHelper.isDisplayAsHost(CmmConfInstType.CmmConfInstType_NewBO, user.is)" + ConfHelper.isMasterConfHost(5, user.getNodeId()) +
                        " ZmConfHelper.isDisplayAsCohost(CmmConfInstType.CmmConfInstType_NewBO, user.getNodeId())==" + ConfHelper.isCoHostOrBOModerator(5, user.getNodeId()) +
                        " user.getNodeId()==" + user.getNodeId());

                // A user is shown if the screen name contains the search key, or if it is a parent
                // user even without a match, and only if it is neither a view-only user who can
                // talk nor in silent mode. For example, with key "ann", a parent user named "Bob"
                // is shown, while a silent-mode "Anna" is not.
                boolean shouldShow = false;
                if (user.containsKeyInScreenName(searchKey)) {
                    shouldShow = !user.isViewOnlyUserCanTalk() && !user.inSilentMode();
                } else if (user.isParentUser() && !user.isViewOnlyUserCanTalk() && !user.inSilentMode()) {
                    shouldShow = true;
                }

                if (shouldShow) {
                    UserItemModel userItem = new UserItemModel(user);
                    // New items always start collapsed, so a reload discards any earlier expansion
                    // state.
                    userItem.setExpanded(false);

                    if (userItem.isMultiStreamUser()) {
                        MeetingUtils.addUserToMapByGroup(userItem, multiStreamUserMap);
                    } else {
                        MeetingUtils.classifyUserIntoMap(5, userItem, user, regularUserMap, confStatus);
                    }
                }
            }
        }
        // The search key goes along with both maps so that the helper can fill the adapter for the
        // current filter.
        ZmPListSceneHelper.fillUserAdapter(regularUserMap, multiStreamUserMap, adapter, searchKey);
    }

    @Override
    public void attachItemAnimator(ConcatAdapter recyclerView) {
        // No second adapter is passed (null); the ConcatAdapter is kept in listAdapter for later
        // use by the base class.
        ZmPListSceneHelper.bindAdapters(recyclerView, adapter, null, sceneHelper);
        this.listAdapter = recyclerView;
    }

    @Override
    public void setSearchKeyword(String searchKey) {
        ZmPListSceneHelper.filterAdapters(searchKey, adapter, null);
    }

    @Override
    public void applyMasterConfUserUpdate(BOMasterConfUser event) {
        // Not handled in this scene
    }

    @Override
    public void applySort(boolean isVisible) {
        if (sceneHelper != null && adapter != null) {
            // The helper is shown only when the caller asks for it and the adapter reports enough
            // visible items; otherwise it is hidden.
            sceneHelper.setVisible(isVisible && adapter.hasEnoughVisibleItems());
        }
    }

    @Override
    public boolean addUser(int confInstType, CmmUser user, int handAction) {
        // addUser and updateUser share one helper call, and confInstType is not used in either;
        // showSilentUsers comes from the base class.
        return ZmPListSceneHelper.updateUser(user, handAction, adapter, null, showSilentUsers);
    }

    @Override
    public boolean removeUser(int confInstType, CmmUser user, long itemId) {
        // Removal is delegated to removeUserById, which removes the item from the adapter; the
        // result says whether an item with that id was removed.
        return removeUserById(itemId);
    }

    @Override
    public boolean removeUserById(long itemId) {
        if (adapter != null) {
            return adapter.removeItemById(itemId);
        }
        // With no adapter, nothing can be removed, so false is returned.
        return false;
    }

    @Override
    public boolean updateLeavingSilentModeUser(CmmUser user, int eventType) {
        // Always reports no change for users leaving silent mode in this scene.
        return false;
    }

    @Override
    public void refresh() {
        if (adapter == null) {
            return;
        }
        // Refreshing only hides the adapter footer; items are not reloaded.
        adapter.updateFooterVisibility(false);
    }

    @Override
    public boolean updateUser(int confInstType, CmmUser user, int handAction) {
        // The user must be non-null because getNodeId is called while building the log message.
        ZMLog.d(logTag, " updateItemFromUserUpdate handleOnUserEvent instType==" + confInstType + " userEvent==" + handAction + " user==" + user.getNodeId());
        return ZmPListSceneHelper.updateUser(user, handAction, adapter, null, showSilentUsers);
    }

    @Override
    public void reset() {
        // Clears the adapter's items; the next reloadUsers repopulates it.
        ZmPListSceneHelper.clearAdapter(adapter);
    }
}
