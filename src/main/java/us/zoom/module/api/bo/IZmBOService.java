/*
 * Classic breakout room service: on top of the shared interface it adds host assignment, help
 * requests, status checks and the stop-waiting countdown in seconds.
 */
package us.zoom.module.api.bo;

/**
 * The classic breakout room service.
 */
public interface IZmBOService extends IZmBaseBOService {
    int getStopWaitingSeconds();
    void ininJni(long handle);
    boolean isHostInThisBoMeeting();
    boolean isParticipantsChooseRoomEnabled();
    boolean isBOStartedAndUnassigned();
    boolean isBOStarted();
    boolean assignMasterConfHost(long userId);
    void requestForHelp();
    void closeAllBOUI();
    boolean isBOJoinButtonNeedShow();
    void checkBOStatus();
    boolean canBeAssignedHost(long userId, boolean canBeAssigned);
}
