/*
 * Shows the video aspect-ratio fragment as a rounded dialog. show adds it only when
 * ZMDialogFragment.shouldShow allows one under TAG, and passes the request code as
 * "route_request_code". onCreateDialog builds the dialog through DialogFactory. onViewCreated adds
 * bottom padding. When the dialog is an AppCompat AlertDialog shown as a dialog, it also places
 * the view inside it and resizes the dialog on each layout change.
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

public class VideoAspectRatioDialogFragment extends VideoAspectRatioFragment {
    public static final String TAG = "VideoAspectRatioDialogFragment";

    public static void show(@NonNull FragmentManager fragmentManager, int requestCode) {
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            VideoAspectRatioDialogFragment videoAspectRatioDialogFragment = new VideoAspectRatioDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("route_request_code", requestCode);
            videoAspectRatioDialogFragment.setArguments(bundle);
            // showNow commits at once, so the fragment is attached by the time show returns.
            videoAspectRatioDialogFragment.showNow(fragmentManager, TAG);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces all four paddings, so left, top and right become 0.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        if ((dialog instanceof androidx.appcompat.app.AlertDialog) && getShowsDialog()) {
            androidx.appcompat.app.AlertDialog compatDialog = (androidx.appcompat.app.AlertDialog) dialog;
            compatDialog.setView(view);
            // Resizes the dialog each time the view's layout changes, so the dialog follows its
            // content.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    VideoAspectRatioDialogFragment.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
