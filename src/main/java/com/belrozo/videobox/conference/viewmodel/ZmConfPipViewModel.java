/*
 * Builds the picture-in-picture meeting screen's reduced models. Most are registered under the
 * full models' class names, so code that looks up a model by a full class name gets the pip model
 * here instead.
 */
package com.belrozo.videobox.conference.viewmodel;

import us.zoom.proguard.AudioConfPipModel;
import us.zoom.proguard.AudioConfViewModel;
import us.zoom.proguard.CommonConfPipModel;
import us.zoom.proguard.ConfStateModel;
import us.zoom.proguard.ConfStatePipModel;
import us.zoom.proguard.ShareConfPipModel;
import us.zoom.proguard.UserConfModel;
import us.zoom.proguard.UserConfPipViewModel;
import us.zoom.proguard.VideoConfModel;
import us.zoom.proguard.VideoConfPipModel;
import us.zoom.proguard.WebWbConfModel;
import us.zoom.proguard.WebWbConfPipModel;
import us.zoom.proguard.ZmShareConfModel;

/**
 * The view model of the picture-in-picture meeting screen: the reduced (pip) models of meeting
 * state, audio, video, users, share and whiteboard, each under the name of the full model.
 */
public class ZmConfPipViewModel extends ZmBaseConfViewModel {
    public ZmConfPipViewModel() {
        // The common model is the one entry keyed by its own pip class name rather than by a full
        // model's name.
        addConfModel(CommonConfPipModel.class.getName(), new CommonConfPipModel(this));
        // The key is ConfStateModel's name while the value is a ConfStatePipModel; the lines below
        // follow the same pattern.
        addConfModel(ConfStateModel.class.getName(), new ConfStatePipModel(this));
        addConfModel(AudioConfViewModel.class.getName(), new AudioConfPipModel(this));
        addConfModel(VideoConfModel.class.getName(), new VideoConfPipModel(this));
        addConfModel(UserConfModel.class.getName(), new UserConfPipViewModel(this));
        addConfModel(ZmShareConfModel.class.getName(), new ShareConfPipModel(this));
        addConfModel(WebWbConfModel.class.getName(), new WebWbConfPipModel(this));
    }

    @Override
    protected String getTag() {
        return "ZmConfPipViewModel";
    }

    @Override
    public boolean isMainUnit() {
        return true;
    }
}
