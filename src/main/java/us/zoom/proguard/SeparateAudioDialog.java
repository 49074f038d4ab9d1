/*
 * Confirmation dialog for separating audio. show stores an attendee node id and a user name in
 * DialogParams under the arguments key, and onCreateDialog reads them back into the parameters
 * field. It builds a two-button alert whose positive button calls onClickSeparateAudio with that
 * node id on the participant-list helper's default settings. A null or empty name selects the "my
 * audio" message; any other name selects the participant message with the name filled in.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.meeting.plist.ZmPListMultiInstHelper;

import us.zoom.videomeetings.R;

public class SeparateAudioDialog extends ZMDialogFragment {

    private static final String TAG = "SeparateAudioDialog";

    private DialogParams parameters;

    public static void show(FragmentManager fragmentManager, long attendeeNodeId, String userName) {
        // The leading 0 fills the first DialogParams slot, while onCreateDialog reads only userId
        // and stringValue.
        DialogParams dialogParams = new DialogParams(0, attendeeNodeId, userName);
        if (shouldShow(fragmentManager, TAG, dialogParams)) {
            Bundle args = new Bundle();
            args.putParcelable("dialog_fragment_parameters", dialogParams);
            SeparateAudioDialog dialog = new SeparateAudioDialog();
            dialog.setArguments(args);
            dialog.showNow(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) {
            return createEmptyDialog();
        }
        parameters = (DialogParams) args.getParcelable("dialog_fragment_parameters");
        if (parameters == null) {
            return createEmptyDialog();
        }
        String separateAudioName = parameters.stringValue;
        // Copied to a final local so the anonymous click listeners below can capture it.
        final long nodeId = parameters.userId;
        CustomAlertDialog.Builder builder;
        if (StringUtils.isEmptyOrNull(separateAudioName)) {
            builder = new CustomAlertDialog.Builder(getActivity())
                    .setTitleRes(R.string.zm_mi_separate_audio_116180)
                    .setMessageRes(R.string.am_alert_separate_my_audio_message_116180)
                    .setNegativeButtonRes(R.string.zm_btn_cancel, null)
                    .setPositiveButtonRes(R.string.am_alert_separate_my_audio_confirm_button_116180, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ZmPListMultiInstHelper.getInstance().getDefaultSettings().onClickSeparateAudio(nodeId);
                        }
                    });
        } else {
            // Names longer than 20 characters are cut to their first 20 plus "...", so a
            // 25-character name is shown as 23 characters; a name of exactly 20 is kept whole.
            if (separateAudioName.length() > 20) {
                separateAudioName = separateAudioName.substring(0, 20) + "...";
            }
            // getString formats the shortened name into the participant message resource.
            builder = new CustomAlertDialog.Builder(getActivity())
                    .setTitleRes(R.string.zm_mi_separate_audio_116180)
                    .setMessage(getString(R.string.am_alert_separate_participant_audio_message_116180, separateAudioName))
                    .setNegativeButtonRes(R.string.zm_btn_cancel, null)
                    .setPositiveButtonRes(R.string.am_alert_separate_my_audio_confirm_button_116180, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ZmPListMultiInstHelper.getInstance().getDefaultSettings().onClickSeparateAudio(nodeId);
                        }
                    });
        }
        if (builder == null) {
            return createEmptyDialog();
        }
        return builder.create();
    }
}
