/*
 * Shows a non-cancelable dialog asking whether to share the local user's pronouns, with text built
 * from MeetingUtils.getMyPronouns. showDialog is the entry point: it does nothing unless the
 * share-focus feature check passes and ZMDialogFragment.shouldShow allows TAG, then shows the
 * fragment synchronously with showNow. Each button sends one user command, tagged with the local
 * node id, to the conference instance from getConfInst(1).
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class ConfirmSharePronounsDialog extends ZMDialogFragment {

    private static final String TAG = "ConfirmSharePronounsDialog";

    public ConfirmSharePronounsDialog() {
        setCancelable(false);
    }

    public static void showDialog(FragmentManager fm) {
        if (!MeetingUtils.isShareFocusFeatureEnabled()) {
            return;
        }
        if (!ZMDialogFragment.shouldShow(fm, TAG, null)) {
            return;
        }
        new ConfirmSharePronounsDialog().showNow(fm, TAG);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Without an attached activity there is no context for the builder, so a placeholder from
        // createEmptyDialog is returned instead.
        if (activity == null) {
            return createEmptyDialog();
        }

        return new CustomAlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage(getString(R.string.zm_alert_share_pronouns_confirm_start_msg_273492,
                        MeetingUtils.getMyPronouns()))
                .setPositiveButtonRes(R.string.zm_btn_share_285974,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The share and don't-share buttons differ only in the command
                                // code passed, 91 here and 92 below, each with the node id from
                                // getMyNodeId(1).
                                ConfInstMgr.getInstance().getConfInst(1)
                                        .handleUserCmd(91, MeetingUtils.getMyNodeId(1));
                            }
                        })
                .setNegativeButtonRes(R.string.zm_btn_dont_share_273492,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ConfInstMgr.getInstance().getConfInst(1)
                                        .handleUserCmd(92, MeetingUtils.getMyNodeId(1));
                            }
                        }
                ).create();
    }
}
