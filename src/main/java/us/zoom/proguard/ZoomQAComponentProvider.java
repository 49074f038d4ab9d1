/*
 * Returns the QA component of the default conference instance, looked up through ConfInstMgr on
 * every call.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.qa.ZoomQAComponent;

public final class ZoomQAComponentProvider {
    public static ZoomQAComponent getQAComponent2() {
        return ConfInstMgr.getInstance().getDefaultConfInst().getQAComponent();
    }

}
