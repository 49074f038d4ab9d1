/*
 * Dialog telling the user their SIP user info is invalid, offering dismiss and retry. The static
 * helpers `show()`, `findExisting()` and `dismiss()` all use the class name as the fragment tag,
 * so dismiss finds whatever instance `show()` added. Retry asks the SIP call manager to refresh
 * the user info.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.sip.server.CmmSIPCallManager;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class SipInvalidUserDialog extends ZMDialogFragment {

    /**
     * A `null` activity yields `null`; otherwise the result is the fragment stored under the
     * class-name tag, or `null` if none is attached.
     */
    public static SipInvalidUserDialog findExisting(FragmentActivity activity) {
        if (activity == null) {
            return null;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        return (SipInvalidUserDialog) fm.findFragmentByTag(SipInvalidUserDialog.class.getName());
    }

    public static void dismiss(ZMActivity activity) {
        if (activity == null) {
            return;
        }

        SipInvalidUserDialog dialog = findExisting(activity);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Each call adds a new fragment under the class-name tag and returns it; only a `null`
     * activity returns `null`.
     */
    public static SipInvalidUserDialog show(ZMActivity activity) {
        if (activity == null) {
            return null;
        }
        SipInvalidUserDialog dialog = new SipInvalidUserDialog();
        dialog.show(activity.getSupportFragmentManager(), SipInvalidUserDialog.class.getName());
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The negative button has no listener, so it only closes the dialog. The positive button
        // calls `refreshSipUserInfo(0L)` and lets the dialog close.
        return new CustomAlertDialog.Builder(getActivity())
                .setTitle(R.string.zm_sip_user_info_invalid_title_82865)
                .setMessageRes(R.string.zm_sip_user_info_invalid_message_82865)
                .setNegativeButtonRes(R.string.zm_sip_user_info_invalid_dismiss_82865, null)
                .setPositiveButtonRes(R.string.zm_sip_user_info_invalid_retry_82865, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CmmSIPCallManager.getInstance().refreshSipUserInfo(0L);
                    }
                })
                .create();
    }

    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
