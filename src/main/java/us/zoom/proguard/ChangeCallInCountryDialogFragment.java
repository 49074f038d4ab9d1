/*
 * Shows a rounded dialog fragment and passes on the fragment results it receives to a settings
 * routing channel. show() stores a request code and a target class name in the arguments and
 * displays the dialog at once. onViewCreated pads the content and resizes the dialog after every
 * layout pass. onFragmentResult marks each non-null result as a close-from-dialog route and
 * republishes it.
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

public class ChangeCallInCountryDialogFragment extends ZMDialogFragment {

    public static final String TAG = "ChangeCallInCountryDialogFragment";

    public static void show(@NonNull FragmentManager fragmentManager, int requestCode, @NonNull String targetClassName) {
        // Nothing is created or shown when ZMDialogFragment.shouldShow returns false for TAG.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            ChangeCallInCountryDialogFragment dialog = new ChangeCallInCountryDialogFragment();

            Bundle bundle = new Bundle();
            bundle.putInt("route_request_code", requestCode);
            bundle.putString("route_target_classname", targetClassName);
            dialog.setArguments(bundle);

            // showNow commits synchronously, so the fragment is already attached when show()
            // returns.
            dialog.showNow(fragmentManager, TAG);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onFragmentResult(@Nullable Bundle result) {
        super.onFragmentResult(result);
        if (result == null) {
            return;
        }
        // The result is changed in place: route_action is added to the same Bundle before it is
        // republished under tablet_settings_fragment_route, and if no manager is returned the
        // result is dropped.
        FragmentManager parentChildBucketFragmentManager = getFragmentManagerByType(1);
        if (parentChildBucketFragmentManager != null) {
            result.putString("route_action", "fragment_route_close_from_dialog");
            parentChildBucketFragmentManager.setFragmentResult("tablet_settings_fragment_route", result);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int dimensionPixelSize = VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size);
        view.setPadding(0, 0, 0, dimensionPixelSize);
        Dialog dialog = getDialog();
        // Resizing on layout change is set up only when the dialog is an AppCompat AlertDialog and
        // the fragment shows as a dialog, so an embedded fragment keeps its own size.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    ChangeCallInCountryDialogFragment.this.adjustDialogSize(dialog);
                }
            });
        }
    }

}
