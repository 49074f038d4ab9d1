package us.zoom.sdk;

/**
 * Changes of breakout room data.
 */
public interface IBODataEvent {
    /**
     * strBOID is a room ID, as used by IBOData.getBOMeetingByID.
     */
    void onBOInfoUpdated(String strBOID);

    void onUnAssignedUserUpdated();
}
