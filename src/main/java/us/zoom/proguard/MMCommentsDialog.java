/*
 * Presents the comments fragment inside a dialog. show builds the fragment arguments from the
 * anchor, adds the optional unread info and the route request code, and then shows the dialog
 * synchronously under one tag. dismiss is routed through finishFragment. Once the view exists, it
 * gets bottom padding, is installed into the AlertDialog, and the dialog is resized after every
 * layout pass.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.model.ThreadUnreadInfo;
import com.belrozo.videobox.view.mm.MMCommentsFragment;
import com.belrozo.videobox.view.mm.MMContentMessageAnchorInfo;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

/**
 * Shows the comments fragment as a dialog sized by DialogFactory rather than as a full screen page.
 */
public class MMCommentsDialog extends MMCommentsFragment {
    public static void show(@NonNull FragmentManager fragmentManager,
                            MMContentMessageAnchorInfo anchorInfo,
                            ThreadUnreadInfo threadUnreadInfo, int requestCode) {
        // Nothing happens unless shouldShow approves the same tag that showNow uses below.
        if (ZMDialogFragment.shouldShow(fragmentManager, "MMCommentsFragment", null)) {
            MMCommentsDialog dialog = new MMCommentsDialog();
            Bundle args = MMCommentsFragment.buildArguments(anchorInfo);
            // If no arguments can be built from the anchor, the new dialog is discarded and
            // nothing is shown.
            if (args == null) {
                return;
            }
            if (threadUnreadInfo != null) {
                // The key is written only for non-null info, so a reader finds the key absent
                // rather than mapped to null.
                args.putSerializable("ThreadUnreadInfo", threadUnreadInfo);
            }
            args.putInt("route_request_code", requestCode);
            dialog.setArguments(args);
            // showNow commits the fragment transaction immediately instead of scheduling it.
            dialog.showNow(fragmentManager, "MMCommentsFragment");
        }
    }

    @Override
    public void dismiss() {
        // Closing goes through finishFragment(true) rather than the default dialog dismissal.
        finishFragment(true);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Resources come from the application context. If that context is null, both the padding
        // and the dialog setup below are skipped.
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return;
        }
        int paddingBottom = context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size);
        // This replaces all four paddings: left, top and right become 0, and bottom gets the small
        // padding dimension.
        view.setPadding(0, 0, 0, paddingBottom);

        Dialog dialog = getDialog();
        // The view is moved into the dialog only when the dialog is an appcompat AlertDialog and
        // the fragment is showing as a dialog. Otherwise the view stays where it is.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Resizing on every layout change lets the dialog follow the content as it
                    // grows or shrinks.
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
