/*
 * A dialog fragment that only defines its tag and a static helper that closes the instance shown
 * under that tag; the helper returns false for a null activity.
 */
package com.belrozo.annotate.whiteboard;

import androidx.fragment.app.FragmentActivity;

import us.zoom.proguard.ZMDialogFragment;

/** The whiteboard's rename dialog, shown under its class name. */
public class ZmWhiteBoardRenameDialog extends ZMDialogFragment {
    public static final String TAG_NAME = ZmWhiteBoardRenameDialog.class.getName();

    /** Closes the rename dialog if the activity shows it; true when one was closed. */
    public static boolean dismissDialog(FragmentActivity activity) {
        return activity != null && dismiss(activity.getSupportFragmentManager(), TAG_NAME);
    }
}
