/*
 * Builds a vertical group of settings rows that draws divider drawables in the gaps between its
 * visible children. Divider flags, drawables, heights, row background and minimum row height are
 * read once at construction from three sources in turn: the theme appearance, the defStyle and
 * then the XML attributes. onMeasure gives each visible child the row background and minimum
 * height, and sets its top margin, plus the bottom margin of the last one, to the divider heights.
 * onDraw then paints the dividers into exactly those margin gaps, so the two methods must agree on
 * which child gets which divider.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import us.zoom.videomeetings.R;

public class ZMSettingsCategory extends LinearLayout {
	/**
	 * Per-position switches, on by default; they can be turned off by attributes or all at once by
	 * a divider height of zero.
	 */
	private boolean showTopDivider = true;
	private boolean showBottomDivider = true;
	private boolean showCenterDivider = true;
	private Drawable topDivider = null;
	private Drawable centerDivider = null;
	private Drawable bottomDivider = null;
	private Drawable settingsBackground = null;
	private boolean hasSettingsBackground = false;
	/**
	 * Divider heights in pixels, used as child margins by onMeasure; they start at 1 and are
	 * replaced by the shared divider height or the drawables' intrinsic heights.
	 */
	private int topDividerHeight = 1;
	private int centerDividerHeight = 1;
	private int bottomDividerHeight = 1;
	private int itemMinHeight = 0;
	/**
	 * Background resource applied to every visible row in onMeasure; the theme, defStyle or XML
	 * may replace it.
	 */
	private int itemSelector = R.drawable.zm_setting_option_item;

	public ZMSettingsCategory(Context context) {
		super(context);
		initAttributes(context, null, 0);
	}

	public ZMSettingsCategory(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs, 0);
	}

	public ZMSettingsCategory(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs, defStyle);
	}

	/**
	 * Each later pass overrides what an earlier one set, so XML attributes win over the defStyle,
	 * which wins over the theme appearance.
	 */
	private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
		if (context == null)
			return;
		
		// -1 means no divider height was given; the decision after the three passes uses it to
		// fall back to the drawables' intrinsic heights.
		int dividerHeight = -1;

		{
			// First pass: values from the style that the theme's zm_settingsCategoryAppearance
			// attribute points to, read with this view's attrs.
			TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
					R.styleable.ZMSettingsCategory,
					R.attr.zm_settingsCategoryAppearance, 0);
			if (a != null) {
				showTopDivider = a.getBoolean(
						R.styleable.ZMSettingsCategory_zm_showTopDivider,
						showTopDivider);
				showBottomDivider = a.getBoolean(
						R.styleable.ZMSettingsCategory_zm_showBottomDivider,
						showBottomDivider);
				showCenterDivider = a.getBoolean(
						R.styleable.ZMSettingsCategory_zm_showCenterDivider,
						showCenterDivider);
				itemSelector = a.getResourceId(R.styleable.ZMSettingsCategory_zm_settingsItemSelector, 
						itemSelector);
				// In this pass the divider drawables are assigned directly, so a missing attribute
				// leaves them null until the fallbacks below.
				topDivider = a.getDrawable(R.styleable.ZMSettingsCategory_zm_topDivider);
				centerDivider = a.getDrawable(R.styleable.ZMSettingsCategory_zm_centerDivider);
				bottomDivider = a.getDrawable(R.styleable.ZMSettingsCategory_zm_bottomDivider);
				itemMinHeight = a.getDimensionPixelSize(R.styleable.ZMSettingsCategory_zm_seetingsItemMinHeight, 
						itemMinHeight);
				// Only an attribute that is really present marks the background as set, so a null
				// drawable in a later pass cannot clear one found earlier.
				if (a.hasValue(R.styleable.ZMSettingsCategory_zm_settingsCategoryBackground)) {
					hasSettingsBackground = true;
					settingsBackground = a.getDrawable(R.styleable.ZMSettingsCategory_zm_settingsCategoryBackground);
				}
				dividerHeight = a.getDimensionPixelSize(
						R.styleable.ZMSettingsCategory_zm_dividerHeight, -1);
				
				a.recycle();
			}
		}
		
		// Second pass, only for a positive defStyle passed by the three-argument constructor.
		if (defStyle > 0) {
			TypedArray a = context.obtainStyledAttributes(attrs, 
					R.styleable.ZMSettingsCategory, 
					defStyle, 0);
			if (a != null) {
				showTopDivider = a.getBoolean(
						R.styleable.ZMSettingsCategory_zm_showTopDivider,
						showTopDivider);
				showBottomDivider = a.getBoolean(
						R.styleable.ZMSettingsCategory_zm_showBottomDivider,
						showBottomDivider);
				showCenterDivider = a.getBoolean(
						R.styleable.ZMSettingsCategory_zm_showCenterDivider,
						showCenterDivider);
				itemSelector = a.getResourceId(R.styleable.ZMSettingsCategory_zm_settingsItemSelector, 
						itemSelector);
				itemMinHeight = a.getDimensionPixelSize(R.styleable.ZMSettingsCategory_zm_seetingsItemMinHeight, 
						itemMinHeight);
				if (a.hasValue(R.styleable.ZMSettingsCategory_zm_settingsCategoryBackground)) {
					hasSettingsBackground = true;
					settingsBackground = a.getDrawable(R.styleable.ZMSettingsCategory_zm_settingsCategoryBackground);
				}
				dividerHeight = a.getDimensionPixelSize(
						R.styleable.ZMSettingsCategory_zm_dividerHeight, 
						dividerHeight);
				
				// Here a drawable replaces the earlier one only if this source supplies it, so an
				// absent attribute keeps the theme's divider.
				Drawable drawable = a.getDrawable(R.styleable.ZMSettingsCategory_zm_topDivider);
				if (drawable != null)
					topDivider = drawable;
				drawable = a.getDrawable(R.styleable.ZMSettingsCategory_zm_centerDivider);
				if (drawable != null)
					centerDivider = drawable;
				drawable = a.getDrawable(R.styleable.ZMSettingsCategory_zm_bottomDivider);
				if (drawable != null)
					bottomDivider = drawable;
				
				a.recycle();
			}
		}

		// Third pass: attributes written on the element itself, read without a default style.
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, 
					R.styleable.ZMSettingsCategory);
			showTopDivider = a.getBoolean(
					R.styleable.ZMSettingsCategory_zm_showTopDivider,
					showTopDivider);
			showBottomDivider = a.getBoolean(
					R.styleable.ZMSettingsCategory_zm_showBottomDivider,
					showBottomDivider);
			showCenterDivider = a.getBoolean(
					R.styleable.ZMSettingsCategory_zm_showCenterDivider,
					showCenterDivider);
			itemSelector = a.getResourceId(R.styleable.ZMSettingsCategory_zm_settingsItemSelector, 
					itemSelector);
			itemMinHeight = a.getDimensionPixelSize(R.styleable.ZMSettingsCategory_zm_seetingsItemMinHeight, 
					itemMinHeight);
			if (a.hasValue(R.styleable.ZMSettingsCategory_zm_settingsCategoryBackground)) {
				hasSettingsBackground = true;
				settingsBackground = a.getDrawable(R.styleable.ZMSettingsCategory_zm_settingsCategoryBackground);
			}
			dividerHeight = a.getDimensionPixelSize(
					R.styleable.ZMSettingsCategory_zm_dividerHeight, 
					dividerHeight);
			
			Drawable drawable = a.getDrawable(R.styleable.ZMSettingsCategory_zm_topDivider);
			if (drawable != null)
				topDivider = drawable;
			drawable = a.getDrawable(R.styleable.ZMSettingsCategory_zm_centerDivider);
			if (drawable != null)
				centerDivider = drawable;
			drawable = a.getDrawable(R.styleable.ZMSettingsCategory_zm_bottomDivider);
			if (drawable != null)
				bottomDivider = drawable;

			a.recycle();
		}
		
		// Drawables still null after all passes get built-in resources; the bottom divider falls
		// back to the same resource as the top one.
		if (topDivider == null) {
			topDivider = getResources().getDrawable(R.drawable.zm_settings_top_divider);
		}
		if (centerDivider == null) {
			centerDivider = getResources().getDrawable(R.drawable.zm_settings_center_divider);
		}
		if (bottomDivider == null) {
			bottomDivider = getResources().getDrawable(R.drawable.zm_settings_top_divider);
		}
		// A shared height of 0 hides every divider, a positive one (e.g. 3 px) sets all three
		// heights to 3, and -1 (unset) takes each drawable's own intrinsic height.
		if (dividerHeight == 0) {
			showTopDivider = false;
			showCenterDivider = false;
			showBottomDivider = false;
		} else if (dividerHeight > 0) {
			topDividerHeight = dividerHeight;
			centerDividerHeight = dividerHeight;
			bottomDividerHeight = dividerHeight;
		} else {
			if (topDivider != null) {
				topDividerHeight = topDivider.getIntrinsicHeight();
			}
			if (centerDivider != null) {
				centerDividerHeight = centerDivider.getIntrinsicHeight();
			}
			if (bottomDivider != null) {
				bottomDividerHeight = bottomDivider.getIntrinsicHeight();
			}
		}

		// In the layout editor, any height below 2 px is raised to 2 when its drawable exists.
		if (isInEditMode()) {
			if (topDividerHeight < 2) {
				if (topDivider != null) {
					topDividerHeight = 2;
				}
			}
			if (centerDividerHeight < 2) {
				if (centerDivider != null) {
					centerDividerHeight = 2;
				}
			}
			if (bottomDividerHeight < 2) {
				if (bottomDivider != null) {
					bottomDividerHeight = 2;
				}
			}
		}
		
		// A category background also resets this view's padding to zero.
		if (hasSettingsBackground) {
			if (settingsBackground != null) {
				setBackground(settingsBackground);
				setPadding(0, 0, 0, 0);
			}
		}

		// A ViewGroup skips onDraw by default; clearing that flag is needed for the dividers to be
		// painted at all.
		setWillNotDraw(false);
	}

	/**
	 * Stretches the divider to the given rectangle and paints it; the center and bottom helpers
	 * below do the same with their own drawables.
	 */
	private void drawTopDivider(Canvas canvas, int left, int top, int right, int bottom) {
		if (topDivider != null) {
			topDivider.setBounds(left, top, right, bottom);
			topDivider.draw(canvas);
		}
	}

	private void drawCenterDivider(Canvas canvas, int left, int top, int right, int bottom) {
		if (centerDivider != null) {
			centerDivider.setBounds(left, top, right, bottom);
			centerDivider.draw(canvas);
		}
	}

	private void drawBottomDivider(Canvas canvas, int left, int top, int right, int bottom) {
		if (bottomDivider != null) {
			bottomDivider.setBounds(left, top, right, bottom);
			bottomDivider.draw(canvas);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Each visible child is handled one step late, when the next visible child is found, so
		// the last one can be finished after the loop. With visible rows A, B, C: A is drawn at
		// index 1 with the top divider, B at index 2 with a center divider, and C after the loop
		// at index 3 with a center divider plus the bottom one.
		super.onDraw(canvas);
		View child = null;
		int count = getChildCount();
		int visibleIndex = 0;
		for (int i = 0; i < count; i++) {  
			View view = getChildAt(i);
			if (view.getVisibility() == View.VISIBLE) {
				if (child != null) {
					LayoutParams lp = (LayoutParams)child.getLayoutParams();
					int left = child.getLeft();
					int right = child.getRight();
					int bottom = child.getTop();
					// The divider fills the child's top margin: from the child's top minus that
					// margin up to the child's top, matching the margin set in onMeasure.
					int top = bottom - lp.topMargin;
					if (visibleIndex == 1 && showTopDivider) {
						drawTopDivider(canvas, left, top, right, bottom);
					} else if (visibleIndex > 1 && showCenterDivider) {
						drawCenterDivider(canvas, left, top, right, bottom);
					}
				}
				visibleIndex ++;
				child = view;
			}
        }
				
		// The last visible child; if it is the only one, visibleIndex is 1, so it gets the top
		// divider and the bottom divider.
		if (child != null) {
			LayoutParams lp = (LayoutParams)child.getLayoutParams();
			int left = child.getLeft();
			int right = child.getRight();
			int bottom = child.getTop();
			int top = bottom - lp.topMargin;
			if (visibleIndex == 1 && showTopDivider) {
				drawTopDivider(canvas, left, top, right, bottom);
			} else if (visibleIndex > 1 && showCenterDivider) {
				drawCenterDivider(canvas, left, top, right, bottom);
			}
			if (showBottomDivider) {
				// The bottom divider sits in the last child's bottom margin, directly under the
				// child.
				top = child.getBottom();
				bottom = top + lp.bottomMargin;
				drawBottomDivider(canvas, left, top, right, bottom);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Sets each visible child's background, minimum height and margins before measuring,
		// walking children in the same one-behind order as onDraw; invisible and gone children are
		// left untouched.
		View child = null;
		int count = getChildCount();
		int visibleIndex = 0;
		for (int i = 0; i < count; i++) {  
			View view = getChildAt(i);
			if (view.getVisibility() == View.VISIBLE) {
				if (child != null) {
					int paddingLeft = child.getPaddingLeft();
					int paddingTop = child.getPaddingTop();
					int paddingRight = child.getPaddingRight();
					int paddingBottom = child.getPaddingBottom();
					// Changing the background can reset the child's padding, so the padding is
					// saved first and put back after.
					child.setBackgroundResource(itemSelector);
					child.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
					LayoutParams lp = (LayoutParams)child.getLayoutParams();
					// The margin equals the divider height only when that divider is shown and has
					// a drawable; otherwise it is 0, so no empty gap appears.
					if (visibleIndex == 1 && showTopDivider && topDivider != null) {
						lp.topMargin = topDividerHeight;
					} else if (visibleIndex > 1 && showCenterDivider && centerDivider != null) {
						lp.topMargin = centerDividerHeight;
					} else {
						lp.topMargin = 0;
					}
					child.setLayoutParams(lp);
					child.setMinimumHeight(itemMinHeight);
				}
				visibleIndex ++;
				child = view;
			}
		}
		
		if (child != null) {
			int paddingLeft = child.getPaddingLeft();
			int paddingTop = child.getPaddingTop();
			int paddingRight = child.getPaddingRight();
			int paddingBottom = child.getPaddingBottom();
			child.setBackgroundResource(itemSelector);
			child.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
			LayoutParams lp = (LayoutParams)child.getLayoutParams();
			if (visibleIndex == 1 && showTopDivider && topDivider != null) {
				lp.topMargin = topDividerHeight;
			} else if (visibleIndex > 1 && showCenterDivider && centerDivider != null) {
				lp.topMargin = centerDividerHeight;
			} else {
				lp.topMargin = 0;
			}
			// Only the last visible child gets a bottom margin, to hold the bottom divider.
			lp.bottomMargin = (showBottomDivider && bottomDivider != null) ? bottomDividerHeight : 0;
			child.setLayoutParams(lp);
			child.setMinimumHeight(itemMinHeight);
		}
		
		// The margins are set before the superclass measures, so the layout pass already counts
		// the divider space.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
