/*
 * Holds one voicemail history entry, built by fromProto from a PBX voicemail proto and then read
 * by list UI. Besides the copied fields, it resolves a display name and contact meta info on
 * demand through BuddyDataManager and ZMBuddySyncInstance. spamChecked records whether a lookup
 * confirmed the name, and isFlaggedSpam and getBlockReason combine it with blockStatus and
 * spamCallType to choose a block or spam label. The clear methods reset the cached name and meta
 * info so that the next call looks them up again.
 */
package us.zoom.proguard;

import android.content.ContextWrapper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.sip.server.CmmSIPMediaFileItemBean;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class VoiceMailHistoryItem implements ListItem {
    private String fromPhoneNumber;

    private String fromJid;

    @Nullable
    private String playbackUrl;

    /**
     * Filled on demand by getFormattedFromPhoneNumber or recomputed by updateFormattedNumber.
     * setFromPhoneNumber does not reset it.
     */
    private String formattedFromPhoneNumber;

    private String fromUserName;

    private long createTime;

    private long deleteTime;

    private String id;

    private boolean unread;

    private boolean advancedEncrypted;

    private String forwardExtensionId;

    private String forwardExtensionName;

    private int forwardExtensionLevel;

    private boolean allowPlay;

    private boolean allowDownload;

    private boolean allowDelete;

    private int spamCallType;

    private int peerAttestLevel;

    private int mailType;

    private boolean allowShare;

    private String shareByName;

    private int shareType;

    private boolean followUp;

    private boolean enableFxo;

    private boolean fromVip;

    private boolean restricted;

    /**
     * The isXxxBlocked predicates each test this raw code against specific values.
     */
    private int blockStatus;

    /**
     * Written only by setBlocked and not set by fromProto; none of the blockStatus predicates read
     * it.
     */
    private boolean blocked;

    private boolean trashed;

    /**
     * Only refreshDisplayName writes it. When FXO is off, that method leaves it non-null: the
     * found name, or an empty string when nothing was found. While it is null, both display-name
     * methods query BuddyDataManager.
     */
    private String cachedDisplayName;

    private String encryptionMetadata;

    /**
     * Three states: true when a lookup supplied the name or FXO is enabled, false when a lookup
     * found nothing, and null until one of the display-name methods sets it.
     */
    private Boolean spamChecked;

    private String displayName;

    private ZmBuddyMetaInfo buddyMetaInfo;

    private List<CmmSIPMediaFileItemBean> mediaFileList;

    private boolean deletePending;

    private boolean changeStatusPending;

    /**
     * VoiceMail Message Info
     */
    public static VoiceMailHistoryItem fromProto(
            final PhoneProtos.PBXVoiceMailHistoryProto message) {
        // Copies the proto fields straight into a new item. displayName, cachedDisplayName,
        // spamChecked, buddyMetaInfo, playbackUrl, blocked and formattedFromPhoneNumber are left
        // unset and are filled later.
        VoiceMailHistoryItem item = new VoiceMailHistoryItem();
        item.setChangeStatusPending(message.getIsChangeStatusPending());
        item.setCreateTime(message.getCreateTime());
        item.setDeleteTime(message.getDeleteTime());
        item.setTrashed(message.getIsTrashedVoiceMail());
        item.setDeletePending(message.getIsDeletePending());
        item.setId(message.getId());
        // contact info
        item.setFromPhoneNumber(message.getFromPhoneNumber());
        item.setFromUserName(message.getFromUserName());
        item.setUnread(message.getIsUnread());
        // forward info
        item.setForwardExtensionId(message.getForwardExtensionId());
        item.setForwardExtensionName(message.getForwardExtensionName());
        item.setForwardExtensionLevel(message.getForwardExtensionLevel());
        // permissions
        item.setRestricted(message.getIsRestricted());
        item.setAllowPlay(message.getIsAllowPlay());
        item.setAllowDownload(message.getIsAllowDownload());
        item.setAllowDelete(message.getIsAllowDelete());
        item.setSpamCallType(message.getSpamCallType());
        item.setBlockStatus(message.getBlockStatus());
        item.setPeerAttestLevel(message.getPeerAttestLevel());
        item.setMailType(message.getMailType());

        item.setFromJid(message.getFromJid());

        item.setAllowShare(message.getIsAllowShare());
        item.setShareByName(message.getShareByName());
        item.setShareType(message.getShareType());

        // follow up
        item.setFollowUp(message.getIsFollowUp());
        item.setEnableFxo(message.getIsEnableFXO());
        // encryption
        item.setAdvancedEncrypted(message.getIsAdvanceEncrypted());
        item.setEncryptionMetadata(message.getEncryptionMetadata());
        // vip
        item.setFromVip(message.getIsFromVip());

        // mediafile
        List<PhoneProtos.CmmSIPMediaFileItemProto> mediaFileItemProtos = message
                .getMediaFileList();
        // The media list stays null when the proto returns none. Otherwise the protos are
        // converted in order into the list already attached to the item.
        if (mediaFileItemProtos != null) {
            int count = mediaFileItemProtos.size();
            List<CmmSIPMediaFileItemBean> mediaFileItemBeans = new ArrayList<>(count);
            item.setMediaFileList(mediaFileItemBeans);

            for (int i = 0; i < count; i++) {
                CmmSIPMediaFileItemBean mediaFileItemBean = CmmSIPMediaFileItemBean
                        .protoToMediaFileItemBean(mediaFileItemProtos.get(i));
                mediaFileItemBeans.add(mediaFileItemBean);
            }
        }
        return item;
    }

    // Getter
    public boolean isAdvancedEncrypted() {
        return advancedEncrypted;
    }

    public boolean isAllowDownload() {
        return allowDownload;
    }

    public boolean isAllowPlay() {
        return allowPlay;
    }

    public boolean isAllowShare() {
        return allowShare;
    }

    public boolean isChangeStatusPending() {
        return changeStatusPending;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isDeletePending() {
        return deletePending;
    }

    public boolean isEnableFxo() {
        return enableFxo;
    }

    public boolean isFollowUp() {
        return followUp;
    }

    public boolean isThreatBlocked() {
        return blockStatus == 50;
    }

    public boolean isFromVip() {
        return fromVip;
    }

    public boolean isFlaggedSpam() {
        if (spamChecked == null) {
            // Calls getDisplayName only to set spamChecked. That call can also overwrite
            // displayName or fall it back to fromUserName.
            getDisplayName();
        }
        // The entry is flagged when the name was not confirmed by a lookup. When no check has
        // run, a non-empty display name that sanitizes to no phone number also counts as flagged.
        return (spamChecked != null && !spamChecked) || (spamChecked == null
                && !StringUtils.isEmpty(displayName)
                && StringUtils.isEmpty(PhoneUtils.sanitizePhoneNumber(displayName)));
    }

    public boolean isSpamBlocked() {
        return blockStatus == 3;
    }

    public boolean isSystemBlocked() {
        return blockStatus == 2 || blockStatus == 5;
    }

    public boolean isSpamLikely() {
        return spamCallType == 2 || spamCallType == 3;
    }

    public boolean isThreatOrBlocked() {
        return blockStatus == 5;
    }

    public boolean isTrashed() {
        return trashed;
    }

    public boolean isUnread() {
        return unread;
    }

    public boolean isSpecialMailType() {
        return mailType == 2;
    }

    public void setBlockStatus(int blockStatus) {
        this.blockStatus = blockStatus;
    }

    public void setForwardExtensionLevel(int forwardExtensionLevel) {
        this.forwardExtensionLevel = forwardExtensionLevel;
    }


    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setMediaFileList(List<CmmSIPMediaFileItemBean> mediaFileList) {
        this.mediaFileList = mediaFileList;
    }

    public void setAdvancedEncrypted(boolean advancedEncrypted) {
        this.advancedEncrypted = advancedEncrypted;
    }

    /**
     * Always recomputes, unlike getFormattedFromPhoneNumber, which only fills an empty value.
     */
    public void updateFormattedNumber() {
        formattedFromPhoneNumber = CurrentUserInfo.formatPhoneNumber(fromPhoneNumber);
    }

    /**
     * Returns true only when a lookup finds a non-empty name that differs from displayName; it
     * then stores the name and sets spamChecked to true. The lookup runs only while
     * cachedDisplayName is null and FXO is off. It tries the phone number first (passing false,
     * where getDisplayName passes true) and then the screen name by JID. Every other path,
     * including a found name equal to displayName, ends by setting spamChecked to enableFxo.
     */
    public boolean refreshDisplayName() {
        if (cachedDisplayName == null && !enableFxo) {
            cachedDisplayName = BuddyDataManager.getInstance().getDisplayNameWithCache(
                    getPhoneNumber(), false);
            if (TextUtils.isEmpty(cachedDisplayName)) {
                cachedDisplayName = BuddyDataManager
                        .getInstance().getScreenNameByJid(
                                getFromJid());
            }

            if (!TextUtils.isEmpty(cachedDisplayName)) {
                if (!StringUtils.equals(displayName, cachedDisplayName)) {
                    displayName = cachedDisplayName;
                    spamChecked = true;
                    return true;
                }
            } else if (cachedDisplayName == null) {
                // The empty string marks the lookup as done, so later calls skip it until
                // clearCachedDisplayName resets the field.
                cachedDisplayName = "";
            }
        }

        spamChecked = enableFxo;
        return false;

    }

    public void setForwardExtensionId(String forwardExtensionId) {
        this.forwardExtensionId = forwardExtensionId;
    }

    public void setAllowDownload(boolean allowDownload) {
        this.allowDownload = allowDownload;
    }

    public void setMailType(int mailType) {
        this.mailType = mailType;
    }

    public void clearBuddyMetaInfo() {
        buddyMetaInfo = null;
    }

    public void setForwardExtensionName(String forwardExtensionName) {
        this.forwardExtensionName = forwardExtensionName;
    }

    public void setAllowPlay(boolean allowPlay) {
        this.allowPlay = allowPlay;
    }

    public void setPeerAttestLevel(int peerAttestLevel) {
        this.peerAttestLevel = peerAttestLevel;
    }

    /**
     * The next getDisplayName or refreshDisplayName call queries BuddyDataManager again.
     */
    public void clearCachedDisplayName() {
        cachedDisplayName = null;
    }

    /**
     * Checks in order: spam-blocked status, then system-blocked status, then the flagged-spam test
     * on its own; the first branch that matches decides the result. Inside the blocked branches,
     * spam wording needs both isSpamLikely and isFlaggedSpam: spamCallType 2 picks the spam string
     * and 3 the maybe-spam string. For example, blockStatus 3, spamCallType 3 and flagged give the
     * system-blocked maybe-spam string. isFlaggedSpam may start a name lookup.
     */
    @Nullable
    public String getBlockReason() {
        ContextWrapper context;
        int resid;
        if (isSpamBlocked()) {
            if (isSpamLikely() && isFlaggedSpam()) {
                return VideoBoxApplication.getNonNullInstance()
                        .getString(spamCallType == 2
                                ? R.string.zm_sip_history_system_blocked_spam_183009
                                : R.string.zm_sip_history_system_blocked_maybe_spam_183009);
            } else {
                return VideoBoxApplication.getNonNullInstance()
                        .getString(R.string.zm_sip_history_system_blocked_183009);
            }
        } else if (isSystemBlocked()) {
            // Status 5 satisfies both isSystemBlocked and isThreatOrBlocked, so the threat label
            // is tested before the spam wording.
            if (isThreatOrBlocked() && isFlaggedSpam()) {
                return VideoBoxApplication.getNonNullInstance()
                        .getString(R.string.zm_sip_history_blocked_threat_359118);
            } else if (isSpamLikely() && isFlaggedSpam()) {
                return VideoBoxApplication.getNonNullInstance()
                        .getString(spamCallType == 2
                                ? R.string.zm_sip_history_blocked_spam_183009
                                : R.string.zm_sip_history_blocked_maybe_spam_183009);
            } else {
                return VideoBoxApplication.getNonNullInstance()
                        .getString(R.string.zm_sip_history_blocked_183009);
            }
        } else if (isFlaggedSpam()) {
            // Reaching here means the status is none of 2, 3 or 5 but the entry is flagged, so the
            // label depends on the threat status or on spamCallType.
            if (isThreatBlocked()) {
                resid = R.string.zm_sip_history_threat_359118;
                context = VideoBoxApplication.getNonNullInstance();
            } else if (isThreatOrBlocked()) {
                resid = R.string.zm_sip_history_blocked_threat_359118;
                context = VideoBoxApplication.getNonNullInstance();
            } else if (spamCallType == 2) {
                resid = R.string.zm_sip_history_spam_183009;
                context = VideoBoxApplication.getNonNullInstance();
            } else if (spamCallType == 3) {
                resid = R.string.zm_sip_history_maybe_spam_183009;
                context = VideoBoxApplication.getNonNullInstance();
            } else {
                return null;
            }
            return context.getString(resid);
        } else {
            return null;
        }
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setFromJid(String fromJid) {
        this.fromJid = fromJid;
    }

    public void setAllowShare(boolean allowShare) {
        this.allowShare = allowShare;
    }

    public int getBlockStatus() {
        return blockStatus;
    }

    public void setFromPhoneNumber(String fromPhoneNumber) {
        this.fromPhoneNumber = fromPhoneNumber;
    }

    public void setChangeStatusPending(boolean changeStatusPending) {
        this.changeStatusPending = changeStatusPending;
    }

    public void setSpamCallType(int spamCallType) {
        this.spamCallType = spamCallType;
    }

    public ZmBuddyMetaInfo getBuddyMetaInfo() {
        return buddyMetaInfo;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public long getDeleteTime() {
        return deleteTime;
    }

    /**
     * The lookup (phone number, then screen name by JID) runs only while cachedDisplayName is null
     * and FXO is off. This method doesn't fill cachedDisplayName, so the lookup repeats on every
     * call until refreshDisplayName caches a result. When the found name equals displayName,
     * spamChecked is left unchanged.
     */
    public String getDisplayName() {
        if (cachedDisplayName == null && !enableFxo) {
            String name = BuddyDataManager.getInstance().getDisplayNameWithCache(
                    getPhoneNumber(), true);
            if (TextUtils.isEmpty(name)) {
                name = BuddyDataManager
                        .getInstance().getScreenNameByJid(
                                getFromJid());
            }

            if (!TextUtils.isEmpty(name)) {
                if (!StringUtils.equals(displayName, name)) {
                    displayName = name;
                    spamChecked = true;
                }
            } else {
                // Neither lookup gave a name, so the entry is marked unconfirmed and isFlaggedSpam
                // will report it as flagged.
                spamChecked = false;
            }
        }

        // FXO entries count as checked whatever the lookup did.
        if (enableFxo) {
            spamChecked = true;
        }

        // The fromUserName fallback is stored in displayName, so the next lookup compares against
        // it and a found name replaces it.
        if (TextUtils.isEmpty(displayName)) {
            displayName = fromUserName;
        }
        return displayName;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDeletePending(boolean deletePending) {
        this.deletePending = deletePending;
    }

    public String getFormattedFromPhoneNumber() {
        // Formats once and keeps the result. An empty result is formatted again on each call.
        if (TextUtils.isEmpty(formattedFromPhoneNumber)) {
            formattedFromPhoneNumber = CurrentUserInfo.formatPhoneNumber(fromPhoneNumber);
        }
        return formattedFromPhoneNumber;
    }

    public void setPlaybackUrl(@Nullable String playbackUrl) {
        this.playbackUrl = playbackUrl;
    }

    public void setFollowUp(boolean followUp) {
        this.followUp = followUp;
    }

    public String getEncryptionMetadata() {
        return encryptionMetadata;
    }

    public void setShareByName(String shareByName) {
        this.shareByName = shareByName;
    }

    public void setEnableFxo(boolean enableFxo) {
        this.enableFxo = enableFxo;
    }

    public String getForwardExtensionId() {
        return forwardExtensionId;
    }

    public void setFromVip(boolean fromVip) {
        this.fromVip = fromVip;
    }

    public int getForwardExtensionLevel() {
        return forwardExtensionLevel;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    public String getForwardExtensionName() {
        return forwardExtensionName;
    }

    public void setTrashed(boolean trashed) {
        this.trashed = trashed;
    }

    public String getFromJid() {
        return fromJid;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public String getFromPhoneNumber() {
        return fromPhoneNumber;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public int getMailType() {
        return mailType;
    }

    @Nullable
    public List<CmmSIPMediaFileItemBean> getMediaFileList() {
        return mediaFileList;
    }

    public int getPeerAttestLevel() {
        return peerAttestLevel;
    }

    public String getPhoneNumber() {
        return getFromPhoneNumber();
    }

    @Nullable
    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public String getShareByName() {
        return shareByName;
    }

    public int getShareType() {
        return shareType;
    }

    public int getSpamCallType() {
        return spamCallType;
    }

    public boolean hasBuddyMetaInfo() {
        return buddyMetaInfo != null;
    }

    public boolean hasCachedDisplayName() {
        return cachedDisplayName != null;
    }

    @Override
    public boolean isAllowDelete() {
        return allowDelete;
    }

    @Override
    public boolean isRestricted() {
        return restricted;
    }

    /**
     * Resolves only when no meta info is held yet. It returns true only when this call set it, so
     * it returns false when meta info was already present.
     */
    public boolean resolveBuddyMetaInfo() {
        if (buddyMetaInfo == null && resolveBuddyMetaInfoInternal()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Uses fromJid, or when that is empty, the JID of the cache entry matched by phone number.
     * With a JID it asks the buddy sync instance first and falls back to BuddyDataManager's cached
     * meta info. It returns whether buddyMetaInfo ended up non-null; without a JID it returns
     * false and leaves the field unchanged.
     */
    private boolean resolveBuddyMetaInfoInternal() {
        String jid = getFromJid();
        if (StringUtils.isEmpty(jid)) {
            BuddyDataManager.SearchResult cacheResult = BuddyDataManager
                    .getInstance().searchCache(getPhoneNumber(), false,
                            false);
            if (cacheResult != null && cacheResult.getMatchedItem() != null) {
                jid = cacheResult.getMatchedItem().getJid();
            }
        }
        if (!StringUtils.isEmpty(jid)) {
            ZMBuddySyncInstance buddySyncInstance = ZMBuddySyncInstance.getInsatance();
            // The second argument tells the sync instance whether this JID is the current user's
            // own.
            buddyMetaInfo = buddySyncInstance.getBuddyByJid(jid,
                    StringUtils.isSameUser(buddySyncInstance.getMySelfJid(), jid));
            if (buddyMetaInfo == null) {
                buddyMetaInfo = BuddyDataManager.getInstance().getCachedBuddyMetaInfo(jid);
            }
            return buddyMetaInfo != null;
        } else {
            return false;
        }
    }

    public void setEncryptionMetadata(String encryptionMetadata) {
        this.encryptionMetadata = encryptionMetadata;
    }

    public void setAllowDelete(boolean allowDelete) {
        this.allowDelete = allowDelete;
    }

    public void setDeleteTime(long deleteTime) {
        this.deleteTime = deleteTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

}
