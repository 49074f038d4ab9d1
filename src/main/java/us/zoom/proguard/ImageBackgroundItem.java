package us.zoom.proguard;

/**
 * One entry of the chat-side virtual background list (ZmIMVirtualBackgroundMgr): the none, add or
 * blur entry, or a stored image with its file path.
 */
public class ImageBackgroundItem extends BaseVirtualBackgroundItem {
    /**
     * The path starts as an empty string, not null, so getItemId returns null only after
     * setPath(null).
     */
    private String path = "";
    private boolean isBlurItem;
    private int iconResId;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setBlurItem(boolean blurItem) {
        this.isBlurItem = blurItem;
    }

    public boolean isBlurItem() {
        return isBlurItem;
    }

    @Override
    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    /** Only stored images can be removed; the none, add and blur entries always stay. */
    @Override
    public boolean isRemovable() {
        return !isNoneItem() && !isAddItem() && !isBlurItem;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    /**
     * Only the add entry can't be selected; the none and blur entries can.
     */
    @Override
    public boolean canSelect() {
        return !isAddItem();
    }

    @Override
    public String getItemId() {
        // The path doubles as the item id, so two items with the same path share one id.
        return path;
    }
}
