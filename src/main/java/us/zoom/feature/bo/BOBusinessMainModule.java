/*
 * Ties the BOManager singleton's life cycle to this business module. initialize calls
 * BOManager.onInitialize before the base class marks the module initialized, and unInitialize
 * calls BOManager.cleanup before that mark is cleared; the isInitialized guards make repeated
 * calls return early.
 */
package us.zoom.feature.bo;

import androidx.annotation.NonNull;

import us.zoom.core.helper.ZMLog;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.proguard.BaseBusinessModule;

public class BOBusinessMainModule extends BaseBusinessModule {

    private static final String LOG_TAG = "ZmBOBusinessMainModule";

    protected BOBusinessMainModule(@NonNull ZmMainboardType zmMainboardType) {
        super(LOG_TAG, zmMainboardType);
    }

    @Override
    public void initialize() {
        ZMLog.d(getName(), "initialize: ");
        if (isInitialized()) {
            return;
        }
        BOManager.getInstance().onInitialize();
        super.initialize();
    }

    @Override
    public void unInitialize() {
        ZMLog.d(getName(), "unInitialize: ");
        if (!isInitialized()) {
            return;
        }
        BOManager.getInstance().cleanup();
        super.unInitialize();
    }
}
