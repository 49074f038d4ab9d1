package com.belrozo.videobox.view.mm;

import androidx.annotation.Nullable;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;

/** One member row of a chat member list: the buddy's jid, name and sort key, and its local contact. */
public class MMBuddyItem {
    private final String buddyJid;
    private String screenName;
    private String sortKey;
    private boolean isMySelf;
    private boolean isAuditRobot;
    @Nullable
    private final ZmBuddyMetaInfo localContact;

    /** For a row that keeps its own id and name (a picker's contact or group). */
    protected MMBuddyItem() {
        // The jid and the local contact stay null here, so getItemId and getBuddyJid return null
        // for such a row.
        this.buddyJid = null;
        this.localContact = null;
    }

    public MMBuddyItem(ZoomBuddy buddy, @Nullable ZmBuddyMetaInfo localContact) {
        this.buddyJid = buddy.getJid();
        // A buddy row has no sort key until setSortKey is called.
        this.screenName = buddy.getScreenName();
        this.isAuditRobot = buddy.isAuditRobot();
        this.localContact = localContact;
    }

    public MMBuddyItem(ZmBuddyMetaInfo localContact) {
        // A contact-only row is never an audit robot. Its jid, name and sort key all come from the
        // contact, which must not be null.
        this.buddyJid = localContact.getJid();
        this.screenName = localContact.getScreenName();
        this.sortKey = localContact.getSortKey();
        this.localContact = localContact;
    }

    /** The row's id in a picker: the buddy's jid. */
    public String getItemId() {
        return buddyJid;
    }

    public String getBuddyJid() {
        return buddyJid;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public boolean isMySelf() {
        return isMySelf;
    }

    public void setIsMySelf(boolean isMySelf) {
        this.isMySelf = isMySelf;
    }

    public boolean isAuditRobot() {
        return isAuditRobot;
    }

    @Nullable
    public ZmBuddyMetaInfo getLocalContact() {
        return localContact;
    }
}
