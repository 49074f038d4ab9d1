/*
 * A list popup of the three line tools, one column per tool, with its models built from the
 * sItemMap table. It also holds the two package-level helpers that the other toolbar popups share.
 * toModels turns {value, icon, label} rows into CommonPopupModel objects, and lookup finds a row
 * by its value and returns one column of it.
 */
package com.belrozo.annotate.popup.toolbarpopup;

import android.content.Context;

import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.popup.menupopup.CommonPopupModel;
import com.belrozo.annotate.popup.menupopup.MenuListPopup;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

/** The whiteboard's line tools: line, arrow, double arrow (values are tool ordinals). */
public class LinePopup extends MenuListPopup {
    public static final int LINE = AnnoToolType.ANNO_TOOL_TYPE_AUTO_LINE.ordinal();

    /** Each line tool: its tool ordinal, its icon, its accessibility label. */
    private static final int[][] sItemMap = {
            {LINE, R.drawable.zm_ic_whiteboard_line, R.string.zm_whiteboard_accessibility_line},
            {AnnoToolType.ANNO_TOOL_TYPE_AUTO_ARROW1.ordinal(), R.drawable.zm_ic_whiteboard_arrow,
                    R.string.zm_whiteboard_accessibility_arrow},
            {AnnoToolType.ANNO_TOOL_TYPE_AUTO_DOUBLE_ARROW.ordinal(), R.drawable.zm_ic_whiteboard_double_arrow,
                    R.string.zm_whiteboard_accessibility_double_arrow}};

    public LinePopup(Context context) {
        super(context, sItemMap.length);
        setData(toModels(sItemMap));
    }

    /**
     * Each row needs at least three entries in the order value, icon, label, which is the order of
     * the model constructor's arguments.
     */
    static List<CommonPopupModel> toModels(int[][] items) {
        List<CommonPopupModel> models = new ArrayList<>();
        for (int[] item : items) {
            models.add(new CommonPopupModel(item[0], item[1], item[2]));
        }
        return models;
    }

    /** The value's column (1 icon, 2 label) in items, -1 when the value is not there. */
    static int lookup(int[][] items, int value, int column) {
        // The first match wins, so a repeated value returns its first row; column 0 would give
        // back the value itself.
        for (int[] item : items) {
            if (item[0] == value) {
                return item[column];
            }
        }
        return -1;
    }

    /**
     * Column 1 gives the icon, and a tool that is not a line tool gives -1.
     */
    public static int getToolbarResIdByLineType(int toolType) {
        return lookup(sItemMap, toolType, 1);
    }

    public static int getToolbarContentDesByLineType(int toolType) {
        return lookup(sItemMap, toolType, 2);
    }
}
