/*
 * Binds CommonPopupModel rows into popup grid cells and marks as selected the cell whose value
 * equals currentValue.
 */
package com.belrozo.annotate.popup.menupopup;

import com.belrozo.annotate.popup.icon.ShapeIconView;

import java.util.List;

import us.zoom.proguard.BaseListAdapter;
import us.zoom.proguard.CommonViewHolder;
import us.zoom.videomeetings.R;

/**
 * list adapter for the common popup menu items, showing an icon or a color
 */
public class MenuListAdapter extends BaseListAdapter<CommonPopupModel, CommonViewHolder> {

    /**
     * Chooses whether getSrcResId is drawn as a color or as a drawable resource; it is set only in
     * the constructor.
     */
    protected boolean isColorItem = false;
    /**
     * Stays -1 until setCurrentValue is called, so no row is highlighted unless a model uses -1 as
     * its value.
     */
    protected int currentValue = -1;

    public MenuListAdapter(List<CommonPopupModel> data) {
        this(data, false);
    }

    public MenuListAdapter(List<CommonPopupModel> data, boolean isColorItem) {
        super(R.layout.zm_whiteboard_menu_popup_common_item, data);
        this.isColorItem = isColorItem;
    }


    @Override
    protected void convert(CommonViewHolder holder, CommonPopupModel item) {
        if (item == null) {
            return;
        }

        final ShapeIconView imageIcon = holder.itemView.findViewById(R.id.ivItem);
        if (imageIcon != null) {
            if (isColorItem) {
                imageIcon.setShowColor(item.getSrcResId());
            } else {
                imageIcon.setBaseDrawableWithResId(item.getSrcResId());
            }
            // The content description comes from each model's string resource, so
            // getContentDesResId has to return a valid string id.
            imageIcon.setContentDescription(holder.itemView.getContext().getString(item.getContentDesResId()));
        }

        //update selected state
        holder.itemView.setSelected(item.getValue() == currentValue);
    }

    public int getCurrentValue() {
        return currentValue;
    }

    /**
     * just update value not callback to outer
     */
    public void setCurrentValue(int value) {
        currentValue = value;
        // Rebinds every row so the old highlight clears and the new one appears.
        notifyDataSetChanged();
    }
}
