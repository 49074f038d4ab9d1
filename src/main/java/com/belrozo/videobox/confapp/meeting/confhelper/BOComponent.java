package com.belrozo.videobox.confapp.meeting.confhelper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.view.panel.LeaveBtnAction;

import us.zoom.proguard.BoConfModel;
import us.zoom.proguard.ConfViewModelMgr;

/** The meeting screen's breakout rooms part: carries out the leave choices for breakout rooms. */
public class BOComponent {
    @NonNull
    private final FragmentActivity activity;

    public BOComponent(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /** E.g. leave the room, leave the meeting, or end all rooms. */
    public void selectBOLeaveType(LeaveBtnAction action) {
        BoConfModel model = ConfViewModelMgr.getInstance().getViewModel(activity, BoConfModel.class.getName());
        if (model != null) {
            model.handleLeaveAction(action);
        }
    }
}
