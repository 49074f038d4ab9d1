/*
 * Asks a muted user whether to unmute, and calls the subclass's onUnmute when they accept.
 * onCreateDialog builds the title and message from string resources. In a webinar, the unmute
 * disclaimer overrides either one when it has non-empty text. In a view-only meeting, the message
 * may be replaced with text chosen from the available audio paths. With no activity, it returns an
 * empty dialog.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.videomeetings.R;

public abstract class UnmuteAskDialog extends ZMDialogFragment {

    /**
     * Called from the positive button; subclasses perform the actual unmute.
     */
    protected abstract void onUnmute();

    public UnmuteAskDialog() {
        super();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return createEmptyDialog();
        }
        String title = getResources().getString(R.string.zm_alert_remind_ask_speak_title_267230);
        // Outside webinars this stays empty and is never set on the builder, unless the view-only
        // branch below sets a message.
        String message = ConfHelper.isWebinar() ? getResources().getString(R.string.zm_alert_remind_ask_speak_content_408786) : "";
        if (ConfInstMgr.getInstance().getDefaultConfContext() != null
                && ConfHelper.isWebinar()) {
            IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
            // Title and description are overridden independently, so a disclaimer with only a
            // description keeps the default title.
            if (defaultConfContext.getWebinarUnmuteAttendeeDisclaimer() != null) {
                CustomizeInfo customizeInfo = defaultConfContext.getWebinarUnmuteAttendeeDisclaimer();
                if (customizeInfo != null
                        && !TextUtils.isEmpty(customizeInfo.getTitle())) {
                    title = customizeInfo.getTitle();
                }
                if (customizeInfo != null
                        && !TextUtils.isEmpty(customizeInfo.getDescription())) {
                    message = customizeInfo.getDescription();
                }
            }
        }
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity);
        builder.setTitleText((CharSequence) title);
        if (ConfHelper.isWebinar()) {
            builder.setMessage(message);
        }
        builder.setPositiveButtonRes(R.string.zm_btn_unmute, new Dialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onUnmute();
            }
        });
        builder.setNegativeButtonRes(R.string.zm_btn_stay_muted_15294, new Dialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onStayMuted();
            }
        });
        // A missing current user or conference context returns the dialog as built so far.
        if (ZmConfMultiInstHelper.getInstance().getSceneSetting().isViewOnlyMeeting()) {
            CmmUser currentUser = CurrentUserHelper.getCurrentUser();
            if (null == currentUser) {
                return builder.create();
            }
            IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
            if (null == defaultConfContext) {
                return builder.create();
            }
            ConfAppProtos.CmmAudioStatus audioOption = MeetingUtils.getAudioStatus(ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType());
            // The message is rebuilt only when the audio status reports type 2; otherwise the
            // earlier message stands.
            if (audioOption != null && audioOption.getAudiotype() == 2) {
                String content1 = getString(R.string.zm_alert_remind_ask_speak_content_1_408786);
                // content2 embeds the current user's attendee id as a format argument.
                String content2 = getString(R.string.zm_alert_remind_ask_speak_content_2_408786, currentUser.getAttendeeID());
                boolean isVOIPSupport = !defaultConfContext.notSupportVoIP();
                // Telephony counts as available only when the conference reports at least one
                // view-only telephony user and does not disallow telephony.
                boolean isTelephonySupport = ConfInstMgr.getInstance().getDefaultConfInst().getViewOnlyTelephonyUserCount() > 0
                    && !defaultConfContext.notSupportTelephony();
                StringBuilder buffer = new StringBuilder();
                // Example: with VoIP allowed but not telephony, the message is content1 alone.
                // With both, it is content1 and content2 separated by a blank line. With neither,
                // an empty message replaces any webinar text.
                if (isVOIPSupport && isTelephonySupport) {
                    buffer.append(content1).append("\n\n").append(content2);
                } else {
                    if (isVOIPSupport) {
                        buffer.append(content1);
                    } else {
                        if (isTelephonySupport) {
                            buffer.append(content2);
                        }
                    }
                }
                builder.setMessage(buffer.toString());
            }
        }
        return builder.create();
    }

    private void onStayMuted() {
    }

}
