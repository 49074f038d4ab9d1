/*
 * Wraps one conference participant held by native code, exposing its identity, roles, media state
 * and capabilities to Java. Each public method forwards the stored handle to a matching private
 * native method and returns the result, with no caching, so every call reflects the native state
 * at that moment. Three status getters receive protobuf-encoded bytes and parse them into
 * ConfAppProtos messages, returning null when no bytes arrive or parsing fails. The name tag
 * getter turns a returned handle into a CmmUserNameTag wrapper, using zero to mean none.
 */
package com.belrozo.videobox.confapp;

public class CmmUser {
    /**
     * Every native method takes the participant's handle as its first argument; the two filter
     * methods also pass a caller string through unchanged.
     */
    private native String getEmojiReactionContentImpl(long nativeHandle);
    private native boolean canActAsCCEditorImpl(long nativeHandle);
    private native boolean canActAsCoHostImpl(long nativeHandle);
    private native boolean canEditCCImpl(long nativeHandle);
    private native boolean canPinMultipleVideoImpl(long nativeHandle);
    private native boolean canRecordImpl(long nativeHandle);
    private native boolean clientOSSupportRecordImpl(long nativeHandle);
    private native boolean containsKeyInScreenNameImpl(long nativeHandle, String screenNameFilter);
    private native long getAttendeeIDImpl(long nativeHandle);
    private native int getAudioConnectStatusImpl(long nativeHandle);
    /**
     * The three status natives return serialized message bytes rather than objects; the public
     * getters decode them.
     */
    private native byte[] getAudioStatusObjImpl(long nativeHandle);
    private native long getClientCapabilityImpl(long nativeHandle);
    private native String getConfUserIDImpl(long nativeHandle);
    private native String getEmailImpl(long nativeHandle);
    private native int getEmojiReactionSkinToneImpl(long nativeHandle);
    private native int getFeedbackImpl(long nativeHandle);
    private native int getInterpreterActiveLanImpl(long nativeHandle);
    private native Object getLocalLiveStreamInfoImpl(long nativeHandle);
    private native String getLocalPicPathImpl(long nativeHandle);
    private native long getNodeIdImpl(long nativeHandle);
    private native long getParentUserIdImpl(long nativeHandle);
    private native int getParticipantActiveLanImpl(long nativeHandle);
    private native String getParticipantIDImpl(long nativeHandle);
    private native String getPronounsImpl(long nativeHandle);
    private native boolean getRaiseHandStateImpl(long nativeHandle);
    private native long getRaiseHandTimestampImpl(long nativeHandle);
    private native CharSequence getSDKKeyImpl(long nativeHandle);
    private native String getScreenNameImpl(long nativeHandle);
    private native byte[] getShareStatusObjImpl(long nativeHandle);
    private native String getSignLanguageInterpreterLanguageImpl(long nativeHandle);
    private native int getSkinToneImpl(long nativeHandle);
    private native String getSmallPicPathImpl(long nativeHandle);
    private native int getUniqueJoinIndexImpl(long nativeHandle);
    private native long getUniqueUserIDImpl(long nativeHandle);
    private native long getUserArchiveOptionImpl(long nativeHandle);
    private native int getUserAuthStatusImpl(long nativeHandle);
    private native String getUserDeviceIdImpl(long nativeHandle);
    private native String getUserGUIDImpl(long nativeHandle);
    /**
     * Returns a handle, not an object; getUserNameTag reads zero as no name tag.
     */
    private native long getUserNameTagImpl(long nativeHandle);
    private native String getUserZoomIDImpl(long nativeHandle);
    private native byte[] getVideoStatusObjImpl(long nativeHandle);
    private native boolean hasCameraImpl(long nativeHandle);
    private native boolean hasLocalLiveStreamPrivilegeImpl(long nativeHandle);
    private native boolean inSilentModeImpl(long nativeHandle);
    private native boolean isAudioUnencryptedImpl(long nativeHandle);
    private native boolean isBOModeratorImpl(long nativeHandle);
    private native boolean isCoHostImpl(long nativeHandle);
    private native boolean isE2EELeaderImpl(long nativeHandle);
    private native boolean isFailoverUserImpl(long nativeHandle);
    private native boolean isGuestImpl(long nativeHandle);
    private native boolean isH323UserImpl(long nativeHandle);
    private native boolean isHostImpl(long nativeHandle);
    private native boolean isHostCoHostImpl(long nativeHandle);
    private native boolean isIdpIdentitySharingImpl(long nativeHandle);
    private native boolean isInAttentionModeImpl(long nativeHandle);
    private native boolean isInBOMeetingImpl(long nativeHandle);
    private native boolean isInCompanionModeImpl(long nativeHandle);
    private native boolean isInGreenRoomImpl(long nativeHandle);
    private native boolean isInterpreterImpl(long nativeHandle);
    private native boolean isJoiningGRImpl(long nativeHandle);
    private native boolean isKbLeftUserCanBeHiddenImpl(long nativeHandle);
    private native boolean isLeavingSilentModeImpl(long nativeHandle);
    private native boolean isLocalLiveStreamingImpl(long nativeHandle);
    private native boolean isMMRUserImpl(long nativeHandle);
    private native boolean isMultiStreamUserImpl(long nativeHandle);
    private native boolean isNonVerbalFeedbackExpiredImpl(long nativeHandle);
    private native boolean isParentUserImpl(long nativeHandle);
    private native boolean isParentUserAndContainsFilterImpl(long nativeHandle, String filterString);
    private native boolean isPureCallInUserImpl(long nativeHandle);
    private native boolean isRecordingImpl(long nativeHandle);
    private native boolean isSZRUserImpl(long nativeHandle);
    private native boolean isSendingVideoImpl(long nativeHandle);
    private native boolean isShareUnencryptedImpl(long nativeHandle);
    private native boolean isSharingPureComputerAudioImpl(long nativeHandle);
    private native boolean isSignLanguageInterpreterImpl(long nativeHandle);
    private native boolean isSignLanguageInterpreterAllowedToTalkImpl(long nativeHandle);
    private native boolean isSupportPrivateChatMsgImpl(long nativeHandle);
    private native boolean isSupportRequestLiveTranscriptImpl(long nativeHandle);
    private native boolean isUnencryptedImpl(long nativeHandle);
    private native boolean isUserInKbCryptoImpl(long nativeHandle);
    private native boolean isVideoUnencryptedImpl(long nativeHandle);
    private native boolean isViewOnlyUserImpl(long nativeHandle);
    private native boolean isViewOnlyUserCanTalkImpl(long nativeHandle);
    private native boolean isVirtualAssistantUserImpl(long nativeHandle);
    private native boolean supportSwitchCamImpl(long nativeHandle);
    private native boolean videoCanMuteByHostImpl(long nativeHandle);

    /**
     * Set once by the constructor and never reassigned in this class; every wrapper method passes
     * it to native code as is.
     */
    private long mNativeHandle;

    /**
     * Stores the handle with no check; whatever value is passed, zero included, is handed to
     * native code by every later method call.
     */
    public CmmUser(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean canActAsCCEditor() {
        return canActAsCCEditorImpl(mNativeHandle);
    }

    public boolean canActAsCoHost() {
        return canActAsCoHostImpl(mNativeHandle);
    }

    public boolean canEditCC() {
        return canEditCCImpl(mNativeHandle);
    }

    public boolean canPinMultipleVideo() {
        return canPinMultipleVideoImpl(mNativeHandle);
    }

    public boolean canRecord() {
        return canRecordImpl(mNativeHandle);
    }

    public boolean clientOSSupportRecord() {
        return clientOSSupportRecordImpl(mNativeHandle);
    }

    /**
     * The filter goes to native code as given; no null check, trimming or case folding happens in
     * Java, so the matching rules are decided natively.
     */
    public boolean containsKeyInScreenName(String screenNameFilter) {
        return containsKeyInScreenNameImpl(mNativeHandle, screenNameFilter);
    }

    /**
     * The id getters (getAttendeeID, getNodeId, getUniqueUserID, getParentUserId) each make their
     * own native call, so reading several of them is not one atomic snapshot.
     */
    public long getAttendeeID() {
        return getAttendeeIDImpl(mNativeHandle);
    }

    /**
     * Returned undecoded; no mapping to named states exists in this class.
     */
    public int getAudioConnectStatus() {
        return getAudioConnectStatusImpl(mNativeHandle);
    }

    /**
     * Returns null in two distinct cases, native bytes that are null or empty, and bytes that fail
     * to parse, so a caller cannot tell no status from corrupt data.
     */
    public ConfAppProtos.CmmAudioStatus getAudioStatusObj() {
        byte[] data = getAudioStatusObjImpl(mNativeHandle);
        // Checked before parsing because protobuf parses an empty array into a message with every
        // field at its default, which would hide the absence of data.
        if (data == null || data.length == 0) {
            return null;
        }
        // Catching Exception treats the parse error and any runtime exception from parsing alike;
        // each ends in null rather than propagating.
        try {
            return ConfAppProtos.CmmAudioStatus.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returned as a raw long; no bits are decoded in Java, so any flag testing is left to callers.
     */
    public long getClientCapability() {
        return getClientCapabilityImpl(mNativeHandle);
    }

    public String getConfUserID() {
        return getConfUserIDImpl(mNativeHandle);
    }

    public String getEmail() {
        return getEmailImpl(mNativeHandle);
    }

    public int getEmojiReactionSkinTone() {
        return getEmojiReactionSkinToneImpl(mNativeHandle);
    }

    /**
     * A plain int read from native code on each call; it is not checked against
     * isNonVerbalFeedbackExpired, which is a separate query.
     */
    public int getFeedback() {
        return getFeedbackImpl(mNativeHandle);
    }

    /**
     * Interpreter and participant languages are separate native reads, both returned as undecoded
     * ints.
     */
    public int getInterpreterActiveLan() {
        return getInterpreterActiveLanImpl(mNativeHandle);
    }

    /**
     * Typed as Object with no cast here, so callers must know and cast to the concrete type the
     * native side returns.
     */
    public Object getLocalLiveStreamInfo() {
        return getLocalLiveStreamInfoImpl(mNativeHandle);
    }

    /**
     * Returns the path string from native code as is; this class does not check that the file
     * exists.
     */
    public String getLocalPicPath() {
        return getLocalPicPathImpl(mNativeHandle);
    }

    public long getNodeId() {
        return getNodeIdImpl(mNativeHandle);
    }

    /**
     * Read independently of isParentUser; the Java side does not check one before the other.
     */
    public long getParentUserId() {
        return getParentUserIdImpl(mNativeHandle);
    }

    public int getParticipantActiveLan() {
        return getParticipantActiveLanImpl(mNativeHandle);
    }

    public String getParticipantID() {
        return getParticipantIDImpl(mNativeHandle);
    }

    public String getPronouns() {
        return getPronounsImpl(mNativeHandle);
    }

    /**
     * State and timestamp come from two native calls, so when both are read they may describe
     * different moments if native state changes between them.
     */
    public boolean getRaiseHandState() {
        return getRaiseHandStateImpl(mNativeHandle);
    }

    public long getRaiseHandTimestamp() {
        return getRaiseHandTimestampImpl(mNativeHandle);
    }

    /**
     * Returned as CharSequence rather than String; callers needing content equality or hashing
     * should call toString first.
     */
    public CharSequence getSDKKey() {
        return getSDKKeyImpl(mNativeHandle);
    }

    public String getScreenName() {
        return getScreenNameImpl(mNativeHandle);
    }

    /**
     * Same decoding as getAudioStatusObj: null or empty bytes and any parse exception all give
     * null.
     */
    public ConfAppProtos.CmmShareStatus getShareStatusObj() {
        byte[] data = getShareStatusObjImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ConfAppProtos.CmmShareStatus.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public String getSignLanguageInterpreterLanguage() {
        return getSignLanguageInterpreterLanguageImpl(mNativeHandle);
    }

    /**
     * Separate from getEmojiReactionSkinTone; each reads its own native value and neither falls
     * back to the other.
     */
    public int getSkinTone() {
        return getSkinToneImpl(mNativeHandle);
    }

    public String getSmallPicPath() {
        return getSmallPicPathImpl(mNativeHandle);
    }

    public int getUniqueJoinIndex() {
        return getUniqueJoinIndexImpl(mNativeHandle);
    }

    public long getUniqueUserID() {
        return getUniqueUserIDImpl(mNativeHandle);
    }

    public long getUserArchiveOption() {
        return getUserArchiveOptionImpl(mNativeHandle);
    }

    /**
     * Returned as an undecoded int straight from native code.
     */
    public int getUserAuthStatus() {
        return getUserAuthStatusImpl(mNativeHandle);
    }

    public String getUserDeviceId() {
        return getUserDeviceIdImpl(mNativeHandle);
    }

    public String getUserGUID() {
        return getUserGUIDImpl(mNativeHandle);
    }

    /**
     * Builds a new wrapper on every call, so two calls for the same tag give distinct objects that
     * should not be compared with ==.
     */
    public CmmUserNameTag getUserNameTag() {
        long handle = getUserNameTagImpl(mNativeHandle);
        // Example: native returns 0, the method returns null; native returns any nonzero value, it
        // is wrapped unchanged in a fresh CmmUserNameTag.
        return handle == 0 ? null : new CmmUserNameTag(handle);
    }

    public String getUserZoomID() {
        return getUserZoomIDImpl(mNativeHandle);
    }

    /**
     * Decoded like the audio and share status: empty or missing bytes and unparsable data both
     * yield null.
     */
    public ConfAppProtos.CmmVideoStatus getVideoStatusObj() {
        byte[] data = getVideoStatusObjImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ConfAppProtos.CmmVideoStatus.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean hasCamera() {
        return hasCameraImpl(mNativeHandle);
    }

    public boolean hasLocalLiveStreamPrivilege() {
        return hasLocalLiveStreamPrivilegeImpl(mNativeHandle);
    }

    public boolean inSilentMode() {
        return inSilentModeImpl(mNativeHandle);
    }

    /**
     * The audio, video and share checks and isUnencrypted are four independent native queries;
     * isUnencrypted is not computed from the other three here.
     */
    public boolean isAudioUnencrypted() {
        return isAudioUnencryptedImpl(mNativeHandle);
    }

    public boolean isBOModerator() {
        return isBOModeratorImpl(mNativeHandle);
    }

    public boolean isCoHost() {
        return isCoHostImpl(mNativeHandle);
    }

    public boolean isE2EELeader() {
        return isE2EELeaderImpl(mNativeHandle);
    }

    public boolean isFailoverUser() {
        return isFailoverUserImpl(mNativeHandle);
    }

    public boolean isGuest() {
        return isGuestImpl(mNativeHandle);
    }

    public boolean isH323User() {
        return isH323UserImpl(mNativeHandle);
    }

    public boolean isHost() {
        return isHostImpl(mNativeHandle);
    }

    /**
     * Its own native query rather than isHost() || isCoHost() evaluated in Java, so the three may
     * be read at different moments.
     */
    public boolean isHostCoHost() {
        return isHostCoHostImpl(mNativeHandle);
    }

    public boolean isIdpIdentitySharing() {
        return isIdpIdentitySharingImpl(mNativeHandle);
    }

    public boolean isInAttentionMode() {
        return isInAttentionModeImpl(mNativeHandle);
    }

    public boolean isInBOMeeting() {
        return isInBOMeetingImpl(mNativeHandle);
    }

    public boolean isInCompanionMode() {
        return isInCompanionModeImpl(mNativeHandle);
    }

    public boolean isInGreenRoom() {
        return isInGreenRoomImpl(mNativeHandle);
    }

    public boolean isInterpreter() {
        return isInterpreterImpl(mNativeHandle);
    }

    /**
     * Nothing in Java relates this to isInGreenRoom; each is its own native query.
     */
    public boolean isJoiningGR() {
        return isJoiningGRImpl(mNativeHandle);
    }

    public boolean isKbLeftUserCanBeHidden() {
        return isKbLeftUserCanBeHiddenImpl(mNativeHandle);
    }

    /**
     * Nothing in Java relates this to inSilentMode; each is answered by a separate native call.
     */
    public boolean isLeavingSilentMode() {
        return isLeavingSilentModeImpl(mNativeHandle);
    }

    public boolean isLocalLiveStreaming() {
        return isLocalLiveStreamingImpl(mNativeHandle);
    }

    public boolean isMMRUser() {
        return isMMRUserImpl(mNativeHandle);
    }

    public boolean isMultiStreamUser() {
        return isMultiStreamUserImpl(mNativeHandle);
    }

    public boolean isNonVerbalFeedbackExpired() {
        return isNonVerbalFeedbackExpiredImpl(mNativeHandle);
    }

    public boolean isParentUser() {
        return isParentUserImpl(mNativeHandle);
    }

    /**
     * Combines the parent check and the filter match in one native call; the filter string is
     * forwarded unchanged, as in containsKeyInScreenName.
     */
    public boolean isParentUserAndContainsFilter(String filterString) {
        return isParentUserAndContainsFilterImpl(mNativeHandle, filterString);
    }

    public boolean isPureCallInUser() {
        return isPureCallInUserImpl(mNativeHandle);
    }

    public boolean isRecording() {
        return isRecordingImpl(mNativeHandle);
    }

    public boolean isSZRUser() {
        return isSZRUserImpl(mNativeHandle);
    }

    public boolean isSendingVideo() {
        return isSendingVideoImpl(mNativeHandle);
    }

    public boolean isShareUnencrypted() {
        return isShareUnencryptedImpl(mNativeHandle);
    }

    public boolean isSharingPureComputerAudio() {
        return isSharingPureComputerAudioImpl(mNativeHandle);
    }

    public boolean isSignLanguageInterpreter() {
        return isSignLanguageInterpreterImpl(mNativeHandle);
    }

    public boolean isSignLanguageInterpreterAllowedToTalk() {
        return isSignLanguageInterpreterAllowedToTalkImpl(mNativeHandle);
    }

    public boolean isSupportPrivateChatMsg() {
        return isSupportPrivateChatMsgImpl(mNativeHandle);
    }

    public boolean isSupportRequestLiveTranscript() {
        return isSupportRequestLiveTranscriptImpl(mNativeHandle);
    }

    public boolean isUnencrypted() {
        return isUnencryptedImpl(mNativeHandle);
    }

    public boolean isUserInKbCrypto() {
        return isUserInKbCryptoImpl(mNativeHandle);
    }

    public boolean isVideoUnencrypted() {
        return isVideoUnencryptedImpl(mNativeHandle);
    }

    public boolean isViewOnlyUser() {
        return isViewOnlyUserImpl(mNativeHandle);
    }

    /**
     * Not gated on isViewOnlyUser in Java; the two are separate native calls.
     */
    public boolean isViewOnlyUserCanTalk() {
        return isViewOnlyUserCanTalkImpl(mNativeHandle);
    }

    public boolean isVirtualAssistantUser() {
        return isVirtualAssistantUserImpl(mNativeHandle);
    }

    public boolean supportSwitchCam() {
        return supportSwitchCamImpl(mNativeHandle);
    }

    public boolean videoCanMuteByHost() {
        return videoCanMuteByHostImpl(mNativeHandle);
    }

    /**
     * Reads the reaction content directly as a String; unlike the status getters, no decoding or
     * null mapping happens here.
     */
    public String getEmojiReactionContent() {
        return getEmojiReactionContentImpl(mNativeHandle);
    }
}
