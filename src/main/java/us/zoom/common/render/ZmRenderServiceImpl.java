/*
 * Render service entry point: it reports the render module name, creates a single
 * RenderBusinessModule on first request and returns it again later, and only logs incoming
 * external messages.
 */
package us.zoom.common.render;

import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IModule;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.module.ZmModules;
import us.zoom.module.api.render.IZmRenderService;
import us.zoom.proguard.ErrorReporter;
import us.zoom.proguard.ExternalMsgEvent;

public class ZmRenderServiceImpl implements IZmRenderService {
    private static final String TAG = "ZmRenderServiceImpl";

    /**
     * Never cleared in this class, so the mainboard type passed to later createModule calls is
     * ignored.
     */
    private RenderBusinessModule mModule;

    @Override
    public String getModuleName() {
        return ZmModules.MODULE_RENDER.name();
    }
    
    @Override
    public IModule createModule(ZmMainboardType moduleMainboardType) {
        // A second creation request is reported and the existing module is reused
        if (mModule != null) {
            ErrorReporter.reportError("ZmRenderServiceImpl createModule");
            return mModule;
        }
        mModule = new RenderBusinessModule(moduleMainboardType);
        return mModule;
    }

    @Override
    public <T> void onMessageReceived(ExternalMsgEvent<T> event) {
        // Messages are logged and otherwise ignored.
        ZMLog.d(TAG, "onMessageReceived() called with: msg = [" + event + "]");
    }
}
