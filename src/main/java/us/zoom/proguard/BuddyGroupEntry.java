/*
 * Pairs a buddy group with an int kind flag, where TYPE_NORMAL is 0 and TYPE_SPECIAL is 1. Both
 * fields can be replaced after construction.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.mm.MMZoomBuddyGroup;

public class BuddyGroupEntry {
    /**
     * The constructor and setType accept any int, not only these two constants.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SPECIAL = 1;
    private MMZoomBuddyGroup buddyGroup;
    private int type;

    public BuddyGroupEntry(int type, MMZoomBuddyGroup buddyGroup) {
        this.type = type;
        this.buddyGroup = buddyGroup;
    }
    
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    
    public void setBuddyGroup(MMZoomBuddyGroup buddyGroup) {
        this.buddyGroup = buddyGroup;
    }

    public MMZoomBuddyGroup getBuddyGroup() {
        return buddyGroup;
    }
}
