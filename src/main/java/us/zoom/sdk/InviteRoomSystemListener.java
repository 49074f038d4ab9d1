/*
 * Receives the outcomes of InviteRoomSystemHelper calls: call-out status changes, and pairing
 * results with their meeting number.
 */
package us.zoom.sdk;

import us.zoom.core.interfaces.IListener;

/**
 * Results of inviting a room system.
 */
public interface InviteRoomSystemListener extends IListener {
    void onCallOutRoomSystemStatusChanged(InviteRoomSystemHelper.CallOutRoomSystemStatus status);

    void onParingRoomSystemResult(InviteRoomSystemHelper.PairingRoomSystemResult result, long meetingNumber);
}
