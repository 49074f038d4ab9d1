/*
 * Shows a cancelable dialog that asks the user to log in as the meeting host, and on confirmation
 * hands the join URL to IMActivity. show() runs the preconditions: a non-null activity, an active
 * conference connection and a default conference context. onCreateDialog then reads the meeting
 * item again to build the message. If the context or the meeting item is missing at that point, it
 * falls back to createEmptyDialog. The positive button calls loginAsHost, which starts IMActivity
 * and finishes the current activity.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Prompt dialog asking the user to login as the host of the meeting.
 */
public class LoginAsHostAlertDialog extends ZMDialogFragment {

    private static String tag = "LoginAsHostAlertDialog";

    /**
     * Cancelable by default, so back or an outside tap can dismiss it without logging in.
     */
    public LoginAsHostAlertDialog(){
        setCancelable(true);

    }

    /**
     * Actually login as host
     * @param url The meeting url
     */
    private void loginAsHost(String url) {
        if (getActivity() == null) {
            return;
        }

        // Only a ZMActivity is accepted. Any other host activity is reported as a
        // ClassCastException and nothing is started.
        if (!(getActivity() instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(new ClassCastException(tag + "-> loginAsHost: " + getActivity()));
            return;
        }

        ZMActivity activity = (ZMActivity) getActivity();
        Intent intent = new Intent(activity, IMActivity.class);
        intent.setAction(IMActivity.ACTION_LOGIN_AS_HOST);
        intent.putExtra(IMActivity.EXTRA_JOIN_URL, url);
        // REORDER_TO_FRONT brings an existing IMActivity instance forward instead of stacking a
        // new one. The meeting activity is finished right after the start request.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        ActivityStarter.startActivityForegroundCompat(activity, intent);
        activity.finish();
    }

    /**
     * Show this dialog.
     * @param zmActivity The zmactivity
     */
    public static void show(ZMActivity zmActivity) {
        if (zmActivity == null) {
            ZMLog.e(tag, "showLoginAsHostAlertDialog, activity is null");
            return;
        }

        // The dialog is not shown at all without a live conference connection or a default
        // conference context.
        if (!ConfConnectionHelper.isConnected()) {
            return;
        }

        IDefaultConfContext iDefaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (iDefaultConfContext == null) {
            return;
        }

        LoginAsHostAlertDialog dlg = new LoginAsHostAlertDialog();
        Bundle args = new Bundle();
        dlg.setArguments(args);
        dlg.show(zmActivity.getSupportFragmentManager(), LoginAsHostAlertDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The context is read again here, not passed in, so a dialog recreated by the fragment
        // manager still builds from current meeting state.
        IDefaultConfContext iDefaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (iDefaultConfContext == null) {
            return createEmptyDialog();
        }

        MeetingInfoProtos.MeetingInfoProto meetingInfo = iDefaultConfContext.getMeetingItem();
        if (meetingInfo == null) {
            return createEmptyDialog();
        }

        String meetingHostName = meetingInfo.getMeetingHostName();
        // A null host name becomes an empty string. The message format takes the host name twice,
        // for two placeholders.
        if (meetingHostName == null) {
            meetingHostName = "";
        }

        final String joinUrl = meetingInfo.getJoinMeetingUrl();

        String msg = getString(R.string.zm_msg_login_as_host, meetingHostName, meetingHostName);

        return new CustomAlertDialog.Builder(getActivity())
            .setTitleText(msg)
            .setCancelable(true)
            .setNegativeButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            })
            .setPositiveButtonRes(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // joinUrl is captured when the dialog is built, so a later change to the
                    // meeting item does not affect this click.
                    loginAsHost(joinUrl);
                }
            })
            .create();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
