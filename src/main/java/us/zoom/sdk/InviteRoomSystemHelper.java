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
}

