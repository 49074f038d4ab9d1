/*
 * Shows the meeting-settings screen from BaseMeetingSettingFragment as a rounded dialog. show
 * creates the fragment with show_as_dialog set to true and displays it under TAG when
 * ZMDialogFragment.shouldShow allows it. onCreateDialog supplies the dialog. onViewCreated adds
 * bottom padding and, for an AppCompat AlertDialog, keeps the dialog sized to its content.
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

public class NewSettingMeetingDialogFragment extends BaseMeetingSettingFragment {

    public static final String TAG = "ZmNewSettingMeetingDialogFragment";

    public static void show(@NonNull FragmentManager fragmentManager) {
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            NewSettingMeetingDialogFragment fragment = new NewSettingMeetingDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_as_dialog", true);
            fragment.setArguments(bundle);
            // showNow commits immediately, so the fragment is already added under TAG when show
            // returns.
            fragment.showNow(fragmentManager, TAG);
        }
    }

    @Override
    public @NonNull Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int padding = VideoBoxApplication.getNonNullInstance().getResources()
                .getDimensionPixelSize(R.dimen.zm_padding_small_size);
        // Only the bottom padding is set; the other three sides are reset to 0.
        view.setPadding(0, 0, 0, padding);

        final Dialog dialog = getDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            // Every layout change re-runs adjustDialogSize, so the dialog follows its content as
            // the content resizes.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
