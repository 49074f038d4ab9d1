/*
 * Wraps a native meeting handle and answers each query by passing the handle to the BOController
 * singleton. invalidate sets the handle to zero, after which every getter returns null without
 * calling the controller.
 */
package us.zoom.proguard;

import java.util.List;

import us.zoom.internal.BOController;
import us.zoom.sdk.IBOMeeting;

public class BoMeeting implements IBOMeeting {
    /**
     * Zero means invalidated; each getter checks for it before using the handle.
     */
    private long meetingHandle;
    
    protected BoMeeting(long meetingHandle) {
        this.meetingHandle = meetingHandle;
    }
    
    protected void invalidate() {
        this.meetingHandle = 0;
    }
    
    @Override
    public String getBoId() {
        if (meetingHandle == 0) {
            return null;
        }
        return BOController.getInstance().getBOMeetingId(meetingHandle);
    }

    @Override
    public String getBoName() {
        if (meetingHandle == 0) {
            return null;
        }
        return BOController.getInstance().getBOMeetingName(meetingHandle);
    }

    @Override
    public List<String> getBoUserList() {
        if (meetingHandle == 0) {
            return null;
        }
        return BOController.getInstance().getBOMeetingUserList(meetingHandle);
    }
}
