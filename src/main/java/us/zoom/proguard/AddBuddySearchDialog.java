/*
 * Opens a search dialog fragment and stores the caller's request code in its arguments under
 * route_request_code. In onViewCreated it pads the bottom of the fragment view, hands the view to
 * the AlertDialog built by onCreateDialog, and reruns the base class's adjustDialogSize after each
 * layout of that view.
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

public class AddBuddySearchDialog extends BaseSearchDialog {

    public static void show(@NonNull FragmentManager fragmentManager, int requestCode) {
        // The same tag string is given to shouldShow and to showNow, and showNow adds the fragment
        // before this method returns.
        if (ZMDialogFragment.shouldShow(fragmentManager, "MMAddBuddySearchFragment", null)) {
            BaseSearchDialog dialog = new AddBuddySearchDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("route_request_code", requestCode);
            dialog.setArguments(bundle);
            dialog.showNow(fragmentManager, "MMAddBuddySearchFragment");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int padding = VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size);
        view.setPadding(0, 0, 0, padding);
        Dialog dialog = this.getDialog();
        // The view moves into the dialog only when the dialog is an AppCompat AlertDialog and the
        // fragment is shown as a dialog; the listener then resizes the dialog after every layout
        // pass, so its size follows the content.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            androidx.appcompat.app.AlertDialog dlg = (androidx.appcompat.app.AlertDialog) dialog;
            dlg.setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
