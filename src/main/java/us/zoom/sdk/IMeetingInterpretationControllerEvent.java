/*
 * Callbacks for language interpretation: start and stop, changes to the interpreter list, roles
 * and language pairs, the active language, and updated language lists passed as lists of
 * IInterpretationLanguage.
 */
package us.zoom.sdk;

import java.util.List;

/**
 * Language interpretation events.
 */
public interface IMeetingInterpretationControllerEvent {
    void onInterpretationStart();

    void onInterpretationStop();

    void onInterpreterListChanged();

    /**
     * userID is an int here, while IInterpreter.getUserID returns a long.
     */
    void onInterpreterRoleChanged(int userID, boolean isInterpreter);

    void onInterpreterLanguageChanged(int lanID1, int lanID2);

    void onAvailableLanguageListUpdated(List<IInterpretationLanguage> pAvailableLanguageList);

    void onInterpreterLanguagesUpdated(List<IInterpretationLanguage> pInterpreterLanguageList);

    void onInterpreterActiveLanguageChanged(int userID, int activeLanID);
}
