/*
 * Closes the new-meeting audio tip, and on its mute button flips the mute state through the
 * activity's view model before closing.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.view.tips.TipType;

/**
 * Audio tip of the new meeting UI (TIP_NEW_AUDIO); muting goes through the activity's audio model.
 */
public class AudioTipDialog extends BaseBottomSheetDialog {
    public static void dismissIfShown(FragmentManager fm) {
        // Only a fragment under the tip's tag that is this dialog gets dismissed; a null manager
        // does nothing.
        if (fm != null && fm.findFragmentByTag(TipType.TIP_NEW_AUDIO.name()) instanceof AudioTipDialog) {
            ((AudioTipDialog) fm.findFragmentByTag(TipType.TIP_NEW_AUDIO.name())).dismiss();
        }
    }

    @Override
    protected void onClickBtnMute() {
        AudioConfPipModel model = (AudioConfPipModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), AudioConfViewModel.class.getName());
        if (model != null) {
            // Sends the opposite of the current mute state; the dialog closes whether or not a
            // model was found.
            model.muteAudio(!audioMuted);
        }
        dismiss();
    }
}
