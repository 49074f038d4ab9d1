/*
 * Base for a business module bound to one mainboard type. It keeps the module name, the mainboard,
 * a combined name built from both, and an initialized flag. initialize sets the flag and
 * unInitialize clears it, and each logs under the module name as tag.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IModule;
import us.zoom.core.model.ZmMainboardType;

public abstract class BaseBusinessModule implements IModule {
    private final String mModuleName;

    private boolean isInitialized = false;

    protected final ZmMainboardType mMainboardType;
    private final String mName;

    protected BaseBusinessModule(String moduleName, ZmMainboardType mainboardType) {
        mModuleName = moduleName;
        mMainboardType = mainboardType;
        // Joins the enum constant's name and the module name with an underscore, so constant MAIN
        // and module chat give MAIN_chat.
        mName = mainboardType.name() + "_" + moduleName;
    }

    public ZmMainboardType getMainboardType() {
        return mMainboardType;
    }

    protected String getName() {
        return mName;
    }

    @Override
    public boolean needDynamicInit() {
        return false;
    }

    @Override
    public void initialize() {
        // Logs the flag before changing it, so a repeated call shows up as isInitialized=true.
        ZMLog.d(mModuleName, "initialize %s isInitialized=%b", toString(), isInitialized);
        isInitialized = true;
    }

    @Override
    public void unInitialize() {
        ZMLog.d(mModuleName, "unInitialize %s isInitialized=%b", toString(), isInitialized);
        isInitialized = false;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmBaseBusinessModule{" +
                "mModuleName='" + mModuleName + '\'' +
                ", mMainboardType=" + mMainboardType +
                '}';
    }
}
