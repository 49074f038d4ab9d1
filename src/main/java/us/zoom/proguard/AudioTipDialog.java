package us.zoom.proguard;

/**
 * Audio tip of the new meeting UI (TIP_NEW_AUDIO); muting goes through the activity's audio model.
 */
public class AudioTipDialog extends BaseBottomSheetDialog {
    @Override
    protected void onClickBtnMute() {
        AudioConfPipModel model = (AudioConfPipModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), AudioConfViewModel.class.getName());
        if (model != null) {
            model.muteAudio(!audioMuted);
        }
        dismiss();
    }
}
