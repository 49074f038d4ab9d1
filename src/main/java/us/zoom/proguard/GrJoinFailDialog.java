/*
 * Shows an alert reporting that going to backstage failed, with the numeric error code formatted
 * into its message. show stores the code in the arguments and commits the fragment under TAG, but
 * only when shouldShow allows it. dismissJoinFailDialog finds the fragment by that same TAG and
 * dismisses it. onCreateDialog reads the code back.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class GrJoinFailDialog extends ZMDialogFragment {
    public static final String KEY_ERROR_CODE = "ARG_ERROR_CODE";
    private static final String TAG = "GRJoinFailDialog";

    public static void dismissJoinFailDialog(FragmentManager fragmentManager) {
        // Returns without doing anything when no fragment is registered under TAG.
        GrJoinFailDialog grJoinFailDialog = (GrJoinFailDialog) fragmentManager.findFragmentByTag(TAG);
        if (grJoinFailDialog != null) {
            grJoinFailDialog.dismiss();
        }
    }

    public static void show(FragmentManager fragmentManager, int errorCode) {
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            GrJoinFailDialog grJoinFailDialog = new GrJoinFailDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("ARG_ERROR_CODE", errorCode);
            grJoinFailDialog.setArguments(bundle);
            // showNow commits synchronously, so dismissJoinFailDialog can find the fragment by TAG
            // as soon as show returns.
            grJoinFailDialog.showNow(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return createEmptyDialog();
        }
        Bundle arguments = getArguments();
        if (arguments == null) {
            return createEmptyDialog();
        }
        // Bundle.getInt gives 0 when the key is absent. The arguments written by show always
        // contain the key, so 0 appears only if it was passed as errorCode.
        int errorCode = arguments.getInt("ARG_ERROR_CODE");
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity);
        builder.setTitle(R.string.zm_gr_go_to_backstage_fail_title_267913);
        // The code is boxed so that it can fill the string's format argument. Example: errorCode 5
        // is substituted as 5 into the error-code message.
        builder.setMessageText(getString(R.string.zm_gr_go_to_backstage_fail_error_code_267913, Integer.valueOf(errorCode)));
        builder.setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                GrJoinFailDialog.this.dismiss();
            }
        });
        return builder.create();
    }
}
