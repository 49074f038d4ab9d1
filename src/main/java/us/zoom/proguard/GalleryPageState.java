/*
 * Keeps pageState, the users on the current gallery page, in step with the meeting. Starting, a
 * state change, a user join and a user update each reload the page's slice of the gallery-ordered
 * users. VideoLayoutHelper computes that slice from the user count, the page index and the maximum
 * video count. After each reload the host adapter is asked to update the scene.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ZmNativeUIMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Scene of one gallery page: holds the page index and the users shown on it, and reloads them
 * when users join or change.
 */
public class GalleryPageState extends AbsVideoScene {
    /** The users on the page now. */
    protected final List<CmmUser> pageState = new ArrayList<>();
    /**
     * Zero-based; only resetPage changes it here.
     */
    private int pageIndex = 0;
    private boolean pendingUpdate = false;

    public GalleryPageState(BaseZmPageAdapter host) {
        super(host);
    }

    protected int getUserCount() {
        return ZmNativeUIMgr.getInstance().getOrderedUsersForGalleryView(ConfInstMgr.getInstance().getCurrentConfInstType()).size();
    }

    protected List<CmmUser> getUsers() {
        return VideoLayoutHelper.getInstance().getGalleryPageUsers(getUserCount(), pageIndex, getPageSize());
    }

    private int getPageSize() {
        return VideoLayoutHelper.getInstance().getMaxVideoCount();
    }

    /** Index of the page's first user among all users. */
    protected int getStartIndex() {
        return pageIndex * getPageSize();
    }

    /** Index after the page's last user. */
    protected int getEndIndex() {
        // With a page size of 9 on page 2 the start is 18; with 20 users the end is min(27, 20) =
        // 20, so that page holds 2 users.
        return Math.min(getStartIndex() + getPageSize(), getUserCount());
    }

    protected BaseZmPageAdapter getAdapter() {
        return sceneHost;
    }

    protected boolean hasPendingUpdate() {
        return pendingUpdate;
    }

    /** Back to the first page. */
    protected void resetPage() {
        pageIndex = 0;
        pageState.clear();
        pageState.addAll(getUsers());
    }

    protected void notifyPageChanged() {
        sceneHost.updateScene(false);
    }

    protected void updatePage() {
        // An empty page, such as a later page whose users left, falls back to page 0 before the
        // host is told.
        if (pageState.isEmpty()) {
            resetPage();
        }
        notifyPageChanged();
    }

    private void reloadPage() {
        pageState.clear();
        pageState.addAll(getUsers());
        updatePage();
        // Cleared after the update, so hasPendingUpdate is true only while a reload from a join or
        // update runs.
        pendingUpdate = false;
    }

    @Override
    public void onUserJoined(int joinedCount, long userId) {
        pendingUpdate = true;
        reloadPage();
    }

    @Override
    public void onUserUpdated(int updatedCount, long userId, int updatedUserCount) {
        pendingUpdate = true;
        reloadPage();
    }

    @Override
    protected void onCreateUnits() {
    }

    @Override
    protected void onReleaseResources() {
        pageState.clear();
    }

    @Override
    protected void onStart() {
        reloadPage();
    }

    @Override
    protected void onStateChanged() {
        reloadPage();
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onLayout() {
        invalidateAll();
    }
}
