/*
 * Shows an alert for a lobby command result and passes the command and return code through
 * fragment arguments, which the framework restores when it recreates the fragment. show packs both
 * values into a Bundle and shows the dialog at once. onCreateDialog reads them back and picks the
 * title, message and buttons from the command value.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class SubscriptionCancelDialog extends ZMDialogFragment {
    private static final String KEY_CMD = "CMD";
    private static final String KEY_CODE = "CODE";

    /**
     * Does nothing when no FragmentManager is given; showNow commits synchronously and uses the
     * class name as the tag.
     */
    public static void show(int paramCmd, long retCode, FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }

        SubscriptionCancelDialog dialog = new SubscriptionCancelDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CMD, paramCmd);
        bundle.putLong(KEY_CODE, retCode);
        dialog.setArguments(bundle);
        dialog.showNow(fragmentManager, SubscriptionCancelDialog.class.getName());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title;

        final Context context = getActivity();
        Bundle bundle = getArguments();
        // Without a host activity or arguments there is nothing to build, so an empty dialog is
        // returned instead.
        if (context == null || bundle == null) {
            return createEmptyDialog();
        }

        int command = bundle.getInt(KEY_CMD);
        long retCode = bundle.getLong(KEY_CODE);

        String webinarLabel = MeetingUtils.getZoomEventsLivestreamLabelText();

        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(context);

        // Any command other than the three handled below keeps this empty title and gets no
        // buttons or message.
        title = "";

        switch (command) {
            case 60: {
                title = context.getString(R.string.zm_lobby_result_connect_time_out_377018, webinarLabel);

                // The retry button calls switchLobby(1); the cancel button is given no listener.
                builder.setPositiveButtonRes(R.string.zm_lobby_result_try_again_335919, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MeetingUtils.switchLobby(1);
                    }
                });
                builder.setNegativeButton(context.getString(R.string.zm_lobby_result_cancel_335919), null);

                break;
            }
            case 62:
            case 63: {
                // Return code 3500 gets its own permission title and no message. Any other code
                // gets a generic title with the code itself in the message. Both paths end with a
                // single OK button that has no listener.
                if (retCode == 3500) {
                    title = context.getString(R.string.zm_lobby_result_no_permission_start_377018, webinarLabel);
                } else {
                    title = context.getString(R.string.zm_lobby_result_unknown_335919);

                    builder.setMessage(context.getString(R.string.zm_lobby_result_error_335919, retCode));
                }

                builder.setPositiveButtonRes(R.string.zm_lobby_result_ok_335919, null);

                break;
            }
        }

        builder.setTitleText(title);
        builder.setWindowFlag(true);

        return builder.create();
    }
}
