package us.zoom.proguard;

/**
 * Status codes of a custom waiting room's data as the engine reports them: 0 none yet, 1
 * downloading, 2 downloaded, 3 failed (a download handler is then offered to retry).
 */
public final class CustomWaitingRoomDataStatus {
    /**
     * Only the downloaded status has a constant here.
     */
    public static final int CustomWaitingRoomDataStatus_Download_OK = 2;

    /**
     * Holds constants only and is never instantiated.
     */
    private CustomWaitingRoomDataStatus() {
    }
}
