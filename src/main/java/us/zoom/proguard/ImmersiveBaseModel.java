/*
 * Gives immersive-mode conference models one constructor that passes a possibly null conference
 * view model straight to the base controller.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;

/** Base of the immersive-mode conference models. */
public abstract class ImmersiveBaseModel extends BaseConfUiController {
    public ImmersiveBaseModel(@Nullable ZmBaseConfViewModel viewModel) {
        super(viewModel);
    }
}
