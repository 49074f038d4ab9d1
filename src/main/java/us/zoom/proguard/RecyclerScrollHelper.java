/*
 * Scrolls a RecyclerView down by a requested distance and, if the list cannot move that far,
 * reports the shortfall to a listener and then scrolls by that shortfall. A scroll listener added
 * in the constructor records the latest vertical step, and scrollBottomBy checks it 100 ms later
 * against the requested distance.
 */
package us.zoom.proguard;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerScrollHelper {
    private RecyclerView recyclerView;
    /**
     * Overwritten, not summed, by each onScrolled call and by scrollBottomBy. The delayed check
     * reads it as the part of the request already covered.
     */
    private int scrolledOffset;
    private OnItemMarginChangeListener marginChangeListener;

    public RecyclerScrollHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrolledOffset = dy;
            }
        });
    }

    /**
     * scroll content to bottom
     */
    public void scrollBottomBy(final int distance) {
        // A zero or negative distance scrolls nothing; it only reports 0 to the listener, if one
        // is set.
        if (distance > 0) {
            // Cleared so that a dy left over from an earlier scroll cannot reduce this request's
            // shortfall.
            scrolledOffset = 0;
            if (recyclerView.canScrollVertically(1)) {
                recyclerView.scrollBy(0, distance);
            } else {
                ViewGroup parent = recyclerView;
                View childAt = parent.getChildAt(parent.getChildCount() - 1);
                if (childAt != null) {
                    // When the list is already at the bottom, this measures how far the last child
                    // extends past the view's bottom edge; a last child with bottom 1050 in a
                    // 1000-high list gives 50.
                    scrolledOffset = childAt.getBottom() - recyclerView.getHeight();
                }
            }

            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If more content remains below after the delay, the request counts as
                    // handled, and neither the listener nor a second scroll is triggered.
                    if(recyclerView.canScrollVertically(1)){
                        return;
                    }
                    // For example, a request of 300 where the scroll produced dy 120 leaves 180,
                    // which is reported and then scrolled.
                    final int ndistance = distance - scrolledOffset;
                    if (ndistance > 0) {
                        if (marginChangeListener != null) {
                            marginChangeListener.onMarginChanged(ndistance);
                        }
                        // Posted so that the second scroll runs on a later pass of the UI thread,
                        // after onMarginChanged has returned.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                recyclerView.scrollBy(0, ndistance);
                            }
                        });
                    }
                }
            }, 100);
        } else if (marginChangeListener != null) {
            marginChangeListener.onMarginChanged(0);
        }
    }


    public void setOnItemMarginChangeListener(OnItemMarginChangeListener marginChangeListener) {
        this.marginChangeListener = marginChangeListener;
    }

    /**
     * Receives either the positive shortfall computed in scrollBottomBy or 0 when the requested
     * distance was not positive.
     */
    public interface OnItemMarginChangeListener {
        void onMarginChanged(int height);
    }
}
