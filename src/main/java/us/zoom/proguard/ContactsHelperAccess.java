/*
 * Static shortcut that reaches the address-book contacts helper through the app singleton's
 * contact app.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ptapp.ABContactsHelper;
import com.belrozo.videobox.ptapp.ZmPTApp;

public final class ContactsHelperAccess {
    @NonNull
    public static ABContactsHelper getAbContactsHelper() {
        return ZmPTApp.getInstance().getContactApp().getABContactsHelper();
    }

}
