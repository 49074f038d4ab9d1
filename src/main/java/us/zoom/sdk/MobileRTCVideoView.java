package us.zoom.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.belrozo.videobox.sdk.SDKVideoView;

import us.zoom.proguard.GLVideoRenderer;
import us.zoom.proguard.GroupIndexGenerator;
import us.zoom.proguard.ShareVideoViewManager;
import us.zoom.proguard.VideoViewSdkBinding;

/**
 * A view that shows meeting video and shared content through the engine's renderer. It holds a
 * GL surface drawing one render group and a layer over the shared content; the video units in it
 * are added and removed through {@link #getVideoViewMgr()}.
 */
public class MobileRTCVideoView extends FrameLayout {
    private final VideoViewSdkBinding binding;
    private final ShareVideoViewManager videoViewManager;

    public MobileRTCVideoView(Context context) {
        this(context, null);
    }

    public MobileRTCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout as a child of this view.
        binding = VideoViewSdkBinding.inflate(LayoutInflater.from(context), this, true);
        // Each view makes its own renderer, so it takes its own render group index.
        MobileRTCVideoRender renderer = new MobileRTCVideoRender(binding.videoContainer);
        binding.videoContainer.setRenderer(renderer);
        // The manager gets the same renderer the surface draws with, so units it adds show in this
        // view.
        videoViewManager = new ShareVideoViewManager(renderer, binding.shareView);
    }

    public MobileRTCVideoViewManager getVideoViewMgr() {
        return videoViewManager;
    }

    /**
     * Only forwards to the video surface. The host calls it from its own resume.
     */
    public void onResume() {
        binding.videoContainer.onResume();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The manager gets the new size after the frame layout has taken it. Units placed by
        // percent depend on that size.
        videoViewManager.setViewSize(w, h);
    }

    /**
     * Draws the render group this view owns; the group index is taken when the renderer is made
     * and given back on release.
     */
    public static class MobileRTCVideoRender extends GLVideoRenderer {
        private final int groupIndex;

        /**
         * acquireIndex runs once per renderer. Delegating to the private constructor lets that one
         * value be passed to super and also stored, which a call before super is not allowed to
         * do.
         */
        public MobileRTCVideoRender(SDKVideoView view) {
            this(view, GroupIndexGenerator.acquireIndex());
        }

        private MobileRTCVideoRender(SDKVideoView view, int groupIndex) {
            super(view, groupIndex);
            this.groupIndex = groupIndex;
        }

        public int getGroupIndex() {
            return groupIndex;
        }
    }
}
