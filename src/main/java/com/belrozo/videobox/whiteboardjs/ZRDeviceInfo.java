package com.belrozo.videobox.whiteboardjs;

/** The room this device is paired with, as sent to the whiteboard page. */
public class ZRDeviceInfo {
    private final String zrId;
    private final String zrName;
    private final boolean zrPairingAllowed;

    /**
     * Stored as given; a null id or name is kept, not checked or replaced.
     */
    public ZRDeviceInfo(String zrId, String zrName, boolean zrPairingAllowed) {
        this.zrId = zrId;
        this.zrName = zrName;
        this.zrPairingAllowed = zrPairingAllowed;
    }
}
