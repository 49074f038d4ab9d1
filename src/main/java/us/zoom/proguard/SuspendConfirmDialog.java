/*
 * Confirmation dialog asking whether to suspend the meeting. show adds the dialog only when
 * allowed. onCreateDialog builds the custom content and wires both buttons to onClick, which
 * suspends the meeting on the suspend button and dismisses in every case.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class SuspendConfirmDialog extends ZMDialogFragment implements View.OnClickListener {

    private static final String TAG = "SuspendConfirmDialog";

    /**
     * Shows the dialog synchronously under TAG, only when ZMDialogFragment.shouldShow allows it
     * for this manager and tag.
     */
    public static void show(FragmentManager fragmentManager) {
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            new SuspendConfirmDialog().showNow(fragmentManager, TAG);
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel, and any other view routed here, only dismisses the dialog.
        if (v.getId() == R.id.btnSuspend) {
            ConfInstMgr.getInstance().getDefaultConfInst().suspendMeeting(0L);
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Without a ZMActivity host, an empty dialog is returned. The analytics report below is
        // then skipped.
        if (!(activity instanceof ZMActivity)) {
            return createEmptyDialog();
        }
        View contentView = View.inflate(getActivity(), R.layout.dialog_suspend_confirm, null);
        View btnCancel = contentView.findViewById(R.id.btnCancel);
        View btnSuspend = contentView.findViewById(R.id.btnSuspend);
        TextView txtMessage = (TextView)contentView.findViewById(R.id.txtMessage);
        btnCancel.setOnClickListener(this);
        btnSuspend.setOnClickListener(this);

        AnalyticsHelper.reportDialogShown();
        String message = getString(R.string.zm_lbl_suspend_activity_description_200528);
        if (!StringUtils.isEmptyOrNull(message)) {
            // Drop the trailing link markup from the description
            int idxAnchor = message.indexOf("<a href=");
            // Because the index must be above zero, a message that starts with the link, or
            // contains none, is shown whole. For example, "Stop activity <a href=...>" becomes
            // "Stop activity ".
            if (idxAnchor > 0) {
                message = message.substring(0, idxAnchor);
            }
        }
        txtMessage.setText(message);

        // The title comes from a string resource, while the content view carries the trimmed
        // message and both buttons.
        return new CustomAlertDialog.Builder(activity)
                .setTitle(R.string.zm_lbl_suspend_activity_title_200528)
                .setCustomViewWithGap(contentView, true)
                .create();
    }
}
