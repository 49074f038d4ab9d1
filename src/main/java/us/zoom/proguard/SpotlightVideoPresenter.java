/*
 * Page state for spotlighted video pages. The user count comes from the spotlight ordering in
 * ZmNativeUIMgr, and each page's users come from VideoLayoutHelper for the current start and end
 * indexes.
 */
package us.zoom.proguard;

import android.view.MotionEvent;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ZmNativeUIMgr;

import java.util.List;

public class SpotlightVideoPresenter extends GalleryPageState {
    public SpotlightVideoPresenter(BaseZmPageAdapter baseZmPageAdapter) {
        super(baseZmPageAdapter);
    }

    @Override
    protected int getUserCount() {
        return ZmNativeUIMgr.getInstance().getOrderedUsersForSpolightedView().size();
    }

    @Override
    protected List<CmmUser> getUsers() {
        return VideoLayoutHelper.getInstance().getSpotlightPageUsers(getStartIndex(), getEndIndex());
    }

    @Override
    protected void updatePage() {
        // An empty page state resets the page. Otherwise, a pending update calls onPageRefresh,
        // but only on adapters that implement RefreshablePageAdapter.
        if (this.pageState.isEmpty()) {
            resetPage();
        } else if (hasPendingUpdate()) {
            BaseZmPageAdapter pageAdapter = getAdapter();
            if (pageAdapter instanceof RefreshablePageAdapter) {
                ((RefreshablePageAdapter)pageAdapter).onPageRefresh();
            }
        }

        // Listeners are notified in every case, including after a reset.
        notifyPageChanged();
    }

    /**
     * Double taps are ignored on spotlight pages.
     */
    @Override
    public void onDoubleTap(MotionEvent e) {
    }
}
