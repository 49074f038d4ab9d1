/*
 * Shows and finds the privacy disclaimer dialog. Both use the class name as the fragment tag, so
 * findInstance locates a dialog that showDialog opened.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.activity.ZMActivity;

/** The sign-in service's privacy disclaimer: its title and text, with OK. */
public class PrivacyDisclaimerDialog extends ConfDialogFactory {

    public static PrivacyDisclaimerDialog findInstance(FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag(PrivacyDisclaimerDialog.class.getName());
        // Returns null when no fragment has the tag or when a fragment of another type holds it.
        return fragment instanceof PrivacyDisclaimerDialog ? (PrivacyDisclaimerDialog) fragment : null;
    }

    public static void showDialog(ZMActivity activity, int requestCode, int type, String message, String title) {
        PrivacyDisclaimerDialog dialog = new PrivacyDisclaimerDialog();
        Bundle args = new Bundle();
        // The message, title, requestCode and type go into the arguments bundle, which a fragment
        // keeps when it is recreated.
        args.putString("message", message);
        args.putString("title", title);
        args.putInt("requestCode", requestCode);
        args.putInt("type", type);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), PrivacyDisclaimerDialog.class.getName());
    }
}
