/*
 * Opens a dialog for editing a vanity URL and passes the URL to the base class under
 * ARG_VANITY_URL. showDialog shows it immediately under TAG unless shouldShow refuses. The dialog
 * is a rounded one built by DialogFactory, and onViewCreated sets its content view and resizes it
 * whenever the view's layout changes.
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

/**
 * To modify a vanity url through edit dialog
 */
public class VanityUrlModifyDialogFragment extends BaseVanityUrlDialogFragment {

    public static final String TAG = "VanityURLModifyDialogFragment";


    public static void showDialog(@NonNull FragmentManager fragmentManager, @NonNull String vanityURL) {
        if (!ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            return;
        }
        VanityUrlModifyDialogFragment fragment = new VanityUrlModifyDialogFragment();
        Bundle args = new Bundle();
        args.putString(BaseVanityUrlDialogFragment.ARG_VANITY_URL, vanityURL);
        fragment.setArguments(args);
        // showNow adds the fragment synchronously, so it is already in the FragmentManager when
        // this method returns.
        fragment.showNow(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final VideoBoxApplication videoBoxApplication = VideoBoxApplication.getNonNullInstance();
        int defaultPaddingSize = videoBoxApplication.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size);
        // Adds a small bottom padding from resources and sets the other sides to 0.
        view.setPadding(0, 0, 0, defaultPaddingSize);
        Dialog dialog = getDialog();
        // The view is placed into the dialog only when it is an AppCompat AlertDialog shown as a
        // dialog; otherwise only the padding applies.
        if ((dialog instanceof androidx.appcompat.app.AlertDialog) && getShowsDialog()) {
            androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) dialog;
            alertDialog.setView(view);
            // adjustDialogSize runs after every relayout, so the dialog size keeps following the
            // view.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
