/*
 * Shows a non-cancelable DLP enablement notice for chat, meetings or both, and makes the user
 * either accept it or sign out. The fragment registers as a PTUI listener when it is constructed
 * and unregisters in onDismiss. onDismiss also finishes the hosting activity, so any dismissal
 * closes the screen as well as the dialog. The OK handler records through the common app which
 * enablements were acknowledged before dismissing, while the decline handler starts logout
 * instead.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.LogoutHandler;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class DlpEnableDialogFragment extends ZMDialogFragment implements PTUI.IPTUIListener {

    /**
     * Registration happens in the constructor, so each instance stays registered until onDismiss
     * removes it. setCancelable(false) stops back presses from dismissing the dialog.
     */
    public DlpEnableDialogFragment() {
        setCancelable(false);
        PTUI.getInstance().addPTUIListener(this);
    }

    /**
     * Does nothing unless the context is a ZMActivity, because only that type supplies the
     * fragment manager used here.
     */
    public static void show8(@Nullable Context context) {
        FragmentManager fragmentManager = null;
        if (context instanceof ZMActivity) {
            fragmentManager = ((ZMActivity) context).getSupportFragmentManager();
        }

        if (fragmentManager == null) {
            return;
        }

        DlpEnableDialogFragment newfragment = new DlpEnableDialogFragment();
        newfragment.show(fragmentManager, DlpEnableDialogFragment.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no attached activity there is nothing to build the alert on, so a placeholder from
        // createEmptyDialog is returned.
        if (getActivity() == null) {
            return createEmptyDialog();
        }

        boolean isDlpAppChatEnabled = ZmPTApp.getInstance().getCommonApp().isDlpAppChatEnabled();
        boolean isDlpAppMeetEnabled = ZmPTApp.getInstance().getCommonApp().isDlpAppMeetEnabled();
        boolean isDlpEnableOn = isDlpAppChatEnabled && isDlpAppMeetEnabled;

        // If both flags are true the combined text is used, and if only one is true its own text
        // is used. With neither flag set the message stays empty.
        String message = "";
        if (isDlpEnableOn) {
            message = getString(R.string.zm_mm_lbl_dlp_enable_dialog_both_message_435687);
        } else if (isDlpAppChatEnabled) {
            message = getString(R.string.zm_mm_lbl_dlp_enable_dialog_chat_message_357063);
        } else if (isDlpAppMeetEnabled) {
            message = getString(R.string.zm_mm_lbl_dlp_enable_dialog_meeting_message_435687);
        }

        // The click handler uses these values read when the dialog was built, so only the features
        // named in the message are marked as notified.
        final boolean isDlpEnable1 = isDlpAppChatEnabled;
        final boolean isDlpEnable2 = isDlpAppMeetEnabled;
        return new CustomAlertDialog.Builder(getActivity())
                .setTitle(R.string.zm_mm_lbl_dlp_enable_dialog_title_357063)
                .setMessage(message)
                .setPositiveButtonRes(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isDlpEnable1) {
                            ZmPTApp.getInstance().getCommonApp().setDlpAppChatNewEnableNotified();
                        }

                        if (isDlpEnable2) {
                            ZmPTApp.getInstance().getCommonApp().setDlpAppMeetNewEnableNotified();
                        }

                        dismiss();
                    }
                })
                .setNegativeButton(R.string.zm_mm_lbl_dlp_enable_dialog_decline_216991, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike OK, declining does not call dismiss here.
                        signOut();
                    }
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create();
    }

    private void signOut() {

        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        // Only a ZMActivity can be passed to LogoutHandler. Any other activity type is reported to
        // ErrorReporter as a ClassCastException and no logout starts.
        if (activity instanceof ZMActivity) {
            ZMActivity zmActivity = (ZMActivity) activity;
            LoginSession loginSession = LoginSession.getInstance();
            (loginSession == null ? new LoginSession() : loginSession).set("", "");
            LogoutHandler.getInstance().startLogout(zmActivity, null);
        } else {
            ErrorReporter.reportRuntimeException(new ClassCastException("ZMDialogFragment-> signOut: " + activity));
        }
    }

    @Override
    public void onPTAppEvent(int eventId, long lParam) {
        // Only an event whose id equals 1 closes the dialog. Other ids are ignored.
        if (eventId == 1) {
            dismiss();
        }
    }

    @Override
    public void onPTAppCustomEvent(int type, long lParam) {

    }

    @Override
    public void onDataNetworkStatusChanged(boolean dataNetworkAvailable) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Removing the listener here pairs with the registration in the constructor.
        super.onDismiss(dialog);
        PTUI.getInstance().removePTUIListener(this);
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
