/*
 * Shows a confirmation dialog that asks the meeting to start live transcription. show adds one
 * instance through the activity's fragment manager, using the class name as the tag, when
 * ZMDialogFragment.shouldShow permits it. Both request buttons send the start request to the
 * default conference instance and differ only in the flag they pass.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class LiveTranscriptRequestDialog extends ZMDialogFragment {
    public static void show(ZMActivity zmActivity) {
        FragmentManager fragmentManager = zmActivity.getSupportFragmentManager();
        String className = LiveTranscriptRequestDialog.class.getName();
        // The class name serves both as the tag checked by shouldShow and as the tag given to
        // showNow.
        if (ZMDialogFragment.shouldShow(fragmentManager, className, null)) {
            // showNow commits the transaction immediately, so the fragment is in the manager as
            // soon as this call returns.
            new LiveTranscriptRequestDialog().showNow(fragmentManager, className);
        }
    }

    @Override
    public void dismiss() {
        // dismiss is routed through finishFragment(false) instead of the default DialogFragment
        // dismissal.
        finishFragment(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // Without an attached activity the builder has no context, so a placeholder dialog is
            // returned.
            return createEmptyDialog();
        }
        Dialog dlg = new CustomAlertDialog.Builder(activity)
                .setTitle(R.string.zm_dialog_title_request_live_transcription_254512)
                .setPositiveButtonRes(R.string.zm_dialog_btn_request_254512, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConfInstMgr.getInstance().getDefaultConfInst().sendStartLiveTranscriptRequest(false);
                    }
                })
                .setNeutralButtonRes(R.string.zm_dialog_btn_request_anonymously_254512, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The anonymous-request button passes true; the plain request button above
                        // passes false.
                        ConfInstMgr.getInstance().getDefaultConfInst().sendStartLiveTranscriptRequest(true);
                    }
                })
                .setNegativeButtonRes(R.string.zm_btn_cancel, null)
                .setWindowFlag(true)
                .create();
        // Touches outside the dialog do not dismiss it, so the user has to choose one of the
        // buttons.
        dlg.setCanceledOnTouchOutside(false);

        return dlg;
    }
}
