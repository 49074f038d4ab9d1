/*
 * Declares calling out to a room system or pairing with one. callOutRoomSystem and
 * sendMeetingPairingCode start the work and return a boolean. Progress arrives on
 * InviteRoomSystemListener as CallOutRoomSystemStatus or PairingRoomSystemResult values.
 */
package us.zoom.sdk;

import java.util.List;

public interface InviteRoomSystemHelper {
    boolean callOutRoomSystem(RoomSystemDevice room);
    boolean sendMeetingPairingCode(long meetingNumber, String pairingCode);
    boolean cancelCallOutRoomSystem();
    List<RoomSystemDevice> getRoomDevices();
    String[] getH323Address();
    String getH323Password();
    void addEventListener(InviteRoomSystemListener listener);
    void removeEventListener(InviteRoomSystemListener listener);

    /**
     * Delivered through InviteRoomSystemListener.onCallOutRoomSystemStatusChanged.
     */
    enum CallOutRoomSystemStatus {
        CallOutRoomSystem_Unknown,
        CallOutRoomSystem_Success,
        CallOutRoomSystem_Ring,
        CallOutRoomSystem_Timeout,
        CallOutRoomSystem_Busy,
        CallOutRoomSystem_Decline,
        CallOutRoomSystem_Failed
    }

    /**
     * Delivered through InviteRoomSystemListener.onParingRoomSystemResult together with the
     * meeting number that was paired.
     */
    enum PairingRoomSystemResult {
        PairingRoomSystem_Unknown,
        PairingRoomSystem_Success,
        PairingRoomSystem_Meeting_Not_Exist,
        PairingRoomSystem_Paringcode_Not_Exist,
        PairingRoomSystem_No_Privilege,
        PairingRoomSystem_Other_Error
    }
}
