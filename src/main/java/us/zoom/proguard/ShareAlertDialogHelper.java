package us.zoom.proguard;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * Shows the share alert for a message given as a string resource.
 */
public class ShareAlertDialogHelper {

    public static void showDialog(Context context, FragmentManager fragmentManager, int messageRes, boolean showTitle) {
        // Without a context or fragment manager no dialog is shown; the resource is turned into
        // text here.
        if (context == null || fragmentManager == null) {
            return;
        }
        ShareAlertDialog.show(fragmentManager, context.getString(messageRes), showTitle);
    }
}
