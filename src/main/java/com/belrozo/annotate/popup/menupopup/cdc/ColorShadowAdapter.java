/*
 * Shows the color options of an annotation menu list as icons, with a different look for a
 * fill-color list and an outline-color list. convert binds one row at a time. Color rows go
 * through setColorImage and other rows get a plain base drawable. Every row gets an accessibility
 * description and a selected state that compares its value with currentValue from MenuListAdapter.
 * The fill or outline mode is fixed when the adapter is built.
 */
package com.belrozo.annotate.popup.menupopup.cdc;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.annotate.popup.icon.ShapeIconView;
import com.belrozo.annotate.popup.menubar.ShapeMenuBar;
import com.belrozo.annotate.popup.menupopup.CommonPopupModel;
import com.belrozo.annotate.popup.menupopup.MenuListAdapter;

import java.util.List;

import us.zoom.proguard.CommonViewHolder;
import us.zoom.videomeetings.R;

/**
 * Annotate Color Option Displayer
 */

public class ColorShadowAdapter extends MenuListAdapter {
    public final static int FILL = 0;//fill color
    public final static int OUTLINE = 1;//outline color
    /**
     * Only OUTLINE changes behaviour. setColorImage treats FILL and any other value as fill mode.
     */
    private int colorStatus = FILL;

    public ColorShadowAdapter(List<CommonPopupModel> data, boolean isColor, int status) {
        super(data, isColor);
        colorStatus = status;
    }

    /**
     * Black is the one color that is not tinted. It gets the shadow drawable for the current mode
     * instead. Other colors show the item's resource as a plain color in fill mode, or apply it
     * onto the outline drawable in outline mode.
     */
    private void setColorImage(ShapeIconView view, @Nullable CommonPopupModel item) {
        if (item == null && view == null) {
            return;
        }
        if (colorStatus != OUTLINE) {
            if (item == null) {
                return;
            }
            // For example, a red item in fill mode goes to setShowColor. A black item in the same
            // mode takes the COLOR_FILL_SHADOW branch instead.
            if (item.getValue() != Color.BLACK) {
                view.setShowColor(item.getSrcResId());
            } else {
                view.setPressDrawableWithoutFillColor(ShapeMenuBar.COLOR_FILL_SHADOW);
            }
        } else {
            if (item == null) {
                return;
            }
            if (item.getValue() != Color.BLACK) {
                view.setShowColorForSpecialDrawable(item.getSrcResId(), ShapeMenuBar.COLOR_OUTLONE_DRAWABLE);
            } else {
                view.setPressDrawableWithoutFillColor(ShapeMenuBar.COLOR_OUTLINE_SHADOW);
            }
        }
    }

    @Override
    protected void convert(@NonNull CommonViewHolder helper, CommonPopupModel item) {
        if (item == null) {
            return;
        }
        ShapeIconView iconView = (ShapeIconView) helper.itemView.findViewById(R.id.ivItem);
        if (iconView != null) {
            if (isColorItem) {
                setColorImage(iconView, item);
            } else {
                iconView.setBaseDrawableWithResId(item.getSrcResId());
            }
            iconView.setContentDescription(helper.itemView.getContext().getString(item.getContentDesResId()));
        }
        // Selection is decided by value equality, so two items with the same value would both show
        // as selected.
        helper.itemView.setSelected(item.getValue() == currentValue);
    }
}
