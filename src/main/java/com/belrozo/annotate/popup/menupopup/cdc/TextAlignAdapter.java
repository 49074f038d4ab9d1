/*
 * Binds the items of a text alignment popup in which horizontal and vertical options share one
 * list. Each row shows its icon and accessibility description. Its selected state comes from
 * comparing the item value with currentHorAlign or currentVerAlign. AlignPopup picks which of the
 * two applies by looking at the item's icon resource. The setters store a new alignment and rebind
 * the whole list.
 */
package com.belrozo.annotate.popup.menupopup.cdc;

import androidx.annotation.NonNull;

import com.belrozo.annotate.popup.icon.ShapeIconView;
import com.belrozo.annotate.popup.menupopup.AlignPopup;
import com.belrozo.annotate.popup.menupopup.CommonPopupModel;
import com.belrozo.annotate.popup.menupopup.MenuListAdapter;

import java.util.List;

import us.zoom.proguard.CommonViewHolder;
import us.zoom.videomeetings.R;

/**
 * Text toolbar alignment
 */

public class TextAlignAdapter extends MenuListAdapter {

    /**
     * Both values start at 1. Before any setter is called, the items with value 1 in each group
     * show as selected.
     */
    private int currentVerAlign = 1;
    private int currentHorAlign = 1;

    public TextAlignAdapter(List<CommonPopupModel> data) {
        super(data);
    }

    public TextAlignAdapter(List<CommonPopupModel> data, boolean isColor) {
        super(data, isColor);
    }

    @Override
    protected void convert(@NonNull CommonViewHolder helper, CommonPopupModel item) {
        if (item == null) {
            return;
        }
        ShapeIconView iconView = (ShapeIconView) helper.itemView.findViewById(R.id.ivItem);
        if (iconView != null) {
            iconView.setBaseDrawableWithResId(item.getSrcResId());
            iconView.setContentDescription(helper.itemView.getContext().getString(item.getContentDesResId()));
        }
        // The group comes from the icon resource id, not from a field on the item. An item whose
        // resource is neither horizontal nor vertical keeps its previous selected state.
        int srcResId = item.getSrcResId();
        if (AlignPopup.isHorizontal(srcResId)) {
            helper.itemView.setSelected(item.getValue() == currentHorAlign);
        } else if (AlignPopup.isVertical(srcResId)) {
            helper.itemView.setSelected(item.getValue() == currentVerAlign);
        }
    }

    public int getCurrentHorAlign() {
        return currentHorAlign;
    }

    public int getCurrentVerAlign() {
        return currentVerAlign;
    }

    /**
     * notifyDataSetChanged rebinds every row because one change can clear the old selected item
     * and select a new one.
     */
    public void setCurrentHorAlign(int currentHorAlign) {
        this.currentHorAlign = currentHorAlign;
        notifyDataSetChanged();
    }

    public void setCurrentVerAlign(int currentVerAlign) {
        this.currentVerAlign = currentVerAlign;
        notifyDataSetChanged();
    }
}
