/*
 * Callbacks for breakout rooms. Each role (creator, admin, assistant, attendee and data helper)
 * has a gained event that hands over that role's helper object and a lost event with no argument.
 * Further events cover broadcast messages, the stop countdown, the host's invitation to return,
 * status changes and switch requests.
 */
package us.zoom.sdk;

import us.zoom.core.interfaces.IListener;

/**
 * Breakout room rights and state changes.
 */
public interface InMeetingBOControllerListener extends IListener {
    void onHasCreatorRightsNotification(IBOCreator iboCreator);

    void onHasAdminRightsNotification(IBOAdmin iboAdmin);

    void onHasAssistantRightsNotification(IBOAssistant iboAssistant);

    void onHasAttendeeRightsNotification(IBOAttendee iboAttendee);

    void onHasDataHelperRightsNotification(IBOData iboData);

    void onLostCreatorRightsNotification();

    void onLostAdminRightsNotification();

    void onLostAssistantRightsNotification();

    void onLostAttendeeRightsNotification();

    void onLostDataHelperRightsNotification();

    void onNewBroadcastMessageReceived(String message);

    void onBOStopCountDown(int seconds);

    /**
     * info is the nested InMeetingBOController.HostInviteReturnInfo class.
     */
    void onHostInviteReturnToMainSession(String name, InMeetingBOController.HostInviteReturnInfo info);

    void onBOStatusChanged(BOStatus status);

    void onBOSwitchRequestReceived(String strNewBOID, String strNewBOName);
}
