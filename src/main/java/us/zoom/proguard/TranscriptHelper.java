/*
 * Shows a confirmation dialog that, when accepted, sends a start-live-transcription request to the
 * default conference instance. show adds the dialog under its class-name tag only when
 * ZMDialogFragment.shouldShow allows it. The nested RequestDialog builds the title, the request
 * button and the cancel button.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Asks the host to start live transcription under the user's name, for meetings where an
 * anonymous request is not offered.
 */
public class TranscriptHelper {
    public static void show(ZMActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        String tag = RequestDialog.class.getName();
        // showNow commits at once, so the dialog can be found by its tag as soon as show returns.
        if (ZMDialogFragment.shouldShow(fragmentManager, tag, null)) {
            new RequestDialog().showNow(fragmentManager, tag);
        }
    }

    public static class RequestDialog extends ZMDialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                // Without an activity the builder has no context, so a dialog from
                // createEmptyDialog is returned instead.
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
                    .setNegativeButtonRes(R.string.zm_btn_cancel, null)
                    .create();
            // Touches outside the dialog do not dismiss it, so it closes only through its buttons
            // or the back key.
            dlg.setCanceledOnTouchOutside(false);
            return dlg;
        }
    }
}
