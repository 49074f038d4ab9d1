/*
 * Holds one shared voicemail relationship for an extension: its ID, name, level, a checked flag,
 * and play, download and delete permissions. fromProto copies these fields from a PhoneProtos
 * message. getDisplayName turns the level and name into display text. isSameRelation tells whether
 * two instances hold identical values.
 */
package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.ptapp.PhoneProtos;

import us.zoom.videomeetings.R;

public class SipVoiceMailRelation {
    private String extensionId;
    private String extensionName;
    /**
     * Levels -1 and 5 get special display text in getDisplayName, and every other value shows the
     * plain name.
     */
    private int extensionLevel;
    private boolean checked;
    private boolean allowPlay;
    private boolean allowDownload;
    private boolean allowDelete;

    /**
     * Builds a new instance through the setters, one proto getter per field. The argument must not
     * be null, because its getters are called directly.
     */
    public static SipVoiceMailRelation fromProto(PhoneProtos.CmmSIPVoiceMailSharedRelationshipProto cmmSIPVoiceMailSharedRelationshipProto) {
        SipVoiceMailRelation voiceMailRelation = new SipVoiceMailRelation();
        voiceMailRelation.setExtensionId(cmmSIPVoiceMailSharedRelationshipProto.getExtensionId());
        voiceMailRelation.setExtensionName(cmmSIPVoiceMailSharedRelationshipProto.getExtensionName());
        voiceMailRelation.setExtensionLevel(cmmSIPVoiceMailSharedRelationshipProto.getExtensionLevel());
        voiceMailRelation.setChecked(cmmSIPVoiceMailSharedRelationshipProto.getChecked());
        voiceMailRelation.setAllowPlay(cmmSIPVoiceMailSharedRelationshipProto.getIsAllowPlay());
        voiceMailRelation.setAllowDownload(cmmSIPVoiceMailSharedRelationshipProto.getIsAllowDownload());
        voiceMailRelation.setAllowDelete(cmmSIPVoiceMailSharedRelationshipProto.getIsAllowDelete());
        return voiceMailRelation;
    }

    public String getExtensionId() {
        return this.extensionId;
    }

    public String getDisplayName(Context context) {
        int level = getExtensionLevel();
        // For level -1, the extension name is the format argument of zm_pbx_you_100064. For level
        // 5, the name is ignored and the recently-deleted label is returned. Any other level
        // returns the stored name unchanged, which may be null if it was never set.
        if (level == -1) {
            return context.getResources().getString(R.string.zm_pbx_you_100064, getExtensionName());
        }
        if (level == 5) {
            return context.getString(R.string.zm_pbx_call_history_filter_recently_deleted_364421);
        }
        return getExtensionName();
    }

    public void setExtensionLevel(int extensionLevel) {
        this.extensionLevel = extensionLevel;
    }

    public void setExtensionId(String extensionId) {
        this.extensionId = extensionId;
    }

    public void setAllowDelete(boolean allowDelete) {
        this.allowDelete = allowDelete;
    }

    /**
     * Field-by-field comparison over all seven fields; returns false for null. Names and IDs are
     * compared with StringUtils.isSame rather than ==, so equal text in different instances still
     * matches.
     */
    public boolean isSameRelation(SipVoiceMailRelation sipVoiceMailRelation) {
        if (sipVoiceMailRelation == null) {
            return false;
        }
        // A single differing field is enough to return false. For example, two relations with the
        // same ID, name and level but allowDelete true versus false do not match.
        if (!StringUtils.isSame(this.extensionId, sipVoiceMailRelation.getExtensionId()) || !StringUtils.isSame(this.extensionName, sipVoiceMailRelation.getExtensionName()) || this.extensionLevel != sipVoiceMailRelation.getExtensionLevel() || this.checked != sipVoiceMailRelation.isChecked() || this.allowPlay != sipVoiceMailRelation.isAllowPlay() || this.allowDownload != sipVoiceMailRelation.isAllowDownload() || this.allowDelete != sipVoiceMailRelation.isAllowDelete()) {
            return false;
        }
        return true;
    }

    public int getExtensionLevel() {
        return this.extensionLevel;
    }

    public void setExtensionName(String extensionName) {
        this.extensionName = extensionName;
    }

    public void setAllowDownload(boolean allowDownload) {
        this.allowDownload = allowDownload;
    }

    public String getExtensionName() {
        return this.extensionName;
    }

    public void setAllowPlay(boolean allowPlay) {
        this.allowPlay = allowPlay;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isAllowDelete() {
        return this.allowDelete;
    }

    public boolean isAllowDownload() {
        return this.allowDownload;
    }

    public boolean isAllowPlay() {
        return this.allowPlay;
    }

    public boolean isChecked() {
        return this.checked;
    }
}
