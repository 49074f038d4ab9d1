/*
 * A two-row popup like the connector one, with the pen and highlighter (keyed by their
 * AnnoToolType ordinals) over the thicknesses 1, 2, 4 and 8. Taps and outside callers both go
 * through setPenMode and setPenThickness, which record the value and mark the matching item; a tap
 * then also tells the listener. The static lookups map a tool ordinal to its toolbar icon or label
 * through LinePopup's table search.
 */
package com.belrozo.annotate.popup.toolbarpopup;

import android.content.Context;
import android.view.ViewGroup;

import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.popup.BaseToolbarPopup;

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
    /**
     * Stays -1 until a pen is tapped or set. The value is kept as given, even one that matches no
     * item in the row.
     */
    private int mLastPenMode = -1;
    private int mLastPenThickness = -1;

    public DrawPopup(Context context) {
        super(context);
        mPenRow = getContentView().findViewById(R.id.rowTypes);
        mThicknessRow = getContentView().findViewById(R.id.rowThickness);
        addIconRow(mPenRow, sPenMap, value -> {
            setPenMode(value);
            if (mListener != null) {
                mListener.onDrawPenChange(value);
            }
        });
        addThicknessRow(mThicknessRow, sThicknesses, width -> {
            setPenThickness(width);
            if (mListener != null) {
                mListener.onDrawThinnessChange(width);
            }
        });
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
        // The value is recorded before marking, so getLastPenMode reports it even when no item
        // matches.
        select(mPenRow, penMode);
    }

    public void setPenThickness(int width) {
        mLastPenThickness = width;
        select(mThicknessRow, width);
    }

    public static int getToolbarResIdByPenType(int toolType) {
        // Column 1 is the icon: the highlighter's ordinal yields zm_ic_whiteboard_highlighter, and
        // a tool that is not a pen yields -1.
        return LinePopup.lookup(sPenMap, toolType, 1);
    }

    public static int getToolbarContentDesByPenType(int toolType) {
        // Column 2 holds the accessibility label, with the same -1 for a tool that is not a pen.
        return LinePopup.lookup(sPenMap, toolType, 2);
    }
}
