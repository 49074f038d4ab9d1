package us.zoom.feature.videoeffects;

import android.os.Bundle;

import us.zoom.feature.video.views.ZmPreviewVideoView;
import us.zoom.proguard.VideoEffectsBinding2;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * The meeting's video effects screen: the camera preview above the effect tabs.
 */
public class VideoEffectsActivity extends ZMActivity {
    /**
     * Null before onCreate, and getPreviewVideoView returns null then.
     */
    private VideoEffectsBinding2 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoEffectsBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnClose.setOnClickListener(v -> finish());
    }

    ZmPreviewVideoView getPreviewVideoView() {
        return binding == null ? null : binding.previewVideoView;
    }
}
