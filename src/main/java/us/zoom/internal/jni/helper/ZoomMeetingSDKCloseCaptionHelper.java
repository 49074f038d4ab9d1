/*
 * Exposes closed-caption and live-transcription operations of native code to Java through one
 * lazily created shared instance. Most public methods forward their arguments straight to a
 * matching private native method and return the native int, boolean, String or object unchanged. A
 * few wrap the native result. Arrays of language ids become lists of
 * LiveTranscriptionLanguageImpl. One-element arrays and StringBuilders act as out-parameters that
 * the native side fills, and a zero speaker id is replaced by the current user's node id taken
 * from ZoomMeetingSDKBridgeHelper.
 */
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.confapp.CmmUser;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.jni.bean.LTTTextItem;
import us.zoom.proguard.LiveTranscriptionLanguageImpl;
import us.zoom.proguard.BridgeErrorCodeHelper;
import us.zoom.proguard.StringHelper;

public class ZoomMeetingSDKCloseCaptionHelper {
    /**
     * The single shared instance; volatile so that a thread reading it outside the lock in
     * getInstance sees a fully constructed object.
     */
    private static volatile ZoomMeetingSDKCloseCaptionHelper instance = null;
    private static final String TAG = "ZoomMeetingSDKCloseCaptionHelper";

    private native int assignCCPriviledgeImpl(long userId);

    private native int canAssignOthersToSendCCImpl();

    private native int canBeAssignedToSendCCImpl(long userId);

    private native int canSendClosedCaptionImpl();

    private native int canStartLiveTranscriptionImpl();

    /**
     * Double-checked locking: the unlocked null check skips the lock once the instance exists, and
     * the second check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static ZoomMeetingSDKCloseCaptionHelper getInstance() {
        if (instance == null) {
            synchronized(ZoomMeetingSDKCloseCaptionHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKCloseCaptionHelper();
                }
            }
        }

        return instance;
    }

    private native int[] getAvailableMeetingSpeakingLanguagesImpl();

    private native int[] getAvailableTranslationLanguagesImpl();

    /**
     * The native side writes the path into the given builder and returns a status code; the public
     * wrapper reads zero as success.
     */
    private native int getClosedCaptionHistorySavedPathImpl(StringBuilder path);

    private native int getClosedCaptionUrlFor3rdPartyImpl(StringBuilder url);

    private native int getLiveTranscriptionStatusImpl();

    /**
     * The language id comes back in result[0], and the int return is a status code that the
     * wrapper checks with BridgeErrorCodeHelper.isSuccess.
     */
    private native int getMeetingSpeakingLanguageImpl(int[] result);

    private native int getTranslationLanguageImpl(int[] result);

    private native boolean isClosedCaptionLegalNoticeAvailableImpl();

    private native boolean isLTTTextLiveTranslationEnabledImpl();

    private native boolean isLiveTranscriptionFeatureEnabledImpl();

    private native boolean isMeetingManualCaptionEnabledImpl();

    private native int isMeetingSupportCCImpl();

    private native boolean isMultiLanguageTranscriptionEnabledImpl();

    private native boolean isReceiveSpokenLanguageContentEnabledImpl();

    private native int isRequestToStartLiveTranscriptionEnabledImpl();

    private native int isSaveCCEnabledImpl();

    private native int requestToStartLiveTranscriptionImpl(boolean enable);

    private native int saveCCHistoryImpl();

    private native int sendClosedCaptionImpl(String content);

    private native int setMeetingSpeakingLanguageImpl(int languageId);

    private native int setTranslationLanguageImpl(int languageId);

    private native int startStopLiveTranscriptionImpl(boolean start);

    private native int withDrawCCPriviledgeImpl(long userId);

    private native LTTTextItem getLTTMsgFromTextMsgIDImpl(String lttMsgId);

    private native String getMsgContentFromMsgIDImpl(String msgId);

    private native long getMsgSpeakerIdFromMsgIDImpl(String msgId);

    private native int enableReceiveSpokenLanguageContentImpl(boolean enable);

    private native int enableRequestLiveTranscriptionImpl(boolean enable);

    private native int enableMeetingManualCaptionImpl(boolean enable);

    /**
     * Like most wrappers below, this returns the native int as is, with no checking or translation
     * on the Java side.
     */
    public int canAssignOthersToSendCC() {
        return this.canAssignOthersToSendCCImpl();
    }

    public int setMeetingSpeakingLanguage(int languageId) {
        return this.setMeetingSpeakingLanguageImpl(languageId);
    }

    public int assignCCPriviledge(long userId) {
        return this.assignCCPriviledgeImpl(userId);
    }

    public int enableMeetingManualCaption(boolean enable) {
        return this.enableMeetingManualCaptionImpl(enable);
    }

    public LTTTextItem getLTTMsgFromTextMsgID(String lttMsgId) {
        return this.getLTTMsgFromTextMsgIDImpl(lttMsgId);
    }

    public int canSendClosedCaption() {
        return this.canSendClosedCaptionImpl();
    }

    public int setTranslationLanguage(int languageId) {
        return this.setTranslationLanguageImpl(languageId);
    }

    public int canBeAssignedToSendCC(long userId) {
        return this.canBeAssignedToSendCCImpl(userId);
    }

    public int enableReceiveSpokenLanguageContent(boolean enable) {
        return this.enableReceiveSpokenLanguageContentImpl(enable);
    }

    public String getMsgContentFromMsgID(String msgId) {
        return this.getMsgContentFromMsgIDImpl(msgId);
    }

    public int canStartLiveTranscription() {
        return this.canStartLiveTranscriptionImpl();
    }

    public int withDrawCCPriviledge(long userId) {
        return this.withDrawCCPriviledgeImpl(userId);
    }

    public int enableRequestLiveTranscription(boolean enable) {
        return this.enableRequestLiveTranscriptionImpl(enable);
    }

    /**
     * Returns 0 only when the native lookup gives 0 and ZoomMeetingSDKBridgeHelper has no current
     * user. For example, native 0 with a current user whose node id is 42 returns 42, and a native
     * id of 7 is returned untouched.
     */
    public long getMsgSpeakerIdFromMsgID(String msgId) {
        long speakerId = this.getMsgSpeakerIdFromMsgIDImpl(msgId);
        // No speaker known for the message: fall back to the current user's node id
        if (speakerId == 0L) {
            CmmUser user = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
            if (user != null) {
                speakerId = user.getNodeId();
            }
        }

        return speakerId;
    }

    public int sendClosedCaption(String content) {
        return this.sendClosedCaptionImpl(content);
    }

    public int requestToStartLiveTranscription(boolean enable) {
        return this.requestToStartLiveTranscriptionImpl(enable);
    }

    /**
     * A null array from native is passed on as null, which differs from an empty array, which
     * yields an empty list. Each id becomes one LiveTranscriptionLanguageImpl in array order, so
     * ids {1, 5} give a two-entry list.
     */
    public List<LiveTranscriptionLanguageImpl> getAvailableMeetingSpeakingLanguages() {
        int[] ids = this.getAvailableMeetingSpeakingLanguagesImpl();
        if (ids == null) {
            return null;
        } else {
            List<LiveTranscriptionLanguageImpl> languageList = new ArrayList<>();

            for (int id : ids) {
                languageList.add(new LiveTranscriptionLanguageImpl(id));
            }

            return languageList;
        }
    }

    public int startStopLiveTranscription(boolean start) {
        return this.startStopLiveTranscriptionImpl(start);
    }

    /**
     * Same conversion as getAvailableMeetingSpeakingLanguages, applied to the translation language
     * ids.
     */
    public List<LiveTranscriptionLanguageImpl> getAvailableTranslationLanguages() {
        int[] ids = this.getAvailableTranslationLanguagesImpl();
        if (ids == null) {
            return null;
        } else {
            List<LiveTranscriptionLanguageImpl> languageList = new ArrayList<>();

            for (int id : ids) {
                languageList.add(new LiveTranscriptionLanguageImpl(id));
            }

            return languageList;
        }
    }

    /**
     * Any non-zero native status yields null, even if something was written into the builder; only
     * status 0 returns the builder's text, which may be empty.
     */
    public String getClosedCaptionHistorySavedPath() {
        StringBuilder path = new StringBuilder();
        int ret = this.getClosedCaptionHistorySavedPathImpl(path);
        return ret != 0 ? null : path.toString();
    }

    /**
     * Same status rule as getClosedCaptionHistorySavedPath: non-zero gives null, and zero gives
     * the builder's contents.
     */
    public String getClosedCaptionUrlFor3rdParty() {
        StringBuilder url = new StringBuilder();
        int ret = this.getClosedCaptionUrlFor3rdPartyImpl(url);
        return ret != 0 ? null : url.toString();
    }

    public int getLiveTranscriptionStatus() {
        return this.getLiveTranscriptionStatusImpl();
    }

    /**
     * A one-element array carries the language id out of native code. Unlike the path getters,
     * success here is decided by BridgeErrorCodeHelper.isSuccess rather than a comparison with
     * zero, and on failure the status is logged and null is returned.
     */
    public LiveTranscriptionLanguageImpl getMeetingSpeakingLanguage() {
        int[] result = new int[1];
        int ret = this.getMeetingSpeakingLanguageImpl(result);
        if (BridgeErrorCodeHelper.isSuccess(ret)) {
            return new LiveTranscriptionLanguageImpl(result[0]);
        } else {
            ZMLog.e("ZoomMeetingSDKCloseCaptionHelper", StringHelper.concat("getMeetingSpeakingLanguage fail for: ", ret));
            return null;
        }
    }

    /**
     * Mirrors getMeetingSpeakingLanguage, reading the translation language instead.
     */
    public LiveTranscriptionLanguageImpl getTranslationLanguage() {
        int[] result = new int[1];
        int ret = this.getTranslationLanguageImpl(result);
        if (BridgeErrorCodeHelper.isSuccess(ret)) {
            return new LiveTranscriptionLanguageImpl(result[0]);
        } else {
            ZMLog.e("ZoomMeetingSDKCloseCaptionHelper", StringHelper.concat("getTranslationLanguage fail for: ", ret));
            return null;
        }
    }

    public boolean isClosedCaptionLegalNoticeAvailable() {
        return this.isClosedCaptionLegalNoticeAvailableImpl();
    }

    public boolean isLTTTextLiveTranslationEnabled() {
        return this.isLTTTextLiveTranslationEnabledImpl();
    }

    public boolean isLiveTranscriptionFeatureEnabled() {
        return this.isLiveTranscriptionFeatureEnabledImpl();
    }

    public boolean isMeetingManualCaptionEnabled() {
        return this.isMeetingManualCaptionEnabledImpl();
    }

    public int isMeetingSupportCC() {
        return this.isMeetingSupportCCImpl();
    }

    public boolean isMultiLanguageTranscriptionEnabled() {
        return this.isMultiLanguageTranscriptionEnabledImpl();
    }

    public boolean isReceiveSpokenLanguageContentEnabled() {
        return this.isReceiveSpokenLanguageContentEnabledImpl();
    }

    public int isRequestToStartLiveTranscriptionEnabled() {
        return this.isRequestToStartLiveTranscriptionEnabledImpl();
    }

    public int isSaveCCEnabled() {
        return this.isSaveCCEnabledImpl();
    }

    public int saveCCHistory() {
        return this.saveCCHistoryImpl();
    }
}
