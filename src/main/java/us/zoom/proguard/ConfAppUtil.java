/*
 * Returns the app manager of the default conference instance held by ConfInstMgr.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmConfAppMgr;

public final class ConfAppUtil {
    public static CmmConfAppMgr getConfAppMgr2() {
        return ConfInstMgr.getInstance().getDefaultConfInst().getConfAppMgr();
    }
}
