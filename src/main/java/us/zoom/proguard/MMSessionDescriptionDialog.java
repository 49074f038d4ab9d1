/*
 * Shows the session description screen as a rounded dialog on a FragmentManager, passing the group
 * id and a request code through fragment arguments. When it is shown as an AlertDialog, the
 * created view is set into that dialog, and the dialog is resized on every layout change of the
 * view.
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

public class MMSessionDescriptionDialog extends MMSessionDescriptionFragment {
    public static void show(@NonNull FragmentManager fragmentManager, @Nullable String groupJid, int requestCode) {
        if (ZMDialogFragment.shouldShow(fragmentManager, "MMSessionDescriptionFragment", null)) {
            MMSessionDescriptionDialog mMSessionDescriptionDialog = new MMSessionDescriptionDialog();
            Bundle bundle = new Bundle();
            bundle.putString("groupJid", groupJid);
            bundle.putInt("route_request_code", requestCode);
            mMSessionDescriptionDialog.setArguments(bundle);
            // showNow commits the fragment synchronously, so it is in the manager by the time show
            // returns.
            mMSessionDescriptionDialog.showNow(fragmentManager, "MMSessionDescriptionFragment");
        }
    }

    @Override
    public void dismiss() {
        // Dismissal goes through finishFragment(true) instead of the dialog's own dismiss path.
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        Context context = ZmBaseApplication.getAppContext();
        // Without an application context the method returns before the padding, setView and layout
        // listener steps, so the dialog is never resized.
        if (context == null) {
            return;
        }
        view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        final Dialog dialog = getDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    MMSessionDescriptionDialog.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
