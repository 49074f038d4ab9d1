/*
 * Shows a one-button message dialog under a fixed tag. show returns early for a null activity, or
 * when findShown already finds an instance under that tag, and adds a new dialog otherwise.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/** Tells the user that a message holds emoji that this device can't show. At most one is shown. */
public class UnsupportedEmojiDialog extends ZMDialogFragment {
    private static final String TAG = UnsupportedEmojiDialog.class.getName();

    public static void show(ZMActivity activity) {
        if (activity == null || findShown(activity) != null) {
            return;
        }
        new UnsupportedEmojiDialog().show(activity.getSupportFragmentManager(), TAG);
    }

    public static UnsupportedEmojiDialog findShown(ZMActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        // The instanceof check returns null both when nothing is found and when a fragment of
        // another class holds the tag.
        return fragment instanceof UnsupportedEmojiDialog ? (UnsupportedEmojiDialog) fragment : null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return new CustomAlertDialog.Builder(requireActivity())
                .setMessage(R.string.zm_msg_unsupported_emoji)
                .setPositiveButton(R.string.zm_btn_ok, null)
                .create();
    }
}
