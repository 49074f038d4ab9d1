package us.zoom.proguard;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;

/**
 * One kind of participant list (normal, webinar, E2EE, new breakout room) feeding the adapters it
 * puts into the list's ConcatAdapter. ZmNewPListModel drives it: user add, update and remove events
 * return whether the rows changed, after which the model refreshes, rebuilds and notifies once.
 */
public abstract class BasePListScene {
    /** The ConcatAdapter the scene's adapters were added to; null until attached. */
    protected ConcatAdapter adapter;
    /** The same list adapter under the name the webinar scene stores it by. */
    protected ConcatAdapter listAdapter;
    /** The conference instance the list shows. */
    protected final int confInstType = ConfInstMgr.getInstance().getCurrentConfInst().getConfinstType();
    /** True when the list shows the main session rather than a breakout room. */
    protected final boolean isMasterConf = !BoServiceHelper.isInBoMeeting();
    /**
     * Copied from isMasterConf when the scene is built.
     */
    protected final boolean inMeeting = isMasterConf;
    /** Whether the scene lists waiting (silent mode) users apart; each scene sets the one it reads. */
    protected boolean helperEnabled;
    protected boolean showSilentUsers;
    protected boolean showWaitingList;

    /** Clears the rows when the list switches scene. */
    public abstract void reset();

    /** Adds the scene's adapters to the list's adapter. */
    public abstract void attachItemAnimator(ConcatAdapter adapter);

    /** Rebuilds every row from the user list, keeping those matching the search key. */
    public abstract void reloadUsers(CmmUserList userList, String searchKey);

    public abstract void setSearchKeyword(String keyword);

    public abstract void applyMasterConfUserUpdate(BOMasterConfUser update);

    public abstract void applySort(boolean allow);

    /** Event type 1 marks a user that left. */
    public abstract boolean addUser(int confInstType, CmmUser user, int eventType);

    public abstract boolean removeUser(int confInstType, CmmUser user, long userId);

    public abstract boolean removeUserById(long userId);

    public abstract boolean updateLeavingSilentModeUser(CmmUser user, int eventType);

    /** Brings headers, footers and selection state up to date with the rows. */
    public abstract void refresh();

    public abstract boolean updateUser(int confInstType, CmmUser user, int eventType);

    /**
     * A true leftRemoved maps to event type 1, a false one to 0.
     */
    public boolean addUser(int confInstType, CmmUser user, boolean leftRemoved) {
        return addUser(confInstType, user, leftRemoved ? 1 : 0);
    }

    /**
     * If the current conference has no user list, nothing reloads and the rows stay as they were.
     */
    public void reloadUsers(String searchKey) {
        CmmUserList userList = ConfInstMgr.getInstance().getCurrentConfInst().getUserList();
        if (userList != null) {
            reloadUsers(userList, searchKey);
        }
    }

    /** Lets every adapter of the list lay its rows out again. */
    public void rebuildItems() {
        // adapter wins; listAdapter is used only while adapter is unset. With neither set, nothing
        // happens.
        ConcatAdapter list = adapter != null ? adapter : listAdapter;
        if (list != null) {
            for (RecyclerView.Adapter<? extends RecyclerView.ViewHolder> child : list.getAdapters()) {
                // A range change over the full count rebinds rows in place. The child's item count
                // must match what was last notified; if rows were added or removed, use
                // notifyDataSetChanged.
                child.notifyItemRangeChanged(0, child.getItemCount());
            }
        }
    }

    public void notifyDataSetChanged() {
        ConcatAdapter list = adapter != null ? adapter : listAdapter;
        if (list != null) {
            for (RecyclerView.Adapter<? extends RecyclerView.ViewHolder> child : list.getAdapters()) {
                // Each child is told on its own, and ConcatAdapter passes the change on to the
                // list.
                child.notifyDataSetChanged();
            }
        }
    }
}
