package com.belrozo.annotate.popup.toolbarpopup;

import android.content.Context;

import com.belrozo.annotate.popup.menubar.CommonSimpleMenuBar;
import com.belrozo.annotate.popup.menupopup.MenuListPopup;

/** The whiteboard toolbar's colours (the menu bars' palette); a value is the colour itself. */
public class ColorPopup extends MenuListPopup {
    private static final int COLUMNS = 4;

    public ColorPopup(Context context) {
        super(context, COLUMNS);
        setData(LinePopup.toModels(CommonSimpleMenuBar.sColorList));
    }

    @Override
    protected boolean isColorItem() {
        return true;
    }

    /** What the colour button shows for color: the colour when the palette has it, else -1. */
    public static int getToolbarResIdByColor(int color) {
        // Looks up the same list the popup shows, so the button and the popup use one palette;
        // column 1 is what is returned.
        return LinePopup.lookup(CommonSimpleMenuBar.sColorList, color, 1);
    }
}
