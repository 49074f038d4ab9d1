/*
 * Wraps a native BO admin handle and forwards each admin request to the BOController singleton
 * along with that handle. Each request method returns false without reaching the controller once
 * the handle is zero. release() zeroes the handle, so after it every request fails and setEvent
 * stops accepting listeners. The protected on... callbacks relay controller events to the
 * registered IBOAdminEvent and do nothing while no listener is set.
 */
package us.zoom.proguard;

import us.zoom.internal.BOController;
import us.zoom.sdk.BOControllerError;
import us.zoom.sdk.IBOAdmin;
import us.zoom.sdk.IBOAdminEvent;

public class BOAdminImpl implements IBOAdmin {
    /**
     * Passed to every BOController call. Zero means released, and every request method then
     * returns false without calling the controller.
     */
    private long handle;
    /**
     * Only assigned while the handle is non-zero. release() does not clear it, so the callbacks
     * still reach a listener set before release.
     */
    private IBOAdminEvent eventListener;

    protected BOAdminImpl(long boAdminHandle) {
        this.handle = boAdminHandle;
    }

    /**
     * Only the handle is cleared. The listener stays in place.
     */
    protected void release() {
        this.handle = 0;
    }

    /**
     * Relays the remaining time in milliseconds and the recycling flag to onBOEndTimerUpdated. The
     * event is dropped if no listener is set.
     */
    protected void onBORunTimeLefted(int timeLeftInMS, boolean inRecycling) {
        if (this.eventListener != null) {
            this.eventListener.onBOEndTimerUpdated(timeLeftInMS, inRecycling);
        }

    }

    protected void onHelpRequestReceived(String strRequestUserID) {
        if (this.eventListener != null) {
            this.eventListener.onHelpRequestReceived(strRequestUserID);
        }

    }

    protected void onStartBOError(BOControllerError voError) {
        if (this.eventListener != null) {
            this.eventListener.onStartBOError(voError);
        }

    }

    @Override
    public boolean assignNewUserToRunningBO(String strUnassignedUser, String strUserToAssigned) {
        if (this.handle == 0) {
            return false;
        } else {
            // The handle goes last in this call and in switchAssignedUserToRunningBO, but first in
            // the other controller calls.
            return BOController.getInstance().assignNewUserToRunningBO(strUnassignedUser, strUserToAssigned, this.handle);
        }
    }

    @Override
    public boolean broadcastMessage(String strMessage) {
        if (this.handle == 0) {
            return false;
        } else {
            return BOController.getInstance().broadcastMessage(this.handle, strMessage);
        }
    }

    @Override
    public boolean canStartBO() {
        if (this.handle == 0) {
            return false;
        } else {
            return BOController.getInstance().canStartBO(this.handle);
        }
    }

    @Override
    public boolean ignoreUserHelpRequest(String strUserID) {
        if (this.handle == 0) {
            return false;
        } else {
            return BOController.getInstance().ignoreUserHelpRequest(this.handle, strUserID);
        }
    }

    @Override
    public boolean inviteBOUserReturnToMainSession(String strUserID) {
        if (this.handle == 0) {
            return false;
        } else {
            return BOController.getInstance().inviteBOUserReturnToMainSession(this.handle, strUserID);
        }
    }

    @Override
    public boolean joinBOByUserRequest(String strUserID) {
        if (this.handle == 0) {
            return false;
        } else {
            return BOController.getInstance().joinBOByUserRequest(this.handle, strUserID);
        }
    }

    @Override
    public void setEvent(IBOAdminEvent event) {
        // A listener passed after release() is ignored without any signal, so any earlier listener
        // stays registered.
        if (this.handle != 0) {
            this.eventListener = event;
        }
    }

    @Override
    public boolean startBO() {
        if (this.handle == 0) {
            return false;
        } else {
            return BOController.getInstance().startBO(this.handle);
        }
    }

    @Override
    public boolean stopBO() {
        if (this.handle == 0) {
            return false;
        } else {
            return BOController.getInstance().stopBO(this.handle);
        }
    }

    @Override
    public boolean switchAssignedUserToRunningBO(String strAssignedUser, String strUserToAssigned) {
        if (this.handle == 0) {
            return false;
        } else {
            return BOController.getInstance().switchAssignedUserToRunningBO(strAssignedUser, strUserToAssigned, this.handle);
        }
    }
}
