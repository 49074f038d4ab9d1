/*
 * Shows the content of ClassificationLevelFragment inside a rounded dialog window. showDialog
 * packs the caller's mode, selected id and route values into the argument bundle and shows the
 * dialog at once. onViewCreated pads the content and, when a real AlertDialog is showing, calls
 * adjustDialogSize on every layout change. A result delivered here is tagged with a close action
 * and passed to the fragment manager from getFragmentManagerByType(1), and dismiss goes through
 * finishFragment.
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

public class ClassificationLevelDialog extends ClassificationLevelFragment {


    /**
     * The route target class name and request code are stored in the argument bundle under
     * route_target_classname and route_request_code, next to the mode and selected id.
     */
    public static void showDialog(@NonNull FragmentManager fragmentManager, String fragmentRouteTargetClassName, 
                                  int classificationLevelUIMode, String selectedClassificationLevelId, int requestCode) {
        // The tag checked by shouldShow is the same tag that showNow uses below; when shouldShow
        // returns false the method returns without creating a dialog.
        if (ZMDialogFragment.shouldShow(fragmentManager, "ZMDialogFragment", null)) {
            ClassificationLevelDialog dlg = new ClassificationLevelDialog();
            Bundle args = new Bundle();
            args.putInt("classification_level_ui_mode", classificationLevelUIMode);
            // This entry point always stores an empty group id and an operate flag of true; only
            // the mode, selected id and route values come from the caller.
            args.putString("classification_level_group_id", "");
            args.putBoolean("classification_level_group_is_operate", true);
            args.putString("selected_classification_level_id", selectedClassificationLevelId);
            args.putString("route_target_classname", fragmentRouteTargetClassName);
            args.putInt("route_request_code", requestCode);
            dlg.setArguments(args);
            // showNow commits the transaction synchronously, so the fragment is added before
            // showDialog returns.
            dlg.showNow(fragmentManager, "ZMDialogFragment");
        }
    }

    @Override
    public void dismiss() {
        // Closing goes through finishFragment(true) instead of DialogFragment's own dismiss.
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws IllegalStateException when the fragment is not attached to a
        // context.
        Context context = requireContext();
        // The 0.7 factor is handed to DialogFactory for sizing the dialog window.
        return DialogFactory.createRoundedDialog(context, 0.7F);
    }


    // Forwards the result to the tablet contacts route so the dialog gets closed there.
    @Override
    public void onFragmentResult(@Nullable Bundle resultData) {
        if (resultData == null) {
            return;
        }

        @Nullable
        FragmentManager fragmentManager = this.getFragmentManagerByType(1);
        if (fragmentManager != null) {
            // The caller's bundle is changed in place: the route_action entry is added to it
            // before it is sent under the tablet_contacts_fragment_route key.
            resultData.putString("route_action", "fragment_route_close_from_dialog");
            fragmentManager.setFragmentResult("tablet_contacts_fragment_route", resultData);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The application context, not the fragment's, supplies the padding size; if it is null,
        // both the padding and the dialog sizing setup are skipped.
        Context context = ZmBaseApplication.getAppContext();
        if (context != null) {
            view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
            Dialog dialog = this.getDialog();
            // The view is put into the dialog only when the dialog is an AlertDialog and the
            // fragment is showing as a dialog.
            if (dialog instanceof AlertDialog && this.getShowsDialog()) {
                ((AlertDialog) dialog).setView(view);
                final Dialog finalDialog = dialog;
                
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(@NonNull View v, int left, int top, int right, int bottom, 
                            int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Runs on each layout change, the first layout included, and calls
                        // adjustDialogSize with the captured dialog.
                        ClassificationLevelDialog.this.adjustDialogSize(finalDialog);
                    }
                });
            }
        }
    }
}
