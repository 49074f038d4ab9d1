/*
 * Draws a drawable between the items of a RecyclerView and reserves room for it. getItemOffsets
 * adds space after each item, equal to the drawable's intrinsic height or width, and onDraw paints
 * the drawable into that space for every child currently attached. The orientation field picks the
 * side: VERTICAL puts the line below each item, HORIZONTAL puts it to the item's right.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	/**
	 * Single-entry attribute list, so the theme's listDivider drawable is read back at index 0.
	 */
	private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

	public final static int	 HORIZONTAL = 0;

	public final static int	 VERTICAL   = 1;

	private final Drawable	 divider;

	private int				 orientation;

	public DividerItemDecoration(Context context, int orientation) {
            TypedArray a = context.obtainStyledAttributes(ATTRS);
            divider = a.getDrawable(0);
            // The TypedArray is recycled only after the drawable has been taken from it, because
            // it must not be read once returned to the pool.
            a.recycle();
            setOrientation(orientation);
        }

	public DividerItemDecoration(Context context, int orientation, int resId) {
            // The theme-aware getDrawable overload exists from API 21 on; older releases use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                divider = context.getResources().getDrawable(resId, context.getTheme());
            }else {
                divider = context.getResources().getDrawable(resId);
            }
            setOrientation(orientation);
        }

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDraw(c, parent, state);
		if (orientation == VERTICAL) {
			drawHorizontalDivider(c, parent);
		} else {
			drawVerticalDivider(c, parent);
		}

	}

	private void drawVerticalDivider(Canvas c, RecyclerView parent) {
		final int top = parent.getPaddingTop();
		final int bottom = parent.getHeight() - parent.getPaddingBottom();
		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child
					.getLayoutParams();
			// The left edge starts just past the child's right margin and follows its current
			// translation, so the line moves with animating items; e.g. right 200, margin 8 and
			// translationX 3.4 give left 211 and right 211 plus the drawable width.
			final int left = child.getRight() + params.rightMargin
					+ Math.round(child.getTranslationX());
			final int right = left + divider.getIntrinsicWidth();
			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}

	private void drawHorizontalDivider(Canvas c, RecyclerView parent) {
		final int left = parent.getPaddingLeft();
		final int right = parent.getWidth() - parent.getPaddingRight();

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child
					.getLayoutParams();
			// Same placement along the other axis: e.g. bottom 480, margin 0 and translationY -2.6
			// round to top 477.
			final int top = child.getBottom() + params.bottomMargin
					+ Math.round(child.getTranslationY());
			final int bottom = top + divider.getIntrinsicHeight();
			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}
	/**
	 * Sets the orientation for this divider.
	 * 
	 * @param orientation
	 *            {@link #HORIZONTAL} or {@link #VERTICAL}
	 */
	public void setOrientation(int orientation) {
		// Only 0 and 1 pass; any other value throws before the field changes, so the field always
		// holds one of the two constants.
		if (orientation != HORIZONTAL && orientation != VERTICAL) {
			throw new IllegalArgumentException("invalid orientation");
		}
		this.orientation = orientation;
	}
	
	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
			RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		if (orientation == VERTICAL) {
			// The space reserved here is exactly the band the draw methods fill: below each item
			// for VERTICAL, to its right otherwise.
			outRect.set(0, 0, 0, divider.getIntrinsicHeight());
		}else {
			outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
		}
	}

}
