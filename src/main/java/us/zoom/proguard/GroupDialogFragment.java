/*
 * Shows a group screen as a dialog. showDialog puts the group id into the fragment arguments and
 * shows it synchronously under MMGroupFragment.DIALOG_TAG. onCreateDialog supplies a rounded
 * dialog. onViewCreated then pads the view and, for an AppCompat AlertDialog shown as a dialog,
 * installs the view and resizes the dialog on every layout pass.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class GroupDialogFragment extends MMGroupFragment {

    public static void showDialog(FragmentManager fragmentManager, String groupId) {
        // A null or empty group id shows nothing.
        if (StringUtils.isEmptyOrNull(groupId)) {
            return;
        }
        final String fragmentTag = MMGroupFragment.DIALOG_TAG;
        // ZMDialogFragment.shouldShow decides from the manager and tag whether a new instance may
        // be added, so repeated calls do not stack dialogs under the same tag.
        if (ZMDialogFragment.shouldShow(fragmentManager, fragmentTag, null)) {
            final GroupDialogFragment fragment = new GroupDialogFragment();
            final Bundle args = new Bundle();
            args.putString("group_id", groupId);
            fragment.setArguments(args);
            // showNow commits synchronously, so the fragment is attached when this method returns.
            fragment.showNow(fragmentManager, fragmentTag);
        }
    }

    @Override
    public void dismiss() {
        // Dismissal goes through finishFragment(true) instead of the plain dialog dismiss.
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog comes from DialogFactory with the fixed factor 0.7F.
        return DialogFactory.createRoundedDialog(requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Context appContext = ZmBaseApplication.getAppContext();
        // Without an application context, padding and dialog wiring are skipped, and only the
        // super setup has run.
        if (appContext == null) {
            return;
        }
        final int paddingBottom = appContext.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size);
        view.setPadding(0, 0, 0, paddingBottom);
        final Dialog dialog = getDialog();
        // The view is set into the dialog only when it is an AppCompat AlertDialog and the
        // fragment is shown as a dialog; in any other case the view stays as laid out by the
        // superclass.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            // Each layout change, such as content growing, calls adjustDialogSize with the same
            // dialog, so its size follows the view.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
