package com.belrozo.annotate.popup.menupopup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrozo.annotate.popup.BaseToolbarPopup;
import com.belrozo.annotate.popup.icon.ShapeIconView;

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
        mTypeRow = getContentView().findViewById(R.id.rowTypes);
        mThicknessRow = getContentView().findViewById(R.id.rowThickness);
        for (final int[] type : sLineTypes) {
            ShapeIconView icon = new ShapeIconView(context);
            icon.setBaseDrawableWithResId(type[1]);
            icon.setContentDescription(context.getString(type[2]));
            icon.setTag(type[0]);
            icon.setOnClickListener(v -> {
                setLineType(type[0]);
                if (mListener != null) {
                    mListener.onLineTypeChange(type[0]);
                }
            });
            mTypeRow.addView(icon);
        }
        for (final int width : sThicknesses) {
            TextView item = new TextView(context);
            item.setText(String.valueOf(width));
            item.setContentDescription(context.getString(R.string.zm_whiteboard_accessibility_thickness, width));
            item.setPadding(16, 8, 16, 8);
            item.setTag(width);
            item.setOnClickListener(v -> {
                setThickness(width);
                if (mListener != null) {
                    mListener.onThicknessChange(width);
                }
            });
            mThicknessRow.addView(item);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zm_whiteboard_popup_two_rows;
    }

    public void setListener(OnConnectorPropertyChangeListener listener) {
        mListener = listener;
    }

    public void setLineType(int lineType) {
        select(mTypeRow, lineType);
    }

    public void setThickness(int thickness) {
        select(mThicknessRow, thickness);
    }

    private static void select(ViewGroup row, int value) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            child.setSelected(Integer.valueOf(value).equals(child.getTag()));
        }
    }
}
