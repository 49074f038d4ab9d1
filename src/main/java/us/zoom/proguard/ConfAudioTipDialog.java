/*
 * Closes the audio tip found under its tag and, when the mute button is pressed, flips the
 * conference's audio mute state through the host activity before closing itself.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.view.tips.TipType;

/**
 * Audio tip bottom sheet that is found by the TIP_AUDIO tag name.
 */
public class ConfAudioTipDialog extends BaseBottomSheetDialog {

    public static void dismissTip(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        // The cast assumes the fragment under that tag is this class; a different fragment type
        // under the same tag would throw ClassCastException.
        ConfAudioTipDialog dialog = (ConfAudioTipDialog) fragmentManager.findFragmentByTag(TipType.TIP_AUDIO.name());
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override // us.zoom.proguard.BaseBottomSheetDialog
    protected void onClickBtnMute() {
        // Without an activity the tap is ignored and the dialog stays open.
        if (getActivity() == null) {
            return;
        }
        // Muting needs ConfActivity. The call toggles the current mute state, and any other host
        // activity is reported as a ClassCastException instead of crashing.
        if (getActivity() instanceof ConfActivity) {
            ((ConfActivity) getActivity()).muteAudio(this.audioMuted ^ true);
            dismiss();
            return;
        }
        ErrorReporter.reportRuntimeException(new ClassCastException(StringBuilderHelper.createStringBuilder("-> onClickBtnMute: ").append(getActivity()).toString()));
    }
}
