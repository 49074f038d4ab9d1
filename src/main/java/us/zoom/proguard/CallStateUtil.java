/*
 * Reports whether the conference app currently has an active call, asking ZmPTApp.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;

public final class CallStateUtil {

    public static boolean hasActiveCall2() {
        return ZmPTApp.getInstance().getConfApp().hasActiveCall();
    }

}
