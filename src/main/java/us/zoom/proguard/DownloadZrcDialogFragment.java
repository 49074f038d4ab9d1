/*
 * Shows a non-cancelable alert whose title comes from a download resource, with OK and Cancel
 * buttons. OK reads the current domain and opens an install URL built from it; Cancel does nothing
 * beyond closing. show() asks shouldShow about the class-name tag before adding the fragment under
 * that same tag. onCreateDialog builds the alert, or returns an empty dialog when the fragment has
 * no host activity.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.delegate.PTAppDelegation;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class DownloadZrcDialogFragment extends ZMDialogFragment {
    public static void show(ZMActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // The check and the later showNow use the same class-name tag, so whatever shouldShow
        // decides about that tag applies to the fragment being added.
        if (!shouldShow(manager, DownloadZrcDialogFragment.class.getName(), null)) {
            return;
        }
        DownloadZrcDialogFragment dialog = new DownloadZrcDialogFragment();
        // showNow commits the transaction immediately rather than scheduling it, so the fragment
        // is attached when show() returns.
        dialog.showNow(manager, DownloadZrcDialogFragment.class.getName());
    }

    @Override
    public void dismiss() {
        // Closing is routed through finishFragment(false) instead of the default DialogFragment
        // dismissal.
        finishFragment(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity hostActivity = this.getActivity();
        if (hostActivity == null) {
            // Without an activity there is no context to build the alert from, so a placeholder
            // dialog is returned.
            return createEmptyDialog();
        } else {
            Dialog dlg = (new CustomAlertDialog.Builder(hostActivity)).setTitleRes(R.string.zm_btn_room_controller_download_zrc_179549).setCancelable(false).setWindowFlag(false).setPositiveButtonRes(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String domain = PTAppDelegation.getInstance().getZoomDomain();
                    // When the domain is empty no URL is opened, but the dialog still closes as
                    // for any button press.
                    if (!StringUtils.isEmpty(domain)) {
                        ZmIntentUtils.openUrlDefault(hostActivity, hostActivity.getResources().getString(R.string.zm_url_install_zrc, domain));
                    }

                }
            }).setNegativeButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create();
            // Together with setCancelable(false), neither back nor an outside touch closes the
            // dialog, so only the two buttons end it.
            dlg.setCanceledOnTouchOutside(false);
            dlg.show();
            return dlg;
        }
    }
}
