package us.zoom.proguard;

import androidx.annotation.NonNull;

/** The panel shown while this device joins as a companion to the meeting (zm_conf_state_companion_mode). */
public class CompanionModeController extends BaseConfFloatContainer {
    public CompanionModeController(@NonNull QaItemFactory host) {
        super(host);
    }

    @Override
    protected String getLogTag() {
        return "ZmCompanionModeController";
    }

    @Override
    public void onRefresh() {
    }
}
