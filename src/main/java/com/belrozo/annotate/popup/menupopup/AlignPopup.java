/*
 * Builds one list popup with both alignment groups: the three horizontal choices first, then the
 * three vertical ones. Each model's value is its index within its group, so values repeat across
 * the groups and only the icon tells them apart. The static helpers map an icon back to its group
 * and a horizontal value to its toolbar icon. The current alignments go to the TextAlignAdapter,
 * which is created here as the adapter and cast back to set them.
 */
package com.belrozo.annotate.popup.menupopup;

import android.content.Context;

import com.belrozo.annotate.popup.menupopup.cdc.TextAlignAdapter;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

/**
 * The text alignment choices of a text menu bar: horizontal (0 start, 1 centre, 2 end) and
 * vertical (0 top, 1 middle, 2 bottom), told apart by their icons.
 */
public class AlignPopup extends MenuListPopup {
    public static final int ALIGN_START_RESOURCE_ID = R.drawable.zm_ic_whiteboard_align_start;
    private static final int[] HORIZONTAL = {ALIGN_START_RESOURCE_ID, R.drawable.zm_ic_whiteboard_align_center,
            R.drawable.zm_ic_whiteboard_align_end};
    private static final int[] VERTICAL = {R.drawable.zm_ic_whiteboard_align_top,
            R.drawable.zm_ic_whiteboard_align_middle, R.drawable.zm_ic_whiteboard_align_bottom};
    private static final int[] HORIZONTAL_DES = {R.string.zm_whiteboard_accessibility_align_start,
            R.string.zm_whiteboard_accessibility_align_center, R.string.zm_whiteboard_accessibility_align_end};
    private static final int[] VERTICAL_DES = {R.string.zm_whiteboard_accessibility_align_top,
            R.string.zm_whiteboard_accessibility_align_middle, R.string.zm_whiteboard_accessibility_align_bottom};

    public AlignPopup(Context context) {
        // The adapter starts with an empty list and gets the six models through setData below; the
        // count passed is the horizontal group's size, three.
        super(context, HORIZONTAL.length, new TextAlignAdapter(new ArrayList<CommonPopupModel>()));
        List<CommonPopupModel> items = new ArrayList<>();
        for (int i = 0; i < HORIZONTAL.length; i++) {
            items.add(new CommonPopupModel(i, HORIZONTAL[i], HORIZONTAL_DES[i]));
        }
        for (int i = 0; i < VERTICAL.length; i++) {
            // The value restarts at 0 here, so centre and middle both carry 1.
            items.add(new CommonPopupModel(i, VERTICAL[i], VERTICAL_DES[i]));
        }
        setData(items);
    }

    public static boolean isHorizontal(int resId) {
        // The match is on the icon resource id, because values alone cannot tell the groups apart.
        return indexOf(HORIZONTAL, resId) >= 0;
    }

    public static boolean isVertical(int resId) {
        return indexOf(VERTICAL, resId) >= 0;
    }

    /** The menu bar icon of a horizontal alignment, -1 for any other value. */
    public static int getToolbarResIdByAligh(int value) {
        // The bounds check keeps out-of-range values from indexing the array: 2 gives the end
        // icon, while 3 or -1 give -1.
        return value >= 0 && value < HORIZONTAL.length ? HORIZONTAL[value] : -1;
    }

    public void setCurrentHorAlign(int value) {
        ((TextAlignAdapter) mAdapter).setCurrentHorAlign(value);
    }

    public void setCurrentVerAlign(int value) {
        ((TextAlignAdapter) mAdapter).setCurrentVerAlign(value);
    }

    private static int indexOf(int[] resIds, int resId) {
        for (int i = 0; i < resIds.length; i++) {
            if (resIds[i] == resId) {
                return i;
            }
        }
        return -1;
    }
}
