/*
 * Adds horizontal and bottom spacing to single-span cells of a RecyclerView grid: edgeSpacing goes
 * on the outer sides and half of gridSpacing on each side of an inner gap, so two neighbours add
 * up to one full gap.
 */
package us.zoom.proguard;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int edgeSpacing;
    private int gridSpacing;
    public GridSpacingItemDecoration(int space) {
       this.edgeSpacing = space;
       this.gridSpacing = space;
    }

    public GridSpacingItemDecoration(int edgeSpacing, int gridSpacing) {
        this.edgeSpacing = edgeSpacing;
        this.gridSpacing = gridSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views outside a GridLayoutManager, and full-width items below, get no offsets from this
        // decoration.
        if(!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        if(!(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }

        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int index = lp.getSpanIndex();
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = manager.getSpanCount();
        if(lp.getSpanSize() == spanCount) {
            return;
        }

        int left;
        int right;
        int bottom = 0;
        // Only span-size-1 items are spaced; wider items that don't fill the row get nothing.
        // Example with spanCount 3, edgeSpacing 16 and gridSpacing 10: index 0 gets left 16 and
        // right 5, index 1 gets 5 and 5, index 2 gets 5 and 16, and each gets bottom 16. An odd
        // gridSpacing loses a pixel to integer division.
        if(lp.getSpanSize() == 1) {
            if(index == 0) {
                left = this.edgeSpacing;
                right = this.gridSpacing /  2;
            } else if(index == spanCount - 1) {
                left = this.gridSpacing / 2;
                right = this.edgeSpacing;
            } else {
                left = this.gridSpacing / 2;
                right = this.gridSpacing / 2;
            }
            bottom = this.edgeSpacing;
            outRect.left = left;
            outRect.right = right;
            lp.getAbsoluteAdapterPosition();
            outRect.bottom = bottom;
        }
    }
}
