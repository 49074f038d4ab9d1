/*
 * Dialog fragment telling the user no browser can open a link. showDialog stores the type in the
 * arguments and shows the fragment at once. onCreateDialog reads the type back to choose the
 * message and buttons, and in type 2 a positive tap opens a market search for browsers.
 */
package us.zoom.thirdparty.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.proguard.ActivityStarter;
import us.zoom.proguard.ZMDialogFragment;
import us.zoom.proguard.CustomAlertDialog;
import us.zoom.videomeetings.R;

/**
 * Tells that no browser can open a link. Type 2 (an app market is there) offers to look for a
 * browser in the market; type 1 only informs.
 */
public class NoBrowserDialog extends ZMDialogFragment {
    private static final String ARG_TYPE = "type";

    public static void showDialog(FragmentManager fragmentManager, String tag, int type) {
        // Nothing is shown when shouldShow returns false for this tag.
        if (!ZMDialogFragment.shouldShow(fragmentManager, tag, null)) {
            return;
        }
        NoBrowserDialog dialog = new NoBrowserDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        dialog.setArguments(args);
        // showNow commits at once, so the fragment is added before this method returns.
        dialog.showNow(fragmentManager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            // Without a host activity there is nothing to build the alert on, so an empty dialog
            // stands in.
            return createEmptyDialog();
        }
        Bundle args = getArguments();
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity);
        // Missing arguments, or any type other than 2, fall back to the inform-only message with a
        // single OK.
        if (args != null && args.getInt(ARG_TYPE) == 2) {
            builder.setMessageRes(R.string.zm_msg_no_browser_get_one)
                    .setPositiveButtonRes(R.string.zm_btn_open_market, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Uses the activity captured when the dialog was built, not one
                            // fetched at click time.
                            ActivityStarter.startActivityIfPossible(activity,
                                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=browser")));
                        }
                    })
                    .setNegativeButtonRes(R.string.zm_btn_cancel, null);
        } else {
            builder.setMessageRes(R.string.zm_msg_no_browser).setPositiveButtonRes(R.string.zm_btn_ok, null);
        }
        return builder.create();
    }
}
