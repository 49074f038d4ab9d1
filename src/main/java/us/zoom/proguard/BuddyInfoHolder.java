/*
 * Holds one contact's buddy meta info and contact object, each set and read through its own
 * accessor pair with no checks or copying.
 */
package us.zoom.proguard;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;

import us.zoom.business.buddy.model.ZmContact;

class BuddyInfoHolder {
    private ZmBuddyMetaInfo metaInfo;
    private ZmContact contact;

    public ZmBuddyMetaInfo getMetaInfo() {
        return metaInfo;
    }

    public void setMetaInfo(ZmBuddyMetaInfo metaInfo) {
        this.metaInfo = metaInfo;
    }

    public void setContact(ZmContact contact) {
        this.contact = contact;
    }

    public ZmContact getContact() {
        return contact;
    }
}
