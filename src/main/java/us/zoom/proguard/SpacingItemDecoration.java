/*
 * Turns the builder's settings into pixel spacings once, then gives each grid cell offsets by its
 * column so that every column ends up the same width. It paints the offset area around each child
 * in the chosen colour; onDraw runs before the items are drawn, so the paint lies under them.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the cells of a grid (sizes in dp), painted in a colour; with includeEdge the grid's
 * outer edges get the spacing too.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;
    @NonNull
    private final Paint paint = new Paint();

    private SpacingItemDecoration(@NonNull Builder builder) {
        // Dp values become pixels here, so the builder's context is used only during construction.
        horizontalSpacing = ZmUiUtils.dpToPx(builder.context, builder.horizontalSpacing);
        verticalSpacing = ZmUiUtils.dpToPx(builder.context, builder.verticalSpacing);
        includeEdge = builder.includeEdge;
        paint.setColor(ContextCompat.getColor(builder.context, builder.color));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any layout manager other than a grid is treated as a single column.
        int spanCount = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        // A view with no adapter position, such as one being removed, leaves outRect as it already
        // is.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The column comes from the position alone, one item per cell.
        int column = position % spanCount;
        if (includeEdge) {
            // Each column's left and right add up to spacing + spacing/spanCount, so the columns
            // stay equal; spacing 12 with 3 columns gives left/right 12/4, 8/8 and 4/12, which
            // leaves 12 between neighbours and at both edges.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            outRect.top = position < spanCount ? verticalSpacing : 0;
            outRect.bottom = verticalSpacing;
        } else {
            // Here each column's sides add up to spacing - spacing/spanCount; 12 with 3 columns
            // gives 0/8, 4/4 and 8/0, so only the inner gaps of 12 appear.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            // Only rows after the first get a top gap, and bottom is not set in this branch.
            outRect.top = position >= spanCount ? verticalSpacing : 0;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            // The left and right strips span the child's height plus its top and bottom offsets;
            // the top and bottom strips fill the space between them.
            c.drawRect(child.getLeft() - offsets.left, child.getTop() - offsets.top, child.getLeft(), child.getBottom() + offsets.bottom, paint);
            c.drawRect(child.getRight(), child.getTop() - offsets.top, child.getRight() + offsets.right, child.getBottom() + offsets.bottom, paint);
            c.drawRect(child.getLeft(), child.getTop() - offsets.top, child.getRight(), child.getTop(), paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + offsets.bottom, paint);
        }
    }

    public static class Builder {
        @NonNull
        private final Context context;
        /**
         * The colour defaults to transparent and both spacings to 0 dp when not set.
         */
        @ColorRes
        private int color = android.R.color.transparent;
        private float horizontalSpacing;
        private float verticalSpacing;
        private boolean includeEdge;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setColor(@ColorRes int color) {
            this.color = color;
            return this;
        }

        public Builder setHorizontalSpacing(float dp) {
            this.horizontalSpacing = dp;
            return this;
        }

        public Builder setVerticalSpacing(float dp) {
            this.verticalSpacing = dp;
            return this;
        }

        public Builder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        @NonNull
        public SpacingItemDecoration build() {
            return new SpacingItemDecoration(this);
        }
    }
}
