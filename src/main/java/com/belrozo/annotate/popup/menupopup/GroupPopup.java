package com.belrozo.annotate.popup.menupopup;

import us.zoom.videomeetings.R;

/** The group state of a multiple selection on the whiteboard, as its menu bar shows it. */
public class GroupPopup {
    private static final int GROUP = 1;
    private static final int UNGROUP = 2;

    /** The menu bar icon of a group state (1 grouped, 2 ungrouped), -1 for any other. */
    public static int getToolbarResId(int state) {
        // Example: 1 gives zm_ic_whiteboard_group, 2 gives zm_ic_whiteboard_ungroup, 0 gives -1.
        return state == GROUP ? R.drawable.zm_ic_whiteboard_group
                : state == UNGROUP ? R.drawable.zm_ic_whiteboard_ungroup : -1;
    }
}
