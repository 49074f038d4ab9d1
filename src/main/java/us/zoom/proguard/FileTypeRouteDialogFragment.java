/*
 * Opens a file-type search screen as a rounded dialog over a given fragment and passes its result
 * on. show4 puts the file type, request code and target class name into the arguments. When the
 * caller is itself a ZMDialogFragment, show4 also hands over that caller's container. A returned
 * result is tagged with a route action and sent under two result keys: through the container if
 * one was set, otherwise through the manager from getFragmentManagerByType(1). In dialog mode the
 * view is placed into the AlertDialog, and the dialog is resized after each layout pass.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class FileTypeRouteDialogFragment extends SearchFileTypeFragment {
    /**
     * Does nothing when shouldShow declines for the "ZMDialogFragment" tag in the caller's parent
     * manager; otherwise showNow adds the dialog at once under that same tag.
     */
    public static void show4(Fragment fragment, int fileType, int requestCode, String targetClassName) {
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        if (ZMDialogFragment.shouldShow(parentFragmentManager, "ZMDialogFragment", null)) {
            FileTypeRouteDialogFragment fileTypeRouteDialogFragment = new FileTypeRouteDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("fileType", fileType);
            arguments.putInt("route_request_code", requestCode);
            arguments.putString("route_target_classname", targetClassName);
            // Without a container, onFragmentResult skips the container branch and uses the
            // fragment manager fallback instead.
            if (fragment instanceof ZMDialogFragment) {
                fileTypeRouteDialogFragment.setContainer(((ZMDialogFragment) fragment).getContainerFragment());
            }
            fileTypeRouteDialogFragment.setArguments(arguments);
            fileTypeRouteDialogFragment.showNow(parentFragmentManager, "ZMDialogFragment");
        }
    }

    @Override
    public void onFragmentResult(@Nullable Bundle bundle) {
        super.onFragmentResult(bundle);
        if (bundle != null) {
            // Writes into the bundle it was given, so the sender's bundle also carries the route
            // action afterwards.
            bundle.putString("route_action", "fragment_route_close_from_dialog");
            ContainerDialogFragment containerFragment = getContainerFragment();
            if (containerFragment != null) {
                containerFragment.sendResultToContainer("TABLET_IM_SEARCH_FRAGMENT_ROUTE", bundle, this);
                containerFragment.sendResultToContainer("tablet_chats_fragment_route", bundle, this);
                // Returning here keeps the result from also being sent through the fragment
                // manager.
                return;
            }
            // If there is neither a container nor this manager, the result is dropped.
            FragmentManager fragmentManagerByType = getFragmentManagerByType(1);
            if (fragmentManagerByType != null) {
                fragmentManagerByType.setFragmentResult("TABLET_IM_SEARCH_FRAGMENT_ROUTE", bundle);
                fragmentManagerByType.setFragmentResult("tablet_chats_fragment_route", bundle);
            }
        }
    }

    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        final Dialog dialog = getDialog();
        if ((dialog instanceof androidx.appcompat.app.AlertDialog) && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            // The listener keeps the captured dialog and calls adjustDialogSize again after every
            // layout change of the view.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    FileTypeRouteDialogFragment.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
