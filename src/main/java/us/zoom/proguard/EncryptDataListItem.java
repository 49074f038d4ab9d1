/*
 * The item type is fixed at construction; subclasses pass it in, and it never changes afterwards.
 */
package us.zoom.proguard;

/**
 * A row of the encrypted-data lists; its item type is the layout the row shows.
 */
public abstract class EncryptDataListItem {
    private final int itemType;

    protected EncryptDataListItem(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }
}
