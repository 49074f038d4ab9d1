/*
 * Shows a plain one-button alert saying a permission is missing, added under its class-name tag
 * only when shouldShow allows it.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

/** Tells the user a runtime permission ("permission" argument) was denied. */
public class PermissionDeniedDialog extends DialogFragment {
    public static void showDialog(FragmentManager fm, String permission) {
        String tag = PermissionDeniedDialog.class.getName();
        // Nothing is created when shouldShow returns false for this tag; otherwise the permission
        // name goes into the arguments under the key "permission".
        if (ZMDialogFragment.shouldShow(fm, tag, null)) {
            Bundle args = new Bundle();
            args.putString("permission", permission);
            PermissionDeniedDialog dialog = new PermissionDeniedDialog();
            dialog.setArguments(args);
            dialog.show(fm, tag);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireContext throws when the fragment is detached, which cannot happen inside
        // onCreateDialog.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.zm_msg_error_message_no_permission_212554)
                .setPositiveButton(R.string.zm_btn_ok, null)
                .create();
    }
}
