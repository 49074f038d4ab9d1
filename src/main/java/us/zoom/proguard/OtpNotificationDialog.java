/*
 * Shows a dialog with the time, browser, OS and location of a sign-in attempt and sends the user's
 * choice back to the login app. show builds the arguments and displays the dialog only when
 * shouldShow allows it for TAG. onCreateDialog reads the arguments back and wires both buttons to
 * otpNotificationConfirm with the same code and from values, passing true for the positive button
 * and false for the negative.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.videomeetings.R;

public class OtpNotificationDialog extends ZMDialogFragment {
    private static final String TAG = "ZmOTPNotificationDialog";
    private static final String ARG_TIME = "time";
    private static final String ARG_BROWSER = "browser";
    private static final String ARG_OS = "os";
    private static final String ARG_LOCATION = "location";
    private static final String ARG_CODE = "code";
    private static final String ARG_FROM = "from";

    public OtpNotificationDialog() {
    }

    /**
     * Only the formatted time string is stored in the arguments, so the text shown is the one
     * computed here, even after the dialog is recreated.
     */
    public static void show(FragmentManager fragmentManager, long time, String browser, String os, String location, String code, String from) {
        if (shouldShow(fragmentManager, TAG, null)) {
            OtpNotificationDialog otpNotificationDialog = new OtpNotificationDialog();
            Bundle bundle = new Bundle();
            bundle.putString("time", TimeFormatUtils.formatDateAndTimeWithToday(VideoBoxApplication.getNonNullInstance(), time));
            bundle.putString("browser", browser);
            bundle.putString("os", os);
            bundle.putString("location", location);
            bundle.putString("code", code);
            bundle.putString("from", from);
            otpNotificationDialog.setArguments(bundle);
            otpNotificationDialog.show(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle arguments = getArguments();
        // When the arguments or the activity are missing, an empty dialog is returned instead of
        // the form.
        if (arguments == null) {
            return createEmptyDialog();
        }
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return createEmptyDialog();
        }
        // Each label falls back to an empty string when its argument is missing.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.zm_otp_noti_dlg, null);
        ((TextView) inflate.findViewById(R.id.txtTime)).setText(getString(R.string.zm_allow_device_dlg_label_time_382015, arguments.getString("time", "")));
        ((TextView) inflate.findViewById(R.id.txtBrowser)).setText(getString(R.string.zm_allow_device_dlg_label_browser_382015, arguments.getString(ARG_BROWSER, "")));
        ((TextView) inflate.findViewById(R.id.txtOS)).setText(getString(R.string.zm_allow_device_dlg_label_os_382015, arguments.getString(ARG_OS, "")));
        ((TextView) inflate.findViewById(R.id.txtLoc)).setText(getString(R.string.zm_allow_device_dlg_label_location_382015, arguments.getString(ARG_LOCATION, "")));
        // Captured as final locals so that the button listeners send the values read when the
        // dialog was created.
        final String code = arguments.getString("code", "");
        final String from = arguments.getString("from", "");
        // The dialog is cancelable; cancelling it invokes neither button listener, so no
        // confirmation is sent in that case.
        return new CustomAlertDialog.Builder(activity).setCancelable(true).setTitle(R.string.zm_allow_device_dlg_title_382015).setViewWithoutGap(inflate).setNegativeButtonRes(R.string.zm_sip_minimize_permission_deny_85332, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ZmPTApp.getInstance().getLoginApp().otpNotificationConfirm(false, "", code, from);
            }
        }).setPositiveButtonRes(R.string.zm_allow_host_unmute_btn_169817, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ZmPTApp.getInstance().getLoginApp().otpNotificationConfirm(true, "", code, from);
            }
        }).create();
    }
}
