/*
 * Dialog fragment whose arguments carry a session ID and that shows the view from
 * MentionGroupListFragment inside the dialog built by DialogFactory. showDialog creates the
 * fragment and shows it at once, but only when shouldShow allows. onCreateDialog supplies the
 * dialog. onViewCreated pads the view and, when the fragment is shown as a dialog and the dialog
 * is an appcompat AlertDialog, installs the view as its content.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class SessionDialogFragment extends MentionGroupListFragment {

    /**
     * The class's simple name serves both for the shouldShow check and as the fragment tag.
     */
    private static final String TAG = SessionDialogFragment.class.getSimpleName();

    public static void showDialog(FragmentManager fragmentManager, String sessionId) {
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            SessionDialogFragment fragment = new SessionDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("sessionId", sessionId);
            fragment.setArguments(bundle);
            fragment.showNow(fragmentManager, TAG);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        // The dialog is created from the fragment's own context; the 0.7f factor is passed through
        // to DialogFactory unchanged.
        return DialogFactory.createRoundedDialog(context, 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The application context supplies the padding resource. If that context is null, the
        // method returns right after the superclass setup, leaving the view unpadded and outside
        // the dialog.
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return;
        }
        view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        // The view is installed only when the fragment shows as a dialog and the dialog is an
        // appcompat AlertDialog.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
        }

    }
}
