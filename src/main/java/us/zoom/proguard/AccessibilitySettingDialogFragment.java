package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

/**
 * AccessibilitySettingDialogFragment
 * <p>
 * This class represents a dialog fragment that displays the accessibility settings.
 * It extends ZMDialogFragment and is shown as a dialog with a bottom padding
 * and a size that follows the layout of its view.
 */
public class AccessibilitySettingDialogFragment extends ZMDialogFragment {
    /**
     * The tag used to identify this fragment in the FragmentManager.
     */
    public static final String TAG = "SettingAccessibilityDialogFragment";

    /**
     * Displays the AccessibilitySettingDialogFragment on the screen.
     * <p>
     * This method creates and shows the accessibility settings dialog. It ensures that the dialog
     * is only shown if it should be displayed based on the current state of the FragmentManager.
     *
     * @param fragmentManager the FragmentManager responsible for managing the dialog's lifecycle.
     */
    public static void show(FragmentManager fragmentManager) {
        // The dialog is created only when ZMDialogFragment.shouldShow allows it for this tag,
        // so repeated calls with the same manager do not stack copies under TAG.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            AccessibilitySettingDialogFragment fragment = new AccessibilitySettingDialogFragment();
            Bundle args = new Bundle();
            // The SHOW_AS_DIALOG flag is passed through the arguments so the base class can read
            // it back after the fragment is recreated.
            args.putBoolean("SHOW_AS_DIALOG", true);
            fragment.setArguments(args);
            // showNow runs the transaction at once, so the fragment is attached and findable by
            // TAG when this method returns.
            fragment.showNow(fragmentManager, TAG);
        }
    }

    /**
     * Creates the dialog that displays the accessibility settings.
     *
     * @param savedInstanceState Bundle containing saved state of the fragment, if any.
     * @return the dialog for this fragment.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The rounded dialog is built from requireContext(), which throws if the fragment is not
        // attached yet.
        return DialogFactory.createRoundedDialog(requireContext(), 0.7F);
    }

    /**
     * Called when the view for the fragment has been created.
     * <p>
     * This method sets the padding for the fragment's view. When shown as a dialog, it hands
     * the view to the dialog and adjusts the dialog size whenever the view layout changes.
     *
     * @param view The root view of the fragment.
     * @param savedInstanceState Bundle containing saved state, if any.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set padding for the fragment view
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));

        // Hand the view to the dialog when shown as a dialog
        Dialog dialog = getDialog();
        // The view is handed over only when the dialog is the expected b_2 type and the fragment
        // shows as a dialog; otherwise the view stays in the fragment's own container.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && this.getShowsDialog()) {
            androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) dialog;
            alertDialog.setView(view);

            // Add layout change listener to adjust dialog size dynamically
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The size is recomputed on every layout pass, so a content change that
                    // resizes the view also resizes the dialog.
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
