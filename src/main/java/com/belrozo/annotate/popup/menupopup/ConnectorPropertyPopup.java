/*
 * A two-row toolbar popup with the solid and dashed line types in the upper row and the
 * thicknesses 1, 2, 4 and 8 in the lower one. A tap first marks the picked item through the shared
 * select helper, then reports it to the listener if one is set. setLineType and setThickness only
 * change the marking and never call the listener.
 */
package com.belrozo.annotate.popup.menupopup;

import android.content.Context;
import android.view.ViewGroup;

import com.belrozo.annotate.popup.BaseToolbarPopup;

import us.zoom.videomeetings.R;

/** A connector's line type (0 solid, 1 dashed) over its thicknesses. */
public class ConnectorPropertyPopup extends BaseToolbarPopup {
    public interface OnConnectorPropertyChangeListener {
        void onLineTypeChange(int chosenLineType);

        void onThicknessChange(int chosenLineWidth);
    }

    /** Each line type: its value, its icon, its accessibility label. */
    private static final int[][] sLineTypes = {
            {0, R.drawable.zm_ic_whiteboard_line, R.string.zm_whiteboard_accessibility_line},
            {1, R.drawable.zm_ic_whiteboard_line_dash, R.string.zm_whiteboard_accessibility_line_dash}};
    private static final int[] sThicknesses = {1, 2, 4, 8};

    private final ViewGroup mTypeRow;
    private final ViewGroup mThicknessRow;
    private OnConnectorPropertyChangeListener mListener;

    public ConnectorPropertyPopup(Context context) {
        super(context);
        // Both rows must exist in the layout that getLayoutId names; the base constructor has
        // already inflated it by this point.
        mTypeRow = getContentView().findViewById(R.id.rowTypes);
        mThicknessRow = getContentView().findViewById(R.id.rowThickness);
        addIconRow(mTypeRow, sLineTypes, value -> {
            setLineType(value);
            if (mListener != null) {
                mListener.onLineTypeChange(value);
            }
        });
        addThicknessRow(mThicknessRow, sThicknesses, width -> {
            setThickness(width);
            if (mListener != null) {
                mListener.onThicknessChange(width);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zm_whiteboard_popup_two_rows;
    }

    public void setListener(OnConnectorPropertyChangeListener listener) {
        mListener = listener;
    }

    public void setLineType(int lineType) {
        // A value with no item in the row leaves every item unselected, because select compares
        // each item's tag with it.
        select(mTypeRow, lineType);
    }

    public void setThickness(int thickness) {
        select(mThicknessRow, thickness);
    }
}
