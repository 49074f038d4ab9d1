/*
 * Draws a divider strip below each visible RecyclerView item. getItemOffsets reserves
 * dividerHeight pixels under every item, and onDraw paints strips before the items are drawn. The
 * last attached child gets a full-width divider; each of the others gets a ColorDrawable
 * background strip on the left followed by an inset divider.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import us.zoom.videomeetings.R;

public class SettingsDividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable backgroundDrawable;

    private Drawable topDivider;
    private int dividerHeight;

    public SettingsDividerDecoration(Context context) {

        topDivider = context.getResources().getDrawable(R.drawable.zm_settings_top_divider, null);
        dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.zm_setting_item_divider_height);
        backgroundDrawable = new ColorDrawable(context.getResources().getColor(R.color.zm_white));
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item, including the last, gets dividerHeight pixels of bottom space.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        drawDividers(c, parent);
    }

    private void drawDividers(Canvas canvas, RecyclerView parent) {
        if (topDivider == null) {
            return;
        }
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();

        // Right edge of the background strip; for example, paddingLeft 0 and a normal padding of
        // 48px give 48, so on a 1080px-wide list the inset divider spans 48 to 1080.
        final int bg_right = parent.getPaddingLeft() + parent.getResources().getDimensionPixelSize(R.dimen.zm_padding_normal_size);

        // Only attached children are visited, so the last one is the last visible item, not
        // necessarily the adapter's last.
        for (int i = 0; i < childCount; ++i) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Each strip starts at the child's bottom plus its bottom margin and is dividerHeight
            // tall.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            // The last item gets a full-width divider; the others get an inset one after a background strip.
            if (i == childCount - 1) {
                topDivider.setBounds(left, top, right, bottom);
            } else {
                if (null != backgroundDrawable) {
                    backgroundDrawable.setBounds(left, top, bg_right, bottom);
                    backgroundDrawable.draw(canvas);
                }

                topDivider.setBounds(bg_right, top, right, bottom);
            }
            topDivider.draw(canvas);
        }
    }
}
