/*
 * Manages language interpretation. It adds, modifies and removes interpreters, starts and stops
 * interpretation, joins a language channel, sets the interpreter's listen and active languages,
 * and turns the major audio off or on. Languages are referred to by int id and can be looked up
 * with getInterpretationLanguageByID. Events go to the single
 * IMeetingInterpretationControllerEvent given to setEvent.
 */
package us.zoom.sdk;

import java.util.List;

public interface InMeetingInterpretationController {
    boolean addInterpreter(long userId, int languageId1, int languageId2);
    List<IInterpretationLanguage> getAllLanguageList();
    List<IInterpretationLanguage> getAvailableLanguageList();
    IInterpretationLanguage getInterpretationLanguageByID(int lanId);
    int getInterpreterActiveLan();
    List<IInterpretationLanguage> getInterpreterAvailableLanguages();
    List<Integer> getInterpreterLans();
    List<IInterpreter> getInterpreterList();
    int getInterpreterListenLan();
    int getJoinedLanguageID();
    boolean isInterpretationEnabled();
    boolean isInterpretationStarted();
    boolean isInterpreter();
    boolean isMajorAudioTurnOff();
    MobileRTCSDKError joinLanguageChannel(int lanId);
    /**
     * Takes the old and new language ids and, like addInterpreter and removeInterpreter, returns a
     * boolean rather than MobileRTCSDKError.
     */
    boolean modifyInterpreter(long userId, int oldLan, int newLan);
    boolean removeInterpreter(long userId);
    void setEvent(IMeetingInterpretationControllerEvent event);
    MobileRTCSDKError setInterpreterActiveLan(int activeLanguage);
    MobileRTCSDKError setInterpreterListenLan(int lanId);
    MobileRTCSDKError startInterpretation();
    MobileRTCSDKError stopInterpretation();
    MobileRTCSDKError turnOffMajorAudio();
    MobileRTCSDKError turnOnMajorAudio();
}

