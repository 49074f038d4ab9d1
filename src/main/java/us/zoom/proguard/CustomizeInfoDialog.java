/*
 * Shows an alert built from a CustomizeInfo that the user cannot cancel. show() puts the info into
 * the fragment arguments and onCreateDialog reads it back, so the title and text survive when the
 * fragment is recreated. The negative button leaves the conference through the default conference
 * instance. The positive button has no listener, so it only closes the dialog.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CustomizeInfo;

import us.zoom.videomeetings.R;

/**
 * Shows the notice that the join brings (its title and text, e.g. for a company link that can't
 * be verified): Continue goes on joining, Leave meeting leaves.
 */
public class CustomizeInfoDialog extends ZMDialogFragment {
    private static final String ARG_INFO = "customizeInfo";

    public static void show(@Nullable FragmentManager fm, @Nullable CustomizeInfo info) {
        // Nothing is shown when the manager or the info is null, or when
        // ZMDialogFragment.shouldShow refuses this tag.
        if (fm == null || info == null || !ZMDialogFragment.shouldShow(fm, CustomizeInfoDialog.class.getName(), null)) {
            return;
        }
        CustomizeInfoDialog dlg = new CustomizeInfoDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_INFO, info);
        dlg.setArguments(args);
        // Back presses and outside taps do not dismiss the dialog, so the user must choose one of
        // the two buttons.
        dlg.setCancelable(false);
        dlg.show(fm, CustomizeInfoDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // info is null if the arguments lack the key. The title and message then fall back to
        // empty strings.
        CustomizeInfo info = (CustomizeInfo) requireArguments().getSerializable(ARG_INFO);
        return new CustomAlertDialog.Builder(requireActivity())
                .setTitle(info == null ? "" : info.title)
                .setMessage(info == null ? "" : info.description)
                .setNegativeButton(R.string.zm_bo_btn_leave_meeting,
                        (dialog, which) -> ConfInstMgr.getInstance().getDefaultConfInst().leaveConference())
                .setPositiveButton(R.string.zm_btn_continue, null)
                .create();
    }
}
