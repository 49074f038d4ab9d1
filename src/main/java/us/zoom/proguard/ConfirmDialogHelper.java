package us.zoom.proguard;

import android.content.Context;

import us.zoom.videomeetings.R;

/** A title, a message and OK/Cancel; OK calls the listener, Cancel only closes. */
public class ConfirmDialogHelper {

    public interface ConfirmListener {
        void onConfirm();
    }

    public static void show(Context context, String title, String message, ConfirmListener listener) {
        // Built and shown at once; nothing is returned, so the caller cannot dismiss it later.
        new CustomAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.zm_btn_ok, (dialog, which) -> listener.onConfirm())
                .setNegativeButton(R.string.zm_btn_cancel, null)
                .create().show();
    }
}
