/*
 * Holds one ZmBuddyMetaInfo reference that is set at construction and can be replaced through the
 * setter; the value is stored as given, including null.
 */
package us.zoom.proguard;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;

public class BuddyMetaHolder {

    private ZmBuddyMetaInfo buddyMetaInfo;

    public BuddyMetaHolder(ZmBuddyMetaInfo buddyMetaInfo) {
        this.buddyMetaInfo = buddyMetaInfo;
    }

    public ZmBuddyMetaInfo getBuddyMetaInfo() {
        return buddyMetaInfo;
    }

    public void setBuddyMetaInfo(ZmBuddyMetaInfo buddyMetaInfo) {
        this.buddyMetaInfo = buddyMetaInfo;
    }

}
