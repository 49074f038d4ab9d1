package us.zoom.proguard;

import us.zoom.feature.bo.BOObject;

/**
 * What the join prompt for a breakout room shows: the room's id and name.
 */
public class BoSwitchRequestUiInfo {
    private final String boId;
    private final BOObject boObject;

    public BoSwitchRequestUiInfo(String boId, BOObject boObject) {
        this.boId = boId;
        this.boObject = boObject;
    }

    public String getBoId() {
        return boId;
    }

    /**
     * Null when no room object was given; the room id is kept either way.
     */
    public String getBoName() {
        return boObject == null ? null : boObject.getName();
    }
}
