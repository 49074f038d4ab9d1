/*
 * Shows the address-book settings screen as a rounded dialog. The static show method packs a
 * request code and a target class name into the arguments under route keys, then shows the
 * fragment under TAG. Once the view exists it gets small bottom padding. When it is hosted in an
 * AppCompat AlertDialog, the view is placed into that dialog, which is resized after every layout
 * change.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class AddrBookSettingDialogFragment extends AddrBookSettingFragment {
    public static final String TAG = "IMAddrBookSettingDialogFragment";

    public static void show(FragmentManager fragmentManager, int requestCode, String targetClassName) {
        // If the check on the manager and TAG fails, no fragment is created or shown.
        if (!ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            return;
        }

        AddrBookSettingDialogFragment dialog = new AddrBookSettingDialogFragment();
        Bundle args = new Bundle();
        args.putInt("route_request_code", requestCode);
        args.putString("route_target_classname", targetClassName);
        dialog.setArguments(args);
        // showNow commits the transaction synchronously, so the dialog is attached before show
        // returns.
        dialog.showNow(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));

        Dialog dialog = getDialog();
        // The view is only moved into the dialog, and resizing only wired, when the dialog is an
        // AppCompat AlertDialog and the fragment is actually showing as a dialog.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            // Each layout pass calls adjustDialogSize, so the dialog follows the content's current
            // size.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
