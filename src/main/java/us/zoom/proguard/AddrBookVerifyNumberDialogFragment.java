/*
 * Shows the phone-number verification screen as a rounded dialog and forwards its result to a
 * settings route. show() packs the country code, phone number, request code and target class name
 * into the arguments. It then displays the fragment under TAG when ZMDialogFragment.shouldShow
 * allows it. A result bundle is tagged with a close-from-dialog route action and posted as a
 * fragment result on the manager returned for type 1. onViewCreated installs the content view into
 * the AlertDialog and resizes the dialog after each layout change.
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

import us.zoom.videomeetings.R;

public class AddrBookVerifyNumberDialogFragment extends AddrBookVerifyNumberFragment {
	public static final String TAG = "AddrBookVerifyNumberDialogFragment";

	public static void show(@NonNull FragmentManager fragmentManager, @NonNull String countryCode, @NonNull String phoneNumber, int requestCode, @Nullable String targetClassName) {
		if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
			Bundle args = BundleUtil.createBundle("countryCode", countryCode, "phoneNumber", phoneNumber);
			args.putInt("route_request_code", requestCode);
			args.putString("route_target_classname", targetClassName);
			AddrBookVerifyNumberDialogFragment fragment = new AddrBookVerifyNumberDialogFragment();
			fragment.setArguments(args);
			// showNow commits the transaction synchronously instead of scheduling it.
			fragment.showNow(fragmentManager, TAG);
		}
	}

	@Override
	public void onFragmentResult(@Nullable Bundle bundle) {
		// A null result is dropped and nothing is forwarded.
		if (bundle == null) {
			return;
		}

		FragmentManager fragmentManager = getFragmentManagerByType(1);

		if (fragmentManager != null) {
			// The caller's bundle is modified in place before it is forwarded, so the receiver
			// sees both the original keys and the route action.
			bundle.putString("route_action", "fragment_route_close_from_dialog");
			fragmentManager.setFragmentResult("tablet_settings_fragment_route", bundle);
		}
	}

	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
	}

	@Override
	public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().
        		getDimensionPixelSize(R.dimen.zm_padding_small_size));

        final Dialog dialog = getDialog();
        // Returns when there is no AlertDialog or the fragment is embedded rather than shown as a
        // dialog; in that case only the bottom padding has been applied.
        if (!(dialog instanceof AlertDialog) || !getShowsDialog()) {
            return;
        }

        ((AlertDialog) dialog).setView(view);

        // Resizing runs on every layout pass, so the dialog keeps up when the content changes
        // size.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                adjustDialogSize(dialog);
            }
        });
    }
}
