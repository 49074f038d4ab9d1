package us.zoom.sdk;

import java.util.List;

public interface InMeetingLiveTranscriptionController {
    void addListener(InMeetingLiveTranscriptionController.InMeetingLiveTranscriptionListener listener);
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
    MobileRTCSDKError setMeetingSpokenLanguage(int languageId);
    MobileRTCSDKError setTranslationLanguage(int languageId);
    MobileRTCSDKError startLiveTranscription();
    MobileRTCSDKError stopLiveTranscription();
    MobileRTCSDKError withdrawCCPrivilege(long userId);
}

