/*
 * Reports whether the login app says the user is web-signed-on; isSignedIn forwards to
 * isWebSignedOn2.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;

public final class WebSignInChecker {
    public static boolean isWebSignedOn2() {
        return ZmPTApp.getInstance().getLoginApp().isWebSignedOn();
    }

    public static boolean isSignedIn() {
        return isWebSignedOn2();
    }
}
