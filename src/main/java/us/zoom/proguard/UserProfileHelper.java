/*
 * Returns the current user profile held by the login app of the ZmPTApp singleton.
 */
package us.zoom.proguard;

import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.ptapp.ZmPTApp;

public final class UserProfileHelper {
    public static PTUserProfile getCurrentUserProfile() {
        return ZmPTApp.getInstance().getLoginApp().getCurrentUserProfile();
    }
}
