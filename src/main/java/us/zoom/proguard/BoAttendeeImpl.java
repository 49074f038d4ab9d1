/*
 * Wraps a breakout-room id and forwards attendee actions to the BOController singleton, passing
 * that id with each call. After release() zeroes the id, the guarded queries and actions return
 * null or false without calling the controller. Controller-side events come in through the
 * protected on... methods. They are passed to whatever listener setEvent last stored, and dropped
 * when none is set.
 */
package us.zoom.proguard;

import us.zoom.internal.BOController;
import us.zoom.sdk.IBOAttendee;
import us.zoom.sdk.IBOAttendeeEvent;

public class BoAttendeeImpl implements IBOAttendee {
    /**
     * A value of zero is treated as released by most methods below, which then skip the controller
     * call.
     */
    private long boId;

    private IBOAttendeeEvent eventListener;

    protected BoAttendeeImpl(long boId) {
        this.boId = boId;
    }

    /**
     * After this, getBoName returns null and joinBo, leaveBo, requestForHelp and isHostInThisBO
     * return false.
     */
    protected void release() {
        this.boId = 0;
    }

    @Override
    public String getBoName() {
        if (this.boId != 0) {
            return BOController.getInstance().getBOName(this.boId);
        }
        return null;
    }

    @Override
    public boolean isCanReturnMainSession() {
        return BOController.getInstance().isCanReturnMainSession(this.boId);
    }

    @Override
    public boolean isHostInThisBO() {
        if (this.boId != 0) {
            return BOController.getInstance().isHostInThisBO(this.boId);
        }
        return false;
    }

    @Override
    public boolean joinBo() {
        if (this.boId != 0) {
            return BOController.getInstance().joinBO(this.boId);
        }
        return false;
    }

    @Override
    public boolean leaveBo() {
        if (this.boId != 0) {
            return BOController.getInstance().leaveBO(this.boId);
        }
        return false;
    }

    @Override
    public boolean requestForHelp() {
        if (this.boId != 0) {
            return BOController.getInstance().requestForHelp(this.boId);
        }
        return false;
    }

    @Override
    public void setEvent(IBOAttendeeEvent iBOAttendeeEvent) {
        this.eventListener = iBOAttendeeEvent;
    }

    protected void onHelpRequestHandleResultReceived(IBOAttendeeEvent.ATTENDEE_REQUEST_FOR_HELP_RESULT attendee_request_for_help_result) {
        // The field is copied to a local so that a setEvent(null) between the null check and the
        // call cannot cause a null dereference.
        IBOAttendeeEvent iBOAttendeeEvent = this.eventListener;
        if (iBOAttendeeEvent != null) {
            iBOAttendeeEvent.onHelpRequestHandleResultReceived(attendee_request_for_help_result);
        }
    }

    protected void onHostJoinedThisBOMeeting() {
        IBOAttendeeEvent iBOAttendeeEvent = this.eventListener;
        if (iBOAttendeeEvent != null) {
            iBOAttendeeEvent.onHostJoinedThisBOMeeting();
        }
    }

    protected void onHostLeaveThisBOMeeting() {
        IBOAttendeeEvent iBOAttendeeEvent = this.eventListener;
        if (iBOAttendeeEvent != null) {
            iBOAttendeeEvent.onHostLeaveThisBOMeeting();
        }
    }
}
