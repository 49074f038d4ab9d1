package com.belrozo.annotate.popup.menupopup;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

/** A connector's start or end head: 0 none, 1 arrow. */
public class ArrowPopup extends MenuListPopup {
    private static final int HEAD_NONE = 0;
    private static final int HEAD_ARROW = 1;

    public ArrowPopup(Context context, boolean isStart) {
        super(context, 2);
        List<CommonPopupModel> items = new ArrayList<>();
        // The icons follow isStart, so a start popup and an end popup differ only in the arrow's
        // direction.
        items.add(new CommonPopupModel(HEAD_NONE, getToolbarResIdByAligh(HEAD_NONE, isStart),
                R.string.zm_whiteboard_accessibility_head_none));
        items.add(new CommonPopupModel(HEAD_ARROW, getToolbarResIdByAligh(HEAD_ARROW, isStart),
                R.string.zm_whiteboard_accessibility_head_arrow));
        setData(items);
    }

    /** The icon of a head type at the start or the end of a connector, -1 for an unknown type. */
    public static int getToolbarResIdByAligh(int headType, boolean isStart) {
        if (headType == HEAD_NONE) {
            // No head looks the same at both ends, so isStart is not consulted.
            return R.drawable.zm_ic_whiteboard_head_none;
        }
        if (headType == HEAD_ARROW) {
            return isStart ? R.drawable.zm_ic_whiteboard_head_start_arrow : R.drawable.zm_ic_whiteboard_head_end_arrow;
        }
        return -1;
    }
}
