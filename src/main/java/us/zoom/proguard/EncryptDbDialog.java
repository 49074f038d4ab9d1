/*
 * Asks the user to encrypt the local message database. Confirming sets the messenger's
 * database-migration flag, logs out, opens the welcome screen and finishes every in-process
 * activity from the top of the stack down, while the negative button has no listener and only
 * closes the dialog. newInstance supplies the empty argument bundle that onCreateDialog needs to
 * build the real dialog.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.WelcomeActivity;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class EncryptDbDialog extends ZMDialogFragment {
    public static EncryptDbDialog newInstance() {
        EncryptDbDialog encryptDbDialog = new EncryptDbDialog();
        encryptDbDialog.setCancelable(true);
        Bundle bundle = new Bundle();
        encryptDbDialog.setArguments(bundle);
        return encryptDbDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments an empty dialog is returned, as happens when the fragment was not
        // created through newInstance.
        if (getArguments() == null) {
            return createEmptyDialog();
        }
        // This overrides the cancelable flag set in newInstance, so back presses and outside taps
        // do not dismiss the dialog; only its buttons do.
        setCancelable(false);
        return new CustomAlertDialog.Builder(requireActivity()).setMessageRes(R.string.zm_msg_encrypt_db_content_152173).setTitleRes(R.string.zm_msg_encrypt_db_title_152173).setPositiveButtonRes(R.string.zm_msg_encrypt_now_152173, new DialogInterface.OnClickListener() {
            @Override
                public void onClick(DialogInterface dialog, int which) {
                    ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                    // Without a messenger nothing happens: no migration flag is set and there is
                    // no logout.
                    if (zoomMessenger == null) {
                        return;
                    }
                    // The migration flag is set first, before logout and the welcome screen.
                    zoomMessenger.setNeedMigrateDB(true);
                    ZmPTApp.getInstance().getLoginApp().logout(1, false);
                    WelcomeActivity.show(VideoBoxApplication.getGlobalContext(), true, true);
                    int lifeCount = ZMActivity.getInProcessActivityCountInStack();
                    if (lifeCount > 0) {
                        // Walks from the top of the stack down and skips null entries.
                        for (int i = lifeCount - 1; i >= 0; i--) {
                            Activity act = ZMActivity.getInProcessActivityInStackAt(i);
                            if (act != null) {
                                act.finish();
                            }
                        }
                    }
                }
            }).setNegativeButtonRes(R.string.zm_msg_encrypt_remind_later_152173, (DialogInterface.OnClickListener) null).create();
    }
}
