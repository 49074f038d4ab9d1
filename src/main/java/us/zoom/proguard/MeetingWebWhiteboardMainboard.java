/*
 * Business module with a fixed name for the zVideoApp mainboard type that asks for dynamic
 * initialization. Both lifecycle methods return early when already in the target state.
 */
package us.zoom.proguard;

import us.zoom.core.helper.ZMLog;
import us.zoom.core.model.ZmMainboardType;

public class MeetingWebWhiteboardMainboard extends BaseBusinessModule {

    private static final String NAME = "MeetingWebWbMainboard";

    public MeetingWebWhiteboardMainboard() {
        super(NAME, ZmMainboardType.zVideoApp);
    }

    @Override
    public void initialize() {
        ZMLog.d(getName(), "isInitialized %b", isInitialized());
        if (isInitialized()) {
            return;
        }

        super.initialize();

    }

    @Override
    public boolean needDynamicInit() {
        return true;
    }

    @Override
    public void unInitialize() {
        ZMLog.d(getName(), "unInitialize %b", isInitialized());
        if (!isInitialized()) {
            return;
        }

        // The web whiteboard manager singleton is torn down first, and then the base module.
        MeetingWebWbManager.getInstance().uninitialize();

        super.unInitialize();

    }

}
