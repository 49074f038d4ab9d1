/*
 * Describes a menu entry by its click action, title and icon resource id.
 */
package us.zoom.proguard;

public interface MenuItemInfo2 {
    ItemClickListener getAction();
    String getTitle();
    int getIconResId();
}
