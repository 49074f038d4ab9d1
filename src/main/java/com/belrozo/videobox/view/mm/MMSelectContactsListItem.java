/*
 * Holds one picker row's data as plain mutable fields; the ZmBuddyMetaInfo constructor seeds the
 * id, jid, name and email from the contact, while the flags start false and are changed only
 * through the setters.
 */
package com.belrozo.videobox.view.mm;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;

/**
 * One contact of a contact picker: the contact, its JID, name and email, whether it is checked or
 * disabled, whether it was picked as alternative host, and whether it only stands in for a
 * selection (fake item) rather than a real contact row.
 */
public class MMSelectContactsListItem extends MMBuddyItem {
    /**
     * Only the ZmBuddyMetaInfo constructor sets this; it stays null for items built with the
     * no-argument constructor.
     */
    private ZmBuddyMetaInfo addrBookItem;
    /**
     * Starts equal to the contact's jid, but setItemId can change it independently of buddyJid.
     */
    private String itemId;
    private String buddyJid;
    private String screenName;
    private String email;
    private boolean isChecked;
    private boolean isDisabled;
    private boolean isAlternativeHost;
    private boolean isFakeContactsListItem;

    /**
     * Leaves every string field null and every flag false; callers fill it through the setters.
     */
    public MMSelectContactsListItem() {
    }

    /**
     * The contact must not be null; both itemId and buddyJid take its jid.
     */
    public MMSelectContactsListItem(ZmBuddyMetaInfo addrBookItem) {
        this.addrBookItem = addrBookItem;
        this.itemId = addrBookItem.getJid();
        this.buddyJid = addrBookItem.getJid();
        this.screenName = addrBookItem.getScreenName();
        this.email = addrBookItem.getAccountEmail();
    }

    public ZmBuddyMetaInfo getAddrBookItem() {
        return addrBookItem;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getBuddyJid() {
        return buddyJid;
    }

    public void setBuddyJid(String buddyJid) {
        this.buddyJid = buddyJid;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public void setIsDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public boolean isAlternativeHost() {
        return isAlternativeHost;
    }

    public void setAlternativeHost(boolean isAlternativeHost) {
        this.isAlternativeHost = isAlternativeHost;
    }

    public boolean isFakeContactsListItem() {
        return isFakeContactsListItem;
    }

    public void setFakeContactsListItem(boolean isFakeContactsListItem) {
        this.isFakeContactsListItem = isFakeContactsListItem;
    }
}
