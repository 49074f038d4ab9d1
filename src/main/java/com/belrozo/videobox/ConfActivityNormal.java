package com.belrozo.videobox;

import us.zoom.proguard.ConfViewModelMgr;
import us.zoom.proguard.DriveModeViewModel;
import us.zoom.proguard.WaitingDialog;
import us.zoom.videomeetings.R;

/** The meeting screen of the classic meeting UI. */
public class ConfActivityNormal extends ConfActivity {
    /** Whether the screen shows the driving mode scene. */
    public boolean isInDriveMode() {
        DriveModeViewModel viewModel = ConfViewModelMgr.getInstance().getViewModel(this, DriveModeViewModel.class.getName());
        // False when the model is missing.
        return viewModel != null && viewModel.getSceneState().isDriveMode();
    }

    /** While the engine checks the entered host key, a waiting dialog says so. */
    public void showVerifyHostKeyDialog() {
        // Tagged with the dialog's class name so it can be found and dismissed by that tag.
        WaitingDialog.newInstance(R.string.zm_msg_verifying_hostkey).show(getSupportFragmentManager(), WaitingDialog.class.getName());
    }
}
