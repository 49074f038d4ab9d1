/*
 * Manages sign language interpretation: interpreters are added, modified and removed,
 * interpretation is started and stopped, channels are joined and left, and interpreters are asked
 * to talk. Unlike spoken interpretation, sign language ids are Strings. Events go to the single
 * InMeetingSignInterpretationControllerEvent given to setEvent.
 */
package us.zoom.sdk;

import java.util.List;

public interface InMeetingSignInterpretationController {
    MobileRTCSDKError addSignInterpreter(long interpreterUserId, String signLanguageID);
    boolean canSignLanguageInterpreterTalk(long interpreterUserId);
    boolean canStartSignInterpretation();
    List<ISignInterpretationLanguageInfo> getAllSupportedSignLanguageInfoList();
    List<ISignInterpretationLanguageInfo> getAvailableSignLanguageInfoList();
    ISignInterpretationLanguageInfo getSignInterpretationLanguageInfoByID(String signLanguageID);
    SignInterpretationStatus getSignInterpretationStatus();
    String getSignInterpreterAssignedLanID();
    List<ISignInterpreter> getSignInterpreterList();
    boolean isSignInterpretationEnabled();
    boolean isSignInterpreter();
    MobileRTCSDKError joinSignLanguageChannel(String signLanguageId);
    MobileRTCSDKError leaveSignLanguageChannel();
    MobileRTCSDKError modifySignInterpreterLanguage(long interpreterUserId, String signLanguageID);
    MobileRTCSDKError removeSignInterpreter(long interpreterUserId);
    /**
     * allowToTalk grants or takes back the talking for the given interpreter;
     * canSignLanguageInterpreterTalk reads the result.
     */
    MobileRTCSDKError requestSignLanguageInterpreterToTalk(long interpreterUserId, boolean allowToTalk);
    void setEvent(InMeetingSignInterpretationControllerEvent listener);
    MobileRTCSDKError startSignInterpretation();
    MobileRTCSDKError stopSignInterpretation();

    /**
     * The states returned by getSignInterpretationStatus and reported through
     * onSignInterpretationStatusChanged.
     */
    enum SignInterpretationStatus {
        SignInterpretationStatus_Initial,
        SignInterpretationStatus_Started,
        SignInterpretationStatus_Stopped
    }
}
