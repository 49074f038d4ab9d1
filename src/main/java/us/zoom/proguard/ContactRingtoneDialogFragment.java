/*
 * Shows the SelectRingtoneContactFragment screen as a dialog and passes its results on to another
 * fragment manager as a route-close action. show packs the target JIDs and the routing values into
 * the arguments. onCreateDialog builds the window, and onViewCreated puts the view into it and
 * keeps it sized on each layout change. onFragmentResult relays each non-null result.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import java.util.ArrayList;

import us.zoom.videomeetings.R;

public class ContactRingtoneDialogFragment extends SelectRingtoneContactFragment {
    public static final String TAG = "SelectContactRingtoneDialogFragment";

    /**
     * Does nothing when ZMDialogFragment.shouldShow rejects TAG. A null data is replaced with a
     * new Bundle; a caller's bundle is changed in place and becomes the fragment's arguments.
     */
    public static void show(
            FragmentManager fm,
            int routerRequestCode,
            String routeTargetClassName,
            ArrayList<String> targetJids,
            Bundle data
    ) {
        if (!ZMDialogFragment.shouldShow(fm, TAG, null)) {
            return;
        }
        if (data == null) {
            data = new Bundle();
        }
        data.putStringArrayList("original_buddy_jids", targetJids);
        ContactRingtoneDialogFragment fragment = new ContactRingtoneDialogFragment();
        data.putInt("route_request_code", routerRequestCode);
        data.putString("route_target_classname", routeTargetClassName);
        fragment.setArguments(data);
        // showNow runs the transaction at once, so the fragment is attached when show returns.
        fragment.showNow(fm, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return AlertDialogHelper.createDialog(requireContext(), 0.7f);
    }

    @Override
    public void onFragmentResult(Bundle bundle) {
        // The superclass handles the result first; a null bundle then stops here.
        super.onFragmentResult(bundle);
        if (bundle == null) {
            return;
        }
        // The result is passed on only when getFragmentManagerByType(1) returns a manager;
        // otherwise it goes nowhere.
        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager != null) {
            // Tags the same bundle object with route_action and posts it under the
            // tablet_settings_fragment_route key, so a listener for that key on that manager
            // receives it.
            bundle.putString("route_action", "fragment_route_close_from_dialog");
            fragmentManager.setFragmentResult("tablet_settings_fragment_route", bundle);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VideoBoxApplication app = VideoBoxApplication.getNonNullInstance();
        // Bottom padding in pixels, taken from zm_padding_small_size.
        int pdp = app.getResources().getDimensionPixelSize(
                R.dimen.zm_padding_small_size);
        view.setPadding(0,0,0, pdp);
        Dialog dialog = getDialog();
        // The view is put into the dialog only when it is shown as a dialog and that dialog is an
        // AlertDialog. After that, every layout change of the view runs adjustDialogSize on it
        // again.
        if (dialog instanceof AlertDialog && getShowsDialog()) {
            AlertDialog alertDialog = (AlertDialog) dialog;
            alertDialog.setView(view);
            view.addOnLayoutChangeListener(
                    new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(
                                View view,
                                int left,
                                int top,
                                int right,
                                int bottom,
                                int oldLeft,
                                int oldTop,
                                int oldRight,
                                int oldBottom
                        ) {
                            ContactRingtoneDialogFragment.this.adjustDialogSize(dialog);
                        }
                    }
            );
        }
    }
}
