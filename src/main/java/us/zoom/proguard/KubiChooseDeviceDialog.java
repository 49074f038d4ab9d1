/*
 * Shows an alert dialog with a title and a Cancel button and nothing to choose from, guarded by
 * shouldShow under a fixed tag.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

/**
 * Lets the user pick a Kubi stand (a Bluetooth device) for the camera. The stands are found by the
 * Kubi service, which is a device this program cannot reach, so the dialog offers none.
 */
public class KubiChooseDeviceDialog extends ZMDialogFragment {
    private static final String TAG = "KubiChooseDeviceDialog";

    public static void showDialog(FragmentManager fragmentManager) {
        // showNow commits at once, so the dialog is already in the manager when this returns.
        if (shouldShow(fragmentManager, TAG, null)) {
            new KubiChooseDeviceDialog().showNow(fragmentManager, TAG);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // No list or positive button is set; a null cancel listener means the button only
        // dismisses the dialog.
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.zm_kubi_choose_device)
                .setNegativeButton(R.string.zm_btn_cancel, null)
                .create();
    }
}
