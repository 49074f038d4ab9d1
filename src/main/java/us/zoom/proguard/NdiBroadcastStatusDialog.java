/*
 * Shows a one-button alert whose message tells whether NDI broadcasting is on, read once from the
 * default conference status when the dialog is built.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/** Tells me that the meeting's NDI broadcast started or stopped, as the engine's conf status says. */
public class NdiBroadcastStatusDialog extends ZMDialogFragment {
    @Nullable
    public static NdiBroadcastStatusDialog show(@Nullable ZMActivity activity) {
        // Returns null without showing anything when there is no activity or shouldShow declines
        // for the class-name tag; otherwise it returns the new dialog after show has been queued.
        if (activity == null || !ZMDialogFragment.shouldShow(activity.getSupportFragmentManager(),
                NdiBroadcastStatusDialog.class.getName(), null)) {
            return null;
        }
        NdiBroadcastStatusDialog dlg = new NdiBroadcastStatusDialog();
        dlg.show(activity.getSupportFragmentManager(), NdiBroadcastStatusDialog.class.getName());
        return dlg;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
        // A missing conference status counts as not broadcasting and picks the stopped message;
        // since the state is read only here, a change while the dialog is open does not update its
        // text.
        boolean broadcasting = status != null && status.isNDIBroadcasting();
        return new CustomAlertDialog.Builder(requireActivity())
                .setMessage(broadcasting ? R.string.zm_msg_ndi_broadcast_started : R.string.zm_msg_ndi_broadcast_stopped)
                .setPositiveButton(R.string.zm_btn_ok, null)
                .create();
    }
}
