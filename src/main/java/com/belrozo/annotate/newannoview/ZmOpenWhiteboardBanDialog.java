/*
 * Non-cancelable alert dialog fragment, shown and found under a tag equal to its class name.
 * showDialog creates it only when shouldShow allows that tag, and shows it at once with showNow.
 * The static dismissDialog finds it by the same tag. Its dialog has a title, a message and an OK
 * button, and can be left only through that button. It closes itself when the annotation manager
 * no longer exists.
 */
package com.belrozo.annotate.newannoview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.annotate.ZmAnnotationMgr;

import us.zoom.proguard.ZMDialogFragment;
import us.zoom.proguard.CustomAlertDialog;
import us.zoom.videomeetings.R;

public class ZmOpenWhiteboardBanDialog extends ZMDialogFragment {
    /**
     * Shared by showDialog and dismissDialog to locate the fragment.
     */
    private static final String TAG_NAME = ZmOpenWhiteboardBanDialog.class.getName();


    public static void dismissDialog(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG_NAME);
        // Nothing happens when no fragment has the tag or it is of another type.
        if (fragment instanceof ZmOpenWhiteboardBanDialog) {
            ((ZmOpenWhiteboardBanDialog) fragment).dismiss();
        }
    }

    public static void showDialog(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (shouldShow(fm, TAG_NAME, null)) {
            ZmOpenWhiteboardBanDialog dialog = new ZmOpenWhiteboardBanDialog();
            // An empty bundle is still set so onCreateDialog's null-arguments check passes;
            // without it an empty dialog would be built.
            dialog.setArguments(new Bundle());
            // showNow runs the transaction at once, so a following findFragmentByTag already finds
            // this dialog.
            dialog.showNow(fm, TAG_NAME);
        }
    }

    @Override
    public void dismiss() {
        // Routed through finishFragment rather than the default dismiss.
        finishFragment(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        Bundle arguments = getArguments();
        if (activity == null || arguments == null) {
            // Fallback when detached from an activity or when no arguments were set.
            return createEmptyDialog();
        }

        Dialog dialog = new CustomAlertDialog.Builder(activity)
                .setTitle(R.string.zm_dashboard_connection_error_title_296308)
                .setMessage(activity.getString(R.string.zm_dashboard_connection_error_content_single_296308))
                .setCancelable(false)
                .setPositiveButtonRes(R.string.zm_btn_ok, null)
                .create();
        // Together with setCancelable(false), the user can only leave through the button.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Close the dialog once the annotation manager is gone.
        if (ZmAnnotationMgr.getInstance() == null) {
            dismiss();
        }
    }

}
