/*
 * Builds a horizontal row of text tabs from an array of titles and marks at most one of them
 * through setSelected, which the tabs' backgrounds or colours can reflect. setTabData rebuilds
 * every child and clamps the stored index, while taps go through onTabClick, which either reports
 * a reselect or moves the selection and then reports a select. setTabWidth switches all tabs
 * between a fixed dp width and equal shares of the row.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A row of equal segment tabs, one selected; tells its listener when a tab is selected or the
 * selected one is tapped again.
 */
public class ZMSegmentTabLayout extends LinearLayout {
    /** Listeners implement either onTabSelect/onTabReselect or their other names onDismissed/onSelected. */
    public interface OnTabSelectListener {
        /**
         * By default a select is forwarded to onDismissed, so a listener that only overrides
         * onDismissed still receives new selections.
         */
        default void onTabSelect(int position) {
            onDismissed(position);
        }

        /**
         * By default a reselect is forwarded to onSelected, so a listener that overrides only
         * onSelected hears taps on the tab that is already current.
         */
        default void onTabReselect(int position) {
            onSelected(position);
        }

        default void onDismissed(int position) {
        }

        default void onSelected(int position) {
        }
    }

    @Nullable
    private OnTabSelectListener listener;
    /**
     * The index of the selected tab; it survives setTabData, which only clamps it to the new tab
     * count.
     */
    private int currentTab;
    /** Each tab's width in dp; 0 shares the row equally. */
    private float tabWidthDp;

    public ZMSegmentTabLayout(Context context) {
        super(context);
    }

    public ZMSegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMSegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTabSelectListener(@Nullable OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        setOrientation(HORIZONTAL);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(titles[i]);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            addView(tab, tabParams());
        }
        // This keeps the old index when it still fits. For example, a current index of 3 with two
        // new titles gives min(3, 1) = 1, and an empty array gives 0 with no child to mark.
        currentTab = Math.min(currentTab, Math.max(0, titles.length - 1));
        updateSelection();
    }

    /**
     * This reapplies the layout params to the tabs that already exist, so the change takes effect
     * without rebuilding them or losing the selection.
     */
    public void setTabWidth(float tabWidthDp) {
        this.tabWidthDp = tabWidthDp;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(tabParams());
        }
    }

    private LayoutParams tabParams() {
        if (tabWidthDp > 0) {
            // The dp width is rounded to the nearest pixel; for example, 48dp at density 1.5 gives
            // 72 + 0.5, which truncates to 72.
            int px = (int) (tabWidthDp * getResources().getDisplayMetrics().density + 0.5f);
            return new LayoutParams(px, LayoutParams.MATCH_PARENT);
        }
        // With zero width and weight 1, the tabs split the row's width equally.
        return new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
    }

    /**
     * This renames existing tabs in place; any extra titles beyond the tab count are ignored, and
     * the selection is unchanged.
     */
    public void updateTabTitles(String[] titles) {
        for (int i = 0; i < titles.length && i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(titles[i]);
        }
    }

    /**
     * A tap on the current tab reports a reselect only. Otherwise the index and highlight are
     * updated before the listener runs, so the listener sees the new state.
     */
    private void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        currentTab = position;
        updateSelection();
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    private void updateSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == currentTab);
        }
    }
}
