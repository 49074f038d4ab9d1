/*
 * Static shortcut to the logged-in user's settings, reached through the app singleton's login app.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.common.user.PTUserSetting;
import com.belrozo.videobox.ptapp.ZmPTApp;

public final class UserSettingAccess {
    @NonNull
    public static PTUserSetting getUserSetting2() {
        return ZmPTApp.getInstance().getLoginApp().getUserSetting();
    }

}
