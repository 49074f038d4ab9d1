/*
 * Shows the GDPR confirmation with the class name as its tag, and findDialog looks it up by that
 * same tag.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.activity.ZMActivity;

/** The join's GDPR confirmation: the privacy and terms-of-service links, with OK. */
public class GdprConfirmDialog extends ConfDialogFactory {

    public static GdprConfirmDialog findDialog(FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag(GdprConfirmDialog.class.getName());
        // Gives null when the tag is free or holds some other kind of fragment.
        return fragment instanceof GdprConfirmDialog ? (GdprConfirmDialog) fragment : null;
    }

    public static void show(ZMActivity activity, int type, int mode, String privacyUrl, String tosUrl) {
        GdprConfirmDialog dialog = new GdprConfirmDialog();
        Bundle args = new Bundle();
        // Both links travel as one message, privacy link first and terms link on the next line;
        // type and mode go in as separate arguments.
        args.putString("message", privacyUrl + "\n" + tosUrl);
        args.putInt("type", type);
        args.putInt("mode", mode);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), GdprConfirmDialog.class.getName());
    }
}
