package us.zoom.proguard;

import com.belrozo.videobox.ptapp.RoomDevice;

/** A room system that an invite or call-out failed to reach, and its room system type. */
public class CallRoomFailInfo {

    private final RoomDevice callee;
    private final int type;

    /**
     * callee is held as given, not copied.
     */
    public CallRoomFailInfo(RoomDevice callee, int type) {
        this.callee = callee;
        this.type = type;
    }

    public RoomDevice getCallee() {
        return callee;
    }

    public int getType() {
        return type;
    }
}
