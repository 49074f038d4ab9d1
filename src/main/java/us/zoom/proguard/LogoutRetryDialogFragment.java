/*
 * Shows a cancelable dialog asking whether to retry logging out: Retry starts the logout again and
 * Cancel has an empty listener. show43 proceeds only for a ZMActivity context. onCreateDialog
 * falls back to an empty dialog when the hosting activity is missing or is not a ZMActivity, and
 * reports the second case.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.LogoutHandler;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class LogoutRetryDialogFragment extends ZMDialogFragment {

    public LogoutRetryDialogFragment() {
        setCancelable(true);
    }

    public static void show43(Context context) {
        if (context instanceof ZMActivity) {
            FragmentManager manager = ((ZMActivity)context).getSupportFragmentManager();
            if (manager == null) {
                return;
            }
            new LogoutRetryDialogFragment().show(manager, LogoutRetryDialogFragment.class.getName());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() == null) {
            return createEmptyDialog();
        }
        if (!(getActivity() instanceof ZMActivity)) {
            // A host that is not a ZMActivity is reported as a ClassCastException instead of being
            // thrown, so the fragment still gets a dialog.
            ErrorReporter.reportRuntimeException(
                    new ClassCastException(
                            "ZMDialogFragment-> onCreateDialog: " + getActivity()));
            return createEmptyDialog();
        }

        final ZMActivity activity = (ZMActivity) getActivity();
        final String title = getResources().getString(R.string.zm_alert_logout_retry_title_164066);
        final Dialog dlg = new CustomAlertDialog.Builder(activity)
                .setMessage(title)
                .setPositiveButtonRes(R.string.zm_btn_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The activity is fetched again at click time because the fragment may
                        // have detached after the dialog was built; a null activity skips the
                        // logout.
                        ZMActivity zmActivity = (ZMActivity) getActivity();
                        if (zmActivity == null)
                            return;
                        // No listener is passed, so nothing here reacts when the logout finishes.
                        LogoutHandler.getInstance().startLogout(zmActivity, null);
                    }
                })
                .setNegativeButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        dlg.setCanceledOnTouchOutside(true);
        return dlg;
    }
}
