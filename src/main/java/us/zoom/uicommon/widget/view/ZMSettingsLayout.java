/*
 * Stacks settings categories vertically and puts a fixed gap above every visible category but the
 * first. The gap is read at construction from the theme appearance, then the defStyle, then the
 * XML attributes, with later sources winning. If none gives a value, it falls back to a dimension
 * resource, and to 45 if that resource can't be read. onMeasure applies the gap as a top margin
 * before normal measuring.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import us.zoom.videomeetings.R;

public class ZMSettingsLayout extends LinearLayout {
	
	/**
	 * Sentinel for no spacing found; it is never a real attribute value, so each pass can tell a
	 * missing attribute from a set one.
	 */
	private final static int NO_SPACING = Integer.MIN_VALUE;
	private float categorySpacing = NO_SPACING;

	public ZMSettingsLayout(Context context) {
		super(context);
		initAttributes(context, null, 0);
	}

	public ZMSettingsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs, 0);
	}

	public ZMSettingsLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs, defStyle);
	}

	private void initAttributes(Context context, AttributeSet attrs, int defStyle) {

		{
			// Theme pass: the style that zm_settingsLayoutAppearance points to.
			TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
					R.styleable.ZMSettingsLayout,
					R.attr.zm_settingsLayoutAppearance, 0);
			if (a != null) {
				int v;
				v = a.getDimensionPixelSize(R.styleable.ZMSettingsLayout_zm_settingsCategorySpacing,
						NO_SPACING);
				if (v != NO_SPACING) {
					categorySpacing = (float)v;
				}

				a.recycle();
			}
		}
		
		// defStyle pass, only for a positive defStyle from the three-argument constructor.
		if (defStyle > 0) {
			TypedArray a = context.obtainStyledAttributes(attrs, 
					R.styleable.ZMSettingsCategory, 
					defStyle, 0);
			if (a != null) {
				int v;
				v = a.getDimensionPixelSize(R.styleable.ZMSettingsLayout_zm_settingsCategorySpacing, 
				  		NO_SPACING);
				if (v != NO_SPACING) {
					categorySpacing = (float)v;
				}
					
				
				a.recycle();
			}
		}

		// Explicit XML attributes, applied last so they win.
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, 
					R.styleable.ZMSettingsLayout);
			int v;
			v = a.getDimensionPixelSize(R.styleable.ZMSettingsLayout_zm_settingsCategorySpacing, 
			  		NO_SPACING);
			if (v != NO_SPACING) {
				categorySpacing = (float)v;
			}

			a.recycle();
		}

		// Negating Integer.MIN_VALUE in int arithmetic gives Integer.MIN_VALUE again, so this
		// holds exactly when no pass changed categorySpacing from its sentinel.
		if (categorySpacing == -NO_SPACING) {
			try {
				categorySpacing = context.getResources().getDimension(
						R.dimen.zm_setting_item_group_spacing);
			} catch (Exception e) {
				// If the resource lookup throws, 45 is used directly as a pixel count.
				categorySpacing = (float)45;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Children that are not categories, and hidden categories, are skipped, so they neither
		// get the gap nor count as the first category. The first visible category keeps whatever
		// top margin it already had; the float spacing is truncated to an int.
		boolean isFirstCategory = true;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view instanceof ZMSettingsCategory) {
				if (view.getVisibility() == View.VISIBLE) {
		            LayoutParams lp = (LayoutParams) view.getLayoutParams();
		            if (!isFirstCategory) {
		        		lp.topMargin = (int)categorySpacing;
					}
					view.setLayoutParams(lp);
		            isFirstCategory = false;
				}
			}
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
