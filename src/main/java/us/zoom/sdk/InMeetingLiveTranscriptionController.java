/*
 * Controls live transcription and captions. It starts and stops transcription, handles requests to
 * start it, sets the spoken and translation languages from the available lists, turns manual
 * captions on, and assigns or withdraws the caption privilege per user. Languages come as
 * InMeetingLiveTranscriptionLanguage, with an int id and a name. Status, messages, errors and
 * requests reach listeners added through addListener.
 */
package us.zoom.sdk;

import us.zoom.core.interfaces.IListener;
import java.util.List;

public interface InMeetingLiveTranscriptionController {
    void addListener(InMeetingLiveTranscriptionController.InMeetingLiveTranscriptionListener listener);
    /**
     * Acts on one user id; canBeAssignedToSendCC checks that same id, and withdrawCCPrivilege
     * undoes the assignment.
     */
    MobileRTCSDKError assignCCPrivilege(long userId);
    boolean canAssignOthersToSendCC();
    boolean canBeAssignedToSendCC(long userId);
    boolean canStartLiveTranscription();
    MobileRTCSDKError enableMeetingManualCaption(boolean enable);
    MobileRTCSDKError enableReceiveSpokenLanguageContent(boolean enable);
    MobileRTCSDKError enableRequestLiveTranscription(boolean enable);
    List<InMeetingLiveTranscriptionLanguage> getAvailableMeetingSpokenLanguages();
    List<InMeetingLiveTranscriptionLanguage> getAvailableTranslationLanguages();
    String getClosedCaptionUrlFor3rdParty();
    MobileRTCLiveTranscriptionStatus getLiveTranscriptionStatus();
    InMeetingLiveTranscriptionLanguage getMeetingSpokenLanguage();
    InMeetingLiveTranscriptionLanguage getTranslationLanguage();
    boolean isLiveTranscriptionFeatureEnabled();
    boolean isMeetingManualCaptionEnabled();
    boolean isMeetingSupportCC();
    boolean isMultiLanguageTranscriptionEnabled();
    boolean isReceiveSpokenLanguageContentEnabled();
    boolean isRequestToStartLiveTranscriptionEnabled();
    boolean isTextLiveTranslationEnabled();
    void removeListener(InMeetingLiveTranscriptionController.InMeetingLiveTranscriptionListener listener);
    MobileRTCSDKError requestToStartLiveTranscription(boolean shouldStart);
    /**
     * Takes an int id such as the one getLTTLanguageID returns for an entry of
     * getAvailableMeetingSpokenLanguages; setTranslationLanguage works the same way with
     * getAvailableTranslationLanguages.
     */
    MobileRTCSDKError setMeetingSpokenLanguage(int languageId);
    MobileRTCSDKError setTranslationLanguage(int languageId);
    MobileRTCSDKError startLiveTranscription();
    MobileRTCSDKError stopLiveTranscription();
    MobileRTCSDKError withdrawCCPrivilege(long userId);

    interface InMeetingLiveTranscriptionLanguage {
        int getLTTLanguageID();

        String getLTTLanguageName();
    }

    /**
     * The states reported by getLiveTranscriptionStatus and onLiveTranscriptionStatus.
     */
    enum MobileRTCLiveTranscriptionStatus {
        MobileRTC_LiveTranscription_Status_Stop,
        MobileRTC_LiveTranscription_Status_Start,
        MobileRTC_LiveTranscription_Status_User_Sub,
        MobileRTC_LiveTranscription_Status_Connecting
    }

    /**
     * Tells a receiver of onLiveTranscriptionMsgReceived what to do with the text: add it, update
     * it, delete it or complete it, or that translation is not supported or not available.
     */
    enum MobileRTCLiveTranscriptionOperationType {
        MobileRTC_LiveTranscription_OperationType_None,
        MobileRTC_LiveTranscription_OperationType_Add,
        MobileRTC_LiveTranscription_OperationType_Update,
        MobileRTC_LiveTranscription_OperationType_Delete,
        MobileRTC_LiveTranscription_OperationType_Complete,
        MobileRTC_LiveTranscription_OperationType_NotSupported,
        MobileRTC_LiveTranscription_OperationType_NoTranslation
    }

    interface InMeetingLiveTranscriptionListener extends IListener {
        void onLiveTranscriptionStatus(MobileRTCLiveTranscriptionStatus status);

        /**
         * Each message carries the speaker's id and an operation type, so one piece of text may
         * arrive several times as add and then update.
         */
        void onLiveTranscriptionMsgReceived(String msg, long speakerId, MobileRTCLiveTranscriptionOperationType type);

        /**
         * Reports an error for a pair of languages: the spoken one and the transcript one.
         */
        void onLiveTranscriptionMsgError(InMeetingLiveTranscriptionLanguage spokenLanguage, InMeetingLiveTranscriptionLanguage transcriptLanguage);

        /**
         * Carries the requester's id together with a flag for an anonymous request.
         */
        void onRequestForLiveTranscriptReceived(long requesterUserId, boolean bAnonymous);

        void onRequestLiveTranscriptionStatusChange(boolean enabled);
    }
}
