package us.zoom.feature.videoeffects;

import androidx.fragment.app.FragmentActivity;

import us.zoom.feature.video.views.ZmPreviewVideoView;
import us.zoom.proguard.VideoEffectsBaseFragment;

/**
 * Base of the effect grids of the meeting's video effects screen (filters, avatars, studio
 * effects): the grid of VideoEffectsBaseFragment, with onInitData and onRelease as the setup and
 * teardown hooks and the screen's camera preview at hand.
 */
public abstract class BaseVideoEffectsFragment extends VideoEffectsBaseFragment {

    /**
     * The hooks are empty by default, so a grid overrides only those it needs.
     */
    protected void onInitData() {
    }

    protected void onRelease() {
    }

    @Override
    protected void initData() {
        // Subclasses should override onInitData rather than initData, so this routing stays in
        // place.
        onInitData();
    }

    @Override
    protected void releaseData() {
        onRelease();
    }

    /**
     * The camera preview of the effects screen this grid sits in; null outside that screen.
     */
    protected ZmPreviewVideoView getPreviewVideoView() {
        FragmentActivity activity = getActivity();
        // A preview exists only inside VideoEffectsActivity, and even there it is null before that
        // activity's onCreate.
        return activity instanceof VideoEffectsActivity ? ((VideoEffectsActivity) activity).getPreviewVideoView() : null;
    }
}
