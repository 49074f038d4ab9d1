/*
 * Render module that tracks its own initialized flag around the base module lifecycle and, on
 * teardown, also shuts down the shared GL view scheduler singleton.
 */
package us.zoom.common.render;

import us.zoom.core.helper.ZMLog;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.proguard.BaseBusinessModule;
import us.zoom.proguard.GLViewScheduler;

public class RenderBusinessModule extends BaseBusinessModule {
    private static final String TAG = "RenderBusinessModule";

    private boolean initialized = false;

    protected RenderBusinessModule(ZmMainboardType appType) {
        super(TAG, appType);
    }

    @Override
    public void initialize() {
        ZMLog.d(TAG, "initialize() called");
        super.initialize();
        // Set only after the base initialize returns, so a throw there leaves the module reported
        // as not initialized.
        initialized = true;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void unInitialize() {
        ZMLog.d(TAG, "unInitialize() called");
        initialized = false;
        super.unInitialize();
        // Runs last, after the flag is cleared and the base teardown has finished.
        GLViewScheduler.getInstance().shutdown();
    }
}
