/*
 * Builds whiteboard share dialogs: subclasses supply a layout resource and bind its views, and
 * this base picks the dialog form. On tablet UI, which the no-argument constructor selects, it
 * builds a rounded dialog that ignores outside touches. Otherwise it sets a no-title style in
 * onCreate and uses the superclass dialog. onCreateView inflates the layout and hands it to
 * initView, and onViewCreated then dismisses the dialog when no annotation manager instance
 * exists.
 */
package com.belrozo.annotate.share;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleObserver;

import com.belrozo.annotate.ZmAnnotationMgr;

import us.zoom.proguard.ZMDialogFragment;
import us.zoom.proguard.DialogFactory;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.videomeetings.R;

public abstract class ZmBaseWhiteboardShareDialog extends ZMDialogFragment implements LifecycleObserver {
    protected boolean isTabletUI = false;

    public ZmBaseWhiteboardShareDialog() {
        this(true);
    }

    public ZmBaseWhiteboardShareDialog(boolean isTabletUI) {
        this.isTabletUI = isTabletUI;
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * Called from onCreateView with the freshly inflated root, before onViewCreated runs, so
     * subclasses bind their views here.
     */
    protected abstract void initView(@NonNull View view);

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The style has to be set here, before onCreateDialog builds the window, or the phone
        // dialog would not pick it up.
        if (!this.isTabletUI) {
            setStyle(1, R.style.ZMDialog_NoTitle);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        if (this.isTabletUI) {
            Dialog createTabletDialog = DialogFactory.createRoundedDialog(requireContext(), 0.7f);
            createTabletDialog.setCanceledOnTouchOutside(false);
            return createTabletDialog;
        }
        return super.onCreateDialog(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(getLayoutResId(), viewGroup, false);
        initView(inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Without the manager the dialog closes at once, and the padding and AlertDialog view
        // steps below are skipped.
        if (ZmAnnotationMgr.getInstance() == null) {
            dismiss();
            return;
        }
        view.setPadding(0, 0, 0, ZmUiUtils.dpToPx(view.getContext(), 10.0f));
        Dialog dialog = getDialog();
        // Only an AlertDialog shown as a dialog receives the inflated view as its content.
        if ((dialog instanceof AlertDialog) && getShowsDialog()) {
            ((AlertDialog) dialog).setView(view);
        }
    }
}
