/*
 * Shows a ringtone picker as a rounded dialog and forwards its outcome to a settings route.
 * showRingtoneDialog packs the selected ringtone and routing data into the arguments and shows the
 * fragment synchronously. On dismissal the parent's result handling runs, and any non-null result
 * is re-sent to another fragment manager, tagged as a close-from-dialog route action.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class SettingRingtoneDialogFragment extends RingtoneSelectFragment {

    public static final String TAG = "SettingRingtoneDialogFragment";

    public static void showRingtoneDialog(@NonNull FragmentManager manager, int requestCode, @NonNull String targetClassName, @Nullable String selectedRingtoneId, Bundle args) {
        if (!ZMDialogFragment.shouldShow(manager, TAG, null)) {
            return;
        }

        // A caller-supplied bundle is written into directly, so its own keys are kept alongside
        // the ones added here.
        if (null == args) {
            args = new Bundle();
        }
        args.putString("selected_ringtone_id", selectedRingtoneId);

        SettingRingtoneDialogFragment fragment = new SettingRingtoneDialogFragment();
        args.putInt("route_request_code", requestCode);
        args.putString("route_target_classname", targetClassName);
        fragment.setArguments(args);

        // showNow commits the transaction immediately, so the fragment is attached when this
        // method returns.
        fragment.showNow(manager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        finishWithResult();
        super.onDismiss(dialog);
    }

    @Override
    public void onFragmentResult(@Nullable Bundle result) {
        super.onFragmentResult(result);
        // super sees the bundle before route_action is added; a null result or a missing target
        // manager ends forwarding silently.
        if (result == null) {
            return;
        }
        FragmentManager fm = getFragmentManagerByType(1);
        if (fm != null) {
            result.putString("route_action", "fragment_route_close_from_dialog");
            fm.setFragmentResult("tablet_settings_fragment_route", result);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));

        Dialog dialog = getDialog();
        // setView and the size listener apply only when the dialog is an appcompat AlertDialog and
        // the fragment is showing as a dialog; otherwise only the padding is applied.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);

            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                           int oldRight, int oldBottom) {
                    // Re-sizes the dialog on every layout pass of the content, so its size follows
                    // content changes after the first layout.
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
