package us.zoom.proguard;

import android.graphics.drawable.Drawable;

/**
 * What a menu row shows of an item: its action id, labels, icon and state.
 */
public interface MenuItemInfo {
    /**
     * The id of what the item does when chosen; getExtraData carries any data that goes with it.
     */
    int getAction();

    Object getExtraData();

    Drawable getIcon();

    String getIconPath();

    String getLabel();

    String getSubLabel();

    int getTextColor();

    boolean isDisable();

    boolean isMultiLabelStyle();

    boolean isSelected();
}
