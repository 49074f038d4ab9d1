/*
 * Holds what the chat and phone screens show about one contact. It is built either from a chat
 * buddy by fromZoomBuddy or from a phone-book contact by fromContact, and each factory fills a
 * different set of fields, leaving the rest at their defaults until setters change them. After
 * that, screens read it through getters and adjust a few fields through setters. Two instances are
 * equal when they share the jid and the contact id, whatever their other fields hold. Robot
 * commands and the phone-book contact are transient, so Java serialization drops them and they
 * come back as null.
 */
package com.belrozo.videobox.model;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import us.zoom.business.buddy.model.ZmContact;
import us.zoom.proguard.ContactInfo;

/**
 * What the chat and phone screens show about a contact: a chat buddy (jid, name, presence-related
 * flags) or a phone book contact, with its extra phone data.
 */
public class ZmBuddyMetaInfo implements Serializable, ContactInfo {
    /** Account status values: 0 active, 1 deactivated, 2 deleted. */
    private int mAccountStatus;
    private String mJid;
    private String mScreenName;
    private String mAccountEmail;
    private String mSortKey;
    private String mSignature;
    private String mAvatarPath;
    private String mAvatarLocalPath;
    private String mContactTypeStr;
    private String mRobotCmdPrefix;
    private long mPmi;
    private int mContactType;
    /**
     * The value -1 marks an info that did not come from a phone-book contact; fromZoomBuddy leaves
     * it at -1, and only fromContact sets it.
     */
    private int mContactId = -1;
    private boolean mIsPending;
    private boolean mIsRobot;
    private boolean mIsRoomDevice;
    private boolean mIsZoomRoomContact;
    private boolean mIsMyContact;
    private boolean mIsZoomUser;
    private boolean mNeedIndicateZoomUser;
    private boolean mIsAADContact;
    private boolean mIsSharedGlobalDirectory;
    private boolean mIsPersonalContact;
    private boolean mIsExtendEmailContact;
    private boolean mIsVIPContactVCDisabled;
    private boolean mIsExternalUser;
    private boolean mIsFromPhoneContacts;
    private boolean mIsFromWebSearch;
    private boolean mIsManualInput;
    private boolean mIsMentionGroup;
    private boolean mIsMyNote;
    /**
     * Transient, and no code here assigns it, so getRobotCommands returns null here and after any
     * deserialization.
     */
    @Nullable
    private transient List<IMProtos.RobotCommand> mRobotCommands;
    /**
     * Transient, so a deserialized copy loses the contact even though mContactId and the other
     * copied fields survive.
     */
    @Nullable
    private transient ZmContact mContact;
    /**
     * Only fromZoomBuddy creates it, so an info made by fromContact returns null from
     * getBuddyExtendInfo.
     */
    @Nullable
    private ZmBuddyExtendInfo mBuddyExtendInfo;

    /**
     * A null buddy gives null instead of an empty info, so callers must check the result.
     */
    @Nullable
    public static ZmBuddyMetaInfo fromZoomBuddy(@Nullable ZoomBuddy buddy) {
        if (buddy == null) {
            return null;
        }
        ZmBuddyMetaInfo info = new ZmBuddyMetaInfo();
        info.mJid = buddy.getJid();
        info.mScreenName = buddy.getScreenName();
        info.mAccountEmail = buddy.getEmail();
        info.mSignature = buddy.getSignature();
        info.mAccountStatus = buddy.getAccountStatus();
        info.mAvatarLocalPath = buddy.getLocalPicturePath();
        // The avatar path starts as the downloaded picture; setAvatarPath can replace it later.
        info.mAvatarPath = info.mAvatarLocalPath;
        info.mIsPending = buddy.isPending();
        info.mIsRobot = buddy.isRobot();
        info.mIsRoomDevice = buddy.getIsRoomDevice();
        info.mIsZoomRoomContact = buddy.isZoomRoom();
        info.mIsExternalUser = buddy.isExternalContact();
        info.mIsPersonalContact = buddy.isPersonalContact();
        info.mRobotCmdPrefix = buddy.getRobotCmdPrefix();
        // Every buddy-made info counts as a chat user; fromContact leaves this false until
        // setIsZoomUser changes it.
        info.mIsZoomUser = true;
        // The extend info is created before its flag is written, because the field is null on a
        // fresh instance.
        info.mBuddyExtendInfo = new ZmBuddyExtendInfo();
        info.mBuddyExtendInfo.mReallySameAccountContact = buddy.isReallySameAccountContact();
        return info;
    }

    /**
     * A null contact gives null. The contact itself is kept (transient) alongside the fields
     * copied from it.
     */
    @Nullable
    public static ZmBuddyMetaInfo fromContact(@Nullable ZmContact contact) {
        if (contact == null) {
            return null;
        }
        ZmBuddyMetaInfo info = new ZmBuddyMetaInfo();
        info.mContact = contact;
        info.mContactId = contact.contactId;
        info.mScreenName = contact.displayName;
        info.mSortKey = contact.sortKey;
        info.mAccountEmail = contact.email;
        // The phone-book contact's matched chat jid, which may be null when it has no matching
        // buddy; equals and hashCode use it together with the contact id.
        info.mJid = contact.matchedJid;
        // Marks the phone-book origin; nothing else here sets it, so buddy-made infos keep false.
        info.mIsFromPhoneContacts = true;
        return info;
    }

    /** Makes the avatar path ready: the downloaded picture when no other path is set. */
    public void init() {
        // Replaces only a null or empty path. For example, after setAvatarPath("") the local
        // picture path is used again, but any non-empty path set earlier is kept.
        if (mAvatarPath == null || mAvatarPath.isEmpty()) {
            mAvatarPath = mAvatarLocalPath;
        }
    }

    public String getJid() { return mJid; }
    public void setJid(String jid) { mJid = jid; }
    public String getScreenName() { return mScreenName; }
    public void setScreenName(String screenName) { mScreenName = screenName; }
    public String getAccountEmail() { return mAccountEmail; }
    public boolean isPending() { return mIsPending; }
    public void setAccoutEmail(String email) { mAccountEmail = email; }
    public String getSortKey() { return mSortKey; }
    public void setSortKey(String sortKey) { mSortKey = sortKey; }
    public String getSignature() { return mSignature; }
    public String getAvatarPath() { return mAvatarPath; }

    /**
     * init() will swap a null or empty value set here back to the local picture path.
     */
    public void setAvatarPath(String avatarPath) { mAvatarPath = avatarPath; }
    public String getAvatarLocalPath() { return mAvatarLocalPath; }
    public int getAccountStatus() { return mAccountStatus; }
    public long getPmi() { return mPmi; }
    public void setPmi(long pmi) { mPmi = pmi; }
    public int getContactType() { return mContactType; }
    public String getContactTypeStr() { return mContactTypeStr; }
    public void setContactTypeString(String type) { mContactTypeStr = type; }
    public int getContactId() { return mContactId; }
    @Nullable public ZmContact getContact() { return mContact; }
    /**
     * The contact set here is transient and does not change mContactId, which only fromContact
     * writes.
     */
    public void setContact(@Nullable ZmContact contact) { mContact = contact; }
    @Nullable public ZmBuddyExtendInfo getBuddyExtendInfo() { return mBuddyExtendInfo; }
    public boolean getIsRobot() { return mIsRobot; }
    public String getRobotCmdPrefix() { return mRobotCmdPrefix; }
    @Nullable public List<IMProtos.RobotCommand> getRobotCommands() { return mRobotCommands; }
    public boolean getIsRoomDevice() { return mIsRoomDevice; }
    public boolean isZoomRoomContact() { return mIsZoomRoomContact; }
    public boolean isMyContact() { return mIsMyContact; }
    public void setIsMyContact(boolean isMyContact) { mIsMyContact = isMyContact; }
    public boolean getIsZoomUser() { return mIsZoomUser; }
    public void setIsZoomUser(boolean isZoomUser) { mIsZoomUser = isZoomUser; }
    public boolean getNeedIndicateZoomUser() { return mNeedIndicateZoomUser; }
    public boolean isAADContact() { return mIsAADContact; }
    public boolean isSharedGlobalDirectory() { return mIsSharedGlobalDirectory; }
    public boolean isPersonalContact() { return mIsPersonalContact; }
    public boolean ismIsExtendEmailContact() { return mIsExtendEmailContact; }
    public boolean isVIPContactVCDisabled() { return mIsVIPContactVCDisabled; }
    public boolean isExternalUser() { return mIsExternalUser; }
    public boolean isFromPhoneContacts() { return mIsFromPhoneContacts; }
    public boolean isFromWebSearch() { return mIsFromWebSearch; }
    public void setIsFromWebSearch(boolean fromWebSearch) { mIsFromWebSearch = fromWebSearch; }
    public boolean isManualInput() { return mIsManualInput; }
    public boolean isMentionGroup() { return mIsMentionGroup; }
    public void setMentionGroup(boolean mentionGroup) { mIsMentionGroup = mentionGroup; }
    public boolean isMyNote() { return mIsMyNote; }

    /**
     * Compares the same two fields that hashCode uses, so equal infos hash alike in sets and maps.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ZmBuddyMetaInfo)) {
            return false;
        }
        ZmBuddyMetaInfo other = (ZmBuddyMetaInfo) o;
        // For example, two infos built by fromZoomBuddy with jid "a" both keep contact id -1, so
        // they are equal even if their names or flags differ. A phone-book info with the same jid
        // but contact id 7 is not equal to them.
        return mContactId == other.mContactId && Objects.equals(mJid, other.mJid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mJid, mContactId);
    }

    /** The avatar of this contact as the chat screens draw it. */
    public com.belrozo.videobox.view.AvatarView.AvatarParams getAvatarBuilderParams(android.content.Context context) {
        // The context argument is not passed on; the avatar model is built from this info alone.
        return us.zoom.proguard.ZmChatUIHelper.createAvatarModel(this);
    }
}
