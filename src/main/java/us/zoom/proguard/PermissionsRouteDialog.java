/*
 * Presents the create-group advanced-permissions fragment as a rounded dialog and relays its
 * result to tablet route listeners. show packs the request code, target class name and optional
 * params into the arguments under the parent fragment's tag. dismiss, onFragmentResult and
 * onViewCreated replace the parent's close, result and layout handling for the dialog form.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.view.mm.AdvancedPermissionsForCreateGroupFragment;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class PermissionsRouteDialog extends AdvancedPermissionsForCreateGroupFragment {


    public static void show(FragmentManager fragmentManager, int requestCode, String targetClassName, AdvancedPermissionsForCreateGroupFragment.InnerParams params){
        // Reusing the parent's TAG means an existing instance of either class under that tag goes
        // through the same shouldShow check.
        String tag = AdvancedPermissionsForCreateGroupFragment.TAG;

        if (ZMDialogFragment.shouldShow(fragmentManager, tag, null)) {
            PermissionsRouteDialog permissionsRouteDialog =
                    new PermissionsRouteDialog();
            Bundle arguments = new Bundle();
            // resultParams is omitted when params is null, while the request code and class name
            // are always stored.
            if (params != null) {
                arguments.putSerializable("resultParams", params);
            }

            arguments.putInt("route_request_code", requestCode);
            arguments.putString("route_target_classname", targetClassName);
            permissionsRouteDialog.setArguments(arguments);
            permissionsRouteDialog.showNow(fragmentManager, tag);
        }
    }

    @Override
    public void dismiss() {
        // Closing goes through finishFragment(true) rather than the standard DialogFragment
        // dismissal.
        finishFragment(true);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        return DialogFactory.createRoundedDialog(context, 0.7f);
    }

    @Override
    public void onFragmentResult(Bundle resultBundle) {
        // A null result is dropped without forwarding.
        if (resultBundle == null) {
            return;
        }
        FragmentManager targetFragmentManager = getFragmentManagerByType(1);
        if (targetFragmentManager != null) {
            // The same bundle, tagged with route_action, is posted under both route keys, so
            // listeners for either key receive it. Nothing is sent when
            // getFragmentManagerByType(1) returns null.
            resultBundle.putString("route_action", "fragment_route_close_from_dialog");
            targetFragmentManager.setFragmentResult("tablet_chats_fragment_route", resultBundle);
            targetFragmentManager.setFragmentResult("tablet_contacts_fragment_route", resultBundle);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The padding is read through the application context, and all setup below is skipped if
        // that context is null.
        Context context = ZmBaseApplication.getAppContext();
        if (context != null) {
            // Only the bottom edge is padded, which replaces any other padding the view had.
            int padding = context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size);
            view.setPadding(0, 0, 0, padding);
            Dialog dialog = getDialog();
            // Applies only to an AppCompat AlertDialog that is actually shown as a dialog.
            // Embedded use keeps the plain view.
            if (dialog instanceof androidx.appcompat.app.AlertDialog && this.getShowsDialog()) {
                androidx.appcompat.app.AlertDialog appCompatDialog = (androidx.appcompat.app.AlertDialog) dialog;
                appCompatDialog.setView(view);
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View it, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Re-adjusts the dialog size after every layout pass, so a change in
                        // content size resizes the window.
                        PermissionsRouteDialog.this.adjustDialogSize(appCompatDialog);
                    }
                });
            }
        }
    }


}
