/*
 * Shows a cancelable dialog about hiding the caller ID, with its message and button behaviour
 * chosen by whether SipCallManager reports hiding as supported. When hiding is not supported, the
 * show button turns hide-caller-id on in the call configuration. When it is supported, both
 * buttons report to the ButtonClickListener. The listener lives only in a field, set through show
 * or setOnButtonClickListener before the dialog is shown.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.ISIPCallConfigration;
import com.belrozo.videobox.sip.server.SipCallManager;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class SipHideCallerIdDialog extends ZMDialogFragment {

    @Nullable
    private ButtonClickListener listener;

    public SipHideCallerIdDialog() {
        setCancelable(true);
    }

    /**
     * Shows nothing unless the context is a ZMActivity, because the dialog needs that activity's
     * support fragment manager. The class name is used as the fragment tag.
     */
    public static void show(@Nullable Context context, @Nullable ButtonClickListener listener) {
        FragmentManager fragmentManager = context instanceof ZMActivity ? ((ZMActivity) context).getSupportFragmentManager() : null;
        if (fragmentManager == null) {
            return;
        }

        SipHideCallerIdDialog dialog = new SipHideCallerIdDialog();
        dialog.setOnButtonClickListener(listener);

        dialog.show(fragmentManager, SipHideCallerIdDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Despite its name, mayNotWork holds the supported flag. True selects the 'may not work'
        // message and the listener callbacks, and false selects the 'not available' message and
        // the configuration change.
        boolean mayNotWork = SipCallManager.getInstance().isHideCallerIdSupported();

        String title = getResources().
                getString(R.string.zm_sip_hide_my_caller_id_may_not_work_dialog_title_155207);
        String message = getResources().
                getString(!mayNotWork ?
                        R.string.zm_sip_hide_caller_id_not_available_dialog_msg_463260 :
                        R.string.zm_sip_hide_my_caller_id_may_not_work_dialog_msg_155207);

        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(requireActivity());

        Dialog dialog = builder.setVerticalOptionStyle(true).
                setTitle((CharSequence) title).
                setMessage(message).
                setPositiveButton(R.string.zm_sip_hide_my_caller_id_may_not_work_dialog_show_btn_155207, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // In the unsupported case the listener is not called. The setting is
                        // changed only if a call configuration exists.
                        if (!mayNotWork) {
                            // means not available, set enable state
                            ISIPCallConfigration servicePbxConfig = CmmSIPCallManager.getInstance().getCallConfiguration();
                            if (servicePbxConfig != null) {
                                servicePbxConfig.setHideCallerIdEnabled(true);
                            }
                        } else {
                            if (listener != null) {
                                listener.onShowButtonClick();
                            }
                        }
                    }
                }).
                setNegativeButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The OK button reaches the listener only in the supported case.
                        if (mayNotWork) {
                            if (listener != null) {
                                listener.onOkButtonClick();
                            }
                        }
                    }
                }).
                create();

        // Together with setCancelable(true) in the constructor, a tap outside or the back key
        // cancels the dialog without running either button callback.
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    public void setOnButtonClickListener(@Nullable ButtonClickListener listener) {
        this.listener = listener;
    }


    public interface ButtonClickListener {
        void onOkButtonClick();

        void onShowButtonClick();
    }
}
