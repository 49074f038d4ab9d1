/*
 * Shows a folder editor as a dialog and routes its result back to a chats screen. The static show
 * methods pack folder name, id, members, max index, target class name and request code into the
 * argument bundle and show the fragment synchronously under the tag "ZMDialogFragment", but only
 * when ZMDialogFragment.shouldShow allows it. Once shown, onCreateDialog supplies a rounded
 * dialog, onViewCreated pads the view and puts it into an AlertDialog, and dismiss goes through
 * finishFragment. onFragmentResult marks a result as a close-from-dialog action and passes it on
 * under "tablet_chats_fragment_route".
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class FolderDialogFragment extends FolderEditFragment {

    public static void show(FragmentManager fragmentManager, String targetFragmentName, String folderId, String folderName, ArrayList<String> members, int folderMaxIndex, int requestCode) {
        // A fresh Bundle is always passed, so calls through this overload never hit the
        // null-params early return.
        FolderDialogFragment.show(fragmentManager, targetFragmentName, folderId, folderName, members, folderMaxIndex, requestCode, new Bundle());
    }

    public static void show(FragmentManager fragmentManager, String targetFragmentName, String folderId, String folderName, ArrayList<String> members, int folderMaxIndex, int requestCode, Bundle params) {
        // A null params bundle makes the call a silent no-op and nothing is shown.
        if (params == null) {
            return;
        }
        if (ZMDialogFragment.shouldShow(fragmentManager, "ZMDialogFragment", null)) {
            FolderDialogFragment dialogFragment = new FolderDialogFragment();
            params.putString("folder_name", folderName);
            params.putString("folder_id", folderId);
            params.putStringArrayList("folder_members", members);
            params.putInt("folder_maxIndex", folderMaxIndex);
            params.putString("route_target_classname", targetFragmentName);
            params.putInt("route_request_code", requestCode);
            dialogFragment.setArguments(params);
            // showNow commits synchronously, so the fragment is attached when show returns; the
            // tag must match the one shouldShow checks.
            dialogFragment.showNow(fragmentManager, "ZMDialogFragment");
        }
    }

    @Override
    public void dismiss() {
        // Dismissal is routed through finishFragment(true) instead of the default DialogFragment
        // dismissal.
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onFragmentResult(Bundle args) {
        if (args == null) {
            return;
        }
        // Results with null args, or when no manager is returned for type 1, are dropped without
        // notice.
        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager == null) {
            return;
        }
        // The caller's args bundle is modified in place before it is forwarded.
        args.putString("route_action", "fragment_route_close_from_dialog");
        fragmentManager.setFragmentResult("tablet_chats_fragment_route", args);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = ZmBaseApplication.getAppContext();
        // Without an application context, both the bottom padding and the AlertDialog view setup
        // are skipped.
        if (context == null) {
            return;
        }
        view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));

        Dialog dialog = getDialog();
        // The view is set on the dialog only for an appcompat AlertDialog shown as a dialog, not
        // when the fragment is embedded.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            androidx.appcompat.app.AlertDialog ad = (androidx.appcompat.app.AlertDialog) dialog;
            ad.setView(view);
        }
    }

}
