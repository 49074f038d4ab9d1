/*
 * A confirmation dialog telling the user that screen sharing is disabled; confirming with OK or
 * cancelling it both stop presenting to the room. showDialog adds it only when
 * ZMDialogFragment.shouldShow allows the class-name tag, and uses showNow so the fragment is
 * attached right away.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class ShareScreenDisabledDialog extends ZMDialogFragment {
    private void onConfirmed() {
        MeetingCommonUtils.stopPresentToRoom(true);
    }

    public static void showDialog(FragmentManager fragmentManager) {
        if (!ZMDialogFragment.shouldShow(fragmentManager, ShareScreenDisabledDialog.class.getName(), null)) {
            return;
        }
        new ShareScreenDisabledDialog().showNow(fragmentManager, ShareScreenDisabledDialog.class.getName());
    }

    /**
     * The dialog is built cancelable too; this sets the fragment-level flag.
     */
    public void makeCancelable() {
        setCancelable(true);
    }

    @Override
    public void dismiss() {
        finishFragment(false);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        onConfirmed();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return createEmptyDialog();
        }
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity);
        Dialog dialog = builder.setTitleRes(R.string.zm_title_share_screen_disabled_117294)
                .setMessageRes(R.string.zm_hint_share_screen_disabled_117294)
                .setCancelable(true)
                .setPositiveButtonRes(R.string.zm_btn_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                onConfirmed();
                            }
                        }).create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
