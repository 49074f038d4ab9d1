/*
 * Modal dialog shown in a meeting that asks the user to accept the meeting privacy terms. show()
 * checks shouldShow with the class name as tag and only then adds the dialog. onCreateDialog
 * builds a non-cancelable alert whose body is a message view linking to the privacy URL read from
 * the default conference context. Agree reports acceptance to the default conference instance.
 * Cancel may leave the call. Back presses and outside touches cannot close the dialog.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public  class ChinaPrivacyDialog extends ZMDialogFragment {

    /**
     * Returns null when no default conference context exists; onCreateDialog then falls back to a
     * dialog with only a title and buttons.
     */
    private View buildPrivacyView() {
        IDefaultConfContext defaultConfContext =
                ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext == null) {
            return null;
        }
        String privacyUrl = defaultConfContext.getChinaMeetingPrivacyUrl();
        String linkName = getString(R.string.zm_alert_china_meeting_privacy_title_132493);

        return ZmViewUtil.createMessageWithLinkView((ZMActivity) getActivity(),
                R.string.zm_alert_china_meeting_privacy_content_132493, privacyUrl, linkName);
    }

    public static void show(@NonNull ZMActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The class name is used as the fragment tag both here and in showNow, so the check and
        // the add refer to the same entry.
        if (!shouldShow(fragmentManager, ChinaPrivacyDialog.class.getName(), null)) {
            return;
        }
        // showNow commits the fragment transaction immediately instead of posting it.
        new ChinaPrivacyDialog().showNow(fragmentManager, ChinaPrivacyDialog.class.getName());
    }

    @Override
    public void dismiss() {
        finishFragment(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity())
                .setTitle(R.string.zm_alert_china_meeting_privacy_title_132493)
                .setCancelable(false)
                .setPositiveButton(R.string.zm_btn_agree_132493, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Agreement is only forwarded to the default conference instance; this
                        // handler does nothing else.
                        ConfInstMgr.getInstance().getDefaultConfInst().agreeChinaMeetingPrivacy();
                    }
                })
                .setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The leave reason is reported and the call left only when the activity is
                        // an ClosableMeetingActivity.
                        FragmentActivity activity = getActivity();
                        if (activity instanceof ClosableMeetingActivity) {
                            // Sends the reason code 1, as a string, before the call is left.
                            ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason(String.valueOf(1), true);
                            ZmMeetingHelper.leaveCall((ClosableMeetingActivity) activity);
                        }
                    }
                });

        // Attached only when it could be built, so a missing conference context still yields a
        // usable dialog.
        View privacyView = buildPrivacyView();
        if (privacyView != null) {
            builder.setView(privacyView);
        }
        Dialog ret = builder.create();
        // Together with setCancelable(false) and the key listener below, this leaves the two
        // buttons as the only way out.
        ret.setCanceledOnTouchOutside(false);
        ret.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Returning true consumes every KEYCODE_BACK event, so Back never closes the
                // dialog; all other keys are passed on.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // Shown here before being returned to the fragment machinery.
        ret.show();
        return ret;
    }
}
