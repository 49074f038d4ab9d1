package com.belrozo.annotate.popup.toolbarpopup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.popup.BaseToolbarPopup;
import com.belrozo.annotate.popup.icon.ShapeIconView;

import us.zoom.videomeetings.R;

/**
 * The whiteboard's draw tools: the pens (values are tool ordinals) over the pen thicknesses. The
 * last pen and thickness picked or set stay (-1 before any).
 */
public class DrawPopup extends BaseToolbarPopup {
    public static final int PEN = AnnoToolType.ANNO_TOOL_TYPE_PEN.ordinal();

    public interface OnDrawPopupListener {
        void onDrawPenChange(int pentype);

        void onDrawThinnessChange(int width);
    }

    /** Each pen: its tool ordinal, its icon, its accessibility label. */
    private static final int[][] sPenMap = {
            {PEN, R.drawable.zm_ic_whiteboard_pen, R.string.zm_whiteboard_accessibility_pen},
            {AnnoToolType.ANNO_TOOL_TYPE_HIGHLIGHTER.ordinal(), R.drawable.zm_ic_whiteboard_highlighter,
                    R.string.zm_whiteboard_accessibility_highlighter}};
    private static final int[] sThicknesses = {1, 2, 4, 8};

    private final ViewGroup mPenRow;
    private final ViewGroup mThicknessRow;
    private OnDrawPopupListener mListener;
    private int mLastPenMode = -1;
    private int mLastPenThickness = -1;

    public DrawPopup(Context context) {
        super(context);
        mPenRow = getContentView().findViewById(R.id.rowTypes);
        mThicknessRow = getContentView().findViewById(R.id.rowThickness);
        for (final int[] pen : sPenMap) {
            ShapeIconView icon = new ShapeIconView(context);
            icon.setBaseDrawableWithResId(pen[1]);
            icon.setContentDescription(context.getString(pen[2]));
            icon.setTag(pen[0]);
            icon.setOnClickListener(v -> {
                setPenMode(pen[0]);
                if (mListener != null) {
                    mListener.onDrawPenChange(pen[0]);
                }
            });
            mPenRow.addView(icon);
        }
        for (final int width : sThicknesses) {
            TextView item = new TextView(context);
            item.setText(String.valueOf(width));
            item.setContentDescription(context.getString(R.string.zm_whiteboard_accessibility_thickness, width));
            item.setPadding(16, 8, 16, 8);
            item.setTag(width);
            item.setOnClickListener(v -> {
                setPenThickness(width);
                if (mListener != null) {
                    mListener.onDrawThinnessChange(width);
                }
            });
            mThicknessRow.addView(item);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zm_whiteboard_popup_two_rows;
    }

    public void setListener(OnDrawPopupListener listener) {
        mListener = listener;
    }

    public int getLastPenMode() {
        return mLastPenMode;
    }

    public int getLastPenThickness() {
        return mLastPenThickness;
    }

    public void setPenMode(int penMode) {
        mLastPenMode = penMode;
        select(mPenRow, penMode);
    }

    public void setPenThickness(int width) {
        mLastPenThickness = width;
        select(mThicknessRow, width);
    }

    private static void select(ViewGroup row, int value) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            child.setSelected(Integer.valueOf(value).equals(child.getTag()));
        }
    }

    public static int getToolbarResIdByPenType(int toolType) {
        return LinePopup.lookup(sPenMap, toolType, 1);
    }

    public static int getToolbarContentDesByPenType(int toolType) {
        return LinePopup.lookup(sPenMap, toolType, 2);
    }
}
