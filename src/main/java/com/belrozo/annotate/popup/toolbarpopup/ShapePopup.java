/*
 * Shows the basic shapes in the shared shape layout, hiding its other sections and its search, and
 * builds one icon for each sItemMap row. A tap sets the selection, then passes the tool ordinal
 * and the icon to the listener; setSelectedValue on its own only updates the marks and the stored
 * value. Unlike the other tables, sItemMap here puts the icon first and the tool ordinal second,
 * so the static lookups search column 1 and return column 0 or 2.
 */
package com.belrozo.annotate.popup.toolbarpopup;

import android.content.Context;
import android.view.View;

import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.popup.BaseToolbarPopup;
import com.belrozo.annotate.popup.icon.ShapeIconView;
import com.belrozo.annotate.popup.menupopup.MenuListPopup;

import us.zoom.proguard.ShapePopupBinding;
import us.zoom.videomeetings.R;

/** The whiteboard's shapes to draw: a tap picks the shape tool (its tool ordinal and icon go to the listener). */
public class ShapePopup extends BaseToolbarPopup {
    public static final int RECTANGLE = AnnoToolType.ANNO_TOOL_TYPE_AUTO_RECTANGLE.ordinal();

    /** Each shape: its icon, its tool ordinal, its accessibility label. */
    public static final int[][] sItemMap = {
            {R.drawable.zm_ic_whiteboard_shape_rectangle, RECTANGLE, R.string.zm_whiteboard_accessibility_shape_rectangle},
            {R.drawable.zm_ic_whiteboard_shape_ellipse, AnnoToolType.ANNO_TOOL_TYPE_AUTO_ELLIPSE.ordinal(),
                    R.string.zm_whiteboard_accessibility_shape_ellipse}};

    private MenuListPopup.OnPopupFuncSelectedListener mListener;
    /**
     * -1 until a shape is tapped or set.
     */
    private int mSelectedValue = -1;
    /**
     * Parallel to sItemMap: mItems[i] is the icon built for row i, and setSelectedValue relies on
     * that pairing.
     */
    private final ShapeIconView[] mItems = new ShapeIconView[sItemMap.length];

    public ShapePopup(Context context) {
        super(context);
        ShapePopupBinding binding = ShapePopupBinding.bind(getContentView());
        // These parts of the layout are hidden, leaving basicShapesView to show the shapes.
        for (View unused : new View[] {binding.equationsView, binding.flowChartView, binding.recentView,
                binding.umlView, binding.clSearch, binding.clExpand, binding.tvSearchEmptyTip}) {
            unused.setVisibility(View.GONE);
        }
        for (int i = 0; i < sItemMap.length; i++) {
            final int[] item = sItemMap[i];
            ShapeIconView icon = new ShapeIconView(context);
            icon.setBaseDrawableWithResId(item[0]);
            icon.setContentDescription(context.getString(item[2]));
            icon.setOnClickListener(v -> {
                setSelectedValue(item[1]);
                if (mListener != null) {
                    // The listener gets the tool ordinal first and the icon second; a tap on the
                    // ellipse passes its ordinal and zm_ic_whiteboard_shape_ellipse.
                    mListener.onPopupFuncSelect(item[1], item[0]);
                }
            });
            binding.basicShapesView.addView(icon);
            mItems[i] = icon;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zm_whiteboard_toolbar_popup_shape;
    }

    public void setListener(MenuListPopup.OnPopupFuncSelectedListener listener) {
        mListener = listener;
    }

    public int getSelectedValue() {
        return mSelectedValue;
    }

    public void setSelectedValue(int value) {
        mSelectedValue = value;
        for (int i = 0; i < sItemMap.length; i++) {
            // A value that matches no shape, such as -1, clears every mark.
            mItems[i].setSelected(sItemMap[i][1] == value);
        }
    }

    /** The toolbar icon of a shape tool, -1 when it is no shape. */
    public static int getToolbarResIdByShapeType(int toolType) {
        for (int[] item : sItemMap) {
            if (item[1] == toolType) {
                return item[0];
            }
        }
        return -1;
    }

    /** The accessibility label of a shape tool, -1 when it is no shape. */
    public static int getToolbarContentDesByShapeType(int toolType) {
        for (int[] item : sItemMap) {
            if (item[1] == toolType) {
                return item[2];
            }
        }
        return -1;
    }
}
