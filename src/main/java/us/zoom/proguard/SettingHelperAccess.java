/*
 * Static shortcut that fetches the PTSettingHelper through the ZmPTApp singleton's common app on
 * every call, caching nothing.
 */
package us.zoom.proguard;

import com.belrozo.videobox.common.user.PTSettingHelper;
import com.belrozo.videobox.ptapp.ZmPTApp;

public final class SettingHelperAccess {

    public static PTSettingHelper getSettingHelper2() {
        return ZmPTApp.getInstance().getCommonApp().getSettingHelper();
    }

}
