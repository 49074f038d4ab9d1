/*
 * Hosts the group-information screen as a rounded dialog. show adds it under a fixed tag with the
 * group jid and a request code in its arguments. dismiss is routed to finishFragment(true) instead
 * of the default dismissal. Once the view is created, it is given bottom padding, set as the
 * AlertDialog's content and re-sized after each layout change.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class SetGroupInformationDialog extends ZmBaseFinishableDialogFragment {
    public static void show(@NonNull FragmentManager fm, @NonNull String sessionId, int requestCode) {
        // Fixed tag used both for the shouldShow check and when adding the fragment, so a repeated
        // call can be filtered by that tag.
        String tag = "MMSetGroupInformationFragment";
        if (ZMDialogFragment.shouldShow(fm, tag, null)) {
            SetGroupInformationDialog dialog = new SetGroupInformationDialog();
            Bundle bundle = new Bundle();
            bundle.putString("groupJid", sessionId);
            // The request code travels in the arguments under "route_request_code", for use when
            // the screen reports back.
            bundle.putInt("route_request_code", requestCode);
            dialog.setArguments(bundle);
            dialog.showNow(fm, tag);
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss call, including ones made from inside the fragment, goes through
        // finishFragment(true).
        finishFragment(true);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return AlertDialogHelper.createDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the application context rather than the fragment's. When it is null, none of the
        // steps below run: no padding, no embedding and no resize listener.
        final Context context = ZmBaseApplication.getAppContext();
        if (context != null) {
            view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
            final Dialog dialog = getDialog();
            // The view is embedded only when the dialog is an AlertDialog and the fragment is
            // shown as a dialog, but the padding above is applied in either case.
            if (dialog instanceof AlertDialog && getShowsDialog()) {
                ((AlertDialog) dialog).setView(view);
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Called on every layout pass so the dialog size follows the content.
                        SetGroupInformationDialog.this.adjustDialogSize(dialog);
                    }
                });
            }
        }
    }
}
