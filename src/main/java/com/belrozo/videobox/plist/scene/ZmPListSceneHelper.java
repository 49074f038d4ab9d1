/*
 * Static helpers that the participant list scenes call with their own adapters; the helper keeps
 * no state. Grouped user maps flow into NormalPListAdapter, user events go to both the in-meeting
 * and the waiting adapter, and filter text goes to both, while bindAdapters fixes their order
 * inside one ConcatAdapter. Null adapters are skipped everywhere except in applyBOWaitingUpdate.
 * Whether the waiting list shows depends on my host or co-host role and on meeting features read
 * from ConfHelper and ZmChatMultiInstHelper.
 */
package com.belrozo.videobox.plist.scene;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.chat.ZmChatMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.plist.adapter.NormalPListAdapter;
import com.belrozo.videobox.plist.adapter.WaitingRoomAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import us.zoom.proguard.BOMasterConfUser;
import us.zoom.proguard.ConfHelper;
import us.zoom.proguard.DeviceCapabilities;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.UserItemModel;
import us.zoom.proguard.WaitingUserItem;

/**
 * What the participant list scenes share: filling, filtering, updating and binding the in-meeting
 * list and the waiting list, the sections users are grouped in, and the leave counts of the
 * encrypted meeting. The scenes call several of these under more than one name.
 */
public class ZmPListSceneHelper {
    /** The sections of the in-meeting list, in display order; the name keys the grouped users. */
    public enum StatusPListItem {
        /**
         * Declaration order sets section order, because fillUserAdapter walks values() in this
         * order.
         */
        MySelf,
        Host,
        Cohost,
        RaisedHands,
        Interpreter,
        ComputerAudio,
        UnmuteAudio,
        Others
    }

    /** The waiting list shows to hosts and co-hosts of meetings that hold users in waiting. */
    public static boolean shouldShowSilentUsers(boolean isMasterConf) {
        return ConfHelper.isMyselfHostCoHostInstance()
                && (ZmChatMultiInstHelper.getInstance().isMeetingSupportSilentMode()
                || ZmChatMultiInstHelper.getInstance().supportPutUserinWaitingListUponEntryFeature());
    }

    public static boolean isWaitingListEnabled(int confInstType) {
        // Gives the same answer as shouldShowSilentUsers, as checkWaitingListEnabled does.
        return shouldShowSilentUsers(true);
    }

    public static boolean checkWaitingListEnabled(boolean inMeeting) {
        return shouldShowSilentUsers(true);
    }

    /** Waiting users by name. */
    public static void sortWaitingUsers(List<WaitingUserItem> waitingUsers) {
        // safeString keeps a null name from throwing; case is ignored, so "bob" and "Bob" tie and
        // keep their input order, since Collections.sort is stable.
        Collections.sort(waitingUsers, (a, b) -> StringUtils.safeString(a.getScreenName())
                .compareToIgnoreCase(StringUtils.safeString(b.getScreenName())));
    }

    /**
     * Fills the list section by section: users up to the grid limit are shown, the rest wait
     * hidden until rows free up; grouped users (streams under their parent) go to the child map.
     */
    public static void fillUserAdapter(HashMap<String, List<UserItemModel>> usersByStatus,
            HashMap<Long, ArrayList<UserItemModel>> usersByGroup, @Nullable NormalPListAdapter adapter, String filter) {
        if (adapter == null) {
            return;
        }
        // shown fills first across the sections in order, so the grid limit cuts by section
        // priority; e.g. a limit of 3 with MySelf 1, Host 1 and Others 4 shows myself, the host
        // and the first other user, and hides the other three.
        List<UserItemModel> shown = new ArrayList<>();
        List<UserItemModel> hidden = new ArrayList<>();
        int limit = DeviceCapabilities.getGridLimit();
        for (StatusPListItem status : StatusPListItem.values()) {
            List<UserItemModel> users = usersByStatus.get(status.name());
            // A section with no list in the map is skipped.
            if (users == null) {
                continue;
            }
            for (UserItemModel user : users) {
                (shown.size() < limit ? shown : hidden).add(user);
            }
        }
        adapter.restoreChildMap(usersByGroup);
        adapter.addItems(shown);
        adapter.addToHidden(hidden);
    }

    /** Puts the user's change into both lists; true when either changed. */
    public static boolean updateUser(CmmUser user, int event, @Nullable NormalPListAdapter userAdapter,
            @Nullable WaitingRoomAdapter waitingAdapter, boolean showWaiting) {
        // The in-meeting adapter is asked first; the waiting adapter is asked only when
        // showWaiting is set.
        boolean changed = userAdapter != null && userAdapter.shouldShowUser(user, event);
        if (showWaiting && waitingAdapter != null) {
            // The call stands before ||, so the waiting adapter always gets the event, even when
            // the in-meeting adapter already changed.
            changed = waitingAdapter.shouldShowUser(user, event) || changed;
        }
        return changed;
    }

    public static void clearAdapter(@Nullable NormalPListAdapter adapter) {
        if (adapter != null) {
            adapter.clear();
        }
    }

    /** The search row first, then the waiting list, then the in-meeting list. */
    public static void bindAdapters(ConcatAdapter concatAdapter, @Nullable NormalPListAdapter userAdapter,
            @Nullable WaitingRoomAdapter waitingAdapter, @Nullable RecyclerView.Adapter<?> searchAdapter) {
        if (searchAdapter != null) {
            // ConcatAdapter shows its adapters in the order they are added, so the order of these
            // calls sets the order of the rows; null adapters are left out.
            concatAdapter.addAdapter(searchAdapter);
        }
        if (waitingAdapter != null) {
            concatAdapter.addAdapter(waitingAdapter);
        }
        if (userAdapter != null) {
            concatAdapter.addAdapter(userAdapter);
        }
    }

    public static void filterAdapters(String filter, @Nullable NormalPListAdapter userAdapter,
            @Nullable WaitingRoomAdapter waitingAdapter) {
        if (userAdapter != null) {
            // Both adapters filter their own rows by the same text.
            userAdapter.filter(filter);
        }
        if (waitingAdapter != null) {
            waitingAdapter.filter(filter);
        }
    }

    /** Applies the breakout rooms' waiting list change (by user GUID); true when the list changed. */
    public static boolean applyBOWaitingUpdate(BOMasterConfUser update, WaitingRoomAdapter waitingAdapter) {
        // Removals apply first, then additions, then modifications; each call stands before ||, so
        // every part is applied even after an earlier one changed the list. Callers must pass a
        // waiting adapter, since it is used without a null check.
        boolean changed = false;
        if (update.getRemovedUsers() != null) {
            changed = waitingAdapter.removeWaitingUsers(update.getRemovedUsers());
        }
        if (update.getAddedUsers() != null) {
            changed = waitingAdapter.updateWaitingUsers(update.getAddedUsers()) || changed;
        }
        if (update.getModifiedUsers() != null) {
            changed = waitingAdapter.updateWaitingUsers(update.getModifiedUsers()) || changed;
        }
        return changed;
    }

    /** How often the user of that key (meeting user id and device id) left the encrypted meeting. */
    public static int getLeftCount(String userKey) {
        // Reads the count that ConfDataHelper keeps; nothing in this class changes it.
        return ConfDataHelper.getInstance().getE2EIdCount(userKey);
    }
}
