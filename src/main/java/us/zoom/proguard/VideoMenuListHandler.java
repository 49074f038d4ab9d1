/*
 * Rebuilds a video menu list whenever a user status change command arrives. setUser stores the
 * user whose menu is shown, and registerObservers subscribes to USER_STATUS_CHANGED. Each event
 * recomputes the items with ZmVideoMenuFragment.getMenuItems and gives them to the attached
 * RecyclerView's adapter. setUser and attachRecyclerView must be called before events arrive,
 * because refreshItems reads those fields when an event comes in.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.meeting.actionsheet.ZmBaseMenuActionSheetAdapter;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Keeps the video menu's list in step with its user: a user status change rebuilds the items of
 * the attached list's adapter. The list is held weakly.
 */
public class VideoMenuListHandler {
    private final LiveDataBinder liveDataBinder = new LiveDataBinder();
    /**
     * Null until attachRecyclerView is first called.
     */
    private WeakReference<RecyclerView> recyclerViewRef;
    private int confInstType;
    private long rawUserId;
    private long userId;
    private int comesFrom;

    public void attachRecyclerView(RecyclerView recyclerView) {
        recyclerViewRef = new WeakReference<>(recyclerView);
    }

    public void detachRecyclerView() {
        if (recyclerViewRef != null) {
            // Clearing the referent rather than the field makes refreshItems see null and skip the
            // update.
            recyclerViewRef.clear();
        }
    }

    public void setUser(int confInstType, long rawUserId, long userId, int comesFrom) {
        this.confInstType = confInstType;
        this.rawUserId = rawUserId;
        this.userId = userId;
        this.comesFrom = comesFrom;
    }

    public void registerObservers(FragmentActivity activity, LifecycleOwner owner) {
        HashMap<ZmConfUICmdType, Observer> map = new HashMap<>();
        map.put(ZmConfUICmdType.USER_STATUS_CHANGED, new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                // The payload is ignored; any status change rebuilds the whole menu for the stored
                // user.
                refreshItems();
            }
        });
        liveDataBinder.addConfUICmdLiveDatas(activity, owner, map);
    }

    public void unregisterObservers() {
        liveDataBinder.clear();
    }

    /** Drops the observers; the list stays attached until detachRecyclerView. */
    public void release() {
        liveDataBinder.release();
    }

    @SuppressWarnings("unchecked")
    private void refreshItems() {
        RecyclerView recyclerView = recyclerViewRef == null ? null : recyclerViewRef.get();
        // Does nothing when no list is attached or it was collected; the adapter type check makes
        // sure the unchecked cast below only sees a ZmBaseMenuActionSheetAdapter.
        if (recyclerView != null && recyclerView.getAdapter() instanceof ZmBaseMenuActionSheetAdapter) {
            ((ZmBaseMenuActionSheetAdapter<SelectableOption>) recyclerView.getAdapter())
                    .setData(ZmVideoMenuFragment.getMenuItems(confInstType, rawUserId, userId, comesFrom));
        }
    }
}
