package us.zoom.proguard;

import us.zoom.uicommon.activity.ZMActivity;

/** Tells the user that the sign-in service found the password expired, with the service's message. */
public class PasswordExpiredDialog extends ConfDialogFactory {

    public static void show(ZMActivity activity, String message) {
        // Tagged with the class name, so the fragment manager finds it again by that tag.
        newInstance(message).show(activity.getSupportFragmentManager(), PasswordExpiredDialog.class.getName());
    }
}
