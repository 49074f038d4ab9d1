/*
 * Shows an alert reporting a failed login, with the status string passed to show as its message.
 * Both show overloads queue an EventAction on the activity's event task manager. When that action
 * runs, it builds a new dialog, stores the message in the arguments bundle and shows it only if
 * the receiver is a ZMActivity that is still active. onCreateDialog reads the message back, and
 * onDismiss calls the optional callback that the three-argument show attaches.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belrozo.videobox.LoginActivity;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class LoginFailedDialog extends ZMDialogFragment {

    /**
     * Only the three-argument show sets this, and it is not kept in the arguments bundle. A dialog
     * that the fragment manager recreates through the no-argument constructor therefore has no
     * callback.
     */
    private DismissCallback dismissCallback;

    /**
     * Back presses and outside taps may close the dialog; a cancel still ends in onDismiss.
     */
    public LoginFailedDialog() {
        setCancelable(true);
    }

    public static void show(@NonNull ZMActivity activity, @NonNull String loginStatus) {
        activity.getNonNullEventTaskManagerOrThrowException()
                .push(new EventAction() {
                    @Override
                    public void run(@NonNull IUIElement receiver) {
                        // The dialog is built inside the action, so it only exists once the task
                        // manager runs it. If the receiver is not an active ZMActivity, the dialog
                        // is dropped without being shown.
                        LoginFailedDialog dialog = new LoginFailedDialog();
                        Bundle args = new Bundle();
                        args.putString("message", loginStatus);
                        dialog.setArguments(args);
                        if ((receiver instanceof ZMActivity)
                                && ((ZMActivity) receiver).isActive()) {
                            dialog.show(((ZMActivity)receiver).getSupportFragmentManager(), LoginFailedDialog.class.getName());
                        }
                    }
                });
    }

    public static void show(@NonNull ZMActivity activity, @NonNull String loginStatus, DismissCallback dismissCallback) {
        activity.getNonNullEventTaskManagerOrThrowException()
                .push(new EventAction() {
                    @Override
                    public void run(@NonNull IUIElement receiver) {
                        LoginFailedDialog dialog = new LoginFailedDialog();
                        Bundle args = new Bundle();
                        args.putString("message", loginStatus);
                        dialog.setArguments(args);
                        // The callback is set on the instance because it cannot travel in the
                        // arguments bundle.
                        dialog.dismissCallback = dismissCallback;
                        if ((receiver instanceof ZMActivity)
                                && ((ZMActivity) receiver).isActive()) {
                            dialog.show(((ZMActivity)receiver).getSupportFragmentManager(), LoginFailedDialog.class.getName());
                        }
                    }
                });
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments, an empty dialog is returned, because onCreateDialog must not return
        // null.
        if (args == null) {
            return createEmptyDialog();
        }

        String msg = args.getString("message");
        return new CustomAlertDialog.Builder(getActivity())
                .setTitle(R.string.zm_alert_login_failed)
                .setMessage(msg)
                .setNegativeButtonRes(R.string.zm_btn_ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // OK always closes the dialog. Only when the policy forces
                                // Microsoft login and the host is LoginActivity does it also run
                                // the activity's back handling.
                                if (PolicyUIHelper.isForceMicrosoftLogin()) {
                                    Activity activity = getActivity();
                                    if (activity instanceof LoginActivity) {
                                        activity.onBackPressed();
                                    }
                                }
                            }
                        })
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This is null when the two-argument show was used.
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
