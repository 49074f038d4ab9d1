/*
 * Set on a ViewPager inside a CoordinatorLayout sheet. On each page selection it finds the sheet's
 * ZMViewPagerBottomSheetBehavior through the sheet's layout params and asks it to find the
 * scrolling view in the new page.
 */
package us.zoom.uicommon.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * Tells the bottom sheet around a ViewPager that another page is shown, so the sheet drags with
 * that page's scrolling view.
 */
public class BottomSheetPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final ViewPager viewPager;
    private final View bottomSheet;

    public BottomSheetPageChangeListener(ViewPager viewPager, View bottomSheet) {
        this.viewPager = viewPager;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onPageSelected(int position) {
        ViewGroup.LayoutParams lp = bottomSheet.getLayoutParams();
        // Any other layout params or behavior type are ignored.
        if (lp instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) lp).getBehavior() instanceof ZMViewPagerBottomSheetBehavior) {
            ZMViewPagerBottomSheetBehavior<?> behavior =
                    (ZMViewPagerBottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) lp).getBehavior();
            // Posted so that it runs after the pager has moved; the behavior finds the page whose
            // left edge equals the pager's scroll position.
            viewPager.post(behavior::invalidateScrollingChild);
        }
    }
}
