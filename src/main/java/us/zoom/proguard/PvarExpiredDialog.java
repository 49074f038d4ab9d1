/*
 * Shows an alert saying the password has expired, with a button that opens a URL to reset it.
 * showExpiredDialog does not show the dialog directly. It pushes an EventAction onto the
 * activity's event task manager, and when that action runs, it builds the fragment with the URL in
 * its arguments and shows it, but only on a ZMActivity that is not finishing. onCreateDialog reads
 * the URL back and builds a two-button alert, and the positive button opens the URL when it is
 * non-empty.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * A dialog shown when the password has expired, offering a link to reset it.
 */
public class PvarExpiredDialog extends ZMDialogFragment {
    private static final String TAG = "PvarExpiredDialog";

    /**
     * Argument key, written in showExpiredDialog and read in onCreateDialog.
     */
    private static final String ARGS_URL_KEY = "args_url";

    public PvarExpiredDialog() {

    }

    public static void showExpiredDialog(ZMActivity zmActivity, String url) {
        zmActivity.getNonNullEventTaskManagerOrThrowException().push(new EventAction() {
            @Override
            public void run(IUIElement iUIElement) {

                PvarExpiredDialog pvarExpiredDialog = new PvarExpiredDialog();
                Bundle bundle = new Bundle();
                bundle.putString(ARGS_URL_KEY, url);
                pvarExpiredDialog.setArguments(bundle);
                // If the element that runs the action is not a ZMActivity, or the activity is
                // finishing, the dialog is built but never shown.
                if (iUIElement instanceof ZMActivity) {
                    ZMActivity zmActivity = (ZMActivity) iUIElement;
                    if (!zmActivity.isFinishing()) {
                        pvarExpiredDialog.show(zmActivity.getSupportFragmentManager(), TAG);
                    }
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final FragmentActivity currentActivity = getActivity();
        // Without arguments or an activity, an empty dialog is returned instead of the alert.
        if (args == null || currentActivity == null) {
            return createEmptyDialog();
        }
        final String url = args.getString(ARGS_URL_KEY);
        return new CustomAlertDialog.Builder(currentActivity)
                .setTitle(R.string.zm_password_expired_title_220387)
                .setMessage(R.string.zm_password_expired_txt_220387)
                .setNegativeButton(R.string.zm_btn_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                .setPositiveButton(R.string.zm_title_resetpwd,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Checks the activity again at click time, because the fragment
                                // can be detached after the dialog is built.
                                if (getActivity() != null && !StringUtils.isEmptyOrNull(url)) {
                                    ZmUiUtils.openUrl(getActivity(), url);
                                }
                            }
                        }).create();
    }

}
