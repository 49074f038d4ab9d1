/*
 * Shows a cancelable alert reporting a failed meeting upgrade with a numeric error code. show
 * stores the code as an argument and tags the fragment with the class name, which is the same tag
 * dismissIfShowing searches for. onCreateDialog then formats the code into the message.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

/**
 * 显示一个错误dialog
 */
public class ErrorDialogFragment extends ZMDialogFragment {
    private static final String ARG_ERROR_CODE = "arg_error_code";

    /**
     * 如果错误dialog正在显示则关闭
     *
     * @param fm 目标FragmentManager
     */
    public static void dismissIfShowing(FragmentManager fm) {
        if (fm == null) {
            return;
        }
        // A fragment under that tag is dismissed only if it is a ZMDialogFragment. A missing
        // fragment, or one of another type, is left alone.
        Fragment fragment = fm.findFragmentByTag(ErrorDialogFragment.class.getName());
        if (fragment instanceof ZMDialogFragment) {
            ((ZMDialogFragment)fragment).dismiss();
        }
    }

    public static void show(FragmentManager fm, int code) {
        ErrorDialogFragment dialog = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ERROR_CODE, code);
        dialog.setArguments(args);
        dialog.show(fm, ErrorDialogFragment.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            // With no arguments an empty dialog is shown instead of the error message.
            return createEmptyDialog();
        }
        // A missing code reads as 0 and is still shown in the message.
        int errorCode = arguments.getInt(ARG_ERROR_CODE, 0);
        String msg = getString(R.string.zm_msg_upgrade_free_meeting_failed_15609, errorCode);
        return new CustomAlertDialog.Builder(getActivity())
                .setCancelable(true)
                .setTitle(R.string.zm_msg_upgrade_free_meeting_failed_title_15609)
                .setMessage(msg)
                .setCancelable(true)
                .setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
    }

}
