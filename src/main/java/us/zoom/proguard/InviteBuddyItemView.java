/*
 * Buddy item view that carries an InviteBuddyItem; setBuddyItem replaces the one given to the
 * constructor, and getBuddyItem returns whichever was set last.
 */
package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.view.InviteBuddyItem;

public class InviteBuddyItemView extends BuddyItemBase {
    private InviteBuddyItem buddyItem;

    public InviteBuddyItemView(Context context, InviteBuddyItem inviteBuddyItem) {
        super(context);
        this.buddyItem = inviteBuddyItem;
    }

    public void setBuddyItem(InviteBuddyItem inviteBuddyItem) {
        this.buddyItem = inviteBuddyItem;
    }

    public InviteBuddyItem getBuddyItem() {
        return this.buddyItem;
    }
}
