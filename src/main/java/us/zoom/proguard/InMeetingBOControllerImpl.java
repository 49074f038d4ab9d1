/*
 * Connects breakout-room callbacks from the BOController singleton to SDK listeners, and keeps one
 * helper object for each breakout role the local user currently holds. The constructor registers
 * the inner controllerListener. Each "has rights" callback wraps the given native handle in a new
 * helper and passes it to listeners. Each "lost rights" callback releases that helper and sets the
 * field to null before it notifies anyone. Most callbacks return early when
 * MeetingUserInfoHelper.canShowFeatureDefault() is false, but the status, countdown,
 * switch-request and return-to-main callbacks always reach listeners. The getters return whatever
 * helper is stored at the moment.
 */
package us.zoom.proguard;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;
import us.zoom.internal.BOController;
import us.zoom.sdk.BOControllerError;
import us.zoom.sdk.BOStatus;
import us.zoom.sdk.IBOAdmin;
import us.zoom.sdk.IBOAssistant;
import us.zoom.sdk.IBOAttendee;
import us.zoom.sdk.IBOAttendeeEvent;
import us.zoom.sdk.IBOCreator;
import us.zoom.sdk.IBOData;
import us.zoom.sdk.InMeetingBOController;
import us.zoom.sdk.InMeetingBOControllerListener;

public class InMeetingBOControllerImpl implements InMeetingBOController {
    /**
     * Assigned only in onHasDataHelperRightsNotification2 as a BODataImpl, so every cast to
     * BODataImpl in this class holds; it is null while no data-helper rights are held.
     */
    private IBOData dataHelper;

    /**
     * Assigned only as a BoAttendeeImpl. onBOSwitchRequestReceived also reads it to decide whether
     * to pass on the session name.
     */
    private IBOAttendee attendeeHelper;

    /**
     * Assigned only as a BoAssistantImpl. Whether it is null is the other input to the
     * session-name rule in onBOSwitchRequestReceived.
     */
    private IBOAssistant assistantHelper;

    /**
     * Assigned only as a BOAdminImpl. It receives the start-error, help-request and remaining-time
     * events.
     */
    private IBOAdmin adminHelper;

    /**
     * Assigned only as a BOCreatorHelperImpl in onHasCreatorRightsNotification2, and cleared when
     * creator rights are lost.
     */
    private IBOCreator creatorHelper;

    /**
     * Every dispatch loop casts each entry back to InMeetingBOControllerListener, which holds
     * because addListener accepts only that type.
     */
    private ListenerList listeners = new ListenerList();

    /**
     * Field initializers run before the constructor body, so controllerListener already exists
     * when it is registered here. From then on, BOController callbacks drive every helper field.
     */
    protected InMeetingBOControllerImpl() {
        BOController.getInstance().addListener(this.controllerListener);
    }

    /**
     * Only the data helper gets a release call here; the other four helpers are simply dropped.
     * Once listeners is cleared, every dispatch loop below finds nobody to notify.
     */
    protected void release() {
        if (dataHelper != null) {
            ((BODataImpl) dataHelper).release();
        }
        dataHelper = null;
        attendeeHelper = null;
        assistantHelper = null;
        adminHelper = null;
        creatorHelper = null;

        listeners.clear();
    }

    /**
     * This adapter is registered with BOController in the constructor. It keeps the helper fields
     * in step with granted rights and routes each event either to listeners or to the helper that
     * owns it.
     */
    BOController.BOListener controllerListener = new BOController.BOListenerAdapter() {

        @Override
        public void onLostAdminRightsNotification() {
            // The helper is released and cleared before the feature check, so it is dropped even
            // when listeners are not told about the loss.
            if (adminHelper != null) {
                ((BOAdminImpl) adminHelper).release();
            }
            adminHelper = null;
            if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                return;
            }

            IListener[] listenerList = listeners.getAll();
            for (IListener listener : listenerList) {
                ((InMeetingBOControllerListener) listener).onLostAdminRightsNotification();
            }
        }

        @Override
        public void onHasAdminRightsNotification2(long handle) {
            // When the check fails, no helper is created and adminHelper keeps its previous value.
            if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                return;
            }
            // Listeners receive this same BOAdminImpl instance, and getBOAdminHelper returns it
            // until rights are lost or release() runs.
            adminHelper = new BOAdminImpl(handle);

            IListener[] listenerList = listeners.getAll();
            for (IListener listener : listenerList) {
                ((InMeetingBOControllerListener) listener).onHasAdminRightsNotification(adminHelper);

            }
        }

        @Override
        public void onLostCreatorRightsNotification() {
            // Same order as the admin case: release and clear first, then apply the feature check
            // before notifying.
            if (creatorHelper != null) {
                ((BOCreatorHelperImpl) creatorHelper).release();
            }
            creatorHelper = null;
            if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                return;
            }

            IListener[] listenerList = listeners.getAll();
            for (IListener listener : listenerList) {
                ((InMeetingBOControllerListener) listener).onLostCreatorRightsNotification();
            }
        }

        @Override
        public void onHasCreatorRightsNotification2(long handle) {
            if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                return;
            }
            // The creator handle is wrapped only after the feature check passes, as in every "has
            // rights" callback.
            creatorHelper = new BOCreatorHelperImpl(handle);

            IListener[] listenerList = listeners.getAll();
            for (IListener listener : listenerList) {
                ((InMeetingBOControllerListener) listener).onHasCreatorRightsNotification(creatorHelper);
            }
        }

        @Override
        public void onHasAssistantRightsNotification2(long handle) {
            if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                return;
            }
            assistantHelper = new BoAssistantImpl(handle);

            IListener[] listenerList = listeners.getAll();
            for (IListener listener : listenerList) {
                ((InMeetingBOControllerListener) listener).onHasAssistantRightsNotification(assistantHelper);
            }
        }

        @Override
        public void onLostAssistantRightsNotification() {
            if (assistantHelper != null) {
                ((BoAssistantImpl) assistantHelper).release();
            }
            assistantHelper = null;
            if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                return;
            }

            IListener[] listenerList = listeners.getAll();
            for (IListener listener : listenerList) {
                ((InMeetingBOControllerListener) listener).onLostAssistantRightsNotification();
            }
        }

        @Override
        public void onLostAttendeeRightsNotification() {
            if (attendeeHelper != null) {
                ((BoAttendeeImpl) attendeeHelper).release();
            }
            attendeeHelper = null;
            if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                return;
            }

            IListener[] listenerList = listeners.getAll();
            for (IListener listener : listenerList) {
                ((InMeetingBOControllerListener) listener).onLostAttendeeRightsNotification();
            }
        }

        @Override
        public void onHasAttendeeRightsNotification2(long handle) {
            if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                return;
            }
            attendeeHelper = new BoAttendeeImpl(handle);

            IListener[] listenerList = listeners.getAll();
            for (IListener listener : listenerList) {
                ((InMeetingBOControllerListener) listener).onHasAttendeeRightsNotification(attendeeHelper);
            }
        }

        @Override
        public void onLostDataHelperRightsNotification() {
            if (dataHelper != null) {
                ((BODataImpl) dataHelper).release();
            }
            dataHelper = null;
            if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                return;
            }

            IListener[] listenerList = listeners.getAll();
            for (IListener listener : listenerList) {
                ((InMeetingBOControllerListener) listener).onLostDataHelperRightsNotification();
            }
        }

        @Override
        public void onHasDataHelperRightsNotification2(long handle) {
            if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                return;
            }
            dataHelper = new BODataImpl(handle);

            IListener[] listenerList = listeners.getAll();
            for (IListener listener : listenerList) {
                ((InMeetingBOControllerListener) listener).onHasDataHelperRightsNotification(dataHelper);
            }
        }

        @Override
        public void onStartBOError(BOControllerError error) {
            if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                return;
            }
            // Start errors go only to the admin helper, never to listeners; without admin rights
            // the error is dropped.
            if (adminHelper != null) {
                ((BOAdminImpl) adminHelper).onStartBOError(error);
            }
        }

        @Override
        public void onBOSwitchRequestReceived(String confID, String sessionName) {
            // Unlike most callbacks, this one skips the feature check and always reaches
            // listeners.
            IListener[] listenerList = listeners.getAll();
            String name = sessionName;
            // Example: a user holding only the attendee helper gets null. A user holding both the
            // attendee and assistant helpers, or holding no attendee helper, gets sessionName
            // unchanged.
            if (attendeeHelper != null && assistantHelper == null) {
                // attendees without assistant rights don't receive the session name
                name = null;
            }
            for (IListener listener : listenerList) {
                ((InMeetingBOControllerListener) listener).onBOSwitchRequestReceived(confID, name);
            }
        }

        @Override
        public void onUnAssignedUserUpdated() {
            if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                return;
            }
            // Unassigned-user updates go only to the data helper and are ignored while no
            // data-helper rights are held.
            if (dataHelper != null) {
                ((BODataImpl) dataHelper).onUnAssignedUserUpdated();
            }
        }

        @Override
        public void onBOInfoUpdated(String confID) {
            if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                return;
            }
            // The conference ID is passed unchanged to the data helper, which is the only receiver
            // of this event.
            if (dataHelper != null) {
                ((BODataImpl) dataHelper).onBOInfoUpdated(confID);
            }
        }

        @Override
        public void onHelpRequestReceived(String confID) {
            if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                return;
            }
            // Help requests are delivered only through the admin helper, so users without admin
            // rights never see them.
            if (adminHelper != null) {
                ((BOAdminImpl) adminHelper).onHelpRequestReceived(confID);
            }
        }

        @Override
        public void onHelpRequestHandleResultReceived(IBOAttendeeEvent.ATTENDEE_REQUEST_FOR_HELP_RESULT event) {
            if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                return;
            }
            // The result of a help request goes only to the attendee helper.
            if (attendeeHelper != null) {
                ((BoAttendeeImpl) attendeeHelper).onHelpRequestHandleResultReceived(event);
            }
        }

        @Override
        public void onNewBroadcastMessageReceived(String text) {
            if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                return;
            }
            // Broadcast text reaches every listener directly, not through a helper.
            IListener[] listenerList = listeners.getAll();
            for (IListener listener : listenerList) {
                ((InMeetingBOControllerListener) listener).onNewBroadcastMessageReceived(text);
            }
        }

        @Override
        public void onHostJoinedThisBOMeeting() {
            if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                return;
            }
            // Host join and leave events go only to the attendee helper.
            if (attendeeHelper != null) {
                ((BoAttendeeImpl) attendeeHelper).onHostJoinedThisBOMeeting();
            }
        }

        @Override
        public void onHostLeaveThisBOMeeting() {
            if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                return;
            }
            if (attendeeHelper != null) {
                ((BoAttendeeImpl) attendeeHelper).onHostLeaveThisBOMeeting();
            }
        }

        @Override
        public void onBORunTimeLefted2(int timeLeftInSeconds, boolean isCountdownInterval) {
            if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                return;
            }
            // Both countdown values are passed unchanged to the admin helper's onBORunTimeLefted.
            if (adminHelper != null) {
                ((BOAdminImpl) adminHelper).onBORunTimeLefted(timeLeftInSeconds, isCountdownInterval);
            }
        }

        @Override
        public void onBOStatusChanged(BOStatus status) {
            // Status changes and stop countdowns skip the feature check and go straight to every
            // listener.
            IListener[] listenerList = listeners.getAll();
            for (IListener listener : listenerList) {
                ((InMeetingBOControllerListener) listener).onBOStatusChanged(status);
            }
        }

        @Override
        public void onBOStopCountDown(int countdownInSeconds) {
            IListener[] listenerList = listeners.getAll();
            for (IListener listener : listenerList) {
                ((InMeetingBOControllerListener) listener).onBOStopCountDown(countdownInSeconds);
            }
        }

        @Override
        public void onBOMeetingAdded2(String boID) {

        }

        @Override
        public void onBOMeetingRemoved2(String boID) {
            if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                return;
            }
            // Removals are forwarded only to the data helper, together with the removed breakout
            // ID.
            if (dataHelper != null) {
                ((BODataImpl) dataHelper).onBOMeetingRemoved(boID);
            }
        }

        @Override
        public void onReturnToMainSession2(String confID) {
            // Each listener gets its own new HostInviteReturnInfo along with the conference ID; no
            // feature check applies here.
            IListener[] listenerList = listeners.getAll();
            for (IListener listener : listenerList) {
                ((InMeetingBOControllerListener) listener).onHostInviteReturnToMainSession(confID, new HostInviteReturnInfo());
            }
        }
    };

    /**
     * Each of these getters returns null until the matching rights notification arrives, after
     * those rights are lost, or after release().
     */
    @Override
    public IBOData getBODataHelper() {
        return dataHelper;
    }

    @Override
    public IBOAttendee getBOAttendeeHelper() {
        return attendeeHelper;
    }

    @Override
    public IBOAssistant getBOAssistantHelper() {
        return assistantHelper;
    }

    @Override
    public IBOAdmin getBOAdminHelper() {
        return adminHelper;
    }

    @Override
    public IBOCreator getBOCreatorHelper() {
        return creatorHelper;
    }

    @Override
    public void addListener(InMeetingBOControllerListener listener) {
        // Listeners added here are notified from controllerListener on whatever thread
        // BOController uses to deliver its callbacks.
        listeners.add(listener);
    }

    @Override
    public void removeListener(InMeetingBOControllerListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean isInBOMeeting() {
        // When the feature check fails, these queries report false without asking BOController.
        if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
            return false;
        }

        return BOController.getInstance().isInBOMeeting();
    }

    @Override
    public boolean isBOEnabled() {
        if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
            return false;
        }

        return BOController.getInstance().isBOEnabled();
    }

    @Override
    public boolean isBOStarted() {
        if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
            return false;
        }

        return BOController.getInstance().isBOStarted();
    }

    @Override
    public BOStatus getBOStatus() {
        // INVALID is returned early when the feature check fails, just as the query methods above
        // return false.
        if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
            return BOStatus.INVALID;
        }
        int result = BOController.getInstance().getBOStatus();

        // map the native status code to the SDK enum
        BOStatus boStatus;
        // Example: a native value of 3 maps to STOPPING, while 0, 5 or any negative value falls to
        // the default case and yields INVALID.
        switch (result) {
            case 1:
                boStatus = BOStatus.EDIT;
                break;
            case 2:
                boStatus = BOStatus.STARTED;
                break;
            case 3:
                boStatus = BOStatus.STOPPING;
                break;
            case 4:
                boStatus = BOStatus.ENDED;
                break;
            default:
                boStatus = BOStatus.INVALID;
        }

        return boStatus;
    }
}
