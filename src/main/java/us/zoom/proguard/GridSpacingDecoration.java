/*
 * Gives each child of a grid RecyclerView spacing offsets so that neighbouring columns share the
 * gap. The outer side of the first and last column gets the full spacing, while inner sides and
 * bottoms get half of it. The first row also gets the full spacing on top. Offsets are set only
 * when the layout manager is a GridLayoutManager; with any other manager the rect is left as
 * passed in.
 */
package us.zoom.proguard;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing = 0;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        state.getItemCount();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // Column comes from position modulo span count, so each item is assumed to take one
            // span. For example, with spanCount 3, position 4 gives column 1, and a spacing of 16
            // yields left 8, right 8 and top 8.
            int column = childAdapterPosition % spanCount;
            // Full spacing on the outer edges, half spacing between columns
            if (column == 0) {
                int gap = this.spacing;
                rect.left = gap;
                rect.right = gap / 2;
            } else if (column == spanCount - 1) {
                int gap = this.spacing;
                rect.left = gap / 2;
                rect.right = gap;
            } else {
                int gap = this.spacing;
                rect.left = gap / 2;
                rect.right = gap / 2;
            }
            rect.top = childAdapterPosition < spanCount ? this.spacing : this.spacing / 2;
            rect.bottom = this.spacing / 2;
        }
    }
}
