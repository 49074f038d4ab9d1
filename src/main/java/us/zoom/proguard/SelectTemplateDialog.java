/*
 * Shows a template picker as a rounded dialog that does not close on outside taps, and forwards
 * the chosen template as a fragment result. show creates and shows the dialog only when
 * ZMDialogFragment.shouldShow accepts this class's tag. onTemplateSelected copies the dialog's
 * arguments, adds the template and a route action, posts them under
 * TABLET_SCHEDULE_FRAGMENT_ROUTE, and then dismisses.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.TemplateItem;

import us.zoom.videomeetings.R;

/**
 * A dialog that shows the template selection.
 * After {@link BaseTemplateFragment#onTemplateItemSelected(TemplateItem)},
 * the selected template is sent through the tablet schedule fragment route and the dialog is closed.
 */
public class SelectTemplateDialog extends BaseTemplateFragment {

    /**
     * Uses the class name as the tag, so show passes the same tag to both shouldShow and showNow.
     */
    public static final String getDialogTag() {
        return SelectTemplateDialog.class.getName();
    }

    public static void show(@NonNull FragmentManager fragmentManager, @NonNull Bundle arguments) {
        if (ZMDialogFragment.shouldShow(fragmentManager, getDialogTag(), null)) {
            SelectTemplateDialog dialog = new SelectTemplateDialog();
            dialog.setArguments(arguments);
            // showNow commits the transaction synchronously, so the dialog is added before show
            // returns.
            dialog.showNow(fragmentManager, getDialogTag());
        }
    }

    @Override
    protected void onTemplateSelected(@NonNull TemplateItem templateItem) {
        final Bundle arguments = getArguments();
        // If arguments are null or the fragment is not added, the selection is dropped: no result
        // is posted and no dismiss happens.
        if (arguments != null && isAdded()) {
            // Send the selected template with a close-from-dialog route action
            Bundle closeRoutePanelArgs = new Bundle(arguments);
            closeRoutePanelArgs.putParcelable("ARG_SELECT_TEMPLATE_ITEM", templateItem);
            closeRoutePanelArgs.putString("route_action", "fragment_route_close_from_dialog");

            // If this returns null, no result is posted, but the dialog is still dismissed below.
            FragmentManager fragmentManagerByType = getFragmentManagerByType(1);
            if (fragmentManagerByType != null) {
                fragmentManagerByType.setFragmentResult("TABLET_SCHEDULE_FRAGMENT_ROUTE", closeRoutePanelArgs);
            }

            // Close the dialog
            if (getShowsDialog()) {
                super.dismiss();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setCanceledOnTouchOutside(false) keeps outside taps from closing the dialog.
        Dialog dialog = DialogFactory.createRoundedDialog(requireContext(), 0.7f);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Dialog dialog = getDialog();
        // Only an AppCompat AlertDialog shown as a dialog gets bottom padding and this view as its
        // content. In any other case the view is left as inflated.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            view.setPadding(0, 0, 0, requireContext().getResources().getDimensionPixelSize(R.dimen.zm_margin_large_size));
            ((androidx.appcompat.app.AlertDialog)dialog).setView(view);
            // Each layout change recalculates the dialog size, so the dialog follows changes in
            // content size after the first layout.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }

}
