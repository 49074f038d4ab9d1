/*
 * Shows the polling list as a rounded dialog with a tablet layout that does not close on an
 * outside touch. The static show and dismissIfShowing methods find the single instance through a
 * tag built from this class's name. When the dialog is an AppCompat AlertDialog, the fragment's
 * view becomes its content.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class PollingListDialog extends BasePollingListFragment {
    private static final String TAG10 = PollingListDialog.class.getName();

    public static void show(@Nullable FragmentManager fragmentManager) {
        // showNow commits the transaction synchronously, so a later findFragmentByTag in
        // dismissIfShowing can already find the new instance.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG10, null)) {
            new PollingListDialog().showNow(fragmentManager, TAG10);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zm_polling_lists_tablet;
    }

    @Override
    protected void refreshPollingData() {

    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = DialogFactory.createRoundedDialog(requireContext(), 0.7F);
        // Touches outside the dialog do not cancel it, and the key listener is installed on the
        // dialog that is returned.
        dialog.setCanceledOnTouchOutside(false);
        setDialogKeyListener(dialog);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Dialog dialog = getDialog();
        // The view is set as dialog content only for an AppCompat AlertDialog shown as a dialog,
        // not when the fragment is embedded.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
        }
    }

    public static void dismissIfShowing(@Nullable FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        Fragment dialog = fragmentManager.findFragmentByTag(TAG10);
        // The instanceof test also rejects a null result and any other fragment stored under the
        // same tag.
        if (!(dialog instanceof PollingListDialog)) {
            return;
        }
        final ZMDialogFragment frg = (PollingListDialog) dialog;
        // dismiss it directly
        if (frg != null) {
            frg.dismiss();
        }
    }


}
