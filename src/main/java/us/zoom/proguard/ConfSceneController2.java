package us.zoom.proguard;

import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;

public class ConfSceneController2 extends BaseConfUiController {
    public ConfSceneController2(ZmBaseConfViewModel viewModel) {
        super(viewModel);
    }

    @Override
    protected String getLogTag() {
        return "ConfSceneController2";
    }
}
