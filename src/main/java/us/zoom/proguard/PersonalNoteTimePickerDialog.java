/*
 * Shows the personal-note time picker as a dialog. show packs the route request code, the target
 * class name and the begin, end and duration values into arguments, then shows the dialog under
 * TAG7. onCreateDialog supplies a rounded dialog, and onViewCreated puts the content view into it
 * and resizes on every layout change. onFragmentResult forwards each non-null result to two tablet
 * route keys, tagged with a close action.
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

public class PersonalNoteTimePickerDialog extends PersonalNoteTimePickerFragment {
    public static final String TAG7 = "ZMPersonalNoteTimePickerDialogFragment";

    public static void show(@NonNull FragmentManager fragmentManager, 
                            int requestCode, 
                            @NonNull String targetFragmentRouteClassName,
                            long beginTime,
                            long endTime,
                            int duration) {
        // Nothing is created or shown when shouldShow returns false.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG7, null)) {
            PersonalNoteTimePickerDialog dialog = new PersonalNoteTimePickerDialog();

            Bundle args = new Bundle();
            args.putInt("route_request_code", requestCode);
            args.putString("route_target_classname", targetFragmentRouteClassName);
            args.putLong("BEGIN_TIME", beginTime);
            args.putLong("END_TIME", endTime);
            args.putInt("DURATION", duration);
            dialog.setArguments(args);

            // showNow commits at once, so the dialog is added before show returns.
            dialog.showNow(fragmentManager, TAG7);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onFragmentResult(Bundle result) {
        // The superclass handles the result first; a null result stops here, after that call.
        super.onFragmentResult(result);
        if (result == null ) {
            return;
        }
        FragmentManager fm = getFragmentManagerByType(1);
        if (fm != null) {
            // The same bundle is changed in place and then sent under both route keys.
            result.putString("route_action", "fragment_route_close_from_dialog");
            fm.setFragmentResult("tablet_settings_fragment_route", result);
            fm.setFragmentResult("tablet_chats_fragment_route", result);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));

        Dialog dialog = getDialog();
        // Only an AlertDialog that is shown as a dialog takes the view; otherwise the view is left
        // as it is.
        if (dialog instanceof AlertDialog && this.getShowsDialog()) {
            AlertDialog alertDialog = (AlertDialog)dialog;

            alertDialog.setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v,
                                           int left,
                                           int top,
                                           int right,
                                           int bottom,
                                           int oldLeft,
                                           int oldTop,
                                           int oldRight,
                                           int oldBottom) {
                    // Every layout change, including one from new content, resizes the dialog
                    // again.
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
