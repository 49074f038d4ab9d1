/*
 * Holds a breakout id and forwards join and leave requests for it to the BOController singleton.
 * Once release has zeroed the id, both calls return false without reaching the controller.
 */
package us.zoom.proguard;

import us.zoom.internal.BOController;
import us.zoom.sdk.IBOAssistant;

public class BoAssistantImpl implements IBOAssistant {
    /**
     * Zero means released; any other value is passed unchanged to the controller.
     */
    private long boId = 0;

    protected BoAssistantImpl(long boId) {
        this.boId = boId;
    }

    protected void release() {
        boId = 0;
    }

    @Override
    public boolean joinBO(String boName) {
        if (boId == 0) {
            return false;
        }
        return BOController.getInstance().joinBOById(boName, boId);
    }

    @Override
    public boolean leaveBO() {
        if (boId == 0) {
            return false;
        }
        return BOController.getInstance().leaveBOByID(boId);
    }
}
