/*
 * Wraps a native BO-data handle and forwards each query to the BOController singleton together
 * with that handle, while passing BO info and unassigned-user callbacks on to a single registered
 * IBODataEvent listener. After release() sets the handle to zero, every query returns a fixed
 * default (null, false, "" or UNKNOWN) without reaching the controller, and the listener and
 * meeting cache are dropped. getBOMeetingByID creates BoMeeting wrappers lazily and caches them by
 * id, and onBOMeetingRemoved evicts and invalidates one.
 */
package us.zoom.proguard;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.internal.BOController;
import us.zoom.sdk.BOCtrlUserStatus;
import us.zoom.sdk.IBOData;
import us.zoom.sdk.IBODataEvent;
import us.zoom.sdk.IBOMeeting;

public class BODataImpl implements IBOData {
    /**
     * Keyed by BO id so repeated lookups hand back the same BoMeeting wrapper; entries live until
     * onBOMeetingRemoved or release.
     */
    protected Map<String, BoMeeting> boMeetingCache = new HashMap();
    /**
     * Zero marks this object as released, and every getter checks it before calling the
     * controller.
     */
    private long nativeHandle;
    /**
     * Holds a single listener set through setEvent; while it is null, the callbacks below are
     * dropped.
     */
    IBODataEvent eventListener;

    protected BODataImpl(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    /**
     * After this, all getters return their defaults; cached wrappers are cleared from the map
     * without invalidate() being called on them.
     */
    protected void release() {
        this.nativeHandle = 0;
        this.eventListener = null;
        this.boMeetingCache.clear();
    }

    protected void onBOInfoUpdated(String boId) {
        if (this.eventListener != null) {
            this.eventListener.onBOInfoUpdated(boId);
        }

    }

    protected void onUnAssignedUserUpdated() {
        if (this.eventListener != null) {
            this.eventListener.onUnAssignedUserUpdated();
        }

    }

    /**
     * Evicts the wrapper and calls invalidate() on it, so a later getBOMeetingByID for the same id
     * asks the controller for a new handle.
     */
    protected void onBOMeetingRemoved(String boMeetingId) {
        BoMeeting boMeeting = this.boMeetingCache.remove(boMeetingId);
        if (boMeeting != null) {
            boMeeting.invalidate();
        }

    }

    public IBOMeeting getBOMeetingByID(String boID) {
        if (this.nativeHandle == 0L) {
            return null;
        } else {
            BoMeeting result = this.boMeetingCache.get(boID);
            if (result != null) {
                return result;
            } else {
                long meetingNativeHandle = BOController.getInstance().getBOMeetingByID(boID, this.nativeHandle);
                // The controller result of -1 and of 0 are both treated as "no meeting"; nothing
                // is cached, so the next call for that id retries the controller.
                if (meetingNativeHandle != -1L && meetingNativeHandle != 0L) {
                    result = new BoMeeting(meetingNativeHandle);
                    this.boMeetingCache.put(boID, result);
                    return result;
                } else {
                    return null;
                }
            }
        }
    }

    public List<String> getBOMeetingIDList() {
        return this.nativeHandle == 0L ? null : BOController.getInstance().getBOMeetingIDList(this.nativeHandle);
    }

    public boolean isBOUserMyself(String boUserID) {
        // A null or empty id returns false without calling the controller.
        if (this.nativeHandle != 0L && !TextUtils.isEmpty(boUserID)) {
            return BOController.getInstance().isBOUserMyself(this.nativeHandle, boUserID);
        } else {
            return false;
        }
    }

    public String getBOUserName(String boUserID) {
        return this.nativeHandle == 0L ? null : BOController.getInstance().getBOUserName(boUserID, this.nativeHandle);
    }

    public BOCtrlUserStatus getBOUserStatus(String boUserID) {
        if (this.nativeHandle == 0L) {
            return BOCtrlUserStatus.BO_CTRL_USER_STATUS_UNKNOWN;
        } else {
            int ret = BOController.getInstance().getBOUserStatus(boUserID, this.nativeHandle);
            // Maps the native int to an enum constant by ordinal, for example ret = 0 gives
            // values()[0], while ret = -1 or any ret ≥ values().length gives UNKNOWN instead of
            // throwing ArrayIndexOutOfBoundsException.
            return ret >= BOCtrlUserStatus.values().length || ret < 0 ? BOCtrlUserStatus.BO_CTRL_USER_STATUS_UNKNOWN : BOCtrlUserStatus.values()[ret];
        }
    }

    public String getCurrentBoName() {
        return this.nativeHandle == 0L ? "" : BOController.getInstance().getCurrentBoName(this.nativeHandle);
    }

    public List<String> getUnassginedUserList() {
        return this.nativeHandle == 0L ? null : BOController.getInstance().getUnassginedUserList(this.nativeHandle);
    }

    /**
     * Replaces any earlier listener, and passing null stops forwarding.
     */
    public void setEvent(IBODataEvent event) {
        this.eventListener = event;
    }
}
