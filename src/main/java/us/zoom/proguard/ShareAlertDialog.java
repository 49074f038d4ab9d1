/*
 * Shows a cancelable alert with one OK button and the given message, adding an error title when
 * requested. The message and the title flag travel in the fragment arguments, and a fixed tag is
 * used both to show and to dismiss the dialog.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class ShareAlertDialog extends ZMDialogFragment {
    private static final String ALERT_MESSAGE_KEY = "share_alert_message";
    private static final String SHOW_TITLE_KEY = "show_title";
    private static final String TAG = ShareAlertDialog.class.getName();

    public static void show(FragmentManager fragmentManager, String msg, boolean showTitle) {
        // An empty or null message shows nothing.
        if(StringUtils.isEmpty(msg)) {
            return;
        }

        ShareAlertDialog dialog = new ShareAlertDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ALERT_MESSAGE_KEY, msg);
        bundle.putBoolean(SHOW_TITLE_KEY, showTitle);

        // Arguments are attached only when shouldShow allows it for this tag, and showNow adds the
        // dialog synchronously.
        if (shouldShow(fragmentManager, TAG, bundle)) {
            dialog.setArguments(bundle);
            dialog.showNow(fragmentManager, TAG);
        }
    }

    public static boolean dismissAlert(FragmentManager fragmentManager) {
        // Removes the dialog that show added under the same tag.
        return dismiss(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments an empty dialog is returned instead of an alert.
        if (bundle == null) {
            return createEmptyDialog();
        }

        String alertMsg = bundle.getString(ALERT_MESSAGE_KEY);
        boolean showTitle = bundle.getBoolean(SHOW_TITLE_KEY);

        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity())
                .setCancelable(true)
                .setPositiveButtonRes(R.string.zm_btn_ok, null);

        if (showTitle) {
            int titleResId = R.string.zm_title_error;
            builder.setTitle(titleResId);
        }
        builder.setMessage(alertMsg);

        return builder.create();
    }
}
