/*
 * Asks the ZmPTApp contact app whether a phone number is registered.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;

public final class ContactPhoneUtils {

    public static boolean isPhoneRegistered() {
        return ZmPTApp.getInstance().getContactApp().isPhoneNumberRegistered();
    }
}
