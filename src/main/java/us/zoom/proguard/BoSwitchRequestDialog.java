/*
 * Shows a cancelable prompt that names a breakout room and offers Not now and Join. The room id
 * and name travel in the fragment arguments set by show. Join looks up the activity-scoped view
 * model and passes it the stored id.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import us.zoom.feature.bo.ZmBOViewModel;
import us.zoom.videomeetings.R;

/**
 * Asks the user to switch into breakout room boId; joining goes through the activity's
 * ZmBOViewModel.
 */
public class BoSwitchRequestDialog extends ZMDialogFragment {
    private static final String ARG_BO_ID = "bo_id";
    private static final String ARG_BO_NAME = "bo_name";

    /**
     * No duplicate check is made before showing. The dialog is always added under the class name
     * as its tag.
     */
    public static void show(FragmentManager fm, String boId, String boName) {
        BoSwitchRequestDialog dialog = new BoSwitchRequestDialog();
        Bundle args = new Bundle();
        args.putString(ARG_BO_ID, boId);
        args.putString(ARG_BO_NAME, boName);
        dialog.setArguments(args);
        dialog.show(fm, BoSwitchRequestDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) {
            // If there are no arguments, an empty dialog is returned instead of the prompt.
            return createEmptyDialog();
        }
        // The id is read once here and captured by the Join listener, so the click uses the value
        // stored when the dialog was created.
        String boId = args.getString(ARG_BO_ID);
        // With the activity as owner, the provider returns the view model already kept for that
        // activity, or creates one through NewInstanceFactory.
        return new CustomAlertDialog.Builder(requireActivity()).setCancelable(true)
                .setMessage(getString(R.string.zm_bo_msg_start_request_183819, args.getString(ARG_BO_NAME)))
                .setNegativeButtonRes(R.string.zm_btn_not_now_87408, null)
                .setPositiveButtonRes(R.string.zm_bo_btn_join_bo, (d, which) ->
                        new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory())
                                .get(ZmBOViewModel.class).joinBO(boId))
                .create();
    }
}
