/*
 * Mutable pair that carries a buddy meta-info object together with a buddy group, so both can be
 * passed as one value. Either field can be replaced after construction, and nothing checks for
 * null, so callers must expect either to be null.
 */
package us.zoom.proguard;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.mm.MMZoomBuddyGroup;

public class BuddyGroupHolder {
    private ZmBuddyMetaInfo buddyMetaInfo;
    private MMZoomBuddyGroup buddyGroup;

    public BuddyGroupHolder(ZmBuddyMetaInfo buddyMetaInfo, MMZoomBuddyGroup buddyGroup) {
        this.buddyMetaInfo = buddyMetaInfo;
        this.buddyGroup = buddyGroup;
    }

    public ZmBuddyMetaInfo getBuddyMetaInfo() {
        return this.buddyMetaInfo;
    }

    public void setBuddyMetaInfo(ZmBuddyMetaInfo buddyMetaInfo) {
        this.buddyMetaInfo = buddyMetaInfo;
    }

    public void setBuddyGroup(MMZoomBuddyGroup buddyGroup) {
        this.buddyGroup = buddyGroup;
    }

    public MMZoomBuddyGroup getBuddyGroup() {
        return this.buddyGroup;
    }
}
