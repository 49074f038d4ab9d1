/*
 * Dialog fragment for the select-contacts screen, shown under the tag MMSelectContactsFragment by
 * two static helpers that build its arguments and call showNow. Once its view exists, the view is
 * set into the AlertDialog and the dialog is resized on every layout change. Results coming back
 * to the dialog are tagged with a route action and forwarded under five route keys on another
 * fragment manager.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.business.model.SelectContactsParamter;
import us.zoom.videomeetings.R;

public class SelectContactsDialog extends ZMDialogFragment {
    /**
     * The caller's bundle becomes the arguments as is. Nothing is shown when shouldShow returns
     * false for the tag.
     */
    public static void show(@NonNull FragmentManager fragmentManager, Bundle bundle) {
        String tag = "MMSelectContactsFragment";
        if (ZMDialogFragment.shouldShow(fragmentManager, tag, null)) {
            SelectContactsDialog selectContactsDialog = new SelectContactsDialog();
            selectContactsDialog.setArguments(bundle);
            selectContactsDialog.showNow(fragmentManager, tag);
        }
    }

    public static void showWithParams(@NonNull FragmentManager fragmentManager, SelectContactsParamter selectContactsParamter, Bundle bundle, String targetClassName, int requestCode) {
        String tag = "MMSelectContactsFragment";
        if (ZMDialogFragment.shouldShow(fragmentManager, tag, null)) {
            SelectContactsDialog selectContactsDialog = new SelectContactsDialog();
            Bundle arguments = new Bundle();
            arguments.putSerializable("paramters", selectContactsParamter);
            if (bundle != null) {
                arguments.putBundle("resultData", bundle);
                // The caller's bundle is stored whole under resultData and also flattened into the
                // arguments. Because putAll runs after paramters is set, a paramters key in bundle
                // replaces the parameter object.
                arguments.putAll(bundle);
            }
            // The route keys are written after putAll, so they override keys of the same name from
            // bundle. For example, a bundle holding route_request_code 5 ends up with requestCode
            // instead.
            arguments.putString("route_target_classname", targetClassName);
            arguments.putInt("route_request_code", requestCode);
            selectContactsDialog.setArguments(arguments);
            selectContactsDialog.showNow(fragmentManager, tag);
        }
    }

    @Override
    public void dismiss() {
        // Closes through finishFragment instead of the default DialogFragment dismissal.
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onFragmentResult(Bundle bundle) {
        // Does nothing for a null bundle, when the fragment is not added, or when no fragment
        // manager of type 1 is found.
        if (bundle != null) {
            if (isAdded()) {
                FragmentManager fragmentManagerByType = getFragmentManagerByType(1);
                if (fragmentManagerByType != null) {
                    // The same Bundle instance is marked once and then sent under each key, so
                    // every listener sees route_action set.
                    bundle.putString("route_action", "fragment_route_close_from_dialog");
                    fragmentManagerByType.setFragmentResult("TABLET_PMI_EDIT_FRAGMENT_ROUTE", bundle);
                    fragmentManagerByType.setFragmentResult("TABLET_SCHEDULE_FRAGMENT_ROUTE", bundle);
                    fragmentManagerByType.setFragmentResult("tablet_chats_fragment_route", bundle);
                    fragmentManagerByType.setFragmentResult("tablet_contacts_fragment_route", bundle);
                    fragmentManagerByType.setFragmentResult("tablet_settings_fragment_route", bundle);
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        final Dialog dialog = getDialog();
        // Only an AppCompat AlertDialog that is shown as a dialog gets the view and the resize
        // listener.
        if ((dialog instanceof androidx.appcompat.app.AlertDialog) && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Runs on each layout change of the view, so the dialog size follows its
                    // content.
                    SelectContactsDialog.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
