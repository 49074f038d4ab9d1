package com.belrozo.videobox.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

/** The signed-in user's main screen. */
public class IMView extends LinearLayout {
    public IMView(Context context) {
        super(context);
    }

    public IMView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tells the user that starting a meeting failed, with the engine's error code. */
    public static class StartMeetingFailedDialog extends DialogFragment {
        private static final String ARG_ERROR_CODE = "errorCode";

        public static void show(FragmentManager fm, String tag, int errorCode) {
            Bundle args = new Bundle();
            args.putInt(ARG_ERROR_CODE, errorCode);
            StartMeetingFailedDialog dialog = new StartMeetingFailedDialog();
            dialog.setArguments(args);
            dialog.show(fm, tag);
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int errorCode = requireArguments().getInt(ARG_ERROR_CODE);
            return new AlertDialog.Builder(requireContext()).setTitle(R.string.zm_btn_start_meeting)
                    .setMessage(getString(R.string.zm_alert_unknown_error) + " (" + errorCode + ")")
                    .setPositiveButton(R.string.zm_btn_ok, null).create();
        }
    }
}
