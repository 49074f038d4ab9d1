/*
 * Shows a single dialog fragment that carries a hangout number and a URL action as string
 * arguments. show() creates and shows it only when ZMDialogFragment.shouldShow accepts the tag.
 * onCreateDialog supplies a rounded window that does not close on outside touches. When that
 * window is an AlertDialog shown as a dialog, onViewCreated pads the fragment's view, installs it
 * as the dialog content and resizes the dialog after every layout pass.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class CallRooDialogFragment extends ZMDialogFragment {

    private static final String TAG = "ZmCallRooDialogFragment";

    public static void show(FragmentManager fragmentManager, String hangoutNumber, String urlAction) {
        // The same TAG goes to the shouldShow check and to showNow, so the check looks for the
        // very fragment this call adds.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            // 创建 Fragment 实例
            CallRooDialogFragment fragment = new CallRooDialogFragment();

            // 创建 Bundle 来传递参数
            Bundle args = new Bundle();
            args.putString("hangoutNumber", hangoutNumber);
            args.putString("urlAction", urlAction);

            // 设置参数到 Fragment
            fragment.setArguments(args);

            // showNow() 是同步的，可以立即 show
            fragment.showNow(fragmentManager, TAG);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = DialogFactory.createRoundedDialog(requireContext(),0.7f);
        // Touches outside the window do not dismiss it, so the dialog can only close through its
        // own content or the back key.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Dialog dialog = getDialog();
        if (dialog instanceof AlertDialog) {
            // When the fragment is embedded rather than shown as a dialog, the view is left
            // untouched and not moved into the dialog.
            if (!getShowsDialog()) {
                return;
            }

            // Only the bottom edge gets padding. This overwrites any padding the layout set on the
            // other three sides with zero.
            int padding = requireContext().getResources().getDimensionPixelSize(R.dimen.zm_margin_large_size);
            // 使用 view 本身来设置 padding
            view.setPadding(0, 0, 0, padding);

            ((AlertDialog) dialog).setView(view);

            // 监听布局变化并调整对话框大小
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The listener is never removed, so the dialog is resized after every layout
                    // pass of the view, not just the first.
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
