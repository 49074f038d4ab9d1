/*
 * Declares a conference UI controller built on a ZmBaseConfViewModel, whose subclasses must redraw
 * the current scene and react when the scene info changes from an old value to a new one.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

public abstract class ZmSceneUIHandler extends BaseConfUiController {

    public ZmSceneUIHandler(ZmBaseConfViewModel viewModel) {
        super(viewModel);
    }

    public abstract void refreshScene();

    public abstract void onSceneChanged(ZmSceneUIInfo oldUIInfo, ZmSceneUIInfo newUIInfo);

}
