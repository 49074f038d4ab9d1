/*
 * Shows a dialog-style fragment whose arguments carry a route target class name and a request
 * code, and puts its own view inside an AlertDialog. The static show method builds the fragment
 * and shows it at once. onCreateDialog supplies the dialog. onViewCreated then pads the view,
 * installs it as the dialog's content and calls adjustDialogSize after every layout pass, so the
 * dialog follows the size of its content.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class AutoConnectAudioDialogFragment extends BaseAudioDialogFragment {

    public static final String TAG = "AutoConnectAudioDialogFragment";

    public static void show(FragmentManager fragmentManager, int requestCode, String target) {
        // The fragment is created and shown only when ZMDialogFragment.shouldShow agrees for TAG.
        // showNow runs the transaction immediately instead of queuing it.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            AutoConnectAudioDialogFragment fragment = new AutoConnectAudioDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("route_target_classname", target);
            bundle.putInt("route_request_code", requestCode);
            fragment.setArguments(bundle);
            fragment.showNow(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        return DialogFactory.createRoundedDialog(context, 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only bottom padding is set, and it is read from the application's resources rather than
        // the fragment's context.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        // The view is installed only when the fragment is shown as a dialog and that dialog is an
        // appcompat AlertDialog; in any other case the view stays where the fragment placed it.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // This runs on every layout change, so the dialog is resized whenever the
                    // content's bounds change, not only once.
                    AutoConnectAudioDialogFragment.this.adjustDialogSize(dialog);
                }
            });
        }

    }
}
