package us.zoom.proguard;

import us.zoom.feature.bo.BOObject;

/**
 * A request from the engine to start or switch to a breakout room.
 */
public class BoStartRequest {
    private final BOObject boObject;
    private final int masterConfNodeId;

    public BoStartRequest(BOObject boObject, int masterConfNodeId) {
        this.boObject = boObject;
        this.masterConfNodeId = masterConfNodeId;
    }

    public BOObject getBoObject() {
        return boObject;
    }

    public int getMasterConfNodeId() {
        return masterConfNodeId;
    }

    /**
     * Null when the request has no BOObject.
     */
    public String getBoId() {
        return boObject == null ? null : boObject.getBid();
    }
}
