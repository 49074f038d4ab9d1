/*
 * Builds the full meeting screen's set of UI models once, in the constructor, and registers each
 * under its runtime class name so other code can look it up by that name. The scene model is
 * created first and kept in a local, because every model that is also a scene handler is added as
 * its listener during registration. After that, one UI command is routed to the title model by its
 * class name.
 */
package com.belrozo.videobox.conference.viewmodel;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import us.zoom.proguard.AudioConfViewModel;
import us.zoom.proguard.AutoStartVideoController;
import us.zoom.proguard.BaseConfUiController;
import us.zoom.proguard.BoConfModel;
import us.zoom.proguard.CameraControlModel;
import us.zoom.proguard.CommonConfViewModel;
import us.zoom.proguard.ConfAppSignalModel;
import us.zoom.proguard.ConfReminderViewModel;
import us.zoom.proguard.ConfStateModel;
import us.zoom.proguard.ConfTopTitleModel;
import us.zoom.proguard.DriveModeViewModel;
import us.zoom.proguard.GalleryViewModel;
import us.zoom.proguard.JoinConfirmModel;
import us.zoom.proguard.LeaveConfModel;
import us.zoom.proguard.KubiConfModel;
import us.zoom.proguard.LiveTranscriptConfModel;
import us.zoom.proguard.SceneConfModel;
import us.zoom.proguard.ScrollableGalleryModel;
import us.zoom.proguard.ShareViewModel;
import us.zoom.proguard.UserConfModel;
import us.zoom.proguard.VideoConfModel;
import us.zoom.proguard.WebWbConfModel;
import us.zoom.proguard.ZmSceneUIHandler;
import us.zoom.proguard.ZmShareConfModel;

/**
 * The view model of the full meeting screen: the meeting's full models, each under its own class
 * name. The scene handlers among them hear the scene model's scene changes.
 */
public class ZmConfMainViewModel extends ZmBaseConfViewModel {
    public ZmConfMainViewModel() {
        // The scene model is also the first array entry, so it is registered before the others.
        SceneConfModel scene = new SceneConfModel(this);
        BaseConfUiController[] models = {scene, new ConfStateModel(this), new CommonConfViewModel(this), new ConfReminderViewModel(this),
                new ConfTopTitleModel(this), new AudioConfViewModel(this), new VideoConfModel(this),
                new CameraControlModel(this), new UserConfModel(this), new ZmShareConfModel(this),
                new WebWbConfModel(this), new LeaveConfModel(this), new BoConfModel(this),
                new ConfAppSignalModel(this), new JoinConfirmModel(this), new LiveTranscriptConfModel(this),
                new GalleryViewModel(this), new ScrollableGalleryModel(this), new ShareViewModel(this),
                new DriveModeViewModel(this), new AutoStartVideoController(this), new KubiConfModel(this)};
        for (BaseConfUiController model : models) {
            // getClass().getName() gives the concrete class. For example, the video model's key is
            // VideoConfModel's fully qualified name.
            addConfModel(model.getClass().getName(), model);
            // Only models that implement ZmSceneUIHandler are added as listeners; being in the
            // array does not by itself subscribe a model.
            if (model instanceof ZmSceneUIHandler) {
                scene.addListener((ZmSceneUIHandler) model);
            }
        }
        // The engine's begun move into or out of a breakout room reaches the toolbar through the title model.
        registerConfUICmd(ZmConfUICmdType.ON_BEGIN_JOIN_LEAVE_NEW_BO, ConfTopTitleModel.class.getName());
    }

    @Override
    protected String getTag() {
        return "ZmConfMainViewModel";
    }
}
