/*
 * Shows the image-send confirmation as a rounded dialog and passes its result on to a thread
 * route. show packs the image URI, transfer path, delete flag, route target class name and request
 * code into the fragment arguments before showing it. onViewCreated places the view inside the
 * AlertDialog and resizes the dialog after every layout change. onFragmentResult tags the result
 * bundle with a close-from-dialog action and posts it on the fragment manager returned for type 1.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class ImageSendConfirmDialog extends MMImageSendConfirmFragment {

    public static void show(FragmentManager fragmentManager, String imageUri,
                            String transFilePath, boolean deleteOriginFileWhenFinish,
                            String targetRouteClassName, int requestCode) {
        // The same tag is passed to shouldShow and showNow, so the check and the fragment that
        // gets shown use one name.
        if (ZMDialogFragment.shouldShow(fragmentManager, "MMImageSendConfirmFragment", null)) {
            Bundle bundle = BundleUtil.createBundle("imageUri", imageUri, "transPath", transFilePath);
            bundle.putBoolean("deleteOriginFile", deleteOriginFileWhenFinish);
            bundle.putString("route_target_classname", targetRouteClassName);
            bundle.putInt("route_request_code", requestCode);
            ImageSendConfirmDialog fragment = new ImageSendConfirmDialog();
            fragment.setArguments(bundle);
            // showNow commits at once, so the fragment is already attached when show returns.
            fragment.showNow(fragmentManager, "MMImageSendConfirmFragment");
        }
    }

    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(this.requireContext(), 0.7f);
    }

    @Override
    public void onFragmentResult(Bundle bundle) {
        // A null bundle is dropped without notice. When no fragment manager is found for type 1,
        // the result is also lost.
        if (bundle != null) {
            FragmentManager fragmentManager = this.getFragmentManagerByType(1);
            if (fragmentManager != null) {
                // The caller's bundle is changed in place: it gains a route_action entry before it
                // is posted under the TABLET_MM_THREAD_FRAGMENT_ROUTE key.
                bundle.putString("route_action", "fragment_route_close_from_dialog");
                fragmentManager.setFragmentResult("TABLET_MM_THREAD_FRAGMENT_ROUTE", bundle);
            }
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context ctx = ZmBaseApplication.getAppContext();
        // Without an application context, the method sets no padding and never attaches the resize
        // listener.
        if (ctx == null) {
            return;
        }
        view.setPadding(0, 0, 0, ctx.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = this.getDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            // The view is placed in the AlertDialog only when the fragment is shown as a dialog.
            // When embedded, the view stays in its parent layout.
            if (this.getShowsDialog()) {
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog)dialog;
                alertDialog.setView(view);
                // Calling adjustDialogSize after every layout change keeps the dialog fitted to
                // its content as the content changes size. The listener is never removed, so it
                // lasts as long as the view.
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                	public void onLayoutChange(View v, int left, int top,
                			int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
						adjustDialogSize(dialog);
                	}
                });
            }
        }
	}
}
