package us.zoom.proguard;

import com.belrozo.videobox.view.sip.sms.PBXMessageContact;

/**
 * One row of the session members list: either the "anyone" choice or a member contact.
 */
public class MemberItem {
    private boolean anyoneItem;
    private PBXMessageContact contact;

    /**
     * Makes a row without a contact; setAnyoneItem(true) marks it as the anyone row.
     */
    public MemberItem() {
    }

    public MemberItem(PBXMessageContact contact) {
        this.contact = contact;
    }

    public boolean isAnyoneItem() {
        return anyoneItem;
    }

    public void setAnyoneItem(boolean anyoneItem) {
        this.anyoneItem = anyoneItem;
    }

    /**
     * Null for a row made without a contact.
     */
    public PBXMessageContact getContact() {
        return contact;
    }
}
