/*
 * Holds one MMSelectContactsListItem for a BuddyItemBase view; the constructor sets it and setItem
 * can replace it, so getItem returns the latest one set.
 */
package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.view.mm.MMSelectContactsListItem;

public class SelectContactsItemView extends BuddyItemBase {
    private MMSelectContactsListItem item;

    public SelectContactsItemView(Context context, MMSelectContactsListItem item) {
        super(context);
        this.item = item;
    }

    public void setItem(MMSelectContactsListItem item) {
        this.item = item;
    }

    public MMSelectContactsListItem getItem() {
        return this.item;
    }
}
