/*
 * Inflates the video effects layout through its view binding; the close button finishes the
 * activity.
 */
package us.zoom.feature.videoeffects;

import android.os.Bundle;

import us.zoom.feature.video.views.ZmPreviewVideoView;
import us.zoom.proguard.ZmActivityVideoEffectsBinding;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * The meeting's video effects screen: the camera preview above the effect tabs.
 */
public class VideoEffectsActivity extends ZMActivity {
    private ZmActivityVideoEffectsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZmActivityVideoEffectsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnClose.setOnClickListener(v -> finish());
    }

    /**
     * Null before onCreate has bound the layout; otherwise the preview view from the binding.
     */
    ZmPreviewVideoView getPreviewVideoView() {
        return binding == null ? null : binding.previewVideoView;
    }
}
