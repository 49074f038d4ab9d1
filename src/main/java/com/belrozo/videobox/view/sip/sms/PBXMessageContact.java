/*
 * Holds one phone-number participant as a small value object. The number, number type and linked
 * contact are fixed at construction, while the names and the self flag are filled in later through
 * setters. fromProto links a contact looked up by jid, when one is found. getJid and getScreenName
 * both prefer the linked contact and fall back to the values stored here.
 */
package com.belrozo.videobox.view.sip.sms;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;

import java.io.Serializable;

import us.zoom.proguard.CurrentUserInfo;
import us.zoom.proguard.StringUtils;

/**
 * A member of an SMS session as the session screens show it: the phone number (with its type,
 * e.g. "Direct number"), the contact it belongs to if any, and for the user's own number the
 * forward and engaged names.
 */
public class PBXMessageContact implements Serializable {
    private final String phoneNumber;
    private final String numberType;
    @Nullable
    private final ZmBuddyMetaInfo item;
    private String jid;
    private String displayName;
    private String forwardName;
    private String engagedName;
    private boolean self;

    /**
     * numberType is null when the two-argument constructor is used.
     */
    public PBXMessageContact(String phoneNumber, String numberType, @Nullable ZmBuddyMetaInfo item) {
        this.phoneNumber = phoneNumber;
        this.numberType = numberType;
        this.item = item;
    }

    public PBXMessageContact(String phoneNumber, @Nullable ZmBuddyMetaInfo item) {
        this(phoneNumber, null, item);
    }

    /** The contact of the proto's jid, when the user's contacts know it. */
    @NonNull
    public static PBXMessageContact fromProto(@NonNull PhoneProtos.PBXMessageContact proto) {
        String jid = proto.getJid();
        // The lookup happens only for a non-empty jid. A jid the contacts don't know leaves item
        // null.
        ZmBuddyMetaInfo buddy = StringUtils.isEmptyOrNull(jid) ? null
                : ZMBuddySyncInstance.getInsatance().getBuddyByJid(jid, false);
        PBXMessageContact contact = new PBXMessageContact(proto.getPhoneNumber(), buddy);
        // The proto's jid is stored even when a contact is found, but getJid returns the contact's
        // jid whenever item is set.
        contact.jid = jid;
        contact.displayName = proto.getDisplayName();
        return contact;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDisplayPhoneNumber() {
        return CurrentUserInfo.formatPhoneNumber(phoneNumber);
    }

    public String getNumberType() {
        return numberType;
    }

    @Nullable
    public ZmBuddyMetaInfo getItem() {
        return item;
    }

    public String getJid() {
        // When item is set its jid wins, even if the stored jid differs.
        return item != null ? item.getJid() : jid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** The contact's name, else the session's name for the number, else the number as shown. */
    public String getScreenName() {
        return getScreenName(true);
    }

    /** As {@link #getScreenName()}; without a name, the number formatted or as stored. */
    public String getScreenName(boolean formatNumber) {
        // For example, a contact with an empty screen name plus a display name of "Front desk"
        // gives "Front desk". With both names empty, the result is the formatted number, or the
        // raw stored number when formatNumber is false.
        if (item != null && !StringUtils.isEmptyOrNull(item.getScreenName())) {
            return item.getScreenName();
        }
        if (!StringUtils.isEmptyOrNull(displayName)) {
            return displayName;
        }
        return formatNumber ? getDisplayPhoneNumber() : phoneNumber;
    }

    public String getForwardName() {
        return forwardName;
    }

    public void setForwardName(String forwardName) {
        this.forwardName = forwardName;
    }

    public void setEngagedName(String engagedName) {
        this.engagedName = engagedName;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }
}
