/*
 * Shows a cancelable prompt naming the current host with Cancel and Claim. Claim asks ConfActivity
 * to start the host-key claim flow, and show stops if a fragment already holds the tag.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivity;

import us.zoom.videomeetings.R;

/**
 * Offers to claim the host role of a meeting whose host is not in it: claiming asks for the host
 * key.
 */
public class ClaimHostRoleDialog extends ZMDialogFragment {
    private static final String ARG_HOST_NAME = "hostName";

    public static void show(FragmentManager fragmentManager, String hostName, String tag) {
        // Any fragment under this tag blocks the show, so repeated calls do not stack prompts.
        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        ClaimHostRoleDialog dialog = new ClaimHostRoleDialog();
        Bundle args = new Bundle();
        args.putString(ARG_HOST_NAME, hostName);
        dialog.setArguments(args);
        dialog.show(fragmentManager, tag);
    }

    public ClaimHostRoleDialog() {
        // Set in the constructor as well as on the builder, so both the fragment and the dialog
        // allow back to close it.
        setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        Bundle args = getArguments();
        // A detached fragment or missing arguments gives an empty dialog instead of the prompt.
        if (activity == null || args == null) {
            return createEmptyDialog();
        }
        return new CustomAlertDialog.Builder(activity)
                .setTitle(R.string.zm_btn_claim_as_host)
                .setMessage(getString(R.string.zm_alert_reclaim_host_294520, StringUtils.safeString(args.getString(ARG_HOST_NAME))))
                .setCancelable(true)
                .setNegativeButton(R.string.zm_btn_cancel, null)
                .setPositiveButton(R.string.zm_btn_claim, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // In any other activity, Claim only closes the dialog.
                        if (getActivity() instanceof ConfActivity) {
                            ((ConfActivity) getActivity()).enterHostKeyToClaimHost();
                        }
                    }
                }).create();
    }
}
