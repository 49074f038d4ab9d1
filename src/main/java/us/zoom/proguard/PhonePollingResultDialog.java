/*
 * Shows poll results in a dialog fragment, with at most one instance added under its class-name
 * tag. show stores an IS_FINISH_ACTIVITY flag in the arguments and commits at once, and
 * dismissIfShowing closes the dialog only when the tagged fragment is this class. onCreateDialog
 * builds a title-less, non-cancelable window with a transparent background and hands key handling
 * to bindKeyListener. refreshLayout sizes that window to full screen, or to 60% by 80% of the
 * screen in landscape.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

/**
 * Dialog that shows poll results; at most one instance is kept in a fragment manager, found by
 * TAG.
 */
public class PhonePollingResultDialog extends BasePollingResultFragment {

    /**
     * Used as the fragment tag by both show and dismissIfShowing. It differs from the list
     * dialog's tag because each dialog uses its own class name.
     */
    private static final String TAG = PhonePollingResultDialog.class.getName();

    /**
     * Does nothing when the manager is null or the fragment under TAG is not this class.
     */
    public static void dismissIfShowing(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }

        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (!(fragment instanceof PhonePollingResultDialog)) {
            return;
        }

        PhonePollingResultDialog pollingResultDialog = (PhonePollingResultDialog) fragment;
        if (pollingResultDialog != null) {
            pollingResultDialog.dismiss();
        }
    }

    /**
     * Returns early if anything is already registered under TAG, so repeated calls never stack
     * dialogs.
     */
    public static void show(FragmentManager fragmentManager, boolean isFinishActivity) {
        // fragmentManager is used here without a null check, so callers must pass a non-null
        // manager.
        if (fragmentManager.findFragmentByTag(TAG) != null) {
            return;
        }
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            PhonePollingResultDialog dialog = new PhonePollingResultDialog();
            Bundle bundle = new Bundle();
            // Read back through the arguments bundle, so the flag survives fragment recreation.
            bundle.putBoolean("IS_FINISH_ACTIVITY", isFinishActivity);
            dialog.setArguments(bundle);
            // showNow commits synchronously, so a second show call right after finds the fragment
            // under TAG.
            dialog.showNow(fragmentManager, TAG);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zm_polling_result_fragment;
    }

    /**
     * Sizes the window: full screen by default, 60% by 80% of the screen in landscape.
     */
    @Override
    protected void refreshLayout() {
        // Logged on every call, before any of the early returns.
        ZMLog.d(TAG, "updateLayout: ");
        Context context = getContext();
        if (context == null) {
            return;
        }

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            return;
        }

        // MATCH_PARENT in both directions is kept for portrait, which gives a full-screen window.
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        // Only landscape orientation shrinks this window. A device in portrait stays full screen
        // whatever its size, unlike the list dialog, which also checks for tablets.
        if (ZmUiUtils.isLandscape(context)) {
            // tablet
            ZMLog.d(TAG, "updateLayout on Tablet: ");
            // Example: a 2000 by 1200 px landscape screen gives a 1200 by 960 px window.
            width = (int) (ZmUiUtils.getScreenWidth(context) * 0.6f);
            height = (int) (ZmUiUtils.getScreenHeight(context) * 0.8f);
        }

        // Runs only once context, dialog and window all exist; otherwise the previous size stays.
        dialogWindow.setLayout(width, height);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ZMLog.d(TAG, "onCreateDialog: ");
        // The base class creates the Dialog; everything after this only adjusts it.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // Must be requested before the dialog's content is added, or the window throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch closes the dialog; it closes only through dismiss.
        dialog.setCancelable(false);
        if (window != null) {
            // Transparent window background lets the layout draw its own shape and corners.
            window.setBackgroundDrawableResource(R.color.zm_transparent);
        }
        // Key handling comes from bindKeyListener in the base class, not from an inline listener
        // as in the list dialog.
        bindKeyListener(dialog);
        return dialog;
    }
}
