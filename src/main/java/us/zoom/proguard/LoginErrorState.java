package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;

/** The state of the last sign-in: the login type it was made with, which logging out clears. */
public class LoginErrorState {

    public static int getLastError() {
        // This returns the login type, not an error code.
        return ZmPTApp.getInstance().getLoginApp().getPTLoginType();
    }
}
