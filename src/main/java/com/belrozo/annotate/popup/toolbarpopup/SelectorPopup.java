/*
 * A list popup of the select and pan tools, one column each, built through LinePopup's shared
 * table helpers; its values are AnnoToolType ordinals.
 */
package com.belrozo.annotate.popup.toolbarpopup;

import android.content.Context;

import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.popup.menupopup.MenuListPopup;

import us.zoom.videomeetings.R;

/** The whiteboard's select tools: select and pan (values are tool ordinals). */
public class SelectorPopup extends MenuListPopup {
    public static final int SELECTOR = AnnoToolType.ANNO_TOOL_TYPE_PICKER.ordinal();

    private static final int[][] sItemMap = {
            {SELECTOR, R.drawable.zm_ic_whiteboard_select, R.string.zm_whiteboard_accessibility_select},
            {AnnoToolType.ANNO_TOOL_TYPE_PAN.ordinal(), R.drawable.zm_ic_whiteboard_pan, R.string.zm_whiteboard_accessibility_pan}};

    public SelectorPopup(Context context) {
        super(context, sItemMap.length);
        setData(LinePopup.toModels(sItemMap));
    }

    public static int getToolbarResIdOfSelectType(int toolType) {
        // Returns the icon column: the pan ordinal gives zm_ic_whiteboard_pan, and any other tool
        // gives -1.
        return LinePopup.lookup(sItemMap, toolType, 1);
    }
}
