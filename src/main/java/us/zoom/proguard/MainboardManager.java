/*
 * Base for mainboard modules: each instance registers itself with the shared BusinessModuleManager
 * when constructed. initialize runs base setup and then native module setup, and skips both if
 * already initialized; unInitialize tears down the base first, then the native side. Subclasses
 * supply the status, timer, ABI and policy hooks.
 */
package us.zoom.proguard;

import us.belrozo.mdm.ZoomMdmPolicyProvider;
import us.zoom.core.model.ZmMainboardType;

public abstract class MainboardManager extends BaseBusinessModule {

    protected MainboardManager(String moduleId, ZmMainboardType moduleType) {
        super(moduleId, moduleType);
        BusinessModuleManager.getInstance().addModule(this);
    }

    @Override
    public void initialize() {
        if (isInitialized()) {
            return;
        }
        super.initialize();
        BusinessModuleManager.getInstance().getModuleJni().initialize();
    }

    @Override
    public void unInitialize() {
        super.unInitialize();
        BusinessModuleManager.getInstance().getModuleJni().unInitialize();
    }

    public abstract boolean isMainBoardInitialized();

    public abstract void callNativeTimerProc();

    public abstract String getRunningABI();

    public abstract ZoomMdmPolicyProvider getZoomMdmPolicyProvider();
}
