/*
 * Builds a cancelable two-button alert whose wording depends on the current audio status. It
 * offers to unmute, or to join audio when there is no status or its audio type is 2. Subclasses
 * supply onUnmuteConfirmed, which the positive button runs. The Later button calls a method that
 * does nothing.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;

import us.zoom.videomeetings.R;

public abstract class SpotlightUnmuteDialogFragment extends ZMDialogFragment {
    public SpotlightUnmuteDialogFragment() {
        // Cancelable is set in the constructor, so the dialog can be dismissed with the back
        // button as well as with its buttons.
        setCancelable(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Defaults are the unmute wording, replaced below only in the join-audio case.
        int titleRes = R.string.zm_title_host_spotlight_unmute_98431;
        int positiveButtonRes = R.string.zm_btn_unmute;
        // The status is read for the conference instance that ZmAudioMultiInstHelper reports as
        // current.
        ConfAppProtos.CmmAudioStatus audioStatus = MeetingUtils.getAudioStatus(ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType());
        if (audioStatus == null || audioStatus.getAudiotype() == 2L) {
            titleRes = R.string.zm_title_host_spotlight_join_audio_98431;
            positiveButtonRes = R.string.zm_btn_join_audio_98431;
        }
        return new CustomAlertDialog.Builder(getActivity()).setTitleRes(titleRes).setPositiveButtonRes(positiveButtonRes, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SpotlightUnmuteDialogFragment.this.onUnmuteConfirmed();
            }
        }).setNegativeButtonRes(R.string.zm_btn_later, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // onLaterSelected is empty, so Later adds no action of its own.
                SpotlightUnmuteDialogFragment.this.onLaterSelected();
            }
        }).create();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void onLaterSelected() {
    }

    protected abstract void onUnmuteConfirmed();
}
