/*
 * Holds the shared state of one entry in a virtual background list: its position, title,
 * description, and flags for checked, pinned, none and add entries, while subclasses supply the
 * icon, id and the removal, support and selection rules. buildItemInfo turns the none and add
 * flags into an ItemInfo of string and drawable resource ids plus position, and only those two
 * kinds of entry get a fixed text and icon there.
 */
package us.zoom.proguard;

import us.zoom.videomeetings.R;

public abstract class BaseVirtualBackgroundItem {
    private int position;
    /**
     * Title and description start empty rather than null, though the setters store whatever they
     * are given.
     */
    private String title = "";
    private String description = "";
    private boolean isChecked;
    private boolean isPinned;
    private boolean isNoneItem;
    private boolean isAddItem;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setAddItem(boolean addItem) {
        this.isAddItem = addItem;
    }

    public void setNoneItem(boolean noneItem) {
        this.isNoneItem = noneItem;
    }

    public abstract void setIconResId(int iconResId);

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public void setPinned(boolean pinned) {
        this.isPinned = pinned;
    }

    public String getDescription() {
        return this.description;
    }

    public int getPosition() {
        return this.position;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isAddItem() {
        return this.isAddItem;
    }

    public abstract boolean isRemovable();

    public abstract boolean isSupported();

    public abstract boolean canSelect();

    public boolean isNoneItem() {
        return this.isNoneItem;
    }

    public abstract String getItemId();

    public boolean isChecked() {
        return this.isChecked;
    }

    public boolean isPinned() {
        return this.isPinned;
    }

    public ItemInfo buildItemInfo() {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.position = getPosition();
        // The none check runs first, so an item flagged as both none and add gets the none text
        // and icon.
        if (isNoneItem()) {
            itemInfo.textResId = R.string.zm_lbl_virtual_background_none_item_262452;
            itemInfo.iconResId = R.drawable.icon_ve_none;
        } else if (!isAddItem()) {
            // Ordinary items return with only position filled in, leaving both resource ids at 0.
            return itemInfo;
        } else {
            itemInfo.textResId = R.string.zm_lbl_virtual_background_add_item_327545;
            itemInfo.iconResId = R.drawable.icon_ve_add;
        }
        return itemInfo;
    }

    public static class ItemInfo {
        public int textResId = 0;
        public int iconResId = 0;
        public int position = 0;
    }
}
