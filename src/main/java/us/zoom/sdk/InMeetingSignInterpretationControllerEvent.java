/*
 * Callbacks for sign language interpretation. Four of the seven carry no data, so details have to
 * be read back from the controller's getters.
 */
package us.zoom.sdk;

import java.util.List;

/**
 * Sign language interpretation events.
 */
public interface InMeetingSignInterpretationControllerEvent {
    void onSignInterpretationStatusChanged(InMeetingSignInterpretationController.SignInterpretationStatus status);

    void onSignInterpreterListChanged();

    void onSignInterpreterRoleChanged();

    void onSignInterpreterLanguageChanged();

    /**
     * Delivers the list directly, in the same type getAvailableSignLanguageInfoList returns.
     */
    void onAvailableSignLanguageListUpdated(List<ISignInterpretationLanguageInfo> signLanguageList);

    void onRequestSignInterpreterToTalk();

    void onTalkPrivilegeChanged(boolean hasPrivilege);
}
