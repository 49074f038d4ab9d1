/*
 * A menu popup for shape fill color that adds a seek bar next to the option list inherited from
 * MenuListPopup. Its layout comes from getLayoutId. The four-argument constructor finds the seek
 * bar in the content view and attaches the caller's change listener to it. Callers then move the
 * seek bar with setSeekBarProgress or reach it through getSeekBar.
 */
package com.belrozo.annotate.popup.menupopup.cdc;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import com.belrozo.annotate.popup.menupopup.MenuListAdapter;
import com.belrozo.annotate.popup.menupopup.MenuListPopup;

import us.zoom.videomeetings.R;

/**
 * Shape Fill Color options mode selection box
 */

public class ShapeColorFillPopup extends MenuListPopup {

    /**
     * Stays null after the two-argument constructor or when the layout has no such view. In that
     * case getSeekBar returns null and setSeekBarProgress does nothing.
     */
    private SeekBar colorFillSeekBar;

    /**
     * Drawables for the enabled and disabled seek bar look. Nothing in this class applies them.
     */
    public final static int SEEKBAR_ENABLE = R.drawable.zm_whiteboard_menu_popup_shape_color_fill_seekbar;
    public final static int SEEKBAR_DISENABLE = R.drawable.zm_whiteboard_menu_popup_shape_color_fill_seekbar_disable;

    public ShapeColorFillPopup(Context context, int popupHeight) {
        super(context, popupHeight);
    }

    public ShapeColorFillPopup(Context context, int popupHeight, MenuListAdapter adapter,
                               SeekBar.OnSeekBarChangeListener changeListener) {
        super(context, popupHeight, adapter);
        // The content view is read only after super returns, so the seek bar lookup works on
        // whatever view the base constructor has set up.
        View contentView = getContentView();
        if (contentView != null) {
            colorFillSeekBar = contentView.findViewById(R.id.iv_Shape_ColorFill_Seekbar);
            if (colorFillSeekBar != null) {
                colorFillSeekBar.setOnSeekBarChangeListener(changeListener);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zm_whiteboard_menu_popup_shape_color_fill;
    }

    public SeekBar getSeekBar() {
        return colorFillSeekBar;
    }

    public void setSeekBarProgress(int seekBarProgress) {
        if (colorFillSeekBar != null) {
            colorFillSeekBar.setProgress(seekBarProgress);
        }
    }
}
