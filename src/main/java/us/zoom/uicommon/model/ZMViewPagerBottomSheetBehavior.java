/*
 * onLayoutChild remembers the sheet view. invalidateScrollingChild searches that view for the
 * nested-scrolling view of the visible page and writes it, by reflection, into
 * BottomSheetBehavior's private nestedScrollingChildRef. Until the sheet has been laid out once,
 * that call does nothing.
 */
package us.zoom.uicommon.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import us.zoom.core.helper.ZMLog;

/**
 * A bottom-sheet behaviour for a sheet that holds a ViewPager: the nested scrolling child that
 * drags the sheet is looked up again in the page now shown whenever the page changes.
 */
public class ZMViewPagerBottomSheetBehavior<V extends View> extends ZMBaseBottomSheetBehavior<V> {
    private static final String TAG = "ZMViewPagerBottomSheetBehavior";

    /**
     * A weak reference, so this behavior does not keep a detached sheet alive; it stays null until
     * the first layout.
     */
    @Nullable
    private WeakReference<V> sheet;

    public ZMViewPagerBottomSheetBehavior() {
    }

    public ZMViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(androidx.coordinatorlayout.widget.CoordinatorLayout parent, V child, int layoutDirection) {
        // Refreshed on every layout so it follows the current sheet view.
        sheet = new WeakReference<>(child);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    /** Points the behaviour at the scrolling view of the page the ViewPager shows now. */
    public void invalidateScrollingChild() {
        V child = sheet == null ? null : sheet.get();
        if (child == null) {
            return;
        }
        // Null when no shown view has nested scrolling; the stored reference then holds null.
        View scrolling = findScrollingChild(child);
        try {
            // This relies on the library's private field name; if the field is missing or can't be
            // set, the failure is logged and the behavior keeps its earlier scrolling child.
            Field f = com.google.android.material.bottomsheet.BottomSheetBehavior.class
                    .getDeclaredField("nestedScrollingChildRef");
            f.setAccessible(true);
            f.set(this, new WeakReference<>(scrolling));
        } catch (ReflectiveOperationException e) {
            ZMLog.w(TAG, e, "invalidateScrollingChild failed");
        }
    }

    @Nullable
    private static View findScrollingChild(View view) {
        // Hidden views and everything under them are skipped.
        if (!view.isShown()) {
            return null;
        }
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        // For a pager, only the current page is searched: the child whose left edge equals the
        // pager's scroll offset, so with pages 1080 wide and scrollX 2160 it is the third page.
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                if (page.getLeft() == pager.getScrollX()) {
                    return findScrollingChild(page);
                }
            }
            return null;
        }
        // Any other group is searched depth-first, and the first match in child order is returned.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingChild(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
